/*
 * Wires NetStoreModeSetFragment to its layout using ButterKnife. The constructor looks up each
 * required view in source and writes it into the fragment's fields, and unbind sets those fields
 * back to null. Only the back icon and the tv_action_2 header action get click listeners from this
 * class, and they forward to onBind1Click and onBind2Click. None of the other bound views gets a
 * listener here. A second unbind call throws IllegalStateException.
 */
package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

public class NetStoreModeSetFragment_ViewBinding implements Unbinder {
  private NetStoreModeSetFragment target;

  /**
   * Kept only so that unbind can detach the two header listeners.
   */
  private View viewAction1;

  private View viewAction2;

  public NetStoreModeSetFragment_ViewBinding(final NetStoreModeSetFragment target, View source) {
    this.target = target;

    View view;
    // If this id is missing from source, the lookup throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    viewAction1 = view;
    // Each listener captures the final target parameter, which ties the view's lifetime to the
    // fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    viewAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so layout and field types must agree. ParentLinearLayout comes from
    // com.norverio.localconnection.widget, not the platform.
    target.tv_grid_charging = Utils.findRequiredViewAsType(source, R.id.tv_grid_charging, "field 'tv_grid_charging'", TextView.class);
    target.tv_battery_discharging = Utils.findRequiredViewAsType(source, R.id.tv_battery_discharging, "field 'tv_battery_discharging'", TextView.class);
    target.ll_drop_cut = Utils.findRequiredViewAsType(source, R.id.ll_drop_cut, "field 'll_drop_cut'", LinearLayout.class);
    target.sw_allow_sell_power = Utils.findRequiredViewAsType(source, R.id.sw_allow_sell_power, "field 'sw_allow_sell_power'", ToggleButton.class);
    target.sw_anti_reflux = Utils.findRequiredViewAsType(source, R.id.sw_anti_reflux, "field 'sw_anti_reflux'", ToggleButton.class);
    target.ll_elec_meter_select = Utils.findRequiredViewAsType(source, R.id.ll_elec_meter_select, "field 'll_elec_meter_select'", LinearLayout.class);
    target.ll_expert_charge_set = Utils.findRequiredViewAsType(source, R.id.ll_expert_charge_set, "field 'll_expert_charge_set'", LinearLayout.class);
    target.ll_expert_discharge_set = Utils.findRequiredViewAsType(source, R.id.ll_expert_discharge_set, "field 'll_expert_discharge_set'", LinearLayout.class);
    target.pll_timing_grid_charging = Utils.findRequiredViewAsType(source, R.id.pll_timing_grid_charging, "field 'pll_timing_grid_charging'", ParentLinearLayout.class);
    target.pll_timing_battery_discharging = Utils.findRequiredViewAsType(source, R.id.pll_timing_battery_discharging, "field 'pll_timing_battery_discharging'", ParentLinearLayout.class);
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
    target.ll_container_modeset = Utils.findRequiredViewAsType(source, R.id.ll_container_modeset, "field 'll_container_modeset'", ParentLinearLayout.class);
    // The charge and discharge views are bound as plain View with no type check, so any view class
    // in the layout is accepted for them.
    target.view_charge1 = Utils.findRequiredView(source, R.id.view_charge1, "field 'view_charge1'");
    target.view_charge2 = Utils.findRequiredView(source, R.id.view_charge2, "field 'view_charge2'");
    target.view_charge3 = Utils.findRequiredView(source, R.id.view_charge3, "field 'view_charge3'");
    target.view_discharge1 = Utils.findRequiredView(source, R.id.view_discharge1, "field 'view_discharge1'");
    target.view_discharge2 = Utils.findRequiredView(source, R.id.view_discharge2, "field 'view_discharge2'");
    target.view_discharge3 = Utils.findRequiredView(source, R.id.view_discharge3, "field 'view_discharge3'");
    // tv_drop_cut and tv_enery_address use their odd names as they appear in the layout ids, so
    // renaming one means changing both the field and the id.
    target.tv_drop_cut = Utils.findRequiredViewAsType(source, R.id.tv_drop_cut, "field 'tv_drop_cut'", TextView.class);
    target.tv_enery_address = Utils.findRequiredViewAsType(source, R.id.tv_enery_address, "field 'tv_enery_address'", TextView.class);
    target.layout_drop_cut = Utils.findRequiredViewAsType(source, R.id.layout_drop_cut, "field 'layout_drop_cut'", LinearLayout.class);
    target.layout_elec_meter_select = Utils.findRequiredViewAsType(source, R.id.layout_elec_meter_select, "field 'layout_elec_meter_select'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read and cleared before any field is touched, so a repeated call finds null and
    // throws before doing any work.
    NetStoreModeSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped here; the views stay in the layout until it is destroyed.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tv_grid_charging = null;
    target.tv_battery_discharging = null;
    target.ll_drop_cut = null;
    target.sw_allow_sell_power = null;
    target.sw_anti_reflux = null;
    target.ll_elec_meter_select = null;
    target.ll_expert_charge_set = null;
    target.ll_expert_discharge_set = null;
    target.pll_timing_grid_charging = null;
    target.pll_timing_battery_discharging = null;
    target.exportRefresh = null;
    target.ll_container_modeset = null;
    target.view_charge1 = null;
    target.view_charge2 = null;
    target.view_charge3 = null;
    target.view_discharge1 = null;
    target.view_discharge2 = null;
    target.view_discharge3 = null;
    target.tv_drop_cut = null;
    target.tv_enery_address = null;
    target.layout_drop_cut = null;
    target.layout_elec_meter_select = null;

    // Only the two header views had listeners attached, so only they are reset; removing them
    // stops those views from keeping the fragment alive.
    viewAction1.setOnClickListener(null);
    viewAction1 = null;
    viewAction2.setOnClickListener(null);
    viewAction2 = null;
  }
}
