/*
 * Connects a TipDialog to its layout by looking up each view by id, storing it in the dialog's
 * fields, and routing clicks on the cancel and confirm labels to the dialog's shared click
 * handler. Each lookup fails with an error naming the field if the view is absent or of the wrong
 * type. unbind reverses this exactly once, clearing the dialog's view fields and both click
 * listeners.
 */
package com.norverio.connection.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View cancelClickView;
  private View confirmClickView;

  public TipDialog_ViewBinding(TipDialog target) {
    // Uses the dialog window's decor view as the root to search, so the dialog's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source,
        R.id.tv_tip, "field 'mTvTip'", AppCompatTextView.class);
    // The view is found once and then cast, so the same object backs both the field and the click
    // listener. It is also kept so unbind can detach that listener.
    view = Utils.findRequiredView(source,
        R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view,
        R.id.tv_cancel, "field 'mTvCancel'", AppCompatTextView.class);
    this.cancelClickView = view;
    // The debouncing listener ignores a click that follows too closely on a previous one before
    // passing it to the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view,
        R.id.tv_confirm, "field 'mTvConfirm'", AppCompatTextView.class);
    this.confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vMiddleLine = Utils.findRequiredView(source,
        R.id.v_middle_line, "field 'vMiddleLine'");
    target.vDividerLine = Utils.findRequiredView(source,
        R.id.v_divider_line, "field 'vDividerLine'");
  }

  @Override
  public void unbind() {
    TipDialog target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mTvTip = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.vMiddleLine = null;
    target.vDividerLine = null;

    // Detaching the listeners stops later clicks from reaching a dialog whose view fields are now
    // null.
    this.cancelClickView.setOnClickListener(null);
    this.cancelClickView = null;
    this.confirmClickView.setOnClickListener(null);
    this.confirmClickView = null;
  }
}
