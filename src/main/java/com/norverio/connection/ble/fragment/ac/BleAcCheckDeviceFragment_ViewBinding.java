/*
 * Links the fragment's view fields to the views in an inflated layout and sends their clicks to
 * the fragment's handler methods. The constructor finds each required view by id, casts and stores
 * it on the target, and attaches a DebouncingOnClickListener to every view that has a handler.
 * Both the next button and the right menu lead to onBind3Click, while rl_device_mode gets a
 * listener but no field. unbind undoes all of this once; a second call throws.
 */
package com.norverio.connection.ble.fragment.ac;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleAcCheckDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private BleAcCheckDeviceFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View ivAction1View;

  private View rightMenuView;

  private View bntNextView;

  private View rlDeviceModeView;

  /**
   * Utils.findRequiredView throws if an id is missing from source, so the layout must contain
   * every view listed here.
   */
  public BleAcCheckDeviceFragment_ViewBinding(final BleAcCheckDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click();
      }
    });
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    // Same handler as bnt_next below, so save in edit mode and next in create mode run one code
    // path.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'rightMenu' and method 'onBind3Click'");
    target.rightMenu = Utils.castView(view, R.id.right_menu, "field 'rightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.tvCheckDevice = Utils.findRequiredViewAsType(source, R.id.tv_check_device, "field 'tvCheckDevice'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivSysRun = Utils.findRequiredViewAsType(source, R.id.iv_sys_run, "field 'ivSysRun'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bnt_next, "field 'bntNext' and method 'onBind3Click'");
    target.bntNext = Utils.castView(view, R.id.bnt_next, "field 'bntNext'", Button.class);
    bntNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click();
      }
    });
    target.llSysImage = Utils.findRequiredViewAsType(source, R.id.ll_sys_image, "field 'llSysImage'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up only to attach a click handler; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_device_mode, "method 'onBind2Click'");
    rlDeviceModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click();
      }
    });
  }

  @Override
  public void unbind() {
    BleAcCheckDeviceFragment target = this.target;
    // Guards against a second unbind, after which target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is going away.
    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.rightMenu = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.tvCheckDevice = null;
    target.tvDes = null;
    target.ivSysRun = null;
    target.bntNext = null;
    target.llSysImage = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    bntNextView.setOnClickListener(null);
    bntNextView = null;
    rlDeviceModeView.setOnClickListener(null);
    rlDeviceModeView = null;
  }
}
