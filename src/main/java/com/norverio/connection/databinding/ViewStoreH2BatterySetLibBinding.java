/*
 * Ties the view_store_h2_battery_set_lib layout to typed, final references to its root and every
 * child view the class exposes, so callers use fields instead of repeated id lookups. The
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child by its R.id
 * in a fixed order and calls the private constructor only when all are found. Otherwise it throws
 * a NullPointerException naming the first missing id. After construction the object holds no
 * mutable state; every field keeps the view it was given.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * Callers build instances only through inflate or bind, because the constructor is private; a
 * successful binding guarantees every public field refers to a real view in the inflated tree.
 */
public final class ViewStoreH2BatterySetLibBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. When built by bind it is the same object as
   * layoutH2Battery, since both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The MyLimitEditText fields from here through etLowerLimitOfBatteryGridConnectedDischarge are
   * found by their matching et_ ids; bind fails if any of them is absent or is a view of another
   * type.
   */
  @NonNull
  public final MyLimitEditText etBatchgCapacityH;

  @NonNull
  public final MyLimitEditText etBatchgCapacityL;

  @NonNull
  public final MyLimitEditText etBattery;

  @NonNull
  public final MyLimitEditText etBatterySocRetention;

  @NonNull
  public final MyLimitEditText etBatteryVoltageLowError;

  @NonNull
  public final MyLimitEditText etChargeCurr;

  @NonNull
  public final MyLimitEditText etDischargeCurr;

  @NonNull
  public final MyLimitEditText etDischargeMinimumVoltage;

  @NonNull
  public final MyLimitEditText etFloatChargeVoltage;

  @NonNull
  public final MyLimitEditText etFloatVoltage;

  @NonNull
  public final MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge;

  /**
   * Both AppCompatImageView fields come from the iv_question_ ids and are required like every
   * other child.
   */
  @NonNull
  public final AppCompatImageView ivQuestionSocRetention;

  @NonNull
  public final AppCompatImageView ivQuestionWakeUp;

  /**
   * Container fields named layout... and ll... are typed as LinearLayout here, so the layout must
   * declare a view of that class (or a subclass) under each id, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBatchgCapacityH;

  @NonNull
  public final LinearLayout layoutBatchgCapacityL;

  @NonNull
  public final LinearLayout layoutBatterySocRetention;

  @NonNull
  public final LinearLayout layoutBatteryVoltError;

  /**
   * Typed as the app's ParentLinearLayout rather than LinearLayout, so the view under
   * layout_battery_wakeup must be that class or a subclass of it.
   */
  @NonNull
  public final ParentLinearLayout layoutBatteryWakeup;

  @NonNull
  public final LinearLayout layoutCapacity;

  @NonNull
  public final LinearLayout layoutDischargeMinVolt;

  @NonNull
  public final LinearLayout layoutExpertCharge;

  @NonNull
  public final LinearLayout layoutExpertDischarge;

  @NonNull
  public final LinearLayout layoutFloatChargeVolt;

  @NonNull
  public final LinearLayout layoutFloatVolt;

  /**
   * Not looked up by id: bind sets it by casting the root view itself, so it duplicates rootView
   * rather than pointing at a separate child.
   */
  @NonNull
  public final LinearLayoutCompat layoutH2Battery;

  @NonNull
  public final LinearLayout layoutParamGroup2;

  @NonNull
  public final LinearLayout llBatchgCapacityH;

  @NonNull
  public final LinearLayout llBatchgCapacityL;

  @NonNull
  public final LinearLayout llBatteryContent;

  @NonNull
  public final LinearLayout llBatterySocRetention;

  @NonNull
  public final LinearLayout llExpertCharge;

  @NonNull
  public final LinearLayout llExpertDischarge;

  @NonNull
  public final LinearLayout llFloatVoltage;

  /**
   * llParamGroup and llParamGroup2 are ParentLinearLayout, while layoutParamGroup2 a few fields
   * above is a plain LinearLayout with its own id; the three are distinct views.
   */
  @NonNull
  public final ParentLinearLayout llParamGroup;

  @NonNull
  public final ParentLinearLayout llParamGroup2;

  /**
   * The only Switch in the binding, found under sw_battery_wake_up.
   */
  @NonNull
  public final Switch swBatteryWakeUp;

  /**
   * TextView fields from here to tvRangeFloatVoltage are each looked up by the snake_case form of
   * their name, for example tv_batchg_capacity_grid for tvBatchgCapacityGrid.
   */
  @NonNull
  public final TextView tvBatchgCapacityGrid;

  @NonNull
  public final TextView tvBatchgCapacityH;

  @NonNull
  public final TextView tvBatchgCapacityL;

  @NonNull
  public final TextView tvBatteryName;

  @NonNull
  public final TextView tvBatterySocRetention;

  @NonNull
  public final TextView tvBatteryVoltageLowError;

  @NonNull
  public final TextView tvBatteryVoltageLowErrorRange;

  @NonNull
  public final TextView tvBatteryWakeUp;

  @NonNull
  public final TextView tvDischargeMinimumVoltage;

  @NonNull
  public final TextView tvExpertCharge;

  @NonNull
  public final TextView tvExpertDischarge;

  @NonNull
  public final TextView tvFloatChargeVolt;

  @NonNull
  public final TextView tvFloatVoltage;

  /**
   * The tvRange... TextViews have ids of the form tv_range_..., including
   * tv_range_discharge_limmit, which bind uses exactly as spelled.
   */
  @NonNull
  public final TextView tvRangeBatchgCapacityH;

  @NonNull
  public final TextView tvRangeBatchgCapacityL;

  @NonNull
  public final TextView tvRangeBatterySocRetention;

  @NonNull
  public final TextView tvRangeCharge;

  @NonNull
  public final TextView tvRangeDischarge;

  @NonNull
  public final TextView tvRangeDischargeLimmit;

  @NonNull
  public final TextView tvRangeDischargeMinimumVoltage;

  @NonNull
  public final TextView tvRangeFloatChargeVoltage;

  @NonNull
  public final TextView tvRangeFloatVoltage;

  /**
   * Last field and last lookup in bind; reaching it means every earlier id was found.
   */
  @NonNull
  public final LinearLayout viewDischargeDepth;

  /**
   * Only stores references and runs no checks; bind has already verified each view. Many
   * parameters share a type, so the argument order in bind's call must match this list exactly.
   * Swapping two LinearLayout arguments would still compile but would wire the wrong views to the
   * fields.
   */
  private ViewStoreH2BatterySetLibBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyLimitEditText etBatchgCapacityH, @NonNull MyLimitEditText etBatchgCapacityL,
      @NonNull MyLimitEditText etBattery, @NonNull MyLimitEditText etBatterySocRetention,
      @NonNull MyLimitEditText etBatteryVoltageLowError, @NonNull MyLimitEditText etChargeCurr,
      @NonNull MyLimitEditText etDischargeCurr,
      @NonNull MyLimitEditText etDischargeMinimumVoltage,
      @NonNull MyLimitEditText etFloatChargeVoltage, @NonNull MyLimitEditText etFloatVoltage,
      @NonNull MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge,
      @NonNull AppCompatImageView ivQuestionSocRetention,
      @NonNull AppCompatImageView ivQuestionWakeUp, @NonNull LinearLayout layoutBatchgCapacityH,
      @NonNull LinearLayout layoutBatchgCapacityL,
      @NonNull LinearLayout layoutBatterySocRetention, @NonNull LinearLayout layoutBatteryVoltError,
      @NonNull ParentLinearLayout layoutBatteryWakeup, @NonNull LinearLayout layoutCapacity,
      @NonNull LinearLayout layoutDischargeMinVolt, @NonNull LinearLayout layoutExpertCharge,
      @NonNull LinearLayout layoutExpertDischarge, @NonNull LinearLayout layoutFloatChargeVolt,
      @NonNull LinearLayout layoutFloatVolt, @NonNull LinearLayoutCompat layoutH2Battery,
      @NonNull LinearLayout layoutParamGroup2, @NonNull LinearLayout llBatchgCapacityH,
      @NonNull LinearLayout llBatchgCapacityL, @NonNull LinearLayout llBatteryContent,
      @NonNull LinearLayout llBatterySocRetention, @NonNull LinearLayout llExpertCharge,
      @NonNull LinearLayout llExpertDischarge, @NonNull LinearLayout llFloatVoltage,
      @NonNull ParentLinearLayout llParamGroup, @NonNull ParentLinearLayout llParamGroup2,
      @NonNull Switch swBatteryWakeUp, @NonNull TextView tvBatchgCapacityGrid,
      @NonNull TextView tvBatchgCapacityH, @NonNull TextView tvBatchgCapacityL,
      @NonNull TextView tvBatteryName, @NonNull TextView tvBatterySocRetention,
      @NonNull TextView tvBatteryVoltageLowError,
      @NonNull TextView tvBatteryVoltageLowErrorRange, @NonNull TextView tvBatteryWakeUp,
      @NonNull TextView tvDischargeMinimumVoltage, @NonNull TextView tvExpertCharge,
      @NonNull TextView tvExpertDischarge, @NonNull TextView tvFloatChargeVolt,
      @NonNull TextView tvFloatVoltage, @NonNull TextView tvRangeBatchgCapacityH,
      @NonNull TextView tvRangeBatchgCapacityL, @NonNull TextView tvRangeBatterySocRetention,
      @NonNull TextView tvRangeCharge, @NonNull TextView tvRangeDischarge,
      @NonNull TextView tvRangeDischargeLimmit, @NonNull TextView tvRangeDischargeMinimumVoltage,
      @NonNull TextView tvRangeFloatChargeVoltage, @NonNull TextView tvRangeFloatVoltage,
      @NonNull LinearLayout viewDischargeDepth) {
    // Assignments follow the parameter list one to one; every field is final, so this is the only
    // place each is set.
    this.rootView = rootView;
    this.etBatchgCapacityH = etBatchgCapacityH;
    this.etBatchgCapacityL = etBatchgCapacityL;
    this.etBattery = etBattery;
    this.etBatterySocRetention = etBatterySocRetention;
    this.etBatteryVoltageLowError = etBatteryVoltageLowError;
    this.etChargeCurr = etChargeCurr;
    this.etDischargeCurr = etDischargeCurr;
    this.etDischargeMinimumVoltage = etDischargeMinimumVoltage;
    this.etFloatChargeVoltage = etFloatChargeVoltage;
    this.etFloatVoltage = etFloatVoltage;
    this.etLowerLimitOfBatteryGridConnectedDischarge = etLowerLimitOfBatteryGridConnectedDischarge;
    this.ivQuestionSocRetention = ivQuestionSocRetention;
    this.ivQuestionWakeUp = ivQuestionWakeUp;
    this.layoutBatchgCapacityH = layoutBatchgCapacityH;
    this.layoutBatchgCapacityL = layoutBatchgCapacityL;
    this.layoutBatterySocRetention = layoutBatterySocRetention;
    this.layoutBatteryVoltError = layoutBatteryVoltError;
    this.layoutBatteryWakeup = layoutBatteryWakeup;
    this.layoutCapacity = layoutCapacity;
    this.layoutDischargeMinVolt = layoutDischargeMinVolt;
    this.layoutExpertCharge = layoutExpertCharge;
    this.layoutExpertDischarge = layoutExpertDischarge;
    this.layoutFloatChargeVolt = layoutFloatChargeVolt;
    this.layoutFloatVolt = layoutFloatVolt;
    this.layoutH2Battery = layoutH2Battery;
    this.layoutParamGroup2 = layoutParamGroup2;
    this.llBatchgCapacityH = llBatchgCapacityH;
    this.llBatchgCapacityL = llBatchgCapacityL;
    this.llBatteryContent = llBatteryContent;
    this.llBatterySocRetention = llBatterySocRetention;
    this.llExpertCharge = llExpertCharge;
    this.llExpertDischarge = llExpertDischarge;
    this.llFloatVoltage = llFloatVoltage;
    this.llParamGroup = llParamGroup;
    this.llParamGroup2 = llParamGroup2;
    this.swBatteryWakeUp = swBatteryWakeUp;
    this.tvBatchgCapacityGrid = tvBatchgCapacityGrid;
    this.tvBatchgCapacityH = tvBatchgCapacityH;
    this.tvBatchgCapacityL = tvBatchgCapacityL;
    this.tvBatteryName = tvBatteryName;
    this.tvBatterySocRetention = tvBatterySocRetention;
    this.tvBatteryVoltageLowError = tvBatteryVoltageLowError;
    this.tvBatteryVoltageLowErrorRange = tvBatteryVoltageLowErrorRange;
    this.tvBatteryWakeUp = tvBatteryWakeUp;
    this.tvDischargeMinimumVoltage = tvDischargeMinimumVoltage;
    this.tvExpertCharge = tvExpertCharge;
    this.tvExpertDischarge = tvExpertDischarge;
    this.tvFloatChargeVolt = tvFloatChargeVolt;
    this.tvFloatVoltage = tvFloatVoltage;
    this.tvRangeBatchgCapacityH = tvRangeBatchgCapacityH;
    this.tvRangeBatchgCapacityL = tvRangeBatchgCapacityL;
    this.tvRangeBatterySocRetention = tvRangeBatterySocRetention;
    this.tvRangeCharge = tvRangeCharge;
    this.tvRangeDischarge = tvRangeDischarge;
    this.tvRangeDischargeLimmit = tvRangeDischargeLimmit;
    this.tvRangeDischargeMinimumVoltage = tvRangeDischargeMinimumVoltage;
    this.tvRangeFloatChargeVoltage = tvRangeFloatChargeVoltage;
    this.tvRangeFloatVoltage = tvRangeFloatVoltage;
    this.viewDischargeDepth = viewDischargeDepth;
  }

  /**
   * Fulfils the ViewBinding contract with the narrower LinearLayoutCompat return type, so callers
   * need no cast to use LinearLayoutCompat methods.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience for a binding with no parent, for example when the caller adds the root to a
   * container itself.
   */
  @NonNull
  public static ViewStoreH2BatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root
    // element's layout_ attributes take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, a non-null parent still supplies layout params without attaching.
   */
  @NonNull
  public static ViewStoreH2BatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachment is requested, so the returned view is
    // the layout's own root and not the parent. That root is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.view_store_h2_battery_set_lib, parent, false);
    // Attaches by hand after inflation; addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is passed on to bind whether or not it was attached, so the same id checks apply to
    // both paths.
    return bind(root);
  }

  /**
   * Usable on its own for a view that already exists. The view must be a LinearLayoutCompat
   * holding every required id below, or the call ends with an exception rather than a partial
   * binding.
   */
  @NonNull
  public static ViewStoreH2BatterySetLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // error path with id still set. Falling off the end is impossible, because the block ends in a
    // return.
    missingId: {
      // id is updated before each lookup so that, on a break, it names the view that was missing.
      // For example, if et_battery is absent, the first two lookups succeed, id becomes
      // R.id.et_battery, and the error message reports that resource.
      id = R.id.et_batchg_capacity_h;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches. Its generic return is cast to the declared type on assignment, so a view of the
      // wrong class under this id throws ClassCastException instead of breaking out.
      MyLimitEditText etBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.et_batchg_capacity_l;
      MyLimitEditText etBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (etBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.et_battery;
      MyLimitEditText etBattery = ViewBindings.findChildViewById(rootView, id);
      if (etBattery == null) {
        break missingId;
      }

      id = R.id.et_battery_soc_retention;
      MyLimitEditText etBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (etBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.et_battery_voltage_low_error;
      MyLimitEditText etBatteryVoltageLowError = ViewBindings.findChildViewById(rootView, id);
      if (etBatteryVoltageLowError == null) {
        break missingId;
      }

      id = R.id.et_charge_curr;
      MyLimitEditText etChargeCurr = ViewBindings.findChildViewById(rootView, id);
      if (etChargeCurr == null) {
        break missingId;
      }

      id = R.id.et_discharge_curr;
      MyLimitEditText etDischargeCurr = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeCurr == null) {
        break missingId;
      }

      id = R.id.et_discharge_minimum_voltage;
      MyLimitEditText etDischargeMinimumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etDischargeMinimumVoltage == null) {
        break missingId;
      }

      id = R.id.et_float_charge_voltage;
      MyLimitEditText etFloatChargeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etFloatChargeVoltage == null) {
        break missingId;
      }

      id = R.id.et_float_voltage;
      MyLimitEditText etFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etFloatVoltage == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters, and later ids are not checked
      // once one is missing. Only the first missing id is ever reported, even if several are
      // absent.
      id = R.id.et_lower_limit_of_battery_grid_connected_discharge;
      MyLimitEditText etLowerLimitOfBatteryGridConnectedDischarge = ViewBindings.findChildViewById(rootView, id);
      if (etLowerLimitOfBatteryGridConnectedDischarge == null) {
        break missingId;
      }

      id = R.id.iv_question_soc_retention;
      AppCompatImageView ivQuestionSocRetention = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionSocRetention == null) {
        break missingId;
      }

      id = R.id.iv_question_wake_up;
      AppCompatImageView ivQuestionWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionWakeUp == null) {
        break missingId;
      }

      id = R.id.layout_batchg_capacity_h;
      LinearLayout layoutBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.layout_batchg_capacity_l;
      LinearLayout layoutBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.layout_battery_soc_retention;
      LinearLayout layoutBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.layout_battery_volt_error;
      LinearLayout layoutBatteryVoltError = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryVoltError == null) {
        break missingId;
      }

      id = R.id.layout_battery_wakeup;
      ParentLinearLayout layoutBatteryWakeup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryWakeup == null) {
        break missingId;
      }

      id = R.id.layout_capacity;
      LinearLayout layoutCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacity == null) {
        break missingId;
      }

      id = R.id.layout_discharge_min_volt;
      LinearLayout layoutDischargeMinVolt = ViewBindings.findChildViewById(rootView, id);
      if (layoutDischargeMinVolt == null) {
        break missingId;
      }

      id = R.id.layout_expert_charge;
      LinearLayout layoutExpertCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertCharge == null) {
        break missingId;
      }

      id = R.id.layout_expert_discharge;
      LinearLayout layoutExpertDischarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertDischarge == null) {
        break missingId;
      }

      id = R.id.layout_float_charge_volt;
      LinearLayout layoutFloatChargeVolt = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatChargeVolt == null) {
        break missingId;
      }

      id = R.id.layout_float_volt;
      LinearLayout layoutFloatVolt = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatVolt == null) {
        break missingId;
      }

      // Uses the root itself with no lookup and no null check. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, after the preceding lookups have
      // already passed.
      LinearLayoutCompat layoutH2Battery = (LinearLayoutCompat) rootView;

      // Lookups resume after the root cast. layout_param_group_2 and ll_param_group_2 are separate
      // ids bound to separate fields.
      id = R.id.layout_param_group_2;
      LinearLayout layoutParamGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParamGroup2 == null) {
        break missingId;
      }

      id = R.id.ll_batchg_capacity_h;
      LinearLayout llBatchgCapacityH = ViewBindings.findChildViewById(rootView, id);
      if (llBatchgCapacityH == null) {
        break missingId;
      }

      id = R.id.ll_batchg_capacity_l;
      LinearLayout llBatchgCapacityL = ViewBindings.findChildViewById(rootView, id);
      if (llBatchgCapacityL == null) {
        break missingId;
      }

      id = R.id.ll_battery_content;
      LinearLayout llBatteryContent = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryContent == null) {
        break missingId;
      }

      id = R.id.ll_battery_soc_retention;
      LinearLayout llBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.ll_expert_charge;
      LinearLayout llExpertCharge = ViewBindings.findChildViewById(rootView, id);
      if (llExpertCharge == null) {
        break missingId;
      }

      id = R.id.ll_expert_discharge;
      LinearLayout llExpertDischarge = ViewBindings.findChildViewById(rootView, id);
      if (llExpertDischarge == null) {
        break missingId;
      }

      id = R.id.ll_float_voltage;
      LinearLayout llFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llFloatVoltage == null) {
        break missingId;
      }

      id = R.id.ll_param_group;
      ParentLinearLayout llParamGroup = ViewBindings.findChildViewById(rootView, id);
      if (llParamGroup == null) {
        break missingId;
      }

      id = R.id.ll_param_group_2;
      ParentLinearLayout llParamGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llParamGroup2 == null) {
        break missingId;
      }

      // A view under this id that is not a Switch, even another compound button, fails at this
      // assignment with a ClassCastException.
      id = R.id.sw_battery_wake_up;
      Switch swBatteryWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (swBatteryWakeUp == null) {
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

      id = R.id.tv_battery_name;
      TextView tvBatteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryName == null) {
        break missingId;
      }

      id = R.id.tv_battery_soc_retention;
      TextView tvBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage_low_error;
      TextView tvBatteryVoltageLowError = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltageLowError == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage_low_error_range;
      TextView tvBatteryVoltageLowErrorRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltageLowErrorRange == null) {
        break missingId;
      }

      id = R.id.tv_battery_wake_up;
      TextView tvBatteryWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryWakeUp == null) {
        break missingId;
      }

      id = R.id.tv_discharge_minimum_voltage;
      TextView tvDischargeMinimumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeMinimumVoltage == null) {
        break missingId;
      }

      id = R.id.tv_expert_charge;
      TextView tvExpertCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertCharge == null) {
        break missingId;
      }

      id = R.id.tv_expert_discharge;
      TextView tvExpertDischarge = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertDischarge == null) {
        break missingId;
      }

      id = R.id.tv_float_charge_volt;
      TextView tvFloatChargeVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatChargeVolt == null) {
        break missingId;
      }

      id = R.id.tv_float_voltage;
      TextView tvFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatVoltage == null) {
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

      id = R.id.tv_range_battery_soc_retention;
      TextView tvRangeBatterySocRetention = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeBatterySocRetention == null) {
        break missingId;
      }

      id = R.id.tv_range_charge;
      TextView tvRangeCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeCharge == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge;
      TextView tvRangeDischarge = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischarge == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge_limmit;
      TextView tvRangeDischargeLimmit = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischargeLimmit == null) {
        break missingId;
      }

      id = R.id.tv_range_discharge_minimum_voltage;
      TextView tvRangeDischargeMinimumVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDischargeMinimumVoltage == null) {
        break missingId;
      }

      id = R.id.tv_range_float_charge_voltage;
      TextView tvRangeFloatChargeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeFloatChargeVoltage == null) {
        break missingId;
      }

      id = R.id.tv_range_float_voltage;
      TextView tvRangeFloatVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeFloatVoltage == null) {
        break missingId;
      }

      // Final required id; its success is what lets control fall through to the constructor call.
      id = R.id.view_discharge_depth;
      LinearLayout viewDischargeDepth = ViewBindings.findChildViewById(rootView, id);
      if (viewDischargeDepth == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the constructor receives no nulls. The
      // root is cast again here, but the earlier cast at the layoutH2Battery step has already
      // proven it is a LinearLayoutCompat.
      return new ViewStoreH2BatterySetLibBinding((LinearLayoutCompat) rootView, etBatchgCapacityH,
          etBatchgCapacityL, etBattery, etBatterySocRetention, etBatteryVoltageLowError,
          etChargeCurr, etDischargeCurr, etDischargeMinimumVoltage, etFloatChargeVoltage,
          etFloatVoltage, etLowerLimitOfBatteryGridConnectedDischarge, ivQuestionSocRetention,
          ivQuestionWakeUp, layoutBatchgCapacityH, layoutBatchgCapacityL, layoutBatterySocRetention,
          layoutBatteryVoltError, layoutBatteryWakeup, layoutCapacity, layoutDischargeMinVolt,
          layoutExpertCharge, layoutExpertDischarge, layoutFloatChargeVolt, layoutFloatVolt,
          layoutH2Battery, layoutParamGroup2, llBatchgCapacityH, llBatchgCapacityL,
          llBatteryContent, llBatterySocRetention, llExpertCharge, llExpertDischarge,
          llFloatVoltage, llParamGroup, llParamGroup2, swBatteryWakeUp, tvBatchgCapacityGrid,
          tvBatchgCapacityH, tvBatchgCapacityL, tvBatteryName, tvBatterySocRetention,
          tvBatteryVoltageLowError, tvBatteryVoltageLowErrorRange, tvBatteryWakeUp,
          tvDischargeMinimumVoltage, tvExpertCharge, tvExpertDischarge, tvFloatChargeVolt,
          tvFloatVoltage, tvRangeBatchgCapacityH, tvRangeBatchgCapacityL,
          tvRangeBatterySocRetention, tvRangeCharge, tvRangeDischarge, tvRangeDischargeLimmit,
          tvRangeDischargeMinimumVoltage, tvRangeFloatChargeVoltage, tvRangeFloatVoltage,
          viewDischargeDepth);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message reads as a resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended; no binding
    // object is created, and nothing is returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
