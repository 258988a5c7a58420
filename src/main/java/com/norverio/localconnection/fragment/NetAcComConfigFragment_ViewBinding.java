/*
 * Binds the ten annotated fields of a NetAcComConfigFragment to views found under source. Two of
 * them, ivAction1 and layoutSysConfig, are wired through debouncing click listeners to
 * onBind1Click and onBind4Click. unbind clears all ten fields and detaches those two listeners. It
 * treats a null target as already unbound, so a repeated call throws an IllegalStateException.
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

public class NetAcComConfigFragment_ViewBinding implements Unbinder {
  private NetAcComConfigFragment target;

  private View ivAction1ClickView;

  /**
   * Held so unbind can remove this view's listener after the fragment's own layoutSysConfig field
   * has been nulled.
   */
  private View layoutSysConfigClickView;

  /**
   * Must run on the main thread. A missing id throws at its own lookup, leaving every later field
   * unset.
   */
  @UiThread
  public NetAcComConfigFragment_ViewBinding(final NetAcComConfigFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind1Click(clicked);
      }
    });
    // Fields are looked up in a different order than the fragment declares them. Each lookup is
    // independent, so order only decides which missing id is reported first.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.layoutRs485Set = Utils.findRequiredViewAsType(source, R.id.layout_rs485_set, "field 'layoutRs485Set'", LinearLayout.class);
    // The untyped view is fetched first so the same instance serves both the cast field and the
    // listener that calls onBind4Click.
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind4Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    layoutSysConfigClickView = view;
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
    NetAcComConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes makes any second call fail at the guard above.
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

    // Removing the listeners drops the views' references to the captured fragment. Nulling the
    // stored views drops this binding's own references.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    layoutSysConfigClickView.setOnClickListener(null);
    layoutSysConfigClickView = null;
  }
}
