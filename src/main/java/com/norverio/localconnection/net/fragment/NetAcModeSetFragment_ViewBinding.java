/*
 * Finds each view the NetAcModeSetFragment uses under the given root and assigns it to the
 * fragment's field. It also routes taps on two title-bar views to onBind1Click and onBind2Click.
 * Everything is bound in the constructor. unbind nulls those fields and detaches both listeners,
 * and it may be called only once.
 */
package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pelvenix.operation.widget.ParentLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Binds the fragment's views by id and wires its click handlers; unbind clears them.
 */
public class NetAcModeSetFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here makes a repeat unbind throw.
   */
  private NetAcModeSetFragment target;

  /**
   * The iv_action1 view, kept so unbind can remove its listener after the fragment's field is
   * already null.
   */
  private View view_iv_action1;

  private View view_tv_action2;

  /**
   * Every lookup is required. A missing id or wrong view class throws IllegalStateException and
   * stops binding at that view.
   */
  public NetAcModeSetFragment_ViewBinding(final NetAcModeSetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action1, "method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action1, "field 'ivAction1'", ImageView.class);
    view_iv_action1 = view;
    // Debounced like the other bound clicks, so a double tap reaches onBind1Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // The tv_action2 view must be a TextView. Its taps go to onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_action2, "method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    view_tv_action2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // The remaining fields are bound with no listeners, so any behaviour they have is set up by
    // the fragment.
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Field names are written to the fragment exactly as here, snake case included. Renaming a
    // field in the fragment means changing it here too.
    target.ll_drop_cut = Utils.findRequiredViewAsType(source, R.id.ll_drop_cut, "field 'll_drop_cut'", LinearLayout.class);
    target.tv_drop_cut = Utils.findRequiredViewAsType(source, R.id.tv_drop_cut, "field 'tv_drop_cut'", TextView.class);
    target.tv_grid_charging = Utils.findRequiredViewAsType(source, R.id.tv_grid_charging, "field 'tv_grid_charging'", TextView.class);
    target.tv_battery_discharging = Utils.findRequiredViewAsType(source, R.id.tv_battery_discharging, "field 'tv_battery_discharging'", TextView.class);
    // Both switches are bound as ToggleButton. No checked-change listener is attached.
    target.sw_allow_sell_power = Utils.findRequiredViewAsType(source, R.id.sw_allow_sell_power, "field 'sw_allow_sell_power'", ToggleButton.class);
    target.sw_anti_reflux = Utils.findRequiredViewAsType(source, R.id.sw_anti_reflux, "field 'sw_anti_reflux'", ToggleButton.class);
    target.layout_elec_meter_select = Utils.findRequiredViewAsType(source, R.id.layout_elec_meter_select, "field 'layout_elec_meter_select'", LinearLayout.class);
    target.layout_drop_cut = Utils.findRequiredViewAsType(source, R.id.layout_drop_cut, "field 'layout_drop_cut'", LinearLayout.class);
    target.tv_enery_address = Utils.findRequiredViewAsType(source, R.id.tv_enery_address, "field 'tv_enery_address'", TextView.class);
    target.ll_elec_meter_select = Utils.findRequiredViewAsType(source, R.id.ll_elec_meter_select, "field 'll_elec_meter_select'", LinearLayout.class);
    // The container is a ParentLinearLayout. The layout must use that class or a subclass under
    // this id.
    target.ll_container_modeset = Utils.findRequiredViewAsType(source, R.id.ll_container_modeset, "field 'll_container_modeset'", ParentLinearLayout.class);
    target.ll_expert_charge_set = Utils.findRequiredViewAsType(source, R.id.ll_expert_charge_set, "field 'll_expert_charge_set'", LinearLayout.class);
    target.ll_expert_discharge_set = Utils.findRequiredViewAsType(source, R.id.ll_expert_discharge_set, "field 'll_expert_discharge_set'", LinearLayout.class);
    // findRequiredView has no class check, so these six fields accept any View class the layout
    // uses under these ids.
    target.view_charge1 = Utils.findRequiredView(source, R.id.view_charge1, "field 'view_charge1'");
    target.view_charge2 = Utils.findRequiredView(source, R.id.view_charge2, "field 'view_charge2'");
    target.view_charge3 = Utils.findRequiredView(source, R.id.view_charge3, "field 'view_charge3'");
    target.view_discharge1 = Utils.findRequiredView(source, R.id.view_discharge1, "field 'view_discharge1'");
    target.view_discharge2 = Utils.findRequiredView(source, R.id.view_discharge2, "field 'view_discharge2'");
    target.view_discharge3 = Utils.findRequiredView(source, R.id.view_discharge3, "field 'view_discharge3'");
    target.pll_timing_grid_charging = Utils.findRequiredViewAsType(source, R.id.pll_timing_grid_charging, "field 'pll_timing_grid_charging'", ParentLinearLayout.class);
    // Last lookup. All fields are set only when every lookup above succeeded.
    target.pll_timing_battery_discharging = Utils.findRequiredViewAsType(source, R.id.pll_timing_battery_discharging, "field 'pll_timing_battery_discharging'", ParentLinearLayout.class);
  }

  @Override
  public void unbind() {
    NetAcModeSetFragment target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared independently, so their order here has no effect.
    target.exportRefresh = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvAction2 = null;
    target.ll_drop_cut = null;
    target.tv_drop_cut = null;
    target.tv_grid_charging = null;
    target.tv_battery_discharging = null;
    target.sw_allow_sell_power = null;
    target.sw_anti_reflux = null;
    target.layout_elec_meter_select = null;
    target.layout_drop_cut = null;
    target.tv_enery_address = null;
    target.ll_elec_meter_select = null;
    target.ll_container_modeset = null;
    target.ll_expert_charge_set = null;
    target.ll_expert_discharge_set = null;
    target.view_charge1 = null;
    target.view_charge2 = null;
    target.view_charge3 = null;
    target.view_discharge1 = null;
    target.view_discharge2 = null;
    target.view_discharge3 = null;
    target.pll_timing_grid_charging = null;
    target.pll_timing_battery_discharging = null;

    // Removing the listeners stops taps arriving after unbind from calling handlers on a fragment
    // with null fields.
    view_iv_action1.setOnClickListener(null);
    view_iv_action1 = null;
    view_tv_action2.setOnClickListener(null);
    view_tv_action2 = null;
  }
}
