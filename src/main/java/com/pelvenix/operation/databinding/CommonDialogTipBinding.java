/*
 * Inflates or wraps the common_dialog_tip layout and exposes its ConstraintLayout root with two
 * LinearLayouts and four AppCompatTextViews. inflate creates the tree and passes it to bind; bind
 * finds the six children in a fixed order and constructs the instance only when none is missing,
 * otherwise it throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class CommonDialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonDialogTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutTip, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutTip = layoutTip;
    this.llBottom = llBottom;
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
  public static CommonDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields the layout root with params for that
    // parent; addView attaches it only on request and then needs parent non-null.
    View root = inflater.inflate(R.layout.common_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup ends this block; with layout_tip present but ll_bottom and tv_tip
    // missing, the message names ll_bottom, the earlier of the two.
    missingId: {
      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      // tv_cancel, tv_confirm, tv_tip and tv_title are all found by now; only the root cast to
      // ConstraintLayout can still fail.
      return new CommonDialogTipBinding((ConstraintLayout) rootView, layoutTip, llBottom, tvCancel,
          tvConfirm, tvTip, tvTitle);
    }
    // Converts the failed id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
