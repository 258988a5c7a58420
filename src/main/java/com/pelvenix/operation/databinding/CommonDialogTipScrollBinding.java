/*
 * Inflates or wraps the common_dialog_tip_scroll layout and holds its ConstraintLayout root with a
 * LinearLayout, a NestedScrollView and four AppCompatTextViews. The inflate overloads produce the
 * root, bind locates the six children, and the private constructor stores them, so a returned
 * instance has no null field.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class CommonDialogTipScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Exposed as its NestedScrollView type, giving callers scrolling methods such as scrollTo
   * without a cast.
   */
  @NonNull
  public final NestedScrollView svTip;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonDialogTipScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull NestedScrollView svTip,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.svTip = svTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTipScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTipScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root and not the parent; when
    // attachToParent is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.common_dialog_tip_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTipScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order, ll_bottom through tv_title; the first one returning null
    // exits with id unchanged, so if sv_tip and tv_confirm are both absent, sv_tip is reported.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sv_tip;
      NestedScrollView svTip = ViewBindings.findChildViewById(rootView, id);
      if (svTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new CommonDialogTipScrollBinding((ConstraintLayout) rootView, llBottom, svTip,
          tvCancel, tvConfirm, tvTip, tvTitle);
    }
    // The resource name, not the raw integer, identifies the failed view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
