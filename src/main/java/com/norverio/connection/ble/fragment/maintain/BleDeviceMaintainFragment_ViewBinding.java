/*
 * Binds BleDeviceMaintainFragment's annotated fields and click methods to views found under a root
 * view. The constructor looks up each view by id, failing with the given description if it is
 * missing or of the wrong type. It then attaches debouncing click listeners that forward to
 * onBind1Click through onBind7Click. unbind clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.norverio.connection.ble.fragment.maintain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleDeviceMaintainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BleDeviceMaintainFragment target;

  /**
   * These View references exist so unbind can detach the click listeners. The restart,
   * clear-energy, clear-error-info and factory-reset rows have no fragment field and are held only
   * here.
   */
  private View ivAction1View;

  private View layoutTimedShutdownView;

  private View layoutClearOverloadFaultView;

  private View layoutRestartView;

  private View layoutClearEnergyView;

  private View layoutClearErrorInfoView;

  private View layoutFactoryResetView;

  /**
   * Each required lookup throws if the id is absent, and castView also checks the type. Listeners
   * are DebouncingOnClickListener, so a rapid double tap runs the handler once.
   */
  public BleDeviceMaintainFragment_ViewBinding(BleDeviceMaintainFragment target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.shoutdownSwich = Utils.findRequiredViewAsType(source, R.id.shoutdown_swich, "field 'shoutdownSwich'", Switch.class);
    // One lookup serves both the field and the click method, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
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
    layoutTimedShutdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_overload_fault, "field 'layoutClearOverloadFault' and method 'onBind6Click'");
    target.layoutClearOverloadFault = Utils.castView(view, R.id.layout_clear_overload_fault, "field 'layoutClearOverloadFault'", LinearLayout.class);
    layoutClearOverloadFaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    // Method-only binding: the view is looked up only to attach the listener and is not stored on
    // the fragment.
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
    view = Utils.findRequiredView(source, R.id.layout_clear_error_info, "method 'onBind5Click'");
    layoutClearErrorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_factory_reset, "method 'onBind7Click'");
    layoutFactoryResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind7Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BleDeviceMaintainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.shoutdownSwich = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.layout_on_off = null;
    target.layoutTimedShutdown = null;
    target.layoutClearOverloadFault = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    layoutTimedShutdownView.setOnClickListener(null);
    layoutTimedShutdownView = null;
    layoutClearOverloadFaultView.setOnClickListener(null);
    layoutClearOverloadFaultView = null;
    layoutRestartView.setOnClickListener(null);
    layoutRestartView = null;
    layoutClearEnergyView.setOnClickListener(null);
    layoutClearEnergyView = null;
    layoutClearErrorInfoView.setOnClickListener(null);
    layoutClearErrorInfoView = null;
    layoutFactoryResetView.setOnClickListener(null);
    layoutFactoryResetView = null;
  }
}
