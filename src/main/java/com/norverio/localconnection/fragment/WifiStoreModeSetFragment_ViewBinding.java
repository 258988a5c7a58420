/*
 * Connects WifiStoreModeSetFragment's view fields to the views of an inflated layout and wires six
 * of them to click handlers, then undoes this on unbind. The constructor looks each view up by id
 * in source, checks its type and writes it into the fragment's field. For clickable views it also
 * keeps the view in a field of its own and attaches a DebouncingOnClickListener that forwards to
 * the matching onBindNClick method. unbind may run once: it clears every field it set, removes the
 * six listeners and drops the fragment.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.ParentLinearLayout;

public class WifiStoreModeSetFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards is how a second unbind call is
   * detected.
   */
  private WifiStoreModeSetFragment target;

  /**
   * These six fields keep the clickable views themselves, so unbind can remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View viewIvAction1;

  private View viewTvAction2;

  private View viewTvSelectUserMode;

  private View viewTvSelectDropCut;

  private View viewLlExpertChargeSet;

  private View viewLlExpertDischargeSet;

  /**
   * Must run on the UI thread, after the layout holding every id below has been inflated into
   * source.
   */
  @UiThread
  public WifiStoreModeSetFragment_ViewBinding(final WifiStoreModeSetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    // castView checks that the found view is an ImageView and reports the same field name if it is
    // not.
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    viewIvAction1 = view;
    // The debouncing listener suppresses rapid repeat clicks, so the handler does not run twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    viewTvAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // For views with no click handler, lookup and type check are done in one call and no extra
    // reference is kept.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.tvUserMode = Utils.findRequiredViewAsType(source, R.id.tv_user_mode, "field 'tvUserMode'", TextView.class);
    // Same pattern as the first two: keep the view, assign the field, then wire onBind3Click.
    view = Utils.findRequiredView(source, R.id.tv_select_user_mode, "field 'tvSelectUserMode' and method 'onBind3Click'");
    target.tvSelectUserMode = Utils.castView(view, R.id.tv_select_user_mode, "field 'tvSelectUserMode'", TextView.class);
    viewTvSelectUserMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // ParentLinearLayout is a project view type, so the type check is against that class rather
    // than a plain LinearLayout.
    target.userMode = Utils.findRequiredViewAsType(source, R.id.user_mode, "field 'userMode'", ParentLinearLayout.class);
    target.tvTimeNetChargingEnable = Utils.findRequiredViewAsType(source, R.id.tv_time_net_charging_enable, "field 'tvTimeNetChargingEnable'", TextView.class);
    target.rlTimeNetChargingEnable = Utils.findRequiredViewAsType(source, R.id.rl_time_net_charging_enable, "field 'rlTimeNetChargingEnable'", RelativeLayout.class);
    target.tvTimeGridBatteryEnable = Utils.findRequiredViewAsType(source, R.id.tv_time_grid_battery_enable, "field 'tvTimeGridBatteryEnable'", TextView.class);
    target.rlTimeGridBatteryEnable = Utils.findRequiredViewAsType(source, R.id.rl_time_grid_battery_enable, "field 'rlTimeGridBatteryEnable'", RelativeLayout.class);
    // Drop-cut selection gets its own debounced handler, onBind4Click.
    view = Utils.findRequiredView(source, R.id.tv_select_drop_cut, "field 'tvSelectDropCut' and method 'onBind4Click'");
    target.tvSelectDropCut = Utils.castView(view, R.id.tv_select_drop_cut, "field 'tvSelectDropCut'", TextView.class);
    viewTvSelectDropCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.llSelectDropCut = Utils.findRequiredViewAsType(source, R.id.ll_select_drop_cut, "field 'llSelectDropCut'", ParentLinearLayout.class);
    target.tbAllowSellPower = Utils.findRequiredViewAsType(source, R.id.tb_allow_sell_power, "field 'tbAllowSellPower'", ToggleButton.class);
    target.rlAllowSellPower = Utils.findRequiredViewAsType(source, R.id.rl_allow_sell_power, "field 'rlAllowSellPower'", RelativeLayout.class);
    target.tbExpertAntiReflux = Utils.findRequiredViewAsType(source, R.id.tb_expert_anti_reflux, "field 'tbExpertAntiReflux'", ToggleButton.class);
    target.rlExpertAntiReflux = Utils.findRequiredViewAsType(source, R.id.rl_expert_anti_reflux, "field 'rlExpertAntiReflux'", RelativeLayout.class);
    target.etSelectSetCounterCurrentMeterAddress = Utils.findRequiredViewAsType(source, R.id.et_select_set_counter_current_meter_address, "field 'etSelectSetCounterCurrentMeterAddress'", EditText.class);
    target.llSetCounterCurrentMeterAddress = Utils.findRequiredViewAsType(source, R.id.ll_set_counter_current_meter_address, "field 'llSetCounterCurrentMeterAddress'", ParentLinearLayout.class);
    // The whole charge-settings row is clickable, not just a text view, and routes to
    // onBind5Click.
    view = Utils.findRequiredView(source, R.id.ll_expert_charge_set, "field 'llExpertChargeSet' and method 'onBind5Click'");
    target.llExpertChargeSet = Utils.castView(view, R.id.ll_expert_charge_set, "field 'llExpertChargeSet'", LinearLayout.class);
    viewLlExpertChargeSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // The discharge-settings row mirrors the charge row and routes to onBind6Click.
    view = Utils.findRequiredView(source, R.id.ll_expert_discharge_set, "field 'llExpertDischargeSet' and method 'onBind6Click'");
    target.llExpertDischargeSet = Utils.castView(view, R.id.ll_expert_discharge_set, "field 'llExpertDischargeSet'", LinearLayout.class);
    viewLlExpertDischargeSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    // These six are bound as plain View with no cast, so any view type in the layout is accepted.
    target.view_charge1 = Utils.findRequiredView(source, R.id.view_charge1, "field 'view_charge1'");
    target.view_charge2 = Utils.findRequiredView(source, R.id.view_charge2, "field 'view_charge2'");
    target.view_charge3 = Utils.findRequiredView(source, R.id.view_charge3, "field 'view_charge3'");
    target.view_discharge1 = Utils.findRequiredView(source, R.id.view_discharge1, "field 'view_discharge1'");
    target.view_discharge2 = Utils.findRequiredView(source, R.id.view_discharge2, "field 'view_discharge2'");
    target.view_discharge3 = Utils.findRequiredView(source, R.id.view_discharge3, "field 'view_discharge3'");
    // The fragment reads this field to hook up pull-to-refresh; it must exist in the layout like
    // every other id here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_discharge_delete = Utils.findRequiredViewAsType(source, R.id.ll_discharge_delete, "field 'll_discharge_delete'", LinearLayout.class);
    target.ll_charge_delete = Utils.findRequiredViewAsType(source, R.id.ll_charge_delete, "field 'll_charge_delete'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiStoreModeSetFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is dropped before its fields are cleared, so this binding holds no reference to
    // it from here on.
    this.target = null;

    // Nulling the fragment's fields lets the views be garbage-collected even while the fragment
    // instance lives on.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBarOrderDetail = null;
    target.tvUserMode = null;
    target.tvSelectUserMode = null;
    target.userMode = null;
    target.tvTimeNetChargingEnable = null;
    target.rlTimeNetChargingEnable = null;
    target.tvTimeGridBatteryEnable = null;
    target.rlTimeGridBatteryEnable = null;
    target.tvSelectDropCut = null;
    target.llSelectDropCut = null;
    target.tbAllowSellPower = null;
    target.rlAllowSellPower = null;
    target.tbExpertAntiReflux = null;
    target.rlExpertAntiReflux = null;
    target.etSelectSetCounterCurrentMeterAddress = null;
    target.llSetCounterCurrentMeterAddress = null;
    target.llExpertChargeSet = null;
    target.llExpertDischargeSet = null;
    target.view_charge1 = null;
    target.view_charge2 = null;
    target.view_charge3 = null;
    target.view_discharge1 = null;
    target.view_discharge2 = null;
    target.view_discharge3 = null;
    target.swipeRefreshLayout = null;
    target.ll_discharge_delete = null;
    target.ll_charge_delete = null;

    // Listeners are removed from the kept views because their anonymous classes capture the
    // fragment; leaving them would keep it reachable from the views.
    viewIvAction1.setOnClickListener(null);
    viewIvAction1 = null;
    viewTvAction2.setOnClickListener(null);
    viewTvAction2 = null;
    viewTvSelectUserMode.setOnClickListener(null);
    viewTvSelectUserMode = null;
    viewTvSelectDropCut.setOnClickListener(null);
    viewTvSelectDropCut = null;
    viewLlExpertChargeSet.setOnClickListener(null);
    viewLlExpertChargeSet = null;
    // The last of the six kept views; after this the binding holds no views and no fragment.
    viewLlExpertDischargeSet.setOnClickListener(null);
    viewLlExpertDischargeSet = null;
  }
}
