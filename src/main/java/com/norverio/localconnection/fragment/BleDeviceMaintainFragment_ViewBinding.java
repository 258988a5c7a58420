/*
 * Binds six views of BleDeviceMaintainFragment into its fields and routes clicks on six views to
 * its onBind1Click to onBind6Click handlers. Each handler goes through a
 * DebouncingOnClickListener, which ignores a second click arriving before the first has been
 * handled. Each click view is also kept in its own view2131427… field so unbind can remove its
 * listener. Views missing from the layout, or of the wrong type, fail during construction with the
 * quoted field or method description.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BleDeviceMaintainFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private BleDeviceMaintainFragment target;

  /**
   * Holds the iv_action_1 view for unbind; the five fields below do the same for the other click
   * views.
   */
  private View view2131427577;

  private View view2131427620;

  private View view2131427615;

  private View view2131427605;

  private View view2131427606;

  private View view2131427609;

  @UiThread
  public BleDeviceMaintainFragment_ViewBinding(final BleDeviceMaintainFragment target,
      View source) {
    this.target = target;

    // Reused for each click view; each one is saved to its own field before the next lookup.
    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.shoutdownSwich = Utils.findRequiredViewAsType(source, R.id.shoutdown_swich, "field 'shoutdownSwich'", Switch.class);
    // This view is both a field and a click target, so it is looked up once with findRequiredView
    // and then cast separately.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view2131427577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layout_on_off = Utils.findRequiredViewAsType(source, R.id.layout_on_off, "field 'layout_on_off'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_timed_shutdown, "field 'layoutTimedShutdown' and method 'onBind2Click'");
    target.layoutTimedShutdown = Utils.castView(view, R.id.layout_timed_shutdown, "field 'layoutTimedShutdown'", LinearLayout.class);
    view2131427620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // layout_restart is not stored on the fragment; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.layout_restart, "method 'onBind3Click'");
    view2131427615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_energy, "method 'onBind4Click'");
    view2131427605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_error_info, "method 'onBind5Click'");
    view2131427606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_factory_reset, "method 'onBind6Click'");
    view2131427609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BleDeviceMaintainFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.shoutdownSwich = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.layout_on_off = null;
    target.layoutTimedShutdown = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the fragment.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131427620.setOnClickListener(null);
    view2131427620 = null;
    view2131427615.setOnClickListener(null);
    view2131427615 = null;
    view2131427605.setOnClickListener(null);
    view2131427605 = null;
    view2131427606.setOnClickListener(null);
    view2131427606 = null;
    view2131427609.setOnClickListener(null);
    view2131427609 = null;
  }
}
