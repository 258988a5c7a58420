/*
 * Connects BleCommonConfigFragment's annotated fields and click handlers to views in its layout,
 * and releases them in unbind. Four views get debounced listeners. The back icon and the APN and
 * system layouts are stored as fields and wired to handlers. The RS485 layout is wired to
 * onBind2Click only and has no field.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleCommonConfigFragment_ViewBinding implements Unbinder {
  private BleCommonConfigFragment target;

  /**
   * These four fields keep the views that were given listeners, so unbind can clear those
   * listeners.
   */
  private View ivAction1ClickView;

  private View layoutApnSetClickView;

  private View layoutSysConfigClickView;

  private View layoutRs485SetClickView;

  public BleCommonConfigFragment_ViewBinding(final BleCommonConfigFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Handlers are not in id order: the APN layout calls onBind4Click and the system layout calls
    // onBind3Click, matching the @OnClick ids in the fragment.
    view = Utils.findRequiredView(source, R.id.layout_apn_set, "field 'layoutApnSet' and method 'onBind4Click'");
    target.layoutApnSet = Utils.castView(view, R.id.layout_apn_set, "field 'layoutApnSet'", LinearLayout.class);
    layoutApnSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind3Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    layoutSysConfigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // Only the method appears in the description because the fragment has no field for this id,
    // but the view is still required, so a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.layout_rs485_set, "method 'onBind2Click'");
    layoutRs485SetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BleCommonConfigFragment target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.layoutApnSet = null;
    target.layoutSysConfig = null;

    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    layoutApnSetClickView.setOnClickListener(null);
    layoutApnSetClickView = null;
    layoutSysConfigClickView.setOnClickListener(null);
    layoutSysConfigClickView = null;
    // The RS485 listener is cleared here even though no fragment field was nulled for it above.
    layoutRs485SetClickView.setOnClickListener(null);
    layoutRs485SetClickView = null;
  }
}
