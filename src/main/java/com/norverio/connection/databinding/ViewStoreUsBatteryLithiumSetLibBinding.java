/*
 * Gives typed access to the eighteen views of the view_store_us_battery_lithium_set_lib layout:
 * six MyLimitEditText inputs and twelve TextViews. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves every view by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws at the first missing id. The root view is kept privately and returned by
 * getRoot.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norverio.connection.widget.MyLimitEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Typed handles to view_store_us_battery_lithium_set_lib, one of the two parameter panels of the US battery settings page.
 */
public final class ViewStoreUsBatteryLithiumSetLibBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input fields; each is non-null once the binding exists, because bind refuses to construct it
   * when any lookup fails.
   */
  @NonNull
  public final MyLimitEditText etBatchgCapacityH;

  @NonNull
  public final MyLimitEditText etBatchgCapacityL;

  @NonNull
  public final MyLimitEditText etChargingCurrentLimitUs;

  @NonNull
  public final MyLimitEditText etDischargeCurrentLimitUs;

  @NonNull
  public final MyLimitEditText etForcedAverageChargingPower;

  @NonNull
  public final MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge;

  /**
   * Labels and range texts; like the inputs, every one was found under the root before
   * construction.
   */
  @NonNull
  public final TextView tvBatchgCapacityGrid;

  @NonNull
  public final TextView tvBatchgCapacityH;

  @NonNull
  public final TextView tvBatchgCapacityL;

  @NonNull
  public final TextView tvChargingCurrentLimitUs;

  @NonNull
  public final TextView tvDischargeCurrentLimitUs;

  @NonNull
  public final TextView tvForcedAverageChargingPower;

  @NonNull
  public final TextView tvRangeBatchgCapacityH;

  @NonNull
  public final TextView tvRangeBatchgCapacityL;

  @NonNull
  public final TextView tvRangeChargingCurrentLimitUs;

  @NonNull
  public final TextView tvRangeDischarge;

  @NonNull
  public final TextView tvRangeDischargeCurrentLimitUs;

  @NonNull
  public final TextView tvRangeForcedAverageChargingPower;

  /**
   * Private, so instances come only from bind, directly or through inflate; the arguments arrive
   * in the same order bind looked them up.
   */
  private ViewStoreUsBatteryLithiumSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBatchgCapacityH,
      @NonNull MyLimitEditText etBatchgCapacityL,
      @NonNull MyLimitEditText etChargingCurrentLimitUs,
      @NonNull MyLimitEditText etDischargeCurrentLimitUs,
      @NonNull MyLimitEditText etForcedAverageChargingPower,
      @NonNull MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge,
      @NonNull TextView tvBatchgCapacityGrid,
      @NonNull TextView tvBatchgCapacityH,
      @NonNull TextView tvBatchgCapacityL,
      @NonNull TextView tvChargingCurrentLimitUs,
      @NonNull TextView tvDischargeCurrentLimitUs,
      @NonNull TextView tvForcedAverageChargingPower,
      @NonNull TextView tvRangeBatchgCapacityH,
      @NonNull TextView tvRangeBatchgCapacityL,
      @NonNull TextView tvRangeChargingCurrentLimitUs,
      @NonNull TextView tvRangeDischarge,
      @NonNull TextView tvRangeDischargeCurrentLimitUs,
      @NonNull TextView tvRangeForcedAverageChargingPower) {
    this.rootView = rootView;
    this.etBatchgCapacityH = etBatchgCapacityH;
    this.etBatchgCapacityL = etBatchgCapacityL;
    this.etChargingCurrentLimitUs = etChargingCurrentLimitUs;
    this.etDischargeCurrentLimitUs = etDischargeCurrentLimitUs;
    this.etForcedAverageChargingPower = etForcedAverageChargingPower;
    this.etLowerLimitOfBatteryGridConnectedDischarge = etLowerLimitOfBatteryGridConnectedDischarge;
    this.tvBatchgCapacityGrid = tvBatchgCapacityGrid;
    this.tvBatchgCapacityH = tvBatchgCapacityH;
    this.tvBatchgCapacityL = tvBatchgCapacityL;
    this.tvChargingCurrentLimitUs = tvChargingCurrentLimitUs;
    this.tvDischargeCurrentLimitUs = tvDischargeCurrentLimitUs;
    this.tvForcedAverageChargingPower = tvForcedAverageChargingPower;
    this.tvRangeBatchgCapacityH = tvRangeBatchgCapacityH;
    this.tvRangeBatchgCapacityL = tvRangeBatchgCapacityL;
    this.tvRangeChargingCurrentLimitUs = tvRangeChargingCurrentLimitUs;
    this.tvRangeDischarge = tvRangeDischarge;
    this.tvRangeDischargeCurrentLimitUs = tvRangeDischargeCurrentLimitUs;
    this.tvRangeForcedAverageChargingPower = tvRangeForcedAverageChargingPower;
  }

  /**
   * Returns the view bind was given, typed as LinearLayout; when inflate ran with attachToParent
   * false, adding it to a container is left to the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreUsBatteryLithiumSetLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_store_us_battery_lithium_set_lib, parent, false);
    // Attaching is done by hand afterwards, so root is what bind receives in both cases; this
    // branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh views are checked exactly as for a root inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ViewStoreUsBatteryLithiumSetLibBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out of it to the error path below, and only a run
    // where every lookup succeeds reaches the return inside.
    missingId: {
      // Lookups run in this order, so with two views missing the error names the earlier one; a
      // layout lacking both et_batchg_capacity_l and tv_range_discharge reports
      // et_batchg_capacity_l.
      id = R.id.et_batchg_capacity_h;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // the result is cast to the declared type.
      MyLimitEditText etBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.et_batchg_capacity_l;
      MyLimitEditText etBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.et_charging_current_limit_us;
      MyLimitEditText etChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (etChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.et_discharge_current_limit_us;
      MyLimitEditText etDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.et_forced_average_charging_power;
      MyLimitEditText etForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (etForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.et_lower_limit_of_battery_grid_connected_discharge;
      MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge = ViewBindings.findChildViewById(rootView, id);
      if (etLowerLimitOfBatteryGridConnectedDischarge == null) {
        break missingId;
      }

      id = R.id.tv_batchg_capacity_grid;
      TextView tvBatchgCapacityGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityGrid == null) {
        break missingId;
      }

      id = R.id.tv_batchg_capacity_h;
      TextView tvBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.tv_batchg_capacity_l;
      TextView tvBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.tv_charging_current_limit_us;
      TextView tvChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_discharge_current_limit_us;
      TextView tvDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_forced_average_charging_power;
      TextView tvForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.tv_range_batchg_capacity_h;
      TextView tvRangeBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.tv_range_batchg_capacity_l;
      TextView tvRangeBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.tv_range_charging_current_limit_us;
      TextView tvRangeChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge;
      TextView tvRangeDischarge = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischarge == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge_current_limit_us;
      TextView tvRangeDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_range_forced_average_charging_power;
      TextView tvRangeForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeForcedAverageChargingPower == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast makes a root that is not a
      // LinearLayout fail here.
      return new ViewStoreUsBatteryLithiumSetLibBinding((LinearLayout) rootView, etBatchgCapacityH, etBatchgCapacityL, etChargingCurrentLimitUs, etDischargeCurrentLimitUs, etForcedAverageChargingPower, etLowerLimitOfBatteryGridConnectedDischarge, tvBatchgCapacityGrid, tvBatchgCapacityH, tvBatchgCapacityL, tvChargingCurrentLimitUs, tvDischargeCurrentLimitUs, tvForcedAverageChargingPower, tvRangeBatchgCapacityH, tvRangeBatchgCapacityL, tvRangeChargingCurrentLimitUs, tvRangeDischarge, tvRangeDischargeCurrentLimitUs, tvRangeForcedAverageChargingPower);
    }
    // Turns the numeric id into its full resource name, package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
