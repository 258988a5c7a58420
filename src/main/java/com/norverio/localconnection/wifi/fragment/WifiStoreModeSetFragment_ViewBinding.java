/*
 * Assigns WifiStoreModeSetFragment's view fields from the inflated layout and wires six clickable
 * views to its onBind1Click through onBind6Click handlers. The constructor does all the lookups in
 * one pass. For each clickable view it keeps a reference in one of this class's own fields. unbind
 * later uses those references to detach the listeners after nulling every target field. A missing
 * id or a wrong view type fails during construction, and a second unbind throws.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

public class WifiStoreModeSetFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private WifiStoreModeSetFragment target;

  /**
   * Holds the iv_action_1 view for removing its listener. It is not the target's field of the same
   * name, which is bound from R.id.view_charge1.
   */
  private View view_charge1;

  /**
   * Holds the tv_action_2 view so its listener can be removed in unbind.
   */
  private View view_charge2;

  /**
   * Holds the tv_select_user_mode view so its listener can be removed in unbind.
   */
  private View view_charge3;

  /**
   * Holds the tv_select_drop_cut view so its listener can be removed in unbind.
   */
  private View viewSelectDropCut;

  /**
   * Holds the ll_expert_charge_set view, not the target's view_discharge1, so its listener can be
   * removed in unbind.
   */
  private View view_discharge1;

  /**
   * Holds the ll_expert_discharge_set view, not the target's view_discharge2, so its listener can
   * be removed in unbind.
   */
  private View view_discharge2;

  /**
   * The target is final because each anonymous listener below captures it.
   */
  public WifiStoreModeSetFragment_ViewBinding(final WifiStoreModeSetFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field, kept for
    // unbind and given a listener.
    View view;
    // The description names both the field and the click method, so one lookup failure reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view_charge1 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to the
    // target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    view_charge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    // Views from here to userMode are plain lookups with no click handling.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.tvUserMode = Utils.findRequiredViewAsType(source, R.id.tv_user_mode, "field 'tvUserMode'", TextView.class);
    // Third clickable view; its handler is onBind3Click.
    view = Utils.findRequiredView(source, R.id.tv_select_user_mode, "field 'tvSelectUserMode' and method 'onBind3Click'");
    target.tvSelectUserMode = Utils.castView(view, R.id.tv_select_user_mode, "field 'tvSelectUserMode'", TextView.class);
    view_charge3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    // The cast target is the custom ParentLinearLayout, so the layout must declare that type at
    // this id.
    target.userMode = Utils.findRequiredViewAsType(source, R.id.user_mode, "field 'userMode'", ParentLinearLayout.class);
    target.tvTimeNetChargingEnable = Utils.findRequiredViewAsType(source, R.id.tv_time_net_charging_enable, "field 'tvTimeNetChargingEnable'", TextView.class);
    target.rlTimeNetChargingEnable = Utils.findRequiredViewAsType(source, R.id.rl_time_net_charging_enable, "field 'rlTimeNetChargingEnable'", RelativeLayout.class);
    target.tvTimeGridBatteryEnable = Utils.findRequiredViewAsType(source, R.id.tv_time_grid_battery_enable, "field 'tvTimeGridBatteryEnable'", TextView.class);
    target.rlTimeGridBatteryEnable = Utils.findRequiredViewAsType(source, R.id.rl_time_grid_battery_enable, "field 'rlTimeGridBatteryEnable'", RelativeLayout.class);
    // Fourth clickable view; its reference goes to viewSelectDropCut rather than a view_charge
    // field.
    view = Utils.findRequiredView(source, R.id.tv_select_drop_cut, "field 'tvSelectDropCut' and method 'onBind4Click'");
    target.tvSelectDropCut = Utils.castView(view, R.id.tv_select_drop_cut, "field 'tvSelectDropCut'", TextView.class);
    viewSelectDropCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    target.llSelectDropCut = Utils.findRequiredViewAsType(source, R.id.ll_select_drop_cut, "field 'llSelectDropCut'", ParentLinearLayout.class);
    target.tbAllowSellPower = Utils.findRequiredViewAsType(source, R.id.tb_allow_sell_power, "field 'tbAllowSellPower'", ToggleButton.class);
    target.rlAllowSellPower = Utils.findRequiredViewAsType(source, R.id.rl_allow_sell_power, "field 'rlAllowSellPower'", RelativeLayout.class);
    target.tbExpertAntiReflux = Utils.findRequiredViewAsType(source, R.id.tb_expert_anti_reflux, "field 'tbExpertAntiReflux'", ToggleButton.class);
    target.rlExpertAntiReflux = Utils.findRequiredViewAsType(source, R.id.rl_expert_anti_reflux, "field 'rlExpertAntiReflux'", RelativeLayout.class);
    target.etSelectSetCounterCurrentMeterAddress = Utils.findRequiredViewAsType(source, R.id.et_select_set_counter_current_meter_address, "field 'etSelectSetCounterCurrentMeterAddress'", EditText.class);
    target.llSetCounterCurrentMeterAddress = Utils.findRequiredViewAsType(source, R.id.ll_set_counter_current_meter_address, "field 'llSetCounterCurrentMeterAddress'", ParentLinearLayout.class);
    // Fifth and sixth clickable views are the expert charge and discharge rows.
    view = Utils.findRequiredView(source, R.id.ll_expert_charge_set, "field 'llExpertChargeSet' and method 'onBind5Click'");
    target.llExpertChargeSet = Utils.castView(view, R.id.ll_expert_charge_set, "field 'llExpertChargeSet'", LinearLayout.class);
    view_discharge1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind5Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expert_discharge_set, "field 'llExpertDischargeSet' and method 'onBind6Click'");
    target.llExpertDischargeSet = Utils.castView(view, R.id.ll_expert_discharge_set, "field 'llExpertDischargeSet'", LinearLayout.class);
    view_discharge2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind6Click(v);
      }
    });
    // These six target fields are looked up by their own ids and carry no listener. They are
    // separate from the same-named fields of this class.
    target.view_charge1 = Utils.findRequiredView(source, R.id.view_charge1, "field 'view_charge1'");
    target.view_charge2 = Utils.findRequiredView(source, R.id.view_charge2, "field 'view_charge2'");
    target.view_charge3 = Utils.findRequiredView(source, R.id.view_charge3, "field 'view_charge3'");
    target.view_discharge1 = Utils.findRequiredView(source, R.id.view_discharge1, "field 'view_discharge1'");
    target.view_discharge2 = Utils.findRequiredView(source, R.id.view_discharge2, "field 'view_discharge2'");
    target.view_discharge3 = Utils.findRequiredView(source, R.id.view_discharge3, "field 'view_discharge3'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_discharge_delete = Utils.findRequiredViewAsType(source, R.id.ll_discharge_delete, "field 'll_discharge_delete'", LinearLayout.class);
    target.ll_charge_delete = Utils.findRequiredViewAsType(source, R.id.ll_charge_delete, "field 'll_charge_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WifiStoreModeSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call throw at the check above.
    this.target = null;

    // Every target field assigned in the constructor is nulled here, so the fragment keeps no
    // references to the old view tree.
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

    // Each listener captures the target, so removing them stops the views from keeping the
    // fragment reachable. The field is then nulled.
    view_charge1.setOnClickListener(null);
    view_charge1 = null;
    view_charge2.setOnClickListener(null);
    view_charge2 = null;
    view_charge3.setOnClickListener(null);
    view_charge3 = null;
    viewSelectDropCut.setOnClickListener(null);
    viewSelectDropCut = null;
    view_discharge1.setOnClickListener(null);
    view_discharge1 = null;
    view_discharge2.setOnClickListener(null);
    view_discharge2 = null;
  }
}
