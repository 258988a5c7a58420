/*
 * Binds the view_ac_as1_real_time_run_data_content layout, a LinearLayout root holding two images,
 * a battery status row and text, and sixteen included sub-layouts. bind looks up each child by id
 * in a fixed order. For each included sub-layout it passes the view found under that id to the
 * matching nested binding's bind, so the holder exposes nested bindings rather than raw views.
 * inflate builds the tree and delegates to bind, and the constructor only stores references that
 * bind has already resolved.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * A view containing the bindings for layout file {@code
 * res/layout/view_ac_as1_real_time_run_data_content.xml}.
 */
@SuppressWarnings("unused")
public final class ViewAcAs1RealTimeRunDataContentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(). bind sets it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBatCharge;

  @NonNull
  public final ImageView ivCharging;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking it up, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout llAcAs1RealTimeData;

  /**
   * llBattery1 through llBattery5 use the four-column nested binding. llBattery6 through
   * llBattery9 below use the two-column one, matching the binding bind applies to each id.
   */
  @NonNull
  public final ViewRealTimeDataFourColumnsBinding llBattery1;

  @NonNull
  public final ViewRealTimeDataFourColumnsBinding llBattery2;

  @NonNull
  public final ViewRealTimeDataFourColumnsBinding llBattery3;

  @NonNull
  public final ViewRealTimeDataFourColumnsBinding llBattery4;

  @NonNull
  public final ViewRealTimeDataFourColumnsBinding llBattery5;

  @NonNull
  public final ViewRealTimeDataTwoColumnsBinding llBattery6;

  @NonNull
  public final ViewRealTimeDataTwoColumnsBinding llBattery7;

  @NonNull
  public final ViewRealTimeDataTwoColumnsBinding llBattery8;

  @NonNull
  public final ViewRealTimeDataTwoColumnsBinding llBattery9;

  @NonNull
  public final LinearLayout llBatteryStatus;

  /**
   * Each grid power row uses the five-column nested binding.
   */
  @NonNull
  public final ViewRealTimeDataFiveColumnsBinding llGridPower1;

  @NonNull
  public final ViewRealTimeDataFiveColumnsBinding llGridPower2;

  @NonNull
  public final ViewRealTimeDataFiveColumnsBinding llGridPower3;

  /**
   * Inverter rows reuse the four-column nested binding, and llLoad1 below uses the two-column one.
   */
  @NonNull
  public final ViewRealTimeDataFourColumnsBinding llInverter1;

  @NonNull
  public final ViewRealTimeDataFourColumnsBinding llInverter2;

  @NonNull
  public final ViewRealTimeDataFourColumnsBinding llInverter3;

  @NonNull
  public final ViewRealTimeDataTwoColumnsBinding llLoad1;

  @NonNull
  public final TextView tvBatStatus;

  /**
   * Parameters arrive in the same order as the fields and the arguments in bind. Many share a
   * type, so swapping two arguments of the same binding type would still compile but would store
   * each row under the other's field.
   */
  private ViewAcAs1RealTimeRunDataContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBatCharge, @NonNull ImageView ivCharging,
      @NonNull LinearLayout llAcAs1RealTimeData,
      @NonNull ViewRealTimeDataFourColumnsBinding llBattery1,
      @NonNull ViewRealTimeDataFourColumnsBinding llBattery2,
      @NonNull ViewRealTimeDataFourColumnsBinding llBattery3,
      @NonNull ViewRealTimeDataFourColumnsBinding llBattery4,
      @NonNull ViewRealTimeDataFourColumnsBinding llBattery5,
      @NonNull ViewRealTimeDataTwoColumnsBinding llBattery6,
      @NonNull ViewRealTimeDataTwoColumnsBinding llBattery7,
      @NonNull ViewRealTimeDataTwoColumnsBinding llBattery8,
      @NonNull ViewRealTimeDataTwoColumnsBinding llBattery9, @NonNull LinearLayout llBatteryStatus,
      @NonNull ViewRealTimeDataFiveColumnsBinding llGridPower1,
      @NonNull ViewRealTimeDataFiveColumnsBinding llGridPower2,
      @NonNull ViewRealTimeDataFiveColumnsBinding llGridPower3,
      @NonNull ViewRealTimeDataFourColumnsBinding llInverter1,
      @NonNull ViewRealTimeDataFourColumnsBinding llInverter2,
      @NonNull ViewRealTimeDataFourColumnsBinding llInverter3,
      @NonNull ViewRealTimeDataTwoColumnsBinding llLoad1, @NonNull TextView tvBatStatus) {
    this.rootView = rootView;
    this.ivBatCharge = ivBatCharge;
    this.ivCharging = ivCharging;
    this.llAcAs1RealTimeData = llAcAs1RealTimeData;
    this.llBattery1 = llBattery1;
    this.llBattery2 = llBattery2;
    this.llBattery3 = llBattery3;
    this.llBattery4 = llBattery4;
    this.llBattery5 = llBattery5;
    this.llBattery6 = llBattery6;
    this.llBattery7 = llBattery7;
    this.llBattery8 = llBattery8;
    this.llBattery9 = llBattery9;
    this.llBatteryStatus = llBatteryStatus;
    this.llGridPower1 = llGridPower1;
    this.llGridPower2 = llGridPower2;
    this.llGridPower3 = llGridPower3;
    this.llInverter1 = llInverter1;
    this.llInverter2 = llInverter2;
    this.llInverter3 = llInverter3;
    this.llLoad1 = llLoad1;
    this.tvBatStatus = tvBatStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAcAs1RealTimeRunDataContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params declared on the root in XML are dropped and the tree
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAcAs1RealTimeRunDataContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ac_as1_real_time_run_data_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAcAs1RealTimeRunDataContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null breaks out with id still set to that lookup.
      // For example, if both iv_charging and tv_bat_status are missing, the message names
      // iv_charging.
      id = R.id.iv_bat_charge;
      ImageView ivBatCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatCharge == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      // The root is reused here instead of looked up. This cast runs after the two image lookups,
      // so a root that is not a LinearLayout and also lacks iv_bat_charge reports the missing id
      // rather than ClassCastException.
      LinearLayout llAcAs1RealTimeData = (LinearLayout) rootView;

      // For each included sub-layout, the view found under this id becomes the root passed to the
      // nested bind. A null here is reported under this id, while any exception thrown by the
      // nested bind is not caught and propagates out of this method.
      id = R.id.ll_battery_1;
      View llBattery1 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery1 == null) {
        break missingId;
      }
      // Each nested bind runs immediately after its successful lookup, so a failure inside it
      // stops the scan before later ids are checked.
      ViewRealTimeDataFourColumnsBinding binding_llBattery1 = ViewRealTimeDataFourColumnsBinding.bind(llBattery1);

      id = R.id.ll_battery_2;
      View llBattery2 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery2 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsBinding binding_llBattery2 = ViewRealTimeDataFourColumnsBinding.bind(llBattery2);

      id = R.id.ll_battery_3;
      View llBattery3 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery3 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsBinding binding_llBattery3 = ViewRealTimeDataFourColumnsBinding.bind(llBattery3);

      id = R.id.ll_battery_4;
      View llBattery4 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery4 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsBinding binding_llBattery4 = ViewRealTimeDataFourColumnsBinding.bind(llBattery4);

      id = R.id.ll_battery_5;
      View llBattery5 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery5 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsBinding binding_llBattery5 = ViewRealTimeDataFourColumnsBinding.bind(llBattery5);

      id = R.id.ll_battery_6;
      View llBattery6 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery6 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsBinding binding_llBattery6 = ViewRealTimeDataTwoColumnsBinding.bind(llBattery6);

      id = R.id.ll_battery_7;
      View llBattery7 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery7 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsBinding binding_llBattery7 = ViewRealTimeDataTwoColumnsBinding.bind(llBattery7);

      id = R.id.ll_battery_8;
      View llBattery8 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery8 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsBinding binding_llBattery8 = ViewRealTimeDataTwoColumnsBinding.bind(llBattery8);

      id = R.id.ll_battery_9;
      View llBattery9 = ViewBindings.findChildViewById(rootView, id);
      if (llBattery9 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsBinding binding_llBattery9 = ViewRealTimeDataTwoColumnsBinding.bind(llBattery9);

      // ll_battery_status is stored as the LinearLayout found, with no nested binding.
      id = R.id.ll_battery_status;
      LinearLayout llBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ll_grid_power_1;
      View llGridPower1 = ViewBindings.findChildViewById(rootView, id);
      if (llGridPower1 == null) {
        break missingId;
      }
      ViewRealTimeDataFiveColumnsBinding binding_llGridPower1 = ViewRealTimeDataFiveColumnsBinding.bind(llGridPower1);

      id = R.id.ll_grid_power_2;
      View llGridPower2 = ViewBindings.findChildViewById(rootView, id);
      if (llGridPower2 == null) {
        break missingId;
      }
      ViewRealTimeDataFiveColumnsBinding binding_llGridPower2 = ViewRealTimeDataFiveColumnsBinding.bind(llGridPower2);

      id = R.id.ll_grid_power_3;
      View llGridPower3 = ViewBindings.findChildViewById(rootView, id);
      if (llGridPower3 == null) {
        break missingId;
      }
      ViewRealTimeDataFiveColumnsBinding binding_llGridPower3 = ViewRealTimeDataFiveColumnsBinding.bind(llGridPower3);

      id = R.id.ll_inverter_1;
      View llInverter1 = ViewBindings.findChildViewById(rootView, id);
      if (llInverter1 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsBinding binding_llInverter1 = ViewRealTimeDataFourColumnsBinding.bind(llInverter1);

      id = R.id.ll_inverter_2;
      View llInverter2 = ViewBindings.findChildViewById(rootView, id);
      if (llInverter2 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsBinding binding_llInverter2 = ViewRealTimeDataFourColumnsBinding.bind(llInverter2);

      id = R.id.ll_inverter_3;
      View llInverter3 = ViewBindings.findChildViewById(rootView, id);
      if (llInverter3 == null) {
        break missingId;
      }
      ViewRealTimeDataFourColumnsBinding binding_llInverter3 = ViewRealTimeDataFourColumnsBinding.bind(llInverter3);

      id = R.id.ll_load_1;
      View llLoad1 = ViewBindings.findChildViewById(rootView, id);
      if (llLoad1 == null) {
        break missingId;
      }
      ViewRealTimeDataTwoColumnsBinding binding_llLoad1 = ViewRealTimeDataTwoColumnsBinding.bind(llLoad1);

      // This is the last lookup. Reaching the constructor below means all twenty id lookups
      // returned views and every nested bind returned.
      id = R.id.tv_bat_status;
      TextView tvBatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested bindings passed in
      // place of the raw sub-layout roots.
      return new ViewAcAs1RealTimeRunDataContentBinding((LinearLayout) rootView, ivBatCharge,
          ivCharging, llAcAs1RealTimeData, binding_llBattery1, binding_llBattery2, binding_llBattery3, binding_llBattery4, binding_llBattery5, binding_llBattery6, binding_llBattery7, binding_llBattery8, binding_llBattery9, llBatteryStatus, binding_llGridPower1, binding_llGridPower2, binding_llGridPower3, binding_llInverter1, binding_llInverter2, binding_llInverter3, binding_llLoad1, tvBatStatus);
    }
    // getResourceName gives the full package:type/entry name of the failing id. It is computed
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
