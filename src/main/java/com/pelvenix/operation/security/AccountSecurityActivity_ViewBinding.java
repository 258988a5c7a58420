/*
 * Connects AccountSecurityActivity's view fields and click handler to its layout. The constructor
 * looks up each required view by id and casts it into the matching field. For the five clickable
 * views it installs a DebouncingOnClickListener that forwards to target.onClick, and it keeps
 * those views in private fields. unbind may run once: it clears the activity's view fields and the
 * stored listeners, and a second call throws IllegalStateException.
 */
package com.pelvenix.operation.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, so a null value marks the bindings as already released.
   */
  private AccountSecurityActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * own fields are nulled.
   */
  private View ivActionView;

  private View resetPhoneView;

  private View resetPwdView;

  private View setEmailView;

  private View cancelAccountView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'mIvAction1' and method 'onClick'");
    target.mIvAction1 = Utils.castView(view, R.id.iv_action_1, "field 'mIvAction1'", ImageView.class);
    ivActionView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display text are bound by type without a listener and are not kept for
    // unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_reset_phone, "field 'layout_reset_phone' and method 'onClick'");
    target.layout_reset_phone = Utils.castView(view, R.id.layout_reset_phone, "field 'layout_reset_phone'", LinearLayout.class);
    resetPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_reset_pwd, "field 'layout_reset_pwd' and method 'onClick'");
    target.layout_reset_pwd = Utils.castView(view, R.id.layout_reset_pwd, "field 'layout_reset_pwd'", LinearLayout.class);
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_email, "field 'layout_set_email' and method 'onClick'");
    target.layout_set_email = Utils.castView(view, R.id.layout_set_email, "field 'layout_set_email'", LinearLayout.class);
    setEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cancel_account, "field 'layoutCancelAccount' and method 'onClick'");
    target.layoutCancelAccount = Utils.castView(view, R.id.layout_cancel_account, "field 'layoutCancelAccount'", LinearLayout.class);
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Guards against a second unbind. target is nulled right after, so the next call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAction1 = null;
    target.mTvTitle = null;
    target.layout_reset_phone = null;
    target.tv_email = null;
    target.layout_reset_pwd = null;
    target.layout_set_email = null;
    target.tv_phone = null;
    target.layoutCancelAccount = null;

    // Removing the listeners drops the references that the anonymous listener classes hold to the
    // activity.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
    resetPhoneView.setOnClickListener(null);
    resetPhoneView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    setEmailView.setOnClickListener(null);
    setEmailView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
