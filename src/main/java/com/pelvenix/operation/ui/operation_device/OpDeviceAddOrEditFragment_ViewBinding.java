/*
 * Connects the form fragment's fields to the views found by id in the given root, and routes
 * clicks on save, clear and delete to onViewClicked. Every lookup is required, so a missing or
 * wrongly typed view fails during construction with the quoted field name in the error. unbind
 * reverses all of this and can be called only once.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OpDeviceAddOrEditFragment_ViewBinding implements Unbinder {
  private OpDeviceAddOrEditFragment target;

  /**
   * These three views are kept so that unbind can detach their click listeners.
   */
  private View tvSaveView;
  private View ivClearView;
  private View tvDeleteView;

  public OpDeviceAddOrEditFragment_ViewBinding(final OpDeviceAddOrEditFragment target,
      View source) {
    this.target = target;

    View view;
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // One lookup serves both the field and the click handler, so its error description names both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // A debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAPoint = Utils.findRequiredViewAsType(source, R.id.et_a_point, "field 'etAPoint'", EditText.class);
    target.etBPoint = Utils.findRequiredViewAsType(source, R.id.et_b_point, "field 'etBPoint'", EditText.class);
    target.etCPoint = Utils.findRequiredViewAsType(source, R.id.et_c_point, "field 'etCPoint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivScan gets no listener here; its click handler is attached in the fragment's setListener.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpDeviceAddOrEditFragment target = this.target;
    // A second call throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSn = null;
    target.etName = null;
    target.tvSave = null;
    target.etAPoint = null;
    target.etBPoint = null;
    target.etCPoint = null;
    target.ivClear = null;
    target.ivScan = null;
    target.tvDelete = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbind.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
