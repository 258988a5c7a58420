/*
 * Connects WifiDeviceMaintainFragment to its layout. The constructor looks up each required view
 * in source by id, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward to onBind1Click through onBind6Click. The views that get listeners are also kept here,
 * so unbind can detach them and clear the fragment's fields. After unbind, this binding can't be
 * used again.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiDeviceMaintainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private WifiDeviceMaintainFragment target;

  /**
   * Kept only so unbind can remove their listeners. The restart, clear-energy and factory-reset
   * rows have no fragment field, so these are their only references.
   */
  private View ivAction1ClickView;
  private View layoutTimedShutdownClickView;
  private View layoutRestartView;
  private View layoutClearEnergyView;
  private View layoutClearErrorInfoClickView;
  private View layoutFactoryResetView;

  /**
   * Must run on the UI thread. Each findRequiredView call throws an exception naming the field or
   * method if its id is missing from source, so the layout must contain all ten ids.
   */
  @UiThread
  public WifiDeviceMaintainFragment_ViewBinding(final WifiDeviceMaintainFragment target,
      View source) {
    this.target = target;

    View view;
    // The switch gets no listener here; the fragment's setListener attaches its click handler.
    target.shoutdownSwich = Utils.findRequiredViewAsType(source, R.id.shoutdown_swich, "field 'shoutdownSwich'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_timed_shutdown, "field 'layoutTimedShutdown' and method 'onBind2Click'");
    target.layoutTimedShutdown = Utils.castView(view, R.id.layout_timed_shutdown, "field 'layoutTimedShutdown'", LinearLayout.class);
    layoutTimedShutdownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.layout_on_off = Utils.findRequiredViewAsType(source, R.id.layout_on_off, "field 'layout_on_off'", LinearLayout.class);
    target.tv_clear_error_info = Utils.findRequiredViewAsType(source, R.id.tv_clear_error_info, "field 'tv_clear_error_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_clear_error_info, "field 'layout_clear_error_info' and method 'onBind5Click'");
    target.layout_clear_error_info = Utils.castView(view, R.id.layout_clear_error_info, "field 'layout_clear_error_info'", LinearLayout.class);
    layoutClearErrorInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // These rows are looked up only for their click handlers; the fragment holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.layout_restart, "method 'onBind3Click'");
    layoutRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_energy, "method 'onBind4Click'");
    layoutClearEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_factory_reset, "method 'onBind6Click'");
    layoutFactoryResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
  }

  /**
   * Overrides must call super so that the fragment's fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiDeviceMaintainFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoutdownSwich = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.layoutTimedShutdown = null;
    target.layout_on_off = null;
    target.tv_clear_error_info = null;
    target.layout_clear_error_info = null;

    // Each anonymous listener captures target, so leaving the listeners attached would keep the
    // fragment reachable from its views.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    layoutTimedShutdownClickView.setOnClickListener(null);
    layoutTimedShutdownClickView = null;
    layoutClearErrorInfoClickView.setOnClickListener(null);
    layoutClearErrorInfoClickView = null;
    layoutRestartView.setOnClickListener(null);
    layoutRestartView = null;
    layoutClearEnergyView.setOnClickListener(null);
    layoutClearEnergyView = null;
    layoutFactoryResetView.setOnClickListener(null);
    layoutFactoryResetView = null;
  }
}
