/*
 * Wires BleAcComConfigFragment's layout to the fragment's fields and click handlers, and undoes
 * the wiring on unbind. The constructor looks up three click targets and two title text views in
 * the given root view, fills the fragment's fields, and routes each click to one of the fragment's
 * onBind methods. unbind clears those fields and removes the listeners, so no reference to the
 * fragment remains after it.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleAcComConfigFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind call is detected.
   */
  private BleAcComConfigFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View ivAction1View;

  private View layoutRs485SetView;

  private View layoutSysConfigView;

  @UiThread
  public BleAcComConfigFragment_ViewBinding(final BleAcComConfigFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This layout is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_rs485_set, "method 'onBind2Click'");
    layoutRs485SetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "method 'onBind3Click'");
    layoutSysConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BleAcComConfigFragment target = this.target;
    // A second call throws here instead of failing later on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;

    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    layoutRs485SetView.setOnClickListener(null);
    layoutRs485SetView = null;
    layoutSysConfigView.setOnClickListener(null);
    layoutSysConfigView = null;
  }
}
