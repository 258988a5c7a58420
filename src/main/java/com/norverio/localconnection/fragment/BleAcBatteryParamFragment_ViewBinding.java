/*
 * Connects a battery-parameter fragment to its layout: the constructor finds each required view
 * under a root view, casts it and stores it in the fragment's fields, and attaches click
 * forwarding for four of them. The four clickable views are also kept here, because unbind clears
 * the fragment's fields before it removes those listeners. The constructor runs once and unbind
 * runs at most once after it; this.target is the state that marks which phase the binding is in.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

/**
 * Implements ButterKnife's Unbinder, so the fragment can later release every view reference
 * through a single unbind call.
 */
public class BleAcBatteryParamFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private BleAcBatteryParamFragment target;

  /**
   * Holds the view that owns the listener, separately from target.ivAction1, so the listener can
   * still be removed after that field is nulled.
   */
  private View ivAction1Click;

  /**
   * Holds the view that owns the second click listener, for the same reason as ivAction1Click.
   */
  private View tvAction2Click;

  /**
   * Holds the view that owns the onBind3Click listener, so unbind can detach it.
   */
  private View llBatteryTypeSetClick;

  /**
   * Holds the view that owns the onBind4Click listener, so unbind can detach it.
   */
  private View llSetBatteryCapacityClick;

  /**
   * Must run on the main thread. Every lookup is required, so a layout without one of these ids,
   * or with a view of a different class, fails here with an exception. The quoted strings only
   * name the field or method in that error message.
   */
  @UiThread
  public BleAcBatteryParamFragment_ViewBinding(BleAcBatteryParamFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the id is searched once.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1Click = view;
    // The debouncing listener suppresses a second click that arrives before its re-enable step has
    // run, so a quick double tap reaches onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target. Nulling this.target
        // alone would therefore not stop these calls, which is why unbind removes the listeners.
        target.onBind1Click(v);
      }
    });
    // The same pattern as the first action view: a field plus the onBind2Click handler.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the cast in one
    // call and keeps no extra reference here.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBatteryType = Utils.findRequiredViewAsType(source, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
    target.tvBatterySetType = Utils.findRequiredViewAsType(source, R.id.tv_battery_set_type, "field 'tvBatterySetType'", TextView.class);
    // A row that is both a field and a click target; its listener forwards to onBind3Click.
    view = Utils.findRequiredView(source, R.id.ll_batteryType_set, "field 'llBatteryTypeSet' and method 'onBind3Click'");
    target.llBatteryTypeSet = Utils.castView(view, R.id.ll_batteryType_set, "field 'llBatteryTypeSet'", LinearLayout.class);
    llBatteryTypeSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    target.tvBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
    target.tvShowBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_show_battery_capacity, "field 'tvShowBatteryCapacity'", TextView.class);
    // The capacity row, bound the same way, with its clicks going to onBind4Click.
    view = Utils.findRequiredView(source, R.id.ll_set_battery_capacity, "field 'llSetBatteryCapacity' and method 'onBind4Click'");
    target.llSetBatteryCapacity = Utils.castView(view, R.id.ll_set_battery_capacity, "field 'llSetBatteryCapacity'", LinearLayout.class);
    llSetBatteryCapacityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    target.tvFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_float_voltage, "field 'tvFloatVoltage'", TextView.class);
    // The input fields are typed as MyLimitEditText, so the layout must declare that widget class
    // for the cast to succeed.
    target.etFloatVoltage = Utils.findRequiredViewAsType(source, R.id.et_float_voltage, "field 'etFloatVoltage'", MyLimitEditText.class);
    target.tvRangeFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_range_float_voltage, "field 'tvRangeFloatVoltage'", TextView.class);
    target.llFloatVoltage = Utils.findRequiredViewAsType(source, R.id.ll_float_voltage, "field 'llFloatVoltage'", LinearLayout.class);
    target.tvFloatTime = Utils.findRequiredViewAsType(source, R.id.tv_float_time, "field 'tvFloatTime'", TextView.class);
    target.etFloatTime = Utils.findRequiredViewAsType(source, R.id.et_float_time, "field 'etFloatTime'", MyLimitEditText.class);
    target.tvRangeFloatTime = Utils.findRequiredViewAsType(source, R.id.tv_range_float_time, "field 'tvRangeFloatTime'", TextView.class);
    target.llFloatTime = Utils.findRequiredViewAsType(source, R.id.ll_float_time, "field 'llFloatTime'", LinearLayout.class);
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
    // Despite its name, this view is cast to LinearLayout, so the layout element must be one.
    target.viewDischargeDepth = Utils.findRequiredViewAsType(source, R.id.view_discharge_depth, "field 'viewDischargeDepth'", LinearLayout.class);
    target.tvExpertBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.tv_expert_batdischg_volt, "field 'tvExpertBatdischgVolt'", TextView.class);
    target.etBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.et_batdischg_volt, "field 'etBatdischgVolt'", MyLimitEditText.class);
    target.tvRangeBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.tv_range_batdischg_volt, "field 'tvRangeBatdischgVolt'", TextView.class);
    target.llExpertBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.ll_expert_batdischg_volt, "field 'llExpertBatdischgVolt'", LinearLayout.class);
    target.tvBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_h, "field 'tvBatchgCapacityH'", TextView.class);
    target.etBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.et_batchg_capacity_h, "field 'etBatchgCapacityH'", MyLimitEditText.class);
    target.tvRangeBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.tv_range_batchg_capacity_h, "field 'tvRangeBatchgCapacityH'", TextView.class);
    target.llBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.ll_batchg_capacity_h, "field 'llBatchgCapacityH'", LinearLayout.class);
    target.tvBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_l, "field 'tvBatchgCapacityL'", TextView.class);
    target.etBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.et_batchg_capacity_l, "field 'etBatchgCapacityL'", MyLimitEditText.class);
    target.tvRangeBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.tv_range_batchg_capacity_l, "field 'tvRangeBatchgCapacityL'", TextView.class);
    target.llBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.ll_batchg_capacity_l, "field 'llBatchgCapacityL'", LinearLayout.class);
    target.tvBatteryLowvolt = Utils.findRequiredViewAsType(source, R.id.tv_battery_lowvolt, "field 'tvBatteryLowvolt'", TextView.class);
    target.etBatteryLowvolt = Utils.findRequiredViewAsType(source, R.id.et_battery_lowvolt, "field 'etBatteryLowvolt'", MyLimitEditText.class);
    target.tvBatteryLowvoltRange = Utils.findRequiredViewAsType(source, R.id.tv_battery_lowvolt_range, "field 'tvBatteryLowvoltRange'", TextView.class);
    target.llBatteryLowvolt = Utils.findRequiredViewAsType(source, R.id.ll_battery_lowvolt, "field 'llBatteryLowvolt'", LinearLayout.class);
    // The container must be a ParentLinearLayout in the layout, not a plain LinearLayout, or the
    // cast fails.
    target.llAcParamGroup = Utils.findRequiredViewAsType(source, R.id.ll_ac_param_group, "field 'llAcParamGroup'", ParentLinearLayout.class);
    // Uses the support-library SwipeRefreshLayout class, so the layout has to use that same class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleAcBatteryParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every bound field in the fragment reads null, so the fragment no longer
    // holds its old view hierarchy. Any fragment code that touches these fields after unbind must
    // handle null.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvBatteryType = null;
    target.tvBatterySetType = null;
    target.llBatteryTypeSet = null;
    target.tvBatteryCapacity = null;
    target.tvShowBatteryCapacity = null;
    target.llSetBatteryCapacity = null;
    target.tvFloatVoltage = null;
    target.etFloatVoltage = null;
    target.tvRangeFloatVoltage = null;
    target.llFloatVoltage = null;
    target.tvFloatTime = null;
    target.etFloatTime = null;
    target.tvRangeFloatTime = null;
    target.llFloatTime = null;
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
    target.tvExpertBatdischgVolt = null;
    target.etBatdischgVolt = null;
    target.tvRangeBatdischgVolt = null;
    target.llExpertBatdischgVolt = null;
    target.tvBatchgCapacityH = null;
    target.etBatchgCapacityH = null;
    target.tvRangeBatchgCapacityH = null;
    target.llBatchgCapacityH = null;
    target.tvBatchgCapacityL = null;
    target.etBatchgCapacityL = null;
    target.tvRangeBatchgCapacityL = null;
    target.llBatchgCapacityL = null;
    target.tvBatteryLowvolt = null;
    target.etBatteryLowvolt = null;
    target.tvBatteryLowvoltRange = null;
    target.llBatteryLowvolt = null;
    target.llAcParamGroup = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed through the saved views because the target's fields are already null.
    // Dropping these references also keeps the binding from holding the views.
    ivAction1Click.setOnClickListener(null);
    ivAction1Click = null;
    tvAction2Click.setOnClickListener(null);
    tvAction2Click = null;
    llBatteryTypeSetClick.setOnClickListener(null);
    llBatteryTypeSetClick = null;
    llSetBatteryCapacityClick.setOnClickListener(null);
    llSetBatteryCapacityClick = null;
  }
}
