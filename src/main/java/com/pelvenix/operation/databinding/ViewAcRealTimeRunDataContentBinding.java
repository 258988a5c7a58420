/*
 * Binds the view_ac_real_time_run_data_content layout, a LinearLayout root with one ImageView and
 * eight TextViews. bind checks each child id in turn and builds the holder only once every lookup
 * has succeeded. inflate produces the view tree and delegates to bind. All children are plain
 * views, so no nested binding is bound here.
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
 * res/layout/view_ac_real_time_run_data_content.xml}.
 */
@SuppressWarnings("unused")
public final class ViewAcRealTimeRunDataContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBatteryStatus;

  /**
   * Same object as rootView, because bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llAcRealTimeData;

  @NonNull
  public final TextView tvBattery1;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvGridParams1;

  @NonNull
  public final TextView tvGridParams2;

  @NonNull
  public final TextView tvLoadConsumptionParams1;

  @NonNull
  public final TextView tvLoadConsumptionParams2;

  @NonNull
  public final TextView tvPv1;

  @NonNull
  public final TextView tvPv2;

  private ViewAcRealTimeRunDataContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBatteryStatus, @NonNull LinearLayout llAcRealTimeData,
      @NonNull TextView tvBattery1, @NonNull TextView tvBatteryStatus,
      @NonNull TextView tvGridParams1, @NonNull TextView tvGridParams2,
      @NonNull TextView tvLoadConsumptionParams1, @NonNull TextView tvLoadConsumptionParams2,
      @NonNull TextView tvPv1, @NonNull TextView tvPv2) {
    this.rootView = rootView;
    this.ivBatteryStatus = ivBatteryStatus;
    this.llAcRealTimeData = llAcRealTimeData;
    this.tvBattery1 = tvBattery1;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvGridParams1 = tvGridParams1;
    this.tvGridParams2 = tvGridParams2;
    this.tvLoadConsumptionParams1 = tvLoadConsumptionParams1;
    this.tvLoadConsumptionParams2 = tvLoadConsumptionParams2;
    this.tvPv1 = tvPv1;
    this.tvPv2 = tvPv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAcRealTimeRunDataContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so root layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAcRealTimeRunDataContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The separate addView attaches the root and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ac_real_time_run_data_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAcRealTimeRunDataContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so if tv_grid_params1 and tv_pv2 are both missing, the
      // exception names tv_grid_params1.
      id = R.id.iv_battery_status;
      ImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a non-LinearLayout root that lacks
      // iv_battery_status reports the missing id instead of ClassCastException.
      LinearLayout llAcRealTimeData = (LinearLayout) rootView;

      id = R.id.tv_battery1;
      TextView tvBattery1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery1 == null) {
        break missingId;
      }

      id = R.id.tv_battery_status;
      TextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_grid_params1;
      TextView tvGridParams1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGridParams1 == null) {
        break missingId;
      }

      id = R.id.tv_grid_params2;
      TextView tvGridParams2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGridParams2 == null) {
        break missingId;
      }

      id = R.id.tv_load_consumption_params1;
      TextView tvLoadConsumptionParams1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadConsumptionParams1 == null) {
        break missingId;
      }

      id = R.id.tv_load_consumption_params2;
      TextView tvLoadConsumptionParams2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadConsumptionParams2 == null) {
        break missingId;
      }

      id = R.id.tv_pv1;
      TextView tvPv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPv1 == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the constructor means all nine child lookups returned
      // views.
      id = R.id.tv_pv2;
      TextView tvPv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPv2 == null) {
        break missingId;
      }

      return new ViewAcRealTimeRunDataContentBinding((LinearLayout) rootView, ivBatteryStatus,
          llAcRealTimeData, tvBattery1, tvBatteryStatus, tvGridParams1, tvGridParams2,
          tvLoadConsumptionParams1, tvLoadConsumptionParams2, tvPv1, tvPv2);
    }
    // Turns the numeric id into its package:type/entry name for the message. getResourceName
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
