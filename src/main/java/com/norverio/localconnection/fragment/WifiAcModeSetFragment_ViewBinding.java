/*
 * Connects WifiAcModeSetFragment's fields to views in its inflated layout and routes clicks on two
 * of them to onBind1Click and onBind2Click. The constructor looks up every view by id and keeps
 * the two clickable views in its own fields. unbind reverses this: it nulls the fragment's fields,
 * removes both click listeners, and may be called only once.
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

public class WifiAcModeSetFragment_ViewBinding implements Unbinder {
  private WifiAcModeSetFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivAction1View;

  private View tvAction2View;

  @UiThread
  public WifiAcModeSetFragment_ViewBinding(final WifiAcModeSetFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first, so the same instance can be cast for the field and also
    // given a click listener. The error text names both uses in case the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself on the next main-loop pass, so a quick double tap calls onBind1Click once.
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
    // findRequiredViewAsType throws if the id is missing or the view is not of the declared type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_expert_discharge_set = Utils.findRequiredViewAsType(source, R.id.ll_expert_discharge_set, "field 'll_expert_discharge_set'", LinearLayout.class);
    target.ll_expert_charge_set = Utils.findRequiredViewAsType(source, R.id.ll_expert_charge_set, "field 'll_expert_charge_set'", LinearLayout.class);
    target.user_mode = Utils.findRequiredViewAsType(source, R.id.user_mode, "field 'user_mode'", LinearLayout.class);
    target.tv_user_mode = Utils.findRequiredViewAsType(source, R.id.tv_user_mode, "field 'tv_user_mode'", TextView.class);
    target.tv_select_user_mode = Utils.findRequiredViewAsType(source, R.id.tv_select_user_mode, "field 'tv_select_user_mode'", TextView.class);
    target.sw_emergency_supply = Utils.findRequiredViewAsType(source, R.id.sw_emergency_supply, "field 'sw_emergency_supply'", ToggleButton.class);
    target.sw_beeper_set = Utils.findRequiredViewAsType(source, R.id.sw_beeper_set, "field 'sw_beeper_set'", ToggleButton.class);
    // These seven fields are bound as plain View, so binding checks only that the id exists, not
    // its type.
    target.view_charge1 = Utils.findRequiredView(source, R.id.view_charge1, "field 'view_charge1'");
    target.view_charge2 = Utils.findRequiredView(source, R.id.view_charge2, "field 'view_charge2'");
    target.view_charge3 = Utils.findRequiredView(source, R.id.view_charge3, "field 'view_charge3'");
    target.view_discharge1 = Utils.findRequiredView(source, R.id.view_discharge1, "field 'view_discharge1'");
    target.view_discharge2 = Utils.findRequiredView(source, R.id.view_discharge2, "field 'view_discharge2'");
    target.view_discharge3 = Utils.findRequiredView(source, R.id.view_discharge3, "field 'view_discharge3'");
    target.ll_container_ac_modeset = Utils.findRequiredView(source, R.id.ll_container_ac_modeset, "field 'll_container_ac_modeset'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiAcModeSetFragment target = this.target;
    // target becomes null on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.swipeRefreshLayout = null;
    target.ll_expert_discharge_set = null;
    target.ll_expert_charge_set = null;
    target.user_mode = null;
    target.tv_user_mode = null;
    target.tv_select_user_mode = null;
    target.sw_emergency_supply = null;
    target.sw_beeper_set = null;
    target.view_charge1 = null;
    target.view_charge2 = null;
    target.view_charge3 = null;
    target.view_discharge1 = null;
    target.view_discharge2 = null;
    target.view_discharge3 = null;
    target.ll_container_ac_modeset = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer reference the fragment after unbind.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
