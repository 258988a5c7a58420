/*
 * Binds the check-device fragment's views to its fields and wires four debounced click listeners.
 * iv_action_1 goes to onBind1Click, rl_device_mode to onBind2Click, and right_menu and bnt_next
 * both go to onBind3Click. unbind reverses both steps and may run only once.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreCheckDeviceFragment_ViewBinding implements Unbinder {
  private BleStoreCheckDeviceFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment fields
   * are cleared.
   */
  private View ivAction1View;

  private View rightMenuView;

  private View rlDeviceModeView;

  private View bntNextView;

  /**
   * Every id must exist in source, or findRequiredView throws and names the missing field. The
   * fragment's handlers take no arguments, so the clicked view is not passed on.
   */
  public BleStoreCheckDeviceFragment_ViewBinding(BleStoreCheckDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click();
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    // right_menu (Save) and bnt_next (Next) share onBind3Click, so either one writes the current
    // selection.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'rightMenu' and method 'onBind3Click'");
    target.rightMenu = Utils.castView(view, R.id.right_menu, "field 'rightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click();
      }
    });
    target.tvCheckDevice = Utils.findRequiredViewAsType(source, R.id.tv_check_device, "field 'tvCheckDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_device_mode, "field 'rlDeviceMode' and method 'onBind2Click'");
    target.rlDeviceMode = Utils.castView(view, R.id.rl_device_mode, "field 'rlDeviceMode'", RelativeLayout.class);
    rlDeviceModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click();
      }
    });
    target.ivSysRun = Utils.findRequiredViewAsType(source, R.id.iv_sys_run, "field 'ivSysRun'", ImageView.class);
    target.llSysImage = Utils.findRequiredViewAsType(source, R.id.ll_sys_image, "field 'llSysImage'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_next, "field 'bntNext' and method 'onBind3Click'");
    target.bntNext = Utils.castView(view, R.id.bnt_next, "field 'bntNext'", Button.class);
    bntNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click();
      }
    });
  }

  @Override
  public void unbind() {
    BleStoreCheckDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.tvCheckDevice = null;
    target.rlDeviceMode = null;
    target.ivSysRun = null;
    target.llSysImage = null;
    target.swipeRefreshLayout = null;
    target.bntNext = null;

    // Detaching the listeners stops late taps from calling handlers on a fragment whose view
    // fields have just been cleared.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    rlDeviceModeView.setOnClickListener(null);
    rlDeviceModeView = null;
    bntNextView.setOnClickListener(null);
    bntNextView = null;
  }
}
