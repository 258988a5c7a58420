/*
 * Connects ChgItemOperationDialog's annotated fields and its click method to views found under a
 * given root view, and unbind undoes that.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class ChgItemOperationDialog_ViewBinding implements Unbinder {
  private ChgItemOperationDialog target;

  private View view7f0908d1;

  private View view7f0908d0;

  /**
   * Each required view must exist in source with the expected type, or findRequiredView or
   * castView throws with the quoted description. Both listeners filter out rapid repeat taps
   * before passing the tapped view to target.onClick.
   */
  public ChgItemOperationDialog_ViewBinding(ChgItemOperationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_chg_modify, "field 'rb_chg_modify' and method 'onClick'");
    target.rb_chg_modify = Utils.castView(view, R.id.rb_chg_modify, "field 'rb_chg_modify'", TextView.class);
    view7f0908d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_chg_delete, "field 'rb_chg_delete' and method 'onClick'");
    target.rb_chg_delete = Utils.castView(view, R.id.rb_chg_delete, "field 'rb_chg_delete'", TextView.class);
    view7f0908d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the fields and the listeners; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    ChgItemOperationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_chg_modify = null;
    target.rb_chg_delete = null;

    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f0908d0.setOnClickListener(null);
    view7f0908d0 = null;
  }
}
