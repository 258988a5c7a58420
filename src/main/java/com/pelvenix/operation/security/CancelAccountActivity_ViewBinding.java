/*
 * Connects CancelAccountActivity's view fields and click handler to its layout. The constructor
 * binds five view fields by id. It attaches a DebouncingOnClickListener that forwards to
 * target.onClick on three views, and keeps those three so unbind can detach them. unbind may run
 * once: it clears the activity's fields and listeners, and throws IllegalStateException if the
 * bindings were already released.
 */
package com.pelvenix.operation.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  private View ivActionView;

  private View ivAgreeView;

  private View applyCancelView;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'mIvAction1' and method 'onClick'");
    target.mIvAction1 = Utils.castView(view, R.id.iv_action_1, "field 'mIvAction1'", ImageView.class);
    ivActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    // The apply button has no field in the activity. Only its listener is bound, and the view is
    // stored just so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_cancel, "method 'onClick'");
    applyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAction1 = null;
    target.mTvTitle = null;
    target.tvAgreement = null;
    target.ivAgree = null;
    target.tvCondition = null;

    // Removing the listeners drops the references that the anonymous classes hold to the activity.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    applyCancelView.setOnClickListener(null);
    applyCancelView = null;
  }
}
