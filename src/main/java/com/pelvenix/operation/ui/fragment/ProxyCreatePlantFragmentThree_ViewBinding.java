/*
 * Connects the step-three fragment's view fields to views in its inflated layout by id. Clicks on
 * the previous, save, scan and dialog buttons are sent to the fragment's onClick. The fields hold
 * null until this constructor runs, and unbind sets them back to null and removes the listeners,
 * so the fragment must not use them after unbind.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

/**
 * Binds the step's views and routes its clicks to onClick.
 */
public class ProxyCreatePlantFragmentThree_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  private ProxyCreatePlantFragmentThree target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnPreviousView;

  private View btnSaveView;

  private View ivScanView;

  private View dialogBtnView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the Utils call throw,
   * and the message names the field or method.
   */
  public ProxyCreatePlantFragmentThree_ViewBinding(final ProxyCreatePlantFragmentThree target, View source) {
    this.target = target;

    View view;
    target.rgPvInverter = Utils.findRequiredViewAsType(source, R.id.rg_saj, "field 'rgPvInverter'", RadioGroup.class);
    target.llBindSn = Utils.findRequiredViewAsType(source, R.id.ll_bind_sn, "field 'llBindSn'", LinearLayout.class);
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    target.etInverterPower = Utils.findRequiredViewAsType(source, R.id.et_inverter_power, "field 'etInverterPower'", EditText.class);
    target.llOperationBtn = Utils.findRequiredViewAsType(source, R.id.ll_operation_btn, "field 'llOperationBtn'", LinearLayout.class);
    target.dialogSuccess = Utils.findRequiredViewAsType(source, R.id.dialog_success, "field 'dialogSuccess'", RelativeLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onClick'");
    btnPreviousView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one just handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn, "method 'onClick'");
    dialogBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProxyCreatePlantFragmentThree target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the discarded view hierarchy be collected while the fragment object
    // lives on.
    target.rgPvInverter = null;
    target.llBindSn = null;
    target.etSnCode = null;
    target.etInverterPower = null;
    target.llOperationBtn = null;
    target.dialogSuccess = null;
    target.tvDialogTitle = null;
    target.dialogContent = null;

    // The listeners are removed because each anonymous listener holds the fragment.
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    dialogBtnView.setOnClickListener(null);
    dialogBtnView = null;
  }
}
