/*
 * Connects CancelAccountFailActivity's three view fields to its layout. Taps on the back arrow and
 * the confirm button go through DebouncingOnClickListener to target.onClick. The two clickable
 * views are kept so unbind can detach their listeners. unbind clears everything once and throws
 * IllegalStateException on a second call.
 */
package com.pelvenix.operation.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class CancelAccountFailActivity_ViewBinding implements Unbinder {
  private CancelAccountFailActivity target;

  private View ivActionView;

  private View confirmView;

  public CancelAccountFailActivity_ViewBinding(CancelAccountFailActivity target) {
    // Searches the window's decor view, which requires the content layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountFailActivity_ViewBinding(final CancelAccountFailActivity target,
      View source) {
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
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The confirm button is bound only for its click; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountFailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAction1 = null;
    target.mTvTitle = null;
    target.tvReason = null;

    ivActionView.setOnClickListener(null);
    ivActionView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
