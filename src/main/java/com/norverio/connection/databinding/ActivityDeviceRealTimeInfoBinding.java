/*
 * Gives typed access to the activity_device_real_time_info layout: eleven included sub-layouts,
 * each wrapped in its own binding, plus a LinearLayout and a SwipeRefreshLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the children in a fixed
 * order and builds the instance through the private constructor. Four sub-layouts use
 * LayoutItemDeviceRstInfoListBinding, six use LayoutItemDeviceInfoListBinding, and the title uses
 * ViewTitleBarLibBinding. A missing child ends bind with a NullPointerException naming the first
 * absent ID.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Fields are final and set once by the constructor; the nested bindings give access to the
 * children of each included block.
 */
public final class ActivityDeviceRealTimeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the Rst list binding, as do layoutChargingPilePvMeterInfo, layoutGridMeterInfo and
   * layoutPvMeterInfo. The remaining list blocks use the plain info list binding, so the child
   * fields they expose differ.
   */
  @NonNull
  public final LayoutItemDeviceRstInfoListBinding layoutAntiCurrentMeterInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutBatteryInfo;

  @NonNull
  public final LayoutItemDeviceRstInfoListBinding layoutChargingPilePvMeterInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutGridInfo;

  @NonNull
  public final LayoutItemDeviceRstInfoListBinding layoutGridMeterInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutLoadInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutParallelEnergyInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutPowerInfo;

  @NonNull
  public final LayoutItemDeviceRstInfoListBinding layoutPvMeterInfo;

  @NonNull
  public final LayoutItemDeviceInfoListBinding layoutSingleMachineEnergyInfo;

  /**
   * Same ID and binding class as the title field of ActivityCheckDeviceBinding.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Held as a plain view, not a nested binding.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances exist only after bind has found every view. Ten arguments share two list
   * binding types, so a misordered call compiles yet sends data to the wrong block.
   */
  private ActivityDeviceRealTimeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemDeviceRstInfoListBinding layoutAntiCurrentMeterInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutBatteryInfo,
      @NonNull LayoutItemDeviceRstInfoListBinding layoutChargingPilePvMeterInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutGridInfo,
      @NonNull LayoutItemDeviceRstInfoListBinding layoutGridMeterInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutLoadInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutParallelEnergyInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutPowerInfo,
      @NonNull LayoutItemDeviceRstInfoListBinding layoutPvMeterInfo,
      @NonNull LayoutItemDeviceInfoListBinding layoutSingleMachineEnergyInfo,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llData,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutAntiCurrentMeterInfo = layoutAntiCurrentMeterInfo;
    this.layoutBatteryInfo = layoutBatteryInfo;
    this.layoutChargingPilePvMeterInfo = layoutChargingPilePvMeterInfo;
    this.layoutGridInfo = layoutGridInfo;
    this.layoutGridMeterInfo = layoutGridMeterInfo;
    this.layoutLoadInfo = layoutLoadInfo;
    this.layoutParallelEnergyInfo = layoutParallelEnergyInfo;
    this.layoutPowerInfo = layoutPowerInfo;
    this.layoutPvMeterInfo = layoutPvMeterInfo;
    this.layoutSingleMachineEnergyInfo = layoutSingleMachineEnergyInfo;
    this.layoutTitle = layoutTitle;
    this.llData = llData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not applied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivityDeviceRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root rather than the parent; a
    // given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_device_real_time_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view inflated elsewhere; it must be a LinearLayout containing all thirteen
   * required IDs.
   */
  @NonNull
  public static ActivityDeviceRealTimeInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips to the code after this block, with id naming the lookup that failed; only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.layout_anti_current_meter_info;
      View layoutAntiCurrentMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntiCurrentMeterInfo == null) {
        break missingId;
      }
      // The sub-layout is wrapped as soon as it is found, so an incomplete sub-layout throws from
      // the inner bind before the later lookups run.
      LayoutItemDeviceRstInfoListBinding binding_layoutAntiCurrentMeterInfo = LayoutItemDeviceRstInfoListBinding.bind(layoutAntiCurrentMeterInfo);

      id = R.id.layout_battery_info;
      View layoutBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryInfo == null) {
        break missingId;
      }
      // Same wrapping step, but with the info list binding; the binding class used for each ID
      // must match the layout included there, or the inner bind throws.
      LayoutItemDeviceInfoListBinding binding_layoutBatteryInfo = LayoutItemDeviceInfoListBinding.bind(layoutBatteryInfo);

      id = R.id.layout_charging_pile_pv_meter_info;
      View layoutChargingPilePvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargingPilePvMeterInfo == null) {
        break missingId;
      }
      LayoutItemDeviceRstInfoListBinding binding_layoutChargingPilePvMeterInfo = LayoutItemDeviceRstInfoListBinding.bind(layoutChargingPilePvMeterInfo);

      id = R.id.layout_grid_info;
      View layoutGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutGridInfo = LayoutItemDeviceInfoListBinding.bind(layoutGridInfo);

      id = R.id.layout_grid_meter_info;
      View layoutGridMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridMeterInfo == null) {
        break missingId;
      }
      LayoutItemDeviceRstInfoListBinding binding_layoutGridMeterInfo = LayoutItemDeviceRstInfoListBinding.bind(layoutGridMeterInfo);

      id = R.id.layout_load_info;
      View layoutLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutLoadInfo = LayoutItemDeviceInfoListBinding.bind(layoutLoadInfo);

      id = R.id.layout_parallel_energy_info;
      View layoutParallelEnergyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutParallelEnergyInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutParallelEnergyInfo = LayoutItemDeviceInfoListBinding.bind(layoutParallelEnergyInfo);

      id = R.id.layout_power_info;
      View layoutPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutPowerInfo = LayoutItemDeviceInfoListBinding.bind(layoutPowerInfo);

      id = R.id.layout_pv_meter_info;
      View layoutPvMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPvMeterInfo == null) {
        break missingId;
      }
      LayoutItemDeviceRstInfoListBinding binding_layoutPvMeterInfo = LayoutItemDeviceRstInfoListBinding.bind(layoutPvMeterInfo);

      id = R.id.layout_single_machine_energy_info;
      View layoutSingleMachineEnergyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleMachineEnergyInfo == null) {
        break missingId;
      }
      LayoutItemDeviceInfoListBinding binding_layoutSingleMachineEnergyInfo = LayoutItemDeviceInfoListBinding.bind(layoutSingleMachineEnergyInfo);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_data;
      // Plain views need no wrapping; the lookup's generic result is cast to LinearLayout, so a
      // different view class under ll_data throws a ClassCastException.
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded.
      return new ActivityDeviceRealTimeInfoBinding((LinearLayout) rootView,
          binding_layoutAntiCurrentMeterInfo, binding_layoutBatteryInfo,
          binding_layoutChargingPilePvMeterInfo, binding_layoutGridInfo,
          binding_layoutGridMeterInfo, binding_layoutLoadInfo, binding_layoutParallelEnergyInfo,
          binding_layoutPowerInfo, binding_layoutPvMeterInfo, binding_layoutSingleMachineEnergyInfo,
          binding_layoutTitle, llData, swipeRefreshLayout);
    }
    // Converts the failing ID to its full resource name, such as one ending in id/ll_data when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
