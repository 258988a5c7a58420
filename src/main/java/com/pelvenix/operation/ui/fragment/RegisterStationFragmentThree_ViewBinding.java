/*
 * Binds the views of RegisterStationFragmentThree's layout to the fragment's fields through
 * ButterKnife. It sends clicks on five of those views to the fragment's single onClick method: the
 * two choice buttons, the scan icon, and the previous and save buttons. The constructor looks up
 * every view in the source hierarchy and throws if a required one is missing or has the wrong
 * type. References to the five clickable views are kept here so that unbind can detach their
 * listeners after it clears the fragment's fields. unbind may be called only once.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class RegisterStationFragmentThree_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings are already cleared, and unbind checks it
   * to reject a second call.
   */
  private RegisterStationFragmentThree target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those fields first but still needs
   * these views to remove their click listeners.
   */
  private View bntSajView;
  private View bntOtherView;
  private View ivScanView;
  private View btnPreviousView;
  private View btnSaveView;

  @UiThread
  public RegisterStationFragmentThree_ViewBinding(final RegisterStationFragmentThree target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bnt_saj, "field 'bntSaj' and method 'onClick'");
    target.bntSaj = Utils.castView(view, R.id.bnt_saj, "field 'bntSaj'", Button.class);
    bntSajView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap calls onClick once. All five views share target.onClick, which must
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_other, "field 'bntOther' and method 'onClick'");
    target.bntOther = Utils.castView(view, R.id.bnt_other, "field 'bntOther'", Button.class);
    bntOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and get no saved reference,
    // since unbind has no listener to remove from them.
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", TextView.class);
    target.etInverterPower = Utils.findRequiredViewAsType(source, R.id.et_inverter_power, "field 'etInverterPower'", EditText.class);
    target.tvKwp = Utils.findRequiredViewAsType(source, R.id.tv_kwp, "field 'tvKwp'", TextView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'point2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onClick'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOperationBtn = Utils.findRequiredViewAsType(source, R.id.ll_operation_btn, "field 'llOperationBtn'", LinearLayout.class);
    target.llBindSn = Utils.findRequiredViewAsType(source, R.id.ll_bind_sn, "field 'llBindSn'", LinearLayout.class);
  }

  /**
   * Nulls the fragment's view fields and then clears the listeners, which drops their hold on the
   * fragment. Subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterStationFragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bntSaj = null;
    target.bntOther = null;
    target.etSnCode = null;
    target.ivScan = null;
    target.point1 = null;
    target.etInverterPower = null;
    target.tvKwp = null;
    target.point2 = null;
    target.btnPrevious = null;
    target.btnSave = null;
    target.llOperationBtn = null;
    target.llBindSn = null;

    bntSajView.setOnClickListener(null);
    bntSajView = null;
    bntOtherView.setOnClickListener(null);
    bntOtherView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
