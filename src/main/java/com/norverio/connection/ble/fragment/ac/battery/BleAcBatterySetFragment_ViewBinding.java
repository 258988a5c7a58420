/*
 * Connects a BleAcBatterySetFragment to the views of its inflated layout and later releases them.
 * The constructor looks up each view by resource id in source, checks its class and writes it into
 * a field of target. The back and end views also get click listeners that forward to
 * target.onBind1Click and target.onBind3Click. unbind clears those fields and listeners so the
 * fragment no longer holds the views, and it may be called only once.
 */
package com.norverio.connection.ble.fragment.ac.battery;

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

public class BleAcBatterySetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private BleAcBatterySetFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on the iv_back view.
   */
  private View ivBackView;

  /**
   * Kept only so unbind can remove the click listener installed on the tv_end view.
   */
  private View tvEndView;

  public BleAcBatterySetFragment_ViewBinding(final BleAcBatterySetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent from source, so a layout without iv_back fails here at bind time rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    // castView throws, naming the field, if the found view is not an ImageView. The same view
    // object is both assigned to the field and wired for clicks.
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run on
    // the main thread, so a burst of taps reaches onBind1Click once. p0 is the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Same pattern for tv_end: it is checked as a TextView, and its clicks go to onBind3Click.
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvAction2' and method 'onBind3Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_end, "field 'tvAction2'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // The remaining views get no listeners. findRequiredViewAsType does the lookup and the class
    // check in one call and throws if the view is missing or of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBatteryName = Utils.findRequiredViewAsType(source, R.id.tv_battery_name, "field 'tvBatteryName'", TextView.class);
    // et_battery is checked only as a TextView, while the other et_ fields must be
    // MyLimitEditText.
    target.etBattery = Utils.findRequiredViewAsType(source, R.id.et_battery, "field 'etBattery'", TextView.class);
    target.llBatteryContent = Utils.findRequiredViewAsType(source, R.id.ll_battery_content, "field 'llBatteryContent'", LinearLayout.class);
    target.tvFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_float_voltage, "field 'tvFloatVoltage'", TextView.class);
    target.etFloatVoltage = Utils.findRequiredViewAsType(source, R.id.et_float_voltage, "field 'etFloatVoltage'", MyLimitEditText.class);
    target.tvRangeFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_range_float_voltage, "field 'tvRangeFloatVoltage'", TextView.class);
    target.llFloatVoltage = Utils.findRequiredViewAsType(source, R.id.ll_float_voltage, "field 'llFloatVoltage'", LinearLayout.class);
    target.etBatteryVoltageLowError = Utils.findRequiredViewAsType(source, R.id.et_battery_voltage_low_error, "field 'etBatteryVoltageLowError'", MyLimitEditText.class);
    target.etDischargeMinimumVoltage = Utils.findRequiredViewAsType(source, R.id.et_discharge_minimum_voltage, "field 'etDischargeMinimumVoltage'", MyLimitEditText.class);
    // ParentLinearLayout is required here and for layout_battery_wakeup, so a plain LinearLayout
    // at either id fails the cast.
    target.llAcParamGroup = Utils.findRequiredViewAsType(source, R.id.ll_ac_param_group, "field 'llAcParamGroup'", ParentLinearLayout.class);
    target.tvExpertCharge = Utils.findRequiredViewAsType(source, R.id.tv_expert_charge, "field 'tvExpertCharge'", TextView.class);
    target.etChargeCurr = Utils.findRequiredViewAsType(source, R.id.et_charge_curr, "field 'etChargeCurr'", MyLimitEditText.class);
    target.tvRangeCharge = Utils.findRequiredViewAsType(source, R.id.tv_range_charge, "field 'tvRangeCharge'", TextView.class);
    target.llExpertCharge = Utils.findRequiredViewAsType(source, R.id.ll_expert_charge, "field 'llExpertCharge'", LinearLayout.class);
    target.tvExpertDischarge = Utils.findRequiredViewAsType(source, R.id.tv_expert_discharge, "field 'tvExpertDischarge'", TextView.class);
    target.etDischargeCurr = Utils.findRequiredViewAsType(source, R.id.et_discharge_curr, "field 'etDischargeCurr'", MyLimitEditText.class);
    target.tvRangeDischargeLimmit = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge_limmit, "field 'tvRangeDischargeLimmit'", TextView.class);
    target.llExpertDischarge = Utils.findRequiredViewAsType(source, R.id.ll_expert_discharge, "field 'llExpertDischarge'", LinearLayout.class);
    target.tvDischargeDepth = Utils.findRequiredViewAsType(source, R.id.tv_discharge_depth, "field 'tvDischargeDepth'", TextView.class);
    target.etDischargeDepth = Utils.findRequiredViewAsType(source, R.id.et_discharge_depth, "field 'etDischargeDepth'", MyLimitEditText.class);
    target.tvRangeDischarge = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge, "field 'tvRangeDischarge'", TextView.class);
    target.llDischargeDepth = Utils.findRequiredViewAsType(source, R.id.ll_discharge_depth, "field 'llDischargeDepth'", LinearLayout.class);
    // view_discharge_depth must be a LinearLayout for the check to pass.
    target.viewDischargeDepth = Utils.findRequiredViewAsType(source, R.id.view_discharge_depth, "field 'viewDischargeDepth'", LinearLayout.class);
    target.tvBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_h, "field 'tvBatchgCapacityH'", TextView.class);
    target.etBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.et_batchg_capacity_h, "field 'etBatchgCapacityH'", MyLimitEditText.class);
    target.tvRangeBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.tv_range_batchg_capacity_h, "field 'tvRangeBatchgCapacityH'", TextView.class);
    target.llBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.ll_batchg_capacity_h, "field 'llBatchgCapacityH'", LinearLayout.class);
    target.tvBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_l, "field 'tvBatchgCapacityL'", TextView.class);
    target.etBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.et_batchg_capacity_l, "field 'etBatchgCapacityL'", MyLimitEditText.class);
    target.tvRangeBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.tv_range_batchg_capacity_l, "field 'tvRangeBatchgCapacityL'", TextView.class);
    target.llBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.ll_batchg_capacity_l, "field 'llBatchgCapacityL'", LinearLayout.class);
    target.tvBatteryVoltageLowError = Utils.findRequiredViewAsType(source, R.id.tv_battery_voltage_low_error, "field 'tvBatteryVoltageLowError'", TextView.class);
    // The swipe refresh field is looked up under the export_refresh id, so the layout must use
    // that id, not one matching the field name.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etBatterySocRetention = Utils.findRequiredViewAsType(source, R.id.et_battery_soc_retention, "field 'etBatterySocRetention'", MyLimitEditText.class);
    target.tvRangeBatterySocRetention = Utils.findRequiredViewAsType(source, R.id.tv_range_battery_soc_retention, "field 'tvRangeBatterySocRetention'", TextView.class);
    target.tvBatterySocRetention = Utils.findRequiredViewAsType(source, R.id.tv_battery_soc_retention, "field 'tvBatterySocRetention'", TextView.class);
    // Only ViewGroup is required, so any container type at this id passes.
    target.layoutBatterySocRetention = Utils.findRequiredViewAsType(source, R.id.layout_battery_soc_retention, "field 'layoutBatterySocRetention'", ViewGroup.class);
    target.swBatteryWakeUp = Utils.findRequiredViewAsType(source, R.id.sw_battery_wake_up, "field 'swBatteryWakeUp'", Switch.class);
    target.layoutBatteryWakeup = Utils.findRequiredViewAsType(source, R.id.layout_battery_wakeup, "field 'layoutBatteryWakeup'", ParentLinearLayout.class);
    // The two question icons are bound with findRequiredView and no cast, so any View subclass is
    // accepted.
    target.ivQuestionSocRetention = Utils.findRequiredView(source, R.id.iv_question_soc_retention, "field 'ivQuestionSocRetention'");
    target.ivQuestionWakeUp = Utils.findRequiredView(source, R.id.iv_question_wake_up, "field 'ivQuestionWakeUp'");
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the binder already reads as cleared
    // while the nulling below runs.
    BleAcBatterySetFragment target = this.target;
    // A second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the fragment object itself stays alive,
    // since a fragment can outlive its view hierarchy.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvBatteryName = null;
    target.etBattery = null;
    target.llBatteryContent = null;
    target.tvFloatVoltage = null;
    target.etFloatVoltage = null;
    target.tvRangeFloatVoltage = null;
    target.llFloatVoltage = null;
    target.etBatteryVoltageLowError = null;
    target.etDischargeMinimumVoltage = null;
    target.llAcParamGroup = null;
    target.tvExpertCharge = null;
    target.etChargeCurr = null;
    target.tvRangeCharge = null;
    target.llExpertCharge = null;
    target.tvExpertDischarge = null;
    target.etDischargeCurr = null;
    target.tvRangeDischargeLimmit = null;
    target.llExpertDischarge = null;
    target.tvDischargeDepth = null;
    target.etDischargeDepth = null;
    target.tvRangeDischarge = null;
    target.llDischargeDepth = null;
    target.viewDischargeDepth = null;
    target.tvBatchgCapacityH = null;
    target.etBatchgCapacityH = null;
    target.tvRangeBatchgCapacityH = null;
    target.llBatchgCapacityH = null;
    target.tvBatchgCapacityL = null;
    target.etBatchgCapacityL = null;
    target.tvRangeBatchgCapacityL = null;
    target.llBatchgCapacityL = null;
    target.tvBatteryVoltageLowError = null;
    target.swipeRefreshLayout = null;
    target.etBatterySocRetention = null;
    target.tvRangeBatterySocRetention = null;
    target.tvBatterySocRetention = null;
    target.layoutBatterySocRetention = null;
    target.swBatteryWakeUp = null;
    target.layoutBatteryWakeup = null;
    target.ivQuestionSocRetention = null;
    target.ivQuestionWakeUp = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
  }
}
