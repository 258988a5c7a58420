/*
 * Wires InputPwdDialog's annotated fields and its onClick handler to the views in the dialog's
 * layout, and undoes that wiring on unbind. The two-argument constructor looks up each view,
 * throwing if a required view is missing or has the wrong type. unbind clears the dialog's fields
 * and the listeners set here, and it may run only once.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class InputPwdDialog_ViewBinding implements Unbinder {
  private InputPwdDialog target;

  /**
   * Kept so unbind can detach the click listener after the dialog's own field has been set to
   * null.
   */
  private View btnDialogDoneView;

  private View imgCloseView;

  @UiThread
  public InputPwdDialog_ViewBinding(InputPwdDialog target) {
    // Searches the whole dialog window, so the dialog's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPwdDialog_ViewBinding(final InputPwdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_dialog_done, "field 'btn_dialog_done' and method 'onClick'");
    target.btn_dialog_done = Utils.castView(view, R.id.btn_dialog_done, "field 'btn_dialog_done'", Button.class);
    btnDialogDoneView = view;
    // The debouncing listener ignores further clicks until the re-enable message it posts has run,
    // so a quick double tap on Done triggers one comparison request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid only gets a field; its password listener is attached by the dialog itself in
    // onCreate.
    target.gpv_pwd = Utils.findRequiredViewAsType(source, R.id.gpv_pwd, "field 'gpv_pwd'", GridPasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPwdDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_dialog_done = null;
    target.img_close = null;
    target.gpv_pwd = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    btnDialogDoneView.setOnClickListener(null);
    btnDialogDoneView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
