/*
 * Binds the item_cancel_account_reason layout: a ConstraintLayout root with an edit text, an image
 * view, a nested ConstraintLayout and two text views. The inflate overloads create the tree and
 * call bind, which finds each child by id in a set order. The object is created only when all five
 * are present.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemCancelAccountReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final AppCompatImageView ivReason;

  /**
   * A separate ConstraintLayout found by id inside the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout layoutDiyReason;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvReason;

  /**
   * Private; bind supplies the five children only after null-checking each one.
   */
  private ItemCancelAccountReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etReason, @NonNull AppCompatImageView ivReason,
      @NonNull ConstraintLayout layoutDiyReason, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvReason) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivReason = ivReason;
    this.layoutDiyReason = layoutDiyReason;
    this.tvNum = tvNum;
    this.tvReason = tvReason;
  }

  /**
   * Returns the outer ConstraintLayout, not the nested layoutDiyReason.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the root's XML layout attributes are not applied until
   * the caller adds the view.
   */
  @NonNull
  public static ItemCancelAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root rather than parent, which keeps
    // bind's search and cast on the right view.
    View root = inflater.inflate(R.layout.item_cancel_account_reason, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelAccountReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is et_reason, iv_reason, layout_diy_reason, tv_num, tv_reason; a null result breaks
    // out with that id.
    missingId: {
      id = R.id.et_reason;
      // If the view with id et_reason is not an AppCompatEditText or a subclass, the cast at this
      // assignment throws ClassCastException.
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_reason;
      AppCompatImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.layout_diy_reason;
      ConstraintLayout layoutDiyReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiyReason == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other class throws ClassCastException.
      return new ItemCancelAccountReasonBinding((ConstraintLayout) rootView, etReason, ivReason,
          layoutDiyReason, tvNum, tvReason);
    }
    // If tv_num and tv_reason were both absent, only tv_num is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
