/*
 * Binds the ten view fields of NetGridComConfigFragment from its layout. It wires three of them,
 * the back icon and the two settings rows, to onBind1Click, onBind3Click and onBind4Click through
 * debounced listeners. The constructor resolves each id under source and throws if a view is
 * missing or of the wrong type. unbind nulls the ten fields, detaches the three listeners through
 * its own saved references, and throws if called a second time.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetGridComConfigFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private NetGridComConfigFragment target;

  /**
   * The three ...ClickedView fields are kept so unbind can still detach the listeners after the
   * target's fields have been nulled.
   */
  private View ivAction1ClickedView;

  private View layoutRs485SetClickedView;

  private View layoutSysConfigClickedView;

  /**
   * Runs on the UI thread; source must be the inflated layout that holds all ten ids.
   */
  @UiThread
  public NetGridComConfigFragment_ViewBinding(NetGridComConfigFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickedView = view;
    // The listener calls the constructor's target parameter, so it keeps reaching the fragment
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind1Click(clicked);
      }
    });
    // iv_action_2, the title views, iv_action_3, right_menu and the title bar are bound as fields
    // only, with no click handling.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    // Both settings rows are LinearLayouts that act as buttons, forwarding clicks to onBind3Click
    // and onBind4Click.
    view = Utils.findRequiredView(source, R.id.layout_rs485_set, "field 'layoutRs485Set' and method 'onBind3Click'");
    target.layoutRs485Set = Utils.castView(view, R.id.layout_rs485_set, "field 'layoutRs485Set'", LinearLayout.class);
    layoutRs485SetClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind3Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind4Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    layoutSysConfigClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind4Click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetGridComConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.layoutRs485Set = null;
    target.layoutSysConfig = null;

    // Listeners are cleared last, through the saved views, because the target's fields are already
    // null.
    ivAction1ClickedView.setOnClickListener(null);
    ivAction1ClickedView = null;
    layoutRs485SetClickedView.setOnClickListener(null);
    layoutRs485SetClickedView = null;
    layoutSysConfigClickedView.setOnClickListener(null);
    layoutSysConfigClickedView = null;
  }
}
