/*
 * Connects BluFiModuleModeSetFragment to its layout through Butter Knife. The constructor finds
 * each required view by id, casts it and stores it in the fragment's fields. It also attaches
 * debounced click listeners that forward taps to the fragment's onBind handlers. unbind reverses
 * this by nulling the fragment fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BluFiModuleModeSetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BluFiModuleModeSetFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View ivAction1View;

  private View tvModeView;

  private View rlDeviceModeView;

  private View bntSaveView;

  public BluFiModuleModeSetFragment_ViewBinding(final BluFiModuleModeSetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so every bound id
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener keeps rapid repeat taps from each reaching the handler.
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
    // tv_mode and rl_device_mode both forward to onBind2Click, so tapping either the text or its
    // row opens the mode picker.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onBind2Click'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    tvModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_mode, "field 'rlDeviceMode' and method 'onBind2Click'");
    target.rlDeviceMode = Utils.castView(view, R.id.rl_device_mode, "field 'rlDeviceMode'", RelativeLayout.class);
    rlDeviceModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind3Click'");
    target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
    bntSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluFiModuleModeSetFragment target = this.target;
    // A second call throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.tvMode = null;
    target.rlDeviceMode = null;
    target.swipeRefreshLayout = null;
    target.bntSave = null;

    // Listeners are removed so the views no longer reach the fragment through the forwarding
    // listeners.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvModeView.setOnClickListener(null);
    tvModeView = null;
    rlDeviceModeView.setOnClickListener(null);
    rlDeviceModeView = null;
    bntSaveView.setOnClickListener(null);
    bntSaveView = null;
  }
}
