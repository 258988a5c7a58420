/*
 * Wires NetDeviceMaintainActivity to its layout. The constructor looks up each view by resource ID
 * under a root view, casts it to the field's declared type and stores it on the activity. For six
 * of those views it also attaches a debounced click listener that calls one of the activity's
 * onBindNClick methods. The root is either a given view or the activity window's decor view, so
 * the layout must already be inflated when binding runs. unbind() reverses both halves: it first
 * nulls the activity's view fields, then detaches the six listeners through references this class
 * kept for that purpose.
 */
package com.norverio.connection.net.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

/**
 * Binds NetDeviceMaintainActivity's layout views to its fields and sends clicks on the title action
 * and the five maintenance rows to onBind1Click through onBind6Click. unbind() clears all of it
 * and may run only once.
 */
public class NetDeviceMaintainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled by unbind(), so a null value
   * marks the binding as already cleared.
   */
  private NetDeviceMaintainActivity target;

  /**
   * Holds the clickable view apart from the activity field so unbind() can still detach its
   * listener after the activity fields are set to null. The five fields below do the same for the
   * maintenance rows.
   */
  private View ivAction1ClickView;

  private View layoutTimedShutdownClickView;

  private View layoutRestartClickView;

  private View layoutClearEnergyClickView;

  private View layoutClearErrorInfoClickView;

  private View layoutFactoryResetClickView;

  @UiThread
  public NetDeviceMaintainActivity_ViewBinding(NetDeviceMaintainActivity target) {
    // Searches the whole window from the decor view, so this overload works only after the
    // activity has set its content view; without a layout the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and each throws IllegalStateException if its ID is absent
   * under source or the view has the wrong type. A failure partway leaves the fields assigned so
   * far on the activity, and because no binding object is returned, unbind() can never run for it.
   */
  @UiThread
  public NetDeviceMaintainActivity_ViewBinding(final NetDeviceMaintainActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message, so a missing iv_action_1 reports
    // both the field and the handler it would have had.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes the listener. DebouncingOnClickListener drops a tap that arrives before the
    // earlier click has been handled and the main thread has moved on, so a quick double tap
    // normally reaches onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Views without a handler use the single call that finds and casts in one step; they get no
    // click-view field and nothing to detach later.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv_onoff_tips = Utils.findRequiredViewAsType(source, R.id.tv_onoff_tips, "field 'tv_onoff_tips'", TextView.class);
    // Bound as android.widget.Switch, so the view with this ID must be a Switch or a subclass, or
    // the cast check throws.
    target.shutdown_swich = Utils.findRequiredViewAsType(source, R.id.shutdown_swich, "field 'shutdown_swich'", Switch.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.layout_on_off = Utils.findRequiredViewAsType(source, R.id.layout_on_off, "field 'layout_on_off'", ParentLinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv_timer_close_tips = Utils.findRequiredViewAsType(source, R.id.tv_timer_close_tips, "field 'tv_timer_close_tips'", TextView.class);
    target.img_time_close = Utils.findRequiredViewAsType(source, R.id.img_time_close, "field 'img_time_close'", ImageView.class);
    // Same find, cast, remember and listen pattern as the title action: a tap anywhere on the
    // timed shutdown row calls onBind2Click with the row view as the argument.
    view = Utils.findRequiredView(source, R.id.layout_timed_shutdown, "field 'layoutTimedShutdown' and method 'onBind2Click'");
    target.layoutTimedShutdown = Utils.castView(view, R.id.layout_timed_shutdown, "field 'layoutTimedShutdown'", ParentLinearLayout.class);
    layoutTimedShutdownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv_restart_tips = Utils.findRequiredViewAsType(source, R.id.tv_restart_tips, "field 'tv_restart_tips'", TextView.class);
    target.img_restart = Utils.findRequiredViewAsType(source, R.id.img_restart, "field 'img_restart'", ImageView.class);
    // The restart row follows the same pattern and calls onBind3Click.
    view = Utils.findRequiredView(source, R.id.layout_restart, "field 'layoutRestart' and method 'onBind3Click'");
    target.layoutRestart = Utils.castView(view, R.id.layout_restart, "field 'layoutRestart'", ParentLinearLayout.class);
    layoutRestartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv_clear_power_tips = Utils.findRequiredViewAsType(source, R.id.tv_clear_power_tips, "field 'tv_clear_power_tips'", TextView.class);
    target.tv_clear_power_done = Utils.findRequiredViewAsType(source, R.id.tv_clear_power_done, "field 'tv_clear_power_done'", TextView.class);
    target.img_clear_power = Utils.findRequiredViewAsType(source, R.id.img_clear_power, "field 'img_clear_power'", ImageView.class);
    // The clear energy row calls onBind4Click; its text and image views above are bound without
    // handlers.
    view = Utils.findRequiredView(source, R.id.layout_clear_energy, "field 'layoutClearEnergy' and method 'onBind4Click'");
    target.layoutClearEnergy = Utils.castView(view, R.id.layout_clear_energy, "field 'layoutClearEnergy'", ParentLinearLayout.class);
    layoutClearEnergyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.tv_clear_error_info = Utils.findRequiredViewAsType(source, R.id.tv_clear_error_info, "field 'tv_clear_error_info'", TextView.class);
    target.tv_clear_event_tips = Utils.findRequiredViewAsType(source, R.id.tv_clear_event_tips, "field 'tv_clear_event_tips'", TextView.class);
    target.tv_clear_event_done = Utils.findRequiredViewAsType(source, R.id.tv_clear_event_done, "field 'tv_clear_event_done'", TextView.class);
    target.img_clear_event = Utils.findRequiredViewAsType(source, R.id.img_clear_event, "field 'img_clear_event'", ImageView.class);
    // The clear error info row calls onBind5Click.
    view = Utils.findRequiredView(source, R.id.layout_clear_error_info, "field 'layoutClearErrorInfo' and method 'onBind5Click'");
    target.layoutClearErrorInfo = Utils.castView(view, R.id.layout_clear_error_info, "field 'layoutClearErrorInfo'", ParentLinearLayout.class);
    layoutClearErrorInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv_clear_data_tips = Utils.findRequiredViewAsType(source, R.id.tv_clear_data_tips, "field 'tv_clear_data_tips'", TextView.class);
    target.tv_clear_data_done = Utils.findRequiredViewAsType(source, R.id.tv_clear_data_done, "field 'tv_clear_data_done'", TextView.class);
    target.img_clear_data = Utils.findRequiredViewAsType(source, R.id.img_clear_data, "field 'img_clear_data'", ImageView.class);
    // The factory reset row calls onBind6Click, the last of the six listeners this class must
    // later detach.
    view = Utils.findRequiredView(source, R.id.layout_factory_reset, "field 'layoutFactoryReset' and method 'onBind6Click'");
    target.layoutFactoryReset = Utils.castView(view, R.id.layout_factory_reset, "field 'layoutFactoryReset'", ParentLinearLayout.class);
    layoutFactoryResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    // Bound last, so a layout without this view fails construction only after every click listener
    // above has already been attached.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * After this returns, every bound field on the activity is null, so activity code running later
   * must not assume those views are still set.
   */
  @Override
  @CallSuper
  public void unbind() {
    NetDeviceMaintainActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the check above rejects every later call.
    this.target = null;

    // Nulls every field the constructor set, including those without click handlers, so the
    // activity no longer holds references into the view tree.
    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.tv1 = null;
    target.tv_onoff_tips = null;
    target.shutdown_swich = null;
    target.img_close = null;
    target.layout_on_off = null;
    target.tv2 = null;
    target.tv_timer_close_tips = null;
    target.img_time_close = null;
    target.layoutTimedShutdown = null;
    target.tv3 = null;
    target.tv_restart_tips = null;
    target.img_restart = null;
    target.layoutRestart = null;
    target.tv4 = null;
    target.tv_clear_power_tips = null;
    target.tv_clear_power_done = null;
    target.img_clear_power = null;
    target.layoutClearEnergy = null;
    target.tv_clear_error_info = null;
    target.tv_clear_event_tips = null;
    target.tv_clear_event_done = null;
    target.img_clear_event = null;
    target.layoutClearErrorInfo = null;
    target.tv6 = null;
    target.tv_clear_data_tips = null;
    target.tv_clear_data_done = null;
    target.img_clear_data = null;
    target.layoutFactoryReset = null;
    target.swipeRefreshLayout = null;

    // Detaching each listener breaks the path from the view back to the activity through the
    // captured target, and then the stored view reference is dropped as well.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    layoutTimedShutdownClickView.setOnClickListener(null);
    layoutTimedShutdownClickView = null;
    layoutRestartClickView.setOnClickListener(null);
    layoutRestartClickView = null;
    layoutClearEnergyClickView.setOnClickListener(null);
    layoutClearEnergyClickView = null;
    layoutClearErrorInfoClickView.setOnClickListener(null);
    layoutClearErrorInfoClickView = null;
    layoutFactoryResetClickView.setOnClickListener(null);
    layoutFactoryResetClickView = null;
  }
}
