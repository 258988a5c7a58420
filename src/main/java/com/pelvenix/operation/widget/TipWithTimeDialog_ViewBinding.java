/*
 * Connects TipWithTimeDialog's annotated fields to views found in a source view and routes confirm
 * clicks to its onViewClicked. It keeps what it needs to undo that in unbind.
 */
package com.pelvenix.operation.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class TipWithTimeDialog_ViewBinding implements Unbinder {
  private TipWithTimeDialog target;

  private View confirmView;

  public TipWithTimeDialog_ViewBinding(TipWithTimeDialog target) {
    // With no source given, the views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TipWithTimeDialog_ViewBinding(TipWithTimeDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the click handler. The view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", AppCompatTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TipWithTimeDialog target = this.target;
    // A second unbind fails at once, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTip = null;
    target.mTvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
