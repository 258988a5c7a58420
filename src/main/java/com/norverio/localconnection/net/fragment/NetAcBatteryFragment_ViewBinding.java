/*
 * Looks up each view the NetAcBatteryFragment needs under the root view it is given, stores it in
 * the fragment's field, and hooks four of those views to the fragment's onBind1Click to
 * onBind4Click handlers. The constructor does all the lookups at once, so the fragment's fields
 * are usable as soon as it returns. unbind is the only way back: it nulls every field it set and
 * detaches the four listeners. The binding keeps its own references to the four clickable views,
 * so unbind can still reach them after the fragment's fields are gone. The fragment must not use
 * any bound field after unbind.
 */
package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Binds the fragment's views by id and wires its click handlers; unbind clears them.
 */
public class NetAcBatteryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private NetAcBatteryFragment target;

  /**
   * Raw view behind ivAction1, kept here rather than read back from the fragment. unbind nulls the
   * fragment's field before it removes listeners, so it needs its own reference to this view.
   */
  private View view_iv_action1;

  /**
   * Same role as view_iv_action1, for the tv_action2 view and its onBind2Click listener.
   */
  private View view_tv_action2;

  /**
   * Same role as view_iv_action1, for ll_set_battery_capacity and onBind3Click.
   */
  private View view_ll_set_battery_capacity;

  /**
   * Same role as view_iv_action1, for ll_battery_type_set and onBind4Click.
   */
  private View view_ll_battery_type_set;

  /**
   * source is the root view that is searched by id. Every lookup here is required. A missing id or
   * a view of the wrong class throws IllegalStateException on the spot, and the fields bound
   * before the failure stay set on the fragment.
   */
  public NetAcBatteryFragment_ViewBinding(final NetAcBatteryFragment target, View source) {
    this.target = target;

    View view;
    // The "method 'onBind1Click'" text only goes into the exception message. If the layout lacks
    // iv_action1, the error names the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_action1, "method 'onBind1Click'");
    // castView checks the found view against ImageView and throws if it is another class. This
    // time the message names the field ivAction1.
    target.ivAction1 = Utils.castView(view, R.id.iv_action1, "field 'ivAction1'", ImageView.class);
    view_iv_action1 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has run
    // its next queued task. A quick double tap therefore calls onBind1Click once. The gate is
    // shared by all of these listeners, so two bound views tapped in the same instant also fire
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Second clickable view, handled the same way as iv_action1. It is cast to TextView and routed
    // to onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_action2, "method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    view_tv_action2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Battery capacity row. It is a LinearLayout, and onBind3Click receives the tapped row as p0.
    view = Utils.findRequiredView(source, R.id.ll_set_battery_capacity, "method 'onBind3Click'");
    target.llSetBatteryCapacity = Utils.castView(view, R.id.ll_set_battery_capacity, "field 'llSetBatteryCapacity'", LinearLayout.class);
    view_ll_set_battery_capacity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // Battery type row, routed to onBind4Click. This is the last view with a listener. The fields
    // that follow are bound without any click handling.
    view = Utils.findRequiredView(source, R.id.ll_battery_type_set, "method 'onBind4Click'");
    target.llBatteryTypeSet = Utils.castView(view, R.id.ll_battery_type_set, "field 'llBatteryTypeSet'", LinearLayout.class);
    view_ll_battery_type_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call. A failure here names
    // only the field, because these views carry no method.
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvShowBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_show_battery_capacity, "field 'tvShowBatteryCapacity'", TextView.class);
    target.tvBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
    target.tvDischargeDepth = Utils.findRequiredViewAsType(source, R.id.tv_discharge_depth, "field 'tvDischargeDepth'", TextView.class);
    target.tvBatteryLowvoltRange = Utils.findRequiredViewAsType(source, R.id.tv_battery_lowvolt_range, "field 'tvBatteryLowvoltRange'", TextView.class);
    target.tvBatteryLowvolt = Utils.findRequiredViewAsType(source, R.id.tv_battery_lowvolt, "field 'tvBatteryLowvolt'", TextView.class);
    target.tvBatteryOvervoltRange = Utils.findRequiredViewAsType(source, R.id.tv_battery_overvolt_range, "field 'tvBatteryOvervoltRange'", TextView.class);
    target.tvBatteryOvervolt = Utils.findRequiredViewAsType(source, R.id.tv_battery_overvolt, "field 'tvBatteryOvervolt'", TextView.class);
    target.tvBatteryType = Utils.findRequiredViewAsType(source, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
    // The edit fields must be MyLimitEditText or a subclass in the layout. A plain EditText under
    // this id makes the cast fail and binding stops at this line.
    target.etFloatVoltage = Utils.findRequiredViewAsType(source, R.id.et_float_voltage, "field 'etFloatVoltage'", MyLimitEditText.class);
    target.etChargeCurr = Utils.findRequiredViewAsType(source, R.id.et_charge_curr, "field 'etChargeCurr'", MyLimitEditText.class);
    target.etDischargeDepth = Utils.findRequiredViewAsType(source, R.id.et_discharge_depth, "field 'etDischargeDepth'", MyLimitEditText.class);
    target.etBatlowVolt = Utils.findRequiredViewAsType(source, R.id.et_batlow_volt, "field 'etBatlowVolt'", MyLimitEditText.class);
    target.etBatteryOvervolt = Utils.findRequiredViewAsType(source, R.id.et_battery_overvolt, "field 'etBatteryOvervolt'", MyLimitEditText.class);
    target.etBatteryLowvolt = Utils.findRequiredViewAsType(source, R.id.et_battery_lowvolt, "field 'etBatteryLowvolt'", MyLimitEditText.class);
    target.tvBatterySetType = Utils.findRequiredViewAsType(source, R.id.tv_battery_set_type, "field 'tvBatterySetType'", TextView.class);
    // Bound as a ToggleButton with no listener. Any reaction to checked changes has to be set up
    // by the fragment itself.
    target.tbOpenWakeup = Utils.findRequiredViewAsType(source, R.id.tb_open_wakeup, "field 'tbOpenWakeup'", ToggleButton.class);
    target.tvFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_float_voltage, "field 'tvFloatVoltage'", TextView.class);
    target.tvRangeFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_range_float_voltage, "field 'tvRangeFloatVoltage'", TextView.class);
    target.tvExpertCharge = Utils.findRequiredViewAsType(source, R.id.tv_expert_charge, "field 'tvExpertCharge'", TextView.class);
    target.tvRangeCharge = Utils.findRequiredViewAsType(source, R.id.tv_range_charge, "field 'tvRangeCharge'", TextView.class);
    target.tvRangeDischarge = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge, "field 'tvRangeDischarge'", TextView.class);
    target.tvRangeBatlowVolt = Utils.findRequiredViewAsType(source, R.id.tv_range_batlow_volt, "field 'tvRangeBatlowVolt'", TextView.class);
    target.tvExpertBatlowVolt = Utils.findRequiredViewAsType(source, R.id.tv_expert_batlow_volt, "field 'tvExpertBatlowVolt'", TextView.class);
    target.llBatteryLowvolt = Utils.findRequiredViewAsType(source, R.id.ll_battery_lowvolt, "field 'llBatteryLowvolt'", LinearLayout.class);
    target.llBatteryOvervolt = Utils.findRequiredViewAsType(source, R.id.ll_battery_overvolt, "field 'llBatteryOvervolt'", LinearLayout.class);
    target.llFloatVoltage = Utils.findRequiredViewAsType(source, R.id.ll_float_voltage, "field 'llFloatVoltage'", LinearLayout.class);
    target.llExpertCharge = Utils.findRequiredViewAsType(source, R.id.ll_expert_charge, "field 'llExpertCharge'", LinearLayout.class);
    target.llDischargeDepth = Utils.findRequiredViewAsType(source, R.id.ll_discharge_depth, "field 'llDischargeDepth'", LinearLayout.class);
    target.llExpertBatlowVolt = Utils.findRequiredViewAsType(source, R.id.ll_expert_batlow_volt, "field 'llExpertBatlowVolt'", LinearLayout.class);
    // The swipe-to-refresh container under id export_refresh. Its refresh listener is not set
    // here.
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
    // Last lookup in the constructor. Every field is set only if all lookups above succeeded.
    target.llStoreParamGroup = Utils.findRequiredViewAsType(source, R.id.ll_store_param_group, "field 'llStoreParamGroup'", ParentLinearLayout.class);
  }

  /**
   * Undoes the constructor: fragment fields first, then click listeners.
   */
  @Override
  public void unbind() {
    NetAcBatteryFragment target = this.target;
    // A second call finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the fragment, even if a
    // later step throws.
    this.target = null;

    // Each field set in the constructor is nulled here, in a different order. The order does not
    // matter, since the assignments are independent.
    target.viewTitleBarOrderDetail = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvShowBatteryCapacity = null;
    target.tvBatteryCapacity = null;
    target.tvDischargeDepth = null;
    target.tvBatteryLowvoltRange = null;
    target.tvBatteryLowvolt = null;
    target.tvBatteryOvervoltRange = null;
    target.tvBatteryOvervolt = null;
    target.tvBatteryType = null;
    target.etFloatVoltage = null;
    target.etChargeCurr = null;
    target.etDischargeDepth = null;
    target.etBatlowVolt = null;
    target.etBatteryOvervolt = null;
    target.etBatteryLowvolt = null;
    target.llBatteryTypeSet = null;
    target.tvBatterySetType = null;
    target.llSetBatteryCapacity = null;
    target.tbOpenWakeup = null;
    target.tvFloatVoltage = null;
    target.tvRangeFloatVoltage = null;
    target.tvExpertCharge = null;
    target.tvRangeCharge = null;
    target.tvRangeDischarge = null;
    target.tvRangeBatlowVolt = null;
    target.tvExpertBatlowVolt = null;
    target.llBatteryLowvolt = null;
    target.llBatteryOvervolt = null;
    target.llFloatVoltage = null;
    target.llExpertCharge = null;
    target.llDischargeDepth = null;
    target.llExpertBatlowVolt = null;
    target.exportRefresh = null;
    target.llStoreParamGroup = null;

    // Detaching the listener stops a late tap from reaching onBind1Click on a fragment whose
    // fields are now null. The view itself stays in its hierarchy.
    view_iv_action1.setOnClickListener(null);
    view_iv_action1 = null;
    view_tv_action2.setOnClickListener(null);
    view_tv_action2 = null;
    view_ll_set_battery_capacity.setOnClickListener(null);
    view_ll_set_battery_capacity = null;
    // The last listener is removed. After this the binding holds no views, and it cannot be bound
    // again.
    view_ll_battery_type_set.setOnClickListener(null);
    view_ll_battery_type_set = null;
  }
}
