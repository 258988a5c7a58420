/*
 * Binds the dialog_verify_phone layout to twelve typed view fields plus its ConstraintLayout root.
 * Inflation always goes through bind, which checks each required id in turn before it calls the
 * private constructor. Because every field is final and assigned only there, code holding a
 * binding can use any view without null checks. A layout without one of the ids cannot produce a
 * binding: bind throws a NullPointerException naming that id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DialogVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatEditText etNewPsd;

  @NonNull
  public final AppCompatEditText etPhoneNum;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvNewPsd;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * view4 and view5 are the only fields held as plain View, so their lookups accept a view of any
   * class.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Arguments arrive in the same order in which bind looks them up, so adding a view means
   * updating the field, this signature, the assignments and the call in bind together.
   */
  private DialogVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6,
      @NonNull AppCompatEditText etNewPsd, @NonNull AppCompatEditText etPhoneNum,
      @NonNull AppCompatEditText etVerificationCode, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvGetCode,
      @NonNull AppCompatTextView tvNewPsd, @NonNull AppCompatTextView tvTitle,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.etNewPsd = etNewPsd;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvNewPsd = tvNewPsd;
    this.tvTitle = tvTitle;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind. For a binding made by inflate it is the inflated layout,
    // never the parent.
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root is not added anywhere, and its layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root that bind expects.
    // A true value would return parent instead. Adding to parent happens only below, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in a fixed sequence, and id is reassigned before each one. On the first
    // null the labeled break skips the constructor call, and id still names the missing view.
    // Example: with et_phone_num absent, the three earlier views are found and the error names
    // et_phone_num, even if later ids are also absent.
    missingId: {
      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.et_new_psd;
      AppCompatEditText etNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPsd == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      // Assigning the generic result to AppCompatEditText casts it, so a view of another class
      // under et_phone_num fails with ClassCastException, not with the missing-id error.
      AppCompatEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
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

      id = R.id.tv_get_code;
      AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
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

      // The cast to ConstraintLayout throws if bind received a root of another type.
      return new DialogVerifyPhoneBinding((ConstraintLayout) rootView, appCompatTextView5,
          appCompatTextView6, etNewPsd, etPhoneNum, etVerificationCode, tvCancel, tvConfirm,
          tvGetCode, tvNewPsd, tvTitle, view4, view5);
    }
    // Only reached after a break, when id is the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
