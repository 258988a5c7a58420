/*
 * Binds a ConstraintLayout-rooted layout holding a nested title bar, an AppCompatImageView, a
 * LinearLayout and three AppCompatTextViews. The inflate methods produce the tree and delegate to
 * bind. bind resolves the six ids in order, wrapping the include3 view in a ViewTitleBarBinding
 * before the rest are looked up. It creates the instance only when all six are present.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under include3, so the title bar's contents are reached
   * through it rather than by id from this class.
   */
  @NonNull
  public final ViewTitleBarBinding include3;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvApplyCancel;

  @NonNull
  public final AppCompatTextView tvCondition;

  private ActivityCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTitleBarBinding include3, @NonNull AppCompatImageView ivAgree,
      @NonNull LinearLayout linearLayout2, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvApplyCancel, @NonNull AppCompatTextView tvCondition) {
    this.rootView = rootView;
    this.include3 = include3;
    this.ivAgree = ivAgree;
    this.linearLayout2 = linearLayout2;
    this.tvAgreement = tvAgreement;
    this.tvApplyCancel = tvApplyCancel;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; no parent means no parent layout parameters are applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, not through the inflater, and fails with
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.include3;
      // The include is checked first, so a missing title bar is reported before any other view is
      // looked up.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Exceptions thrown inside this nested bind bypass the missingId block and propagate to the
      // caller as they are.
      ViewTitleBarBinding binding_include3 = ViewTitleBarBinding.bind(include3);

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_apply_cancel;
      AppCompatTextView tvApplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCancel == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      AppCompatTextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      // Constructed only after every lookup passed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityCancelAccountBinding((ConstraintLayout) rootView, binding_include3,
          ivAgree, linearLayout2, tvAgreement, tvApplyCancel, tvCondition);
    }
    // Example: if only tv_condition is missing, the other five views, including the nested title
    // bar, were already resolved, and the message names tv_condition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
