/*
 * Holds typed references to the ten views of the dialog_verification_code layout. The two inflate
 * methods create the view tree, and bind then looks up every required child by id. The private
 * constructor, reached only through bind, stores them in final fields next to the ConstraintLayout
 * root. A caller gets either a binding with all ten views or an exception that names the first id
 * not found.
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

public final class DialogVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatEditText etNewPsd;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvNewPsd;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class with the view4 id meets this requirement, and this
   * lookup cannot fail on a type mismatch.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private DialogVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatEditText etNewPsd,
      @NonNull AppCompatEditText etVerificationCode, @NonNull AppCompatImageView ivCode,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvNewPsd, @NonNull AppCompatTextView tvTitle,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.etNewPsd = etNewPsd;
    this.etVerificationCode = etVerificationCode;
    this.ivCode = ivCode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNewPsd = tvNewPsd;
    this.tvTitle = tvTitle;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the same ConstraintLayout given to bind, using the narrower return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the root's
    // layout_ attributes from the XML are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root. If attachToParent were
    // passed straight through, inflate would return parent and bind would search the wrong tree.
    // With attachToParent true and parent null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. The break jumps past the return to
    // the throw, carrying in id whichever resource was missing. Example: if only iv_code is
    // absent, the first three lookups succeed, id is left as R.id.iv_code, and that name ends up
    // in the message.
    missingId: {
      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.et_new_psd;
      // The result is cast to the declared type on assignment, so a view with this id that is not
      // an AppCompatEditText throws ClassCastException instead of taking the missing-id path.
      AppCompatEditText etNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPsd == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_code;
      AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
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

      id = R.id.tv_new_psd;
      AppCompatTextView tvNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPsd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if bind is called on a root that is not a
      // ConstraintLayout.
      return new DialogVerificationCodeBinding((ConstraintLayout) rootView, appCompatTextView5,
          etNewPsd, etVerificationCode, ivCode, tvCancel, tvConfirm, tvNewPsd, tvTitle, view4,
          view5);
    }
    // getResourceName turns the numeric id into its package-qualified name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
