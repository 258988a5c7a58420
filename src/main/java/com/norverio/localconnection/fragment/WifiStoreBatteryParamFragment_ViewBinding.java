/*
 * Binds the views of a battery-parameter screen into the fields of a WifiStoreBatteryParamFragment
 * and sends clicks on four of them to its onBind1Click through onBind4Click handlers. The
 * constructor looks up each view by resource id under the source view, casts it to the field's
 * type and assigns it to the fragment. The four clickable views are also kept here so their
 * listeners can be removed later. unbind undoes all of this and works only once; after it, every
 * bound fragment field is null.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

/**
 * Implementing Unbinder gives the owner one unbind call that releases every reference the
 * constructor set up.
 */
public class WifiStoreBatteryParamFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as cleared, and
   * unbind checks it to reject a second call.
   */
  private WifiStoreBatteryParamFragment target;

  /**
   * These four views are held here rather than read back from the fragment. unbind nulls the
   * fragment's fields first and still needs these views to detach their listeners.
   */
  private View ivAction1View;
  private View tvAction2View;
  private View llBatteryTypeSetView;
  private View llSetBatteryCapacityView;

  /**
   * source is the root searched for every id. Every lookup is required: a missing id throws
   * IllegalStateException with the description string, which names the field and any method. A
   * view of the wrong class fails the cast the same way. Fields bound before the failure stay
   * assigned.
   */
  @UiThread
  public WifiStoreBatteryParamFragment_ViewBinding(final WifiStoreBatteryParamFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View and then cast, so one object serves as the field
    // value, the listener host and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // Butter Knife's debouncing listener drops a click that arrives before an earlier debounced
    // click has been re-enabled, so a quick double tap reaches the handler once. The handler
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind1Click(clicked);
      }
    });
    // Same pattern as above: the second title action is bound to tvAction2 and routed to
    // onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind2Click(clicked);
      }
    });
    // Views without a click handler use the single-step lookup, which finds and casts together and
    // keeps no extra reference here.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.tvBatteryType = Utils.findRequiredViewAsType(source, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
    target.tvBatterySetType = Utils.findRequiredViewAsType(source, R.id.tv_battery_set_type, "field 'tvBatterySetType'", TextView.class);
    // Tapping the battery-type row calls onBind3Click. The row must be a LinearLayout or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_batteryType_set, "field 'llBatteryTypeSet' and method 'onBind3Click'");
    target.llBatteryTypeSet = Utils.castView(view, R.id.ll_batteryType_set, "field 'llBatteryTypeSet'", LinearLayout.class);
    llBatteryTypeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind3Click(clicked);
      }
    });
    target.tvBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
    target.tvShowBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_show_battery_capacity, "field 'tvShowBatteryCapacity'", TextView.class);
    // Tapping the capacity row calls onBind4Click, bound the same way as the other clickable rows.
    view = Utils.findRequiredView(source, R.id.ll_set_battery_capacity, "field 'llSetBatteryCapacity' and method 'onBind4Click'");
    target.llSetBatteryCapacity = Utils.castView(view, R.id.ll_set_battery_capacity, "field 'llSetBatteryCapacity'", LinearLayout.class);
    llSetBatteryCapacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind4Click(clicked);
      }
    });
    // The field is declared as Switch, so the layout's view at this id must be a Switch or a
    // subclass of it.
    target.shoutdownSwich = Utils.findRequiredViewAsType(source, R.id.shoutdown_swich, "field 'shoutdownSwich'", Switch.class);
    target.layoutOnOff = Utils.findRequiredViewAsType(source, R.id.layout_on_off, "field 'layoutOnOff'", LinearLayout.class);
    target.tvFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_float_voltage, "field 'tvFloatVoltage'", TextView.class);
    // The input fields are bound as MyLimitEditText. If the layout has a plain EditText at one of
    // these ids, the cast fails at bind time, not later when the field is used.
    target.etFloatVoltage = Utils.findRequiredViewAsType(source, R.id.et_float_voltage, "field 'etFloatVoltage'", MyLimitEditText.class);
    target.tvRangeFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_range_float_voltage, "field 'tvRangeFloatVoltage'", TextView.class);
    target.llFloatVoltage = Utils.findRequiredViewAsType(source, R.id.ll_float_voltage, "field 'llFloatVoltage'", LinearLayout.class);
    target.tvFloatTime = Utils.findRequiredViewAsType(source, R.id.tv_float_time, "field 'tvFloatTime'", TextView.class);
    target.etFloatTime = Utils.findRequiredViewAsType(source, R.id.et_float_time, "field 'etFloatTime'", MyLimitEditText.class);
    target.tvRangeFloatTime = Utils.findRequiredViewAsType(source, R.id.tv_range_float_time, "field 'tvRangeFloatTime'", TextView.class);
    target.llFloatTime = Utils.findRequiredViewAsType(source, R.id.ll_float_time, "field 'llFloatTime'", LinearLayout.class);
    target.tvDischargeDepth = Utils.findRequiredViewAsType(source, R.id.tv_discharge_depth, "field 'tvDischargeDepth'", TextView.class);
    target.etDischargeDepth = Utils.findRequiredViewAsType(source, R.id.et_discharge_depth, "field 'etDischargeDepth'", MyLimitEditText.class);
    target.tvRangeDischarge = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge, "field 'tvRangeDischarge'", TextView.class);
    target.llDischargeDepth = Utils.findRequiredViewAsType(source, R.id.ll_discharge_depth, "field 'llDischargeDepth'", LinearLayout.class);
    // viewDischargeDepth is bound as a LinearLayout, so the layout's element at this id must be
    // one.
    target.viewDischargeDepth = Utils.findRequiredViewAsType(source, R.id.view_discharge_depth, "field 'viewDischargeDepth'", LinearLayout.class);
    target.tvExpertBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.tv_expert_batdischg_volt, "field 'tvExpertBatdischgVolt'", TextView.class);
    target.etBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.et_batdischg_volt, "field 'etBatdischgVolt'", MyLimitEditText.class);
    target.tvRangeBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.tv_range_batdischg_volt, "field 'tvRangeBatdischgVolt'", TextView.class);
    target.llExpertBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.ll_expert_batdischg_volt, "field 'llExpertBatdischgVolt'", LinearLayout.class);
    target.tvExpertCharge = Utils.findRequiredViewAsType(source, R.id.tv_expert_charge, "field 'tvExpertCharge'", TextView.class);
    target.etChargeCurr = Utils.findRequiredViewAsType(source, R.id.et_charge_curr, "field 'etChargeCurr'", MyLimitEditText.class);
    target.tvRangeCharge = Utils.findRequiredViewAsType(source, R.id.tv_range_charge, "field 'tvRangeCharge'", TextView.class);
    target.llExpertCharge = Utils.findRequiredViewAsType(source, R.id.ll_expert_charge, "field 'llExpertCharge'", LinearLayout.class);
    target.tvExpertDischarge = Utils.findRequiredViewAsType(source, R.id.tv_expert_discharge, "field 'tvExpertDischarge'", TextView.class);
    target.etDischargeCurr = Utils.findRequiredViewAsType(source, R.id.et_discharge_curr, "field 'etDischargeCurr'", MyLimitEditText.class);
    target.tvRangeDischargeLimmit = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge_limmit, "field 'tvRangeDischargeLimmit'", TextView.class);
    target.llExpertDischarge = Utils.findRequiredViewAsType(source, R.id.ll_expert_discharge, "field 'llExpertDischarge'", LinearLayout.class);
    // This group must be a ParentLinearLayout, not just any LinearLayout, for the cast to succeed.
    target.llAcParamGroup = Utils.findRequiredViewAsType(source, R.id.ll_ac_param_group, "field 'llAcParamGroup'", ParentLinearLayout.class);
    // The swipe-refresh container comes from the support library, so the layout must use that same
    // class at this id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiStoreBatteryParamFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment's fields are nulled, so a later call fails at the
    // check above even if something goes wrong below.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected while the fragment object
    // lives on. Any fragment code that uses them after unbind will find null.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBarOrderDetail = null;
    target.tvBatteryType = null;
    target.tvBatterySetType = null;
    target.llBatteryTypeSet = null;
    target.tvBatteryCapacity = null;
    target.tvShowBatteryCapacity = null;
    target.llSetBatteryCapacity = null;
    target.shoutdownSwich = null;
    target.layoutOnOff = null;
    target.tvFloatVoltage = null;
    target.etFloatVoltage = null;
    target.tvRangeFloatVoltage = null;
    target.llFloatVoltage = null;
    target.tvFloatTime = null;
    target.etFloatTime = null;
    target.tvRangeFloatTime = null;
    target.llFloatTime = null;
    target.tvDischargeDepth = null;
    target.etDischargeDepth = null;
    target.tvRangeDischarge = null;
    target.llDischargeDepth = null;
    target.viewDischargeDepth = null;
    target.tvExpertBatdischgVolt = null;
    target.etBatdischgVolt = null;
    target.tvRangeBatdischgVolt = null;
    target.llExpertBatdischgVolt = null;
    target.tvExpertCharge = null;
    target.etChargeCurr = null;
    target.tvRangeCharge = null;
    target.llExpertCharge = null;
    target.tvExpertDischarge = null;
    target.etDischargeCurr = null;
    target.tvRangeDischargeLimmit = null;
    target.llExpertDischarge = null;
    target.llAcParamGroup = null;
    target.swipeRefreshLayout = null;
    target.layoutParent = null;

    // Each anonymous listener holds the fragment through the captured target, so removing the
    // listeners breaks the link from the views back to the fragment. The holder fields are then
    // nulled as well.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    llBatteryTypeSetView.setOnClickListener(null);
    llBatteryTypeSetView = null;
    llSetBatteryCapacityView.setOnClickListener(null);
    llSetBatteryCapacityView = null;
  }
}
