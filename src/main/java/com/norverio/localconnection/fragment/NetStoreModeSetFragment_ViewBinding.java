/*
 * Connects `NetStoreModeSetFragment`'s view fields to views under `source` and clears them in
 * `unbind`. Only the back icon and the action text get click listeners, forwarding to
 * `onBind1Click` and `onBind2Click`; every other field is a plain lookup. Those two views are also
 * kept here so their listeners can be detached. `unbind` may run only once.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.ParentLinearLayout;

public class NetStoreModeSetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which marks the bindings as cleared and makes a second `unbind`
   * throw.
   */
  private NetStoreModeSetFragment target;

  /**
   * Only the two clickable views are kept, because they are the only ones with listeners to
   * remove.
   */
  private View ivAction1View;

  private View tvAction2View;

  @UiThread
  public NetStoreModeSetFragment_ViewBinding(final NetStoreModeSetFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // Clicks are debounced before being forwarded to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Typed lookups fail if the view is missing or is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // The field `exportRefresh` is bound to the id `export_refresh` as a SwipeRefreshLayout.
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
    target.ll_container_modeset = Utils.findRequiredViewAsType(source, R.id.ll_container_modeset, "field 'll_container_modeset'", ParentLinearLayout.class);
    // The six charge and discharge views are bound as plain `View`, so no cast is checked.
    target.view_charge1 = Utils.findRequiredView(source, R.id.view_charge1, "field 'view_charge1'");
    target.view_charge2 = Utils.findRequiredView(source, R.id.view_charge2, "field 'view_charge2'");
    target.view_charge3 = Utils.findRequiredView(source, R.id.view_charge3, "field 'view_charge3'");
    target.view_discharge1 = Utils.findRequiredView(source, R.id.view_discharge1, "field 'view_discharge1'");
    target.view_discharge2 = Utils.findRequiredView(source, R.id.view_discharge2, "field 'view_discharge2'");
    target.view_discharge3 = Utils.findRequiredView(source, R.id.view_discharge3, "field 'view_discharge3'");
    target.tv_drop_cut = Utils.findRequiredViewAsType(source, R.id.tv_drop_cut, "field 'tv_drop_cut'", TextView.class);
    target.tv_enery_address = Utils.findRequiredViewAsType(source, R.id.tv_enery_address, "field 'tv_enery_address'", TextView.class);
    target.layout_drop_cut = Utils.findRequiredViewAsType(source, R.id.layout_drop_cut, "field 'layout_drop_cut'", LinearLayout.class);
    // No listeners are set for the fields from `tvTitle` on, so their clicks are wired elsewhere,
    // if at all.
    target.layout_elec_meter_select = Utils.findRequiredViewAsType(source, R.id.layout_elec_meter_select, "field 'layout_elec_meter_select'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetStoreModeSetFragment target = this.target;
    // Reading `target` into a local first lets the field be nulled before the fragment's fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound fragment field is reset to null so the fragment keeps no views after unbinding.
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

    // Only the two clickable views have listeners to detach; after this, the stored references are
    // dropped too.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
