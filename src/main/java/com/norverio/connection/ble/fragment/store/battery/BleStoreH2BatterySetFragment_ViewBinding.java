/*
 * Binds the views of a battery settings layout to fields of BleStoreH2BatterySetFragment and
 * attaches its click handlers. The constructor looks up each view by resource id under the given
 * root view, checks it against the expected type and assigns it to the fragment's field. Four
 * clickable views share two handlers: the back icon and the previous-step text both call
 * onBind1Click, while the end text and the next-step text both call onBind3Click. unbind then
 * clears every field and listener, and it may run only once per binding.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * Keeps the fragment and the four clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class BleStoreH2BatterySetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses a null value to detect a second call.
   */
  private BleStoreH2BatterySetFragment target;

  /**
   * The iv_back view is kept here only so unbind can remove its listener, because that anonymous
   * listener holds a reference to the fragment.
   */
  private View ivAction1ClickView;

  /**
   * The tv_end view, kept for the same listener removal in unbind.
   */
  private View tvAction2ClickView;

  /**
   * The tv_previous_step view has no fragment field, so this is the only reference through which
   * unbind can reach its listener.
   */
  private View tvPreviousStepView;

  /**
   * The tv_next_step view is likewise kept only for listener removal.
   */
  private View tvNextStepView;

  /**
   * source is the root of the inflated layout, and every lookup below is required. A missing id,
   * or a view of the wrong class, makes ButterKnife throw, and the description string names the
   * field or method in that error.
   */
  public BleStoreH2BatterySetFragment_ViewBinding(final BleStoreH2BatterySetFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, because this one lookup serves both
    // the ivAction1 field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    // castView fails if the view found for iv_back is not an ImageView, so changing its tag in the
    // layout breaks binding at construction.
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread next
    // processes its queue, so a fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onBind1Click can tell iv_back apart from
        // tv_previous_step, which calls the same method.
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvAction2' and method 'onBind3Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_end, "field 'tvAction2'", TextView.class);
    tvAction2ClickView = view;
    // tv_end and tv_next_step both route to onBind3Click, so a change in that handler affects both
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // The views from here on get no listener, so findRequiredViewAsType does the lookup and the
    // cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBatteryName = Utils.findRequiredViewAsType(source, R.id.tv_battery_name, "field 'tvBatteryName'", TextView.class);
    // The layout must declare this view as MyLimitEditText, or a subclass of it, or the cast
    // fails. The same holds for every et_ field below.
    target.etBattery = Utils.findRequiredViewAsType(source, R.id.et_battery, "field 'etBattery'", MyLimitEditText.class);
    target.layoutCapacity = Utils.findRequiredViewAsType(source, R.id.layout_capacity, "field 'layoutCapacity'", ViewGroup.class);
    target.layoutBatteryVoltError = Utils.findRequiredViewAsType(source, R.id.layout_battery_volt_error, "field 'layoutBatteryVoltError'", ViewGroup.class);
    target.tvFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_float_voltage, "field 'tvFloatVoltage'", TextView.class);
    target.etFloatVoltage = Utils.findRequiredViewAsType(source, R.id.et_float_voltage, "field 'etFloatVoltage'", MyLimitEditText.class);
    target.tvRangeFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_range_float_voltage, "field 'tvRangeFloatVoltage'", TextView.class);
    target.tvBatteryVoltageLowError = Utils.findRequiredViewAsType(source, R.id.tv_battery_voltage_low_error, "field 'tvBatteryVoltageLowError'", TextView.class);
    target.etBatteryVoltageLowError = Utils.findRequiredViewAsType(source, R.id.et_battery_voltage_low_error, "field 'etBatteryVoltageLowError'", MyLimitEditText.class);
    target.tvDischargeMinimumVoltage = Utils.findRequiredViewAsType(source, R.id.tv_discharge_minimum_voltage, "field 'tvDischargeMinimumVoltage'", TextView.class);
    target.etDischargeMinimumVoltage = Utils.findRequiredViewAsType(source, R.id.et_discharge_minimum_voltage, "field 'etDischargeMinimumVoltage'", MyLimitEditText.class);
    target.llParamGroup = Utils.findRequiredViewAsType(source, R.id.ll_param_group, "field 'llParamGroup'", ParentLinearLayout.class);
    target.llParamGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_param_group_2, "field 'llParamGroup2'", ParentLinearLayout.class);
    target.tvExpertCharge = Utils.findRequiredViewAsType(source, R.id.tv_expert_charge, "field 'tvExpertCharge'", TextView.class);
    target.etChargeCurr = Utils.findRequiredViewAsType(source, R.id.et_charge_curr, "field 'etChargeCurr'", MyLimitEditText.class);
    target.tvRangeCharge = Utils.findRequiredViewAsType(source, R.id.tv_range_charge, "field 'tvRangeCharge'", TextView.class);
    target.tvExpertDischarge = Utils.findRequiredViewAsType(source, R.id.tv_expert_discharge, "field 'tvExpertDischarge'", TextView.class);
    target.etDischargeCurr = Utils.findRequiredViewAsType(source, R.id.et_discharge_curr, "field 'etDischargeCurr'", MyLimitEditText.class);
    target.tvRangeDischargeLimmit = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge_limmit, "field 'tvRangeDischargeLimmit'", TextView.class);
    target.etLowerLimitOfBatteryGridDischarge = Utils.findRequiredViewAsType(source, R.id.et_lower_limit_of_battery_grid_connected_discharge, "field 'etLowerLimitOfBatteryGridDischarge'", MyLimitEditText.class);
    target.tvRangeDischarge = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge, "field 'tvRangeDischarge'", TextView.class);
    target.viewDischargeDepth = Utils.findRequiredViewAsType(source, R.id.view_discharge_depth, "field 'viewDischargeDepth'", LinearLayout.class);
    target.tvBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_l, "field 'tvBatchgCapacityL'", TextView.class);
    target.etBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.et_batchg_capacity_l, "field 'etBatchgCapacityL'", MyLimitEditText.class);
    target.tvRangeBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.tv_range_batchg_capacity_l, "field 'tvRangeBatchgCapacityL'", TextView.class);
    target.tvBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_h, "field 'tvBatchgCapacityH'", TextView.class);
    target.etBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.et_batchg_capacity_h, "field 'etBatchgCapacityH'", MyLimitEditText.class);
    target.tvRangeBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.tv_range_batchg_capacity_h, "field 'tvRangeBatchgCapacityH'", TextView.class);
    target.tvBatterySocRetention = Utils.findRequiredViewAsType(source, R.id.tv_battery_soc_retention, "field 'tvBatterySocRetention'", TextView.class);
    target.etBatterySocRetention = Utils.findRequiredViewAsType(source, R.id.et_battery_soc_retention, "field 'etBatterySocRetention'", MyLimitEditText.class);
    target.tvRangeBatterySocRetention = Utils.findRequiredViewAsType(source, R.id.tv_range_battery_soc_retention, "field 'tvRangeBatterySocRetention'", TextView.class);
    target.tvBatchgCapacityGrid = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_grid, "field 'tvBatchgCapacityGrid'", TextView.class);
    // The field name does not match its id, export_refresh, so renaming either side needs this
    // line changed to match.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swBatteryWakeUp = Utils.findRequiredViewAsType(source, R.id.sw_battery_wake_up, "field 'swBatteryWakeUp'", Switch.class);
    target.layoutBatteryWakeup = Utils.findRequiredViewAsType(source, R.id.layout_battery_wakeup, "field 'layoutBatteryWakeup'", ParentLinearLayout.class);
    target.layoutInit = Utils.findRequiredViewAsType(source, R.id.layout_init, "field 'layoutInit'", ViewGroup.class);
    target.layoutBatterySocRetention = Utils.findRequiredViewAsType(source, R.id.layout_battery_soc_retention, "field 'layoutBatterySocRetention'", ViewGroup.class);
    target.tv_range_discharge_minimum_voltage = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge_minimum_voltage, "field 'tv_range_discharge_minimum_voltage'", TextView.class);
    target.tv_battery_voltage_low_error_range = Utils.findRequiredViewAsType(source, R.id.tv_battery_voltage_low_error_range, "field 'tv_battery_voltage_low_error_range'", TextView.class);
    target.layoutFloatVolt = Utils.findRequiredViewAsType(source, R.id.layout_float_volt, "field 'layoutFloatVolt'", ViewGroup.class);
    target.layoutDischargeMinVolt = Utils.findRequiredViewAsType(source, R.id.layout_discharge_min_volt, "field 'layoutDischargeMinVolt'", ViewGroup.class);
    target.layoutExpertCharge = Utils.findRequiredViewAsType(source, R.id.layout_expert_charge, "field 'layoutExpertCharge'", ViewGroup.class);
    target.layoutExpertDischarge = Utils.findRequiredViewAsType(source, R.id.layout_expert_discharge, "field 'layoutExpertDischarge'", ViewGroup.class);
    // The two question icons are bound as plain View with no cast, so the layout may use any view
    // class for them.
    target.ivQuestionSocRetention = Utils.findRequiredView(source, R.id.iv_question_soc_retention, "field 'ivQuestionSocRetention'");
    target.ivQuestionWakeUp = Utils.findRequiredView(source, R.id.iv_question_wake_up, "field 'ivQuestionWakeUp'");
    target.layoutParamGroup2 = Utils.findRequiredViewAsType(source, R.id.layout_param_group_2, "field 'layoutParamGroup2'", ViewGroup.class);
    target.layoutBatChgCapacityL = Utils.findRequiredViewAsType(source, R.id.layout_batchg_capacity_l, "field 'layoutBatChgCapacityL'", ViewGroup.class);
    target.layoutBatChgCapacityH = Utils.findRequiredViewAsType(source, R.id.layout_batchg_capacity_h, "field 'layoutBatChgCapacityH'", ViewGroup.class);
    target.layoutFloatChargeVolt = Utils.findRequiredViewAsType(source, R.id.layout_float_charge_volt, "field 'layoutFloatChargeVolt'", ViewGroup.class);
    target.etFloatChargeVoltage = Utils.findRequiredViewAsType(source, R.id.et_float_charge_voltage, "field 'etFloatChargeVoltage'", MyLimitEditText.class);
    target.tvRangeFloatChargeVoltage = Utils.findRequiredViewAsType(source, R.id.tv_range_float_charge_voltage, "field 'tvRangeFloatChargeVoltage'", TextView.class);
    target.tvFloatChargeVolt = Utils.findRequiredViewAsType(source, R.id.tv_float_charge_volt, "field 'tvFloatChargeVolt'", TextView.class);
    // tv_previous_step gets only a click binding with no field, so the fragment cannot reach this
    // view directly.
    view = Utils.findRequiredView(source, R.id.tv_previous_step, "method 'onBind1Click'");
    tvPreviousStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // tv_next_step is bound the same way, through a stored view and a listener only.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onBind3Click'");
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
  }

  /**
   * Releases the bindings when the fragment's view goes away. It must be called at most once.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the rest of the method can
    // still clear its fields while any later call finds null and throws.
    BleStoreH2BatterySetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping the destroyed view tree alive. Any field
    // added to the constructor needs a matching line here.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvBatteryName = null;
    target.etBattery = null;
    target.layoutCapacity = null;
    target.layoutBatteryVoltError = null;
    target.tvFloatVoltage = null;
    target.etFloatVoltage = null;
    target.tvRangeFloatVoltage = null;
    target.tvBatteryVoltageLowError = null;
    target.etBatteryVoltageLowError = null;
    target.tvDischargeMinimumVoltage = null;
    target.etDischargeMinimumVoltage = null;
    target.llParamGroup = null;
    target.llParamGroup2 = null;
    target.tvExpertCharge = null;
    target.etChargeCurr = null;
    target.tvRangeCharge = null;
    target.tvExpertDischarge = null;
    target.etDischargeCurr = null;
    target.tvRangeDischargeLimmit = null;
    target.etLowerLimitOfBatteryGridDischarge = null;
    target.tvRangeDischarge = null;
    target.viewDischargeDepth = null;
    target.tvBatchgCapacityL = null;
    target.etBatchgCapacityL = null;
    target.tvRangeBatchgCapacityL = null;
    target.tvBatchgCapacityH = null;
    target.etBatchgCapacityH = null;
    target.tvRangeBatchgCapacityH = null;
    target.tvBatterySocRetention = null;
    target.etBatterySocRetention = null;
    target.tvRangeBatterySocRetention = null;
    target.tvBatchgCapacityGrid = null;
    target.swipeRefreshLayout = null;
    target.swBatteryWakeUp = null;
    target.layoutBatteryWakeup = null;
    target.layoutInit = null;
    target.layoutBatterySocRetention = null;
    target.tv_range_discharge_minimum_voltage = null;
    target.tv_battery_voltage_low_error_range = null;
    target.layoutFloatVolt = null;
    target.layoutDischargeMinVolt = null;
    target.layoutExpertCharge = null;
    target.layoutExpertDischarge = null;
    target.ivQuestionSocRetention = null;
    target.ivQuestionWakeUp = null;
    target.layoutParamGroup2 = null;
    target.layoutBatChgCapacityL = null;
    target.layoutBatChgCapacityH = null;
    target.layoutFloatChargeVolt = null;
    target.etFloatChargeVoltage = null;
    target.tvRangeFloatChargeVoltage = null;
    target.tvFloatChargeVolt = null;

    // Only these four views carry listeners that reference the fragment, so detaching them and
    // dropping the stored references breaks the last link from the views back to the fragment.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    tvAction2ClickView.setOnClickListener(null);
    tvAction2ClickView = null;
    tvPreviousStepView.setOnClickListener(null);
    tvPreviousStepView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
