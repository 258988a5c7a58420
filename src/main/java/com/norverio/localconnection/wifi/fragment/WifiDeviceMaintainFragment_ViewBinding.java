/*
 * Attaches a WifiDeviceMaintainFragment to its inflated layout. The constructor fills the
 * fragment's view fields and sets debounced click listeners that call onBind1Click to
 * onBind6Click. Every view that received a listener is kept here so unbind can detach it. unbind
 * then clears both the fragment's fields and these references, and a second unbind throws.
 */
package com.norverio.localconnection.wifi.fragment;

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
   * Nulled by unbind; a second unbind call sees null and throws.
   */
  private WifiDeviceMaintainFragment target;

  private View view7f0900ac;

  private View view7f0904df;

  private View view7f090486;

  private View view7f0904a1;

  private View view7f0904ac;

  private View view7f0904a5;

  public WifiDeviceMaintainFragment_ViewBinding(final WifiDeviceMaintainFragment target,
      View source) {
    this.target = target;

    View view;
    // The switch only gets a field; its click handling comes from the fragment's setListener, not
    // from here.
    target.shoutdownSwich = Utils.findRequiredViewAsType(source, R.id.shoutdown_swich, "field 'shoutdownSwich'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Timed shutdown is both a field, which the fragment hides for device types 4 and 5, and a
    // click target.
    view = Utils.findRequiredView(source, R.id.layout_timed_shutdown, "field 'layoutTimedShutdown' and method 'onBind2Click'");
    target.layoutTimedShutdown = Utils.castView(view, R.id.layout_timed_shutdown, "field 'layoutTimedShutdown'", LinearLayout.class);
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.layout_on_off = Utils.findRequiredViewAsType(source, R.id.layout_on_off, "field 'layout_on_off'", LinearLayout.class);
    target.tv_clear_error_info = Utils.findRequiredViewAsType(source, R.id.tv_clear_error_info, "field 'tv_clear_error_info'", TextView.class);
    // Clear-fault is bound as a field too, since the fragment hides it for device type 5.
    view = Utils.findRequiredView(source, R.id.layout_clear_error_info, "field 'layout_clear_error_info' and method 'onBind5Click'");
    target.layout_clear_error_info = Utils.castView(view, R.id.layout_clear_error_info, "field 'layout_clear_error_info'", LinearLayout.class);
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // Restart, clear energy and factory reset are click-only rows with no fragment field, so only
    // their listeners are tracked.
    view = Utils.findRequiredView(source, R.id.layout_restart, "method 'onBind3Click'");
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_energy, "method 'onBind4Click'");
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_factory_reset, "method 'onBind6Click'");
    view7f0904a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiDeviceMaintainFragment target = this.target;
    // Fails loudly if bindings were already cleared instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoutdownSwich = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.layoutTimedShutdown = null;
    target.layout_on_off = null;
    target.tv_clear_error_info = null;
    target.layout_clear_error_info = null;

    // Each removed listener captured the fragment, so detaching them stops the views from keeping
    // it reachable. The listener-less views such as the switch need no step here.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
  }
}
