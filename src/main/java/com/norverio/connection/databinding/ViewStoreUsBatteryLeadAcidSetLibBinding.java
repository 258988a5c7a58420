/*
 * Wraps an inflated view_store_us_battery_lead_acid_set_lib tree in a ViewBinding that exposes 45
 * child views under a LinearLayout root: 15 MyLimitEditTexts, one LinearLayout, three Switches and
 * 26 TextViews. inflate creates the tree and passes it to bind, which looks up each id in a fixed
 * order and returns a binding only when all 45 are found. The first lookup that returns null ends
 * the search, and bind throws a NullPointerException naming that id. The fields are set once in
 * the constructor and never change, so a binding stays tied to the tree it was built from.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.norverio.connection.widget.MyLimitEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Typed handles to view_store_us_battery_lead_acid_set_lib, one of the two parameter panels of the US battery settings page.
 */
public final class ViewStoreUsBatteryLeadAcidSetLibBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit texts are declared, passed and looked up in the same order, ahead of every other view
   * in bind. Because many parameters share a type, adding or reordering one means matching the
   * constructor, its assignments and the call in bind, or views land silently in the wrong fields.
   */
  @NonNull
  public final MyLimitEditText etBatCapacityUs;

  /**
   * Like most edit texts here, it has a label and a range view with the same suffix,
   * tvChargeVoltageCutoffUs and tvRangeChargeVoltageCutoffUs, and bind requires all three ids.
   */
  @NonNull
  public final MyLimitEditText etChargeVoltageCutoffUs;

  @NonNull
  public final MyLimitEditText etChargingCurrentLimitUs;

  @NonNull
  public final MyLimitEditText etDischargeCurrentLimitUs;

  @NonNull
  public final MyLimitEditText etEqualizingImpulseVoltageUs;

  @NonNull
  public final MyLimitEditText etFloatVoltageUs;

  /**
   * This field, its label, its range view and their ids lack the Us suffix used by the other
   * views, so a search by that suffix misses them.
   */
  @NonNull
  public final MyLimitEditText etForcedAverageChargingPower;

  @NonNull
  public final MyLimitEditText etGridConnectedDischargeCutoffVoltageUs;

  @NonNull
  public final MyLimitEditText etLowVoltageAlarmPointUs;

  /**
   * This field, etMaintenanceCycleUs and etMaintenanceDischargeCurrentUs have label TextViews but
   * no tvRange counterpart, unlike the eleven edit texts that do have one.
   */
  @NonNull
  public final MyLimitEditText etMaintenanceChargingCurrentUs;

  @NonNull
  public final MyLimitEditText etMaintenanceCycleUs;

  @NonNull
  public final MyLimitEditText etMaintenanceDischargeCurrentUs;

  @NonNull
  public final MyLimitEditText etOffGridDischargeCutoffVoltageUs;

  @NonNull
  public final MyLimitEditText etOverVoltageProtectionPointUs;

  /**
   * Its label is tvVoltageTemperatureCompensationCoefficientUs, the last view bind looks up, and
   * it has no range view.
   */
  @NonNull
  public final MyLimitEditText etVoltageTemperatureCompensationCoefficientUs;

  /**
   * The only LinearLayout apart from the root; bind looks it up 16th, right after the last edit
   * text.
   */
  @NonNull
  public final LinearLayout layoutVoltageTemperatureCompensationCoefficientUs;

  /**
   * The three switches are android.widget.Switch, so the views under their ids must be a Switch or
   * a subclass. A SwitchCompat in the layout is not one and would throw ClassCastException in
   * bind.
   */
  @NonNull
  public final Switch swAutoManualUs;

  @NonNull
  public final Switch swBatteryMaintenanceUs;

  @NonNull
  public final Switch swVoltageTemperatureCompensationUs;

  /**
   * The 14 label TextViews take positions 20 to 33 in bind, in the same order as the edit texts,
   * without the coefficient one.
   */
  @NonNull
  public final TextView tvBatCapacityUs;

  @NonNull
  public final TextView tvChargeVoltageCutoffUs;

  @NonNull
  public final TextView tvChargingCurrentLimitUs;

  @NonNull
  public final TextView tvDischargeCurrentLimitUs;

  @NonNull
  public final TextView tvEqualizingImpulseVoltageUs;

  @NonNull
  public final TextView tvFloatVoltageUs;

  @NonNull
  public final TextView tvForcedAverageChargingPower;

  @NonNull
  public final TextView tvGridConnectedDischargeCutoffVoltageUs;

  @NonNull
  public final TextView tvLowVoltageAlarmPointUs;

  @NonNull
  public final TextView tvMaintenanceChargingCurrentUs;

  @NonNull
  public final TextView tvMaintenanceCycleUs;

  @NonNull
  public final TextView tvMaintenanceDischargeCurrentUs;

  @NonNull
  public final TextView tvOffGridDischargeCutoffVoltageUs;

  @NonNull
  public final TextView tvOverVoltageProtectionPointUs;

  /**
   * The eleven range TextViews take positions 34 to 44 in bind and follow the label order, with
   * the three maintenance entries skipped.
   */
  @NonNull
  public final TextView tvRangeBatCapacityUs;

  @NonNull
  public final TextView tvRangeChargeVoltageCutoffUs;

  @NonNull
  public final TextView tvRangeChargingCurrentLimitUs;

  @NonNull
  public final TextView tvRangeDischargeCurrentLimitUs;

  @NonNull
  public final TextView tvRangeEqualizingImpulseVoltageUs;

  @NonNull
  public final TextView tvRangeFloatVoltageUs;

  @NonNull
  public final TextView tvRangeForcedAverageChargingPower;

  @NonNull
  public final TextView tvRangeGridConnectedDischargeCutoffVoltageUs;

  @NonNull
  public final TextView tvRangeLowVoltageAlarmPointUs;

  @NonNull
  public final TextView tvRangeOffGridDischargeCutoffVoltageUs;

  @NonNull
  public final TextView tvRangeOverVoltageProtectionPointUs;

  /**
   * Declared last although it labels the coefficient edit text, and bind checks it last, as the
   * 45th lookup.
   */
  @NonNull
  public final TextView tvVoltageTemperatureCompensationCoefficientUs;

  /**
   * Takes 45 views after the root, all positional. bind is the only caller and has already proven
   * every argument non-null, so the body only stores them.
   */
  private ViewStoreUsBatteryLeadAcidSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etBatCapacityUs,
      @NonNull MyLimitEditText etChargeVoltageCutoffUs,
      @NonNull MyLimitEditText etChargingCurrentLimitUs,
      @NonNull MyLimitEditText etDischargeCurrentLimitUs,
      @NonNull MyLimitEditText etEqualizingImpulseVoltageUs,
      @NonNull MyLimitEditText etFloatVoltageUs,
      @NonNull MyLimitEditText etForcedAverageChargingPower,
      @NonNull MyLimitEditText etGridConnectedDischargeCutoffVoltageUs,
      @NonNull MyLimitEditText etLowVoltageAlarmPointUs,
      @NonNull MyLimitEditText etMaintenanceChargingCurrentUs,
      @NonNull MyLimitEditText etMaintenanceCycleUs,
      @NonNull MyLimitEditText etMaintenanceDischargeCurrentUs,
      @NonNull MyLimitEditText etOffGridDischargeCutoffVoltageUs,
      @NonNull MyLimitEditText etOverVoltageProtectionPointUs,
      @NonNull MyLimitEditText etVoltageTemperatureCompensationCoefficientUs,
      @NonNull LinearLayout layoutVoltageTemperatureCompensationCoefficientUs,
      @NonNull Switch swAutoManualUs,
      @NonNull Switch swBatteryMaintenanceUs,
      @NonNull Switch swVoltageTemperatureCompensationUs,
      @NonNull TextView tvBatCapacityUs,
      @NonNull TextView tvChargeVoltageCutoffUs,
      @NonNull TextView tvChargingCurrentLimitUs,
      @NonNull TextView tvDischargeCurrentLimitUs,
      @NonNull TextView tvEqualizingImpulseVoltageUs,
      @NonNull TextView tvFloatVoltageUs,
      @NonNull TextView tvForcedAverageChargingPower,
      @NonNull TextView tvGridConnectedDischargeCutoffVoltageUs,
      @NonNull TextView tvLowVoltageAlarmPointUs,
      @NonNull TextView tvMaintenanceChargingCurrentUs,
      @NonNull TextView tvMaintenanceCycleUs,
      @NonNull TextView tvMaintenanceDischargeCurrentUs,
      @NonNull TextView tvOffGridDischargeCutoffVoltageUs,
      @NonNull TextView tvOverVoltageProtectionPointUs,
      @NonNull TextView tvRangeBatCapacityUs,
      @NonNull TextView tvRangeChargeVoltageCutoffUs,
      @NonNull TextView tvRangeChargingCurrentLimitUs,
      @NonNull TextView tvRangeDischargeCurrentLimitUs,
      @NonNull TextView tvRangeEqualizingImpulseVoltageUs,
      @NonNull TextView tvRangeFloatVoltageUs,
      @NonNull TextView tvRangeForcedAverageChargingPower,
      @NonNull TextView tvRangeGridConnectedDischargeCutoffVoltageUs,
      @NonNull TextView tvRangeLowVoltageAlarmPointUs,
      @NonNull TextView tvRangeOffGridDischargeCutoffVoltageUs,
      @NonNull TextView tvRangeOverVoltageProtectionPointUs,
      @NonNull TextView tvVoltageTemperatureCompensationCoefficientUs) {
    this.rootView = rootView;
    this.etBatCapacityUs = etBatCapacityUs;
    this.etChargeVoltageCutoffUs = etChargeVoltageCutoffUs;
    this.etChargingCurrentLimitUs = etChargingCurrentLimitUs;
    this.etDischargeCurrentLimitUs = etDischargeCurrentLimitUs;
    this.etEqualizingImpulseVoltageUs = etEqualizingImpulseVoltageUs;
    this.etFloatVoltageUs = etFloatVoltageUs;
    this.etForcedAverageChargingPower = etForcedAverageChargingPower;
    this.etGridConnectedDischargeCutoffVoltageUs = etGridConnectedDischargeCutoffVoltageUs;
    this.etLowVoltageAlarmPointUs = etLowVoltageAlarmPointUs;
    this.etMaintenanceChargingCurrentUs = etMaintenanceChargingCurrentUs;
    this.etMaintenanceCycleUs = etMaintenanceCycleUs;
    this.etMaintenanceDischargeCurrentUs = etMaintenanceDischargeCurrentUs;
    this.etOffGridDischargeCutoffVoltageUs = etOffGridDischargeCutoffVoltageUs;
    this.etOverVoltageProtectionPointUs = etOverVoltageProtectionPointUs;
    this.etVoltageTemperatureCompensationCoefficientUs = etVoltageTemperatureCompensationCoefficientUs;
    this.layoutVoltageTemperatureCompensationCoefficientUs = layoutVoltageTemperatureCompensationCoefficientUs;
    this.swAutoManualUs = swAutoManualUs;
    this.swBatteryMaintenanceUs = swBatteryMaintenanceUs;
    this.swVoltageTemperatureCompensationUs = swVoltageTemperatureCompensationUs;
    this.tvBatCapacityUs = tvBatCapacityUs;
    this.tvChargeVoltageCutoffUs = tvChargeVoltageCutoffUs;
    this.tvChargingCurrentLimitUs = tvChargingCurrentLimitUs;
    this.tvDischargeCurrentLimitUs = tvDischargeCurrentLimitUs;
    this.tvEqualizingImpulseVoltageUs = tvEqualizingImpulseVoltageUs;
    this.tvFloatVoltageUs = tvFloatVoltageUs;
    this.tvForcedAverageChargingPower = tvForcedAverageChargingPower;
    this.tvGridConnectedDischargeCutoffVoltageUs = tvGridConnectedDischargeCutoffVoltageUs;
    this.tvLowVoltageAlarmPointUs = tvLowVoltageAlarmPointUs;
    this.tvMaintenanceChargingCurrentUs = tvMaintenanceChargingCurrentUs;
    this.tvMaintenanceCycleUs = tvMaintenanceCycleUs;
    this.tvMaintenanceDischargeCurrentUs = tvMaintenanceDischargeCurrentUs;
    this.tvOffGridDischargeCutoffVoltageUs = tvOffGridDischargeCutoffVoltageUs;
    this.tvOverVoltageProtectionPointUs = tvOverVoltageProtectionPointUs;
    this.tvRangeBatCapacityUs = tvRangeBatCapacityUs;
    this.tvRangeChargeVoltageCutoffUs = tvRangeChargeVoltageCutoffUs;
    this.tvRangeChargingCurrentLimitUs = tvRangeChargingCurrentLimitUs;
    this.tvRangeDischargeCurrentLimitUs = tvRangeDischargeCurrentLimitUs;
    this.tvRangeEqualizingImpulseVoltageUs = tvRangeEqualizingImpulseVoltageUs;
    this.tvRangeFloatVoltageUs = tvRangeFloatVoltageUs;
    this.tvRangeForcedAverageChargingPower = tvRangeForcedAverageChargingPower;
    this.tvRangeGridConnectedDischargeCutoffVoltageUs = tvRangeGridConnectedDischargeCutoffVoltageUs;
    this.tvRangeLowVoltageAlarmPointUs = tvRangeLowVoltageAlarmPointUs;
    this.tvRangeOffGridDischargeCutoffVoltageUs = tvRangeOffGridDischargeCutoffVoltageUs;
    this.tvRangeOverVoltageProtectionPointUs = tvRangeOverVoltageProtectionPointUs;
    this.tvVoltageTemperatureCompensationCoefficientUs = tvVoltageTemperatureCompensationCoefficientUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout every time: the view given to bind, not any parent the caller
    // may have attached it to.
    return rootView;
  }

  /**
   * The only inflate overload here, so callers must pass a parent or null plus a flag. With a null
   * parent, the root's layout_* attributes get no LayoutParams.
   */
  @NonNull
  public static ViewStoreUsBatteryLeadAcidSetLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent, which is
    // what bind needs; attaching is then done once by addView.
    View root = inflater.inflate(R.layout.view_store_us_battery_lead_acid_set_lib, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreUsBatteryLeadAcidSetLibBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error after the block names the one that
    // failed.
    int id;
    // The block can complete only through its return; every break jumps past it, so reaching the
    // lines after the block always means a lookup failed.
    missingId: {
      id = R.id.et_bat_capacity_us;
      // findChildViewById searches only the root's descendants and casts to the declared type. If
      // rootView is not a ViewGroup, every lookup is null and this first one reports
      // et_bat_capacity_us.
      MyLimitEditText etBatCapacityUs = ViewBindings.findChildViewById(rootView, id);
      if (etBatCapacityUs == null) {
        break missingId;
      }

      id = R.id.et_charge_voltage_cutoff_us;
      MyLimitEditText etChargeVoltageCutoffUs = ViewBindings.findChildViewById(rootView, id);
      if (etChargeVoltageCutoffUs == null) {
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

      id = R.id.et_equalizing_impulse_voltage_us;
      MyLimitEditText etEqualizingImpulseVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (etEqualizingImpulseVoltageUs == null) {
        break missingId;
      }

      id = R.id.et_float_voltage_us;
      MyLimitEditText etFloatVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (etFloatVoltageUs == null) {
        break missingId;
      }

      // This is the seventh lookup. If both et_forced_average_charging_power and
      // tv_forced_average_charging_power are absent, the error names the edit text, because the
      // label is only reached at the 26th lookup.
      id = R.id.et_forced_average_charging_power;
      MyLimitEditText etForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (etForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.et_grid_connected_discharge_cutoff_voltage_us;
      MyLimitEditText etGridConnectedDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (etGridConnectedDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.et_low_voltage_alarm_point_us;
      MyLimitEditText etLowVoltageAlarmPointUs = ViewBindings.findChildViewById(rootView, id);
      if (etLowVoltageAlarmPointUs == null) {
        break missingId;
      }

      id = R.id.et_maintenance_charging_current_us;
      MyLimitEditText etMaintenanceChargingCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceChargingCurrentUs == null) {
        break missingId;
      }

      id = R.id.et_maintenance_cycle_us;
      MyLimitEditText etMaintenanceCycleUs = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceCycleUs == null) {
        break missingId;
      }

      id = R.id.et_maintenance_discharge_current_us;
      MyLimitEditText etMaintenanceDischargeCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenanceDischargeCurrentUs == null) {
        break missingId;
      }

      id = R.id.et_off_grid_discharge_cutoff_voltage_us;
      MyLimitEditText etOffGridDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (etOffGridDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      // Fourteenth lookup; only the coefficient edit text follows among the MyLimitEditText
      // lookups.
      id = R.id.et_over_voltage_protection_point_us;
      MyLimitEditText etOverVoltageProtectionPointUs = ViewBindings.findChildViewById(rootView, id);
      if (etOverVoltageProtectionPointUs == null) {
        break missingId;
      }

      id = R.id.et_voltage_temperature_compensation_coefficient_us;
      MyLimitEditText etVoltageTemperatureCompensationCoefficientUs = ViewBindings.findChildViewById(rootView, id);
      if (etVoltageTemperatureCompensationCoefficientUs == null) {
        break missingId;
      }

      // A view under this id that is another ViewGroup class, such as a FrameLayout, throws
      // ClassCastException here rather than being reported as missing.
      id = R.id.layout_voltage_temperature_compensation_coefficient_us;
      LinearLayout layoutVoltageTemperatureCompensationCoefficientUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoltageTemperatureCompensationCoefficientUs == null) {
        break missingId;
      }

      // If all three switch ids are absent, only sw_auto_manual_us is named; once it is present,
      // binding again reports the next one.
      id = R.id.sw_auto_manual_us;
      Switch swAutoManualUs = ViewBindings.findChildViewById(rootView, id);
      if (swAutoManualUs == null) {
        break missingId;
      }

      id = R.id.sw_battery_maintenance_us;
      Switch swBatteryMaintenanceUs = ViewBindings.findChildViewById(rootView, id);
      if (swBatteryMaintenanceUs == null) {
        break missingId;
      }

      id = R.id.sw_voltage_temperature_compensation_us;
      Switch swVoltageTemperatureCompensationUs = ViewBindings.findChildViewById(rootView, id);
      if (swVoltageTemperatureCompensationUs == null) {
        break missingId;
      }

      // From here the labels are checked in edit-text order, so a layout missing only labels still
      // passes all 19 earlier lookups first.
      id = R.id.tv_bat_capacity_us;
      TextView tvBatCapacityUs = ViewBindings.findChildViewById(rootView, id);
      if (tvBatCapacityUs == null) {
        break missingId;
      }

      id = R.id.tv_charge_voltage_cutoff_us;
      TextView tvChargeVoltageCutoffUs = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeVoltageCutoffUs == null) {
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

      id = R.id.tv_equalizing_impulse_voltage_us;
      TextView tvEqualizingImpulseVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvEqualizingImpulseVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_float_voltage_us;
      TextView tvFloatVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_forced_average_charging_power;
      TextView tvForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.tv_grid_connected_discharge_cutoff_voltage_us;
      TextView tvGridConnectedDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvGridConnectedDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_low_voltage_alarm_point_us;
      TextView tvLowVoltageAlarmPointUs = ViewBindings.findChildViewById(rootView, id);
      if (tvLowVoltageAlarmPointUs == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_charging_current_us;
      TextView tvMaintenanceChargingCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceChargingCurrentUs == null) {
        break missingId;
      }

      // Labels for the three maintenance values are required even though those values have no
      // range views.
      id = R.id.tv_maintenance_cycle_us;
      TextView tvMaintenanceCycleUs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceCycleUs == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_discharge_current_us;
      TextView tvMaintenanceDischargeCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceDischargeCurrentUs == null) {
        break missingId;
      }

      id = R.id.tv_off_grid_discharge_cutoff_voltage_us;
      TextView tvOffGridDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvOffGridDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_over_voltage_protection_point_us;
      TextView tvOverVoltageProtectionPointUs = ViewBindings.findChildViewById(rootView, id);
      if (tvOverVoltageProtectionPointUs == null) {
        break missingId;
      }

      // Range lookups start at the 34th; none exist for the three maintenance values or the
      // coefficient, so those are never required as range views.
      id = R.id.tv_range_bat_capacity_us;
      TextView tvRangeBatCapacityUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatCapacityUs == null) {
        break missingId;
      }

      id = R.id.tv_range_charge_voltage_cutoff_us;
      TextView tvRangeChargeVoltageCutoffUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeChargeVoltageCutoffUs == null) {
        break missingId;
      }

      id = R.id.tv_range_charging_current_limit_us;
      TextView tvRangeChargingCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeChargingCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge_current_limit_us;
      TextView tvRangeDischargeCurrentLimitUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischargeCurrentLimitUs == null) {
        break missingId;
      }

      id = R.id.tv_range_equalizing_impulse_voltage_us;
      TextView tvRangeEqualizingImpulseVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeEqualizingImpulseVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_range_float_voltage_us;
      TextView tvRangeFloatVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeFloatVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_range_forced_average_charging_power;
      TextView tvRangeForcedAverageChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeForcedAverageChargingPower == null) {
        break missingId;
      }

      id = R.id.tv_range_grid_connected_discharge_cutoff_voltage_us;
      TextView tvRangeGridConnectedDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeGridConnectedDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_range_low_voltage_alarm_point_us;
      TextView tvRangeLowVoltageAlarmPointUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLowVoltageAlarmPointUs == null) {
        break missingId;
      }

      id = R.id.tv_range_off_grid_discharge_cutoff_voltage_us;
      TextView tvRangeOffGridDischargeCutoffVoltageUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeOffGridDischargeCutoffVoltageUs == null) {
        break missingId;
      }

      id = R.id.tv_range_over_voltage_protection_point_us;
      TextView tvRangeOverVoltageProtectionPointUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeOverVoltageProtectionPointUs == null) {
        break missingId;
      }

      // The 45th and last lookup; when it passes, every required view exists and the block
      // returns.
      id = R.id.tv_voltage_temperature_compensation_coefficient_us;
      TextView tvVoltageTemperatureCompensationCoefficientUs = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageTemperatureCompensationCoefficientUs == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast makes a root that is
      // not a LinearLayout throw ClassCastException only after all 45 lookups succeed.
      return new ViewStoreUsBatteryLeadAcidSetLibBinding((LinearLayout) rootView, etBatCapacityUs, etChargeVoltageCutoffUs, etChargingCurrentLimitUs, etDischargeCurrentLimitUs, etEqualizingImpulseVoltageUs, etFloatVoltageUs, etForcedAverageChargingPower, etGridConnectedDischargeCutoffVoltageUs, etLowVoltageAlarmPointUs, etMaintenanceChargingCurrentUs, etMaintenanceCycleUs, etMaintenanceDischargeCurrentUs, etOffGridDischargeCutoffVoltageUs, etOverVoltageProtectionPointUs, etVoltageTemperatureCompensationCoefficientUs, layoutVoltageTemperatureCompensationCoefficientUs, swAutoManualUs, swBatteryMaintenanceUs, swVoltageTemperatureCompensationUs, tvBatCapacityUs, tvChargeVoltageCutoffUs, tvChargingCurrentLimitUs, tvDischargeCurrentLimitUs, tvEqualizingImpulseVoltageUs, tvFloatVoltageUs, tvForcedAverageChargingPower, tvGridConnectedDischargeCutoffVoltageUs, tvLowVoltageAlarmPointUs, tvMaintenanceChargingCurrentUs, tvMaintenanceCycleUs, tvMaintenanceDischargeCurrentUs, tvOffGridDischargeCutoffVoltageUs, tvOverVoltageProtectionPointUs, tvRangeBatCapacityUs, tvRangeChargeVoltageCutoffUs, tvRangeChargingCurrentLimitUs, tvRangeDischargeCurrentLimitUs, tvRangeEqualizingImpulseVoltageUs, tvRangeFloatVoltageUs, tvRangeForcedAverageChargingPower, tvRangeGridConnectedDischargeCutoffVoltageUs, tvRangeLowVoltageAlarmPointUs, tvRangeOffGridDischargeCutoffVoltageUs, tvRangeOverVoltageProtectionPointUs, tvVoltageTemperatureCompensationCoefficientUs);
    }
    // For a missing tv_range_float_voltage_us, for example, the message reads Missing required
    // view with ID: followed by the package and id/tv_range_float_voltage_us.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
