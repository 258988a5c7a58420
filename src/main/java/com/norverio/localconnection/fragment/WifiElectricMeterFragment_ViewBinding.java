/*
 * Connects a WifiElectricMeterFragment to its inflated layout. The constructor looks up every view
 * the fragment uses under the given root and stores each one in the fragment's matching field. It
 * also attaches click handlers that forward to the fragment's onBindNClick methods. Each view that
 * gets a handler is also kept in this object's own fields, so unbind can detach the listener
 * later. unbind may run only once per binding; afterwards the fragment's view fields are null
 * again and clicks no longer reach it.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.MyLimitEditText;

public class WifiElectricMeterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set in the constructor and cleared by unbind, which treats
   * null here as a sign that it has already run.
   */
  private WifiElectricMeterFragment target;

  /**
   * Each of the seven fields from here holds a view that was given a click listener, so unbind can
   * remove that listener. They stay non-null from the constructor until unbind.
   */
  private View ivAction1Click;
  private View ivScanClick;
  private View bntBindClick;
  private View tvUnbindClick;
  private View tvModeClick;
  private View tvSaveExportLimitationClick;
  private View tvSavePowerClick;

  /**
   * Must run on the main thread. Every lookup is required: if an id is missing under source,
   * Utils.findRequiredView throws with the quoted field and method description in its message.
   * castView or findRequiredViewAsType throws if the view has a different class, so the layout and
   * the field types must stay in step.
   */
  @UiThread
  public WifiElectricMeterFragment_ViewBinding(final WifiElectricMeterFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the fragment field,
    // remembered in this object's field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1Click = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // quick double tap calls onBind1Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    target.etDeviceSnNumber = Utils.findRequiredViewAsType(source, R.id.et_device_sn_number, "field 'etDeviceSnNumber'", EditText.class);
    // Handler numbers do not follow layout order. The scan icon calls onBind3Click, the bind
    // button onBind2Click and the unbind text onBind4Click. The mode text calls onBind6Click, the
    // export-limitation save text onBind5Click and the power save text onBind7Click. Renaming a
    // handler in the fragment means changing the call here as well.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onBind3Click'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_bind, "field 'bntBind' and method 'onBind2Click'");
    target.bntBind = Utils.castView(view, R.id.bnt_bind, "field 'bntBind'", Button.class);
    bntBindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.llScanSn = Utils.findRequiredViewAsType(source, R.id.ll_scan_sn, "field 'llScanSn'", LinearLayout.class);
    target.tvSnName = Utils.findRequiredViewAsType(source, R.id.tv_sn_name, "field 'tvSnName'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onBind4Click'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    tvUnbindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.rlSn = Utils.findRequiredViewAsType(source, R.id.rl_sn, "field 'rlSn'", RelativeLayout.class);
    target.llMeterContent = Utils.findRequiredViewAsType(source, R.id.ll_meter_content, "field 'llMeterContent'", LinearLayout.class);
    target.swithBackflowPrevention = Utils.findRequiredViewAsType(source, R.id.swith_backflow_prevention, "field 'swithBackflowPrevention'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onBind6Click'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    tvModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    target.etExportLimitationNumber = Utils.findRequiredViewAsType(source, R.id.et_export_limitation_number, "field 'etExportLimitationNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_export_limitation, "field 'tvSaveExportLimitation' and method 'onBind5Click'");
    target.tvSaveExportLimitation = Utils.castView(view, R.id.tv_save_export_limitation, "field 'tvSaveExportLimitation'", TextView.class);
    tvSaveExportLimitationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    target.tvDataOverage = Utils.findRequiredViewAsType(source, R.id.tv_data_overage, "field 'tvDataOverage'", TextView.class);
    target.llExportLimitationContent = Utils.findRequiredViewAsType(source, R.id.ll_export_limitation_content, "field 'llExportLimitationContent'", LinearLayout.class);
    // Looked up as MyLimitEditText, so the view under et_power_number must be that widget and not
    // a plain EditText, or the cast throws.
    target.etPowerNumber = Utils.findRequiredViewAsType(source, R.id.et_power_number, "field 'etPowerNumber'", MyLimitEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_power, "field 'tvSavePower' and method 'onBind7Click'");
    target.tvSavePower = Utils.castView(view, R.id.tv_save_power, "field 'tvSavePower'", TextView.class);
    tvSavePowerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind7Click(p0);
      }
    });
    target.llPowerContent = Utils.findRequiredViewAsType(source, R.id.ll_power_content, "field 'llPowerContent'", LinearLayout.class);
    target.llExpot = Utils.findRequiredViewAsType(source, R.id.ll_expot, "field 'llExpot'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llReverseContent = Utils.findRequiredViewAsType(source, R.id.ll_reverse_content, "field 'llReverseContent'", LinearLayout.class);
    target.tvPowerOverage = Utils.findRequiredViewAsType(source, R.id.tv_power_overage, "field 'tvPowerOverage'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException because
   * target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiElectricMeterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared straight away, so the guard above rejects any later call.
    this.target = null;

    // Nulls every view field the constructor filled, so the fragment keeps no references into the
    // old layout once its view is gone.
    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.tvConnectStatus = null;
    target.etDeviceSnNumber = null;
    target.ivScan = null;
    target.bntBind = null;
    target.llScanSn = null;
    target.tvSnName = null;
    target.tvSn = null;
    target.tvUnbind = null;
    target.rlSn = null;
    target.llMeterContent = null;
    target.swithBackflowPrevention = null;
    target.tvMode = null;
    target.etExportLimitationNumber = null;
    target.tvSaveExportLimitation = null;
    target.tvDataOverage = null;
    target.llExportLimitationContent = null;
    target.etPowerNumber = null;
    target.tvSavePower = null;
    target.llPowerContent = null;
    target.llExpot = null;
    target.swipeRefreshLayout = null;
    target.llReverseContent = null;
    target.tvPowerOverage = null;

    // Each clickable view loses its listener, which holds the fragment, and the stored reference
    // is dropped. Without this, a click on a view that is still around would call into the
    // fragment.
    ivAction1Click.setOnClickListener(null);
    ivAction1Click = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    bntBindClick.setOnClickListener(null);
    bntBindClick = null;
    tvUnbindClick.setOnClickListener(null);
    tvUnbindClick = null;
    tvModeClick.setOnClickListener(null);
    tvModeClick = null;
    tvSaveExportLimitationClick.setOnClickListener(null);
    tvSaveExportLimitationClick = null;
    tvSavePowerClick.setOnClickListener(null);
    tvSavePowerClick = null;
  }
}
