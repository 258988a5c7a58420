/*
 * Binds the views of the activity_verification_info layout to typed public fields. inflate builds
 * the layout and then calls bind; bind can also be used on a tree that is already inflated. bind
 * resolves eleven child views in field order, and the constructor runs only after every one of
 * them is found. The first ID that cannot be found is turned into a NullPointerException that
 * carries its resource name. Because the fields are final and filled once, they keep pointing at
 * the views of the tree this binding was made from.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityVerificationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivPasswordSee;

  /**
   * layoutCode and layoutPassword are containers that are also required. Removing either ID from
   * the layout makes bind fail even if the views nested inside them are still present.
   */
  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAccountTip;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvNext;

  /**
   * view11 and view12 are typed as plain View, so bind accepts any view class that carries these
   * IDs; callers get no widget-specific methods on them.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  private ActivityVerificationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatImageView ivPasswordSee, @NonNull ConstraintLayout layoutCode,
      @NonNull ConstraintLayout layoutPassword, @NonNull AppCompatTextView tvAccount,
      @NonNull AppCompatTextView tvAccountTip, @NonNull AppCompatTextView tvGetCode,
      @NonNull AppCompatTextView tvNext, @NonNull View view11, @NonNull View view12) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.ivPasswordSee = ivPasswordSee;
    this.layoutCode = layoutCode;
    this.layoutPassword = layoutPassword;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds layout params suited to it without attaching. The
    // manual addView then attaches only on request, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_verification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a single error exit. Each check reuses id, so after any break it
    // names the first missing view. For example, with et_code and et_password present but
    // iv_password_see absent, the message names iv_password_see.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_see;
      AppCompatImageView ivPasswordSee = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordSee == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_password;
      ConstraintLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      AppCompatTextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The cast happens only here, after all eleven lookups succeed. A root that is not a
      // LinearLayout therefore fails with ClassCastException, not with the missing-view error.
      return new ActivityVerificationInfoBinding((LinearLayout) rootView, etCode, etPassword,
          ivPasswordSee, layoutCode, layoutPassword, tvAccount, tvAccountTip, tvGetCode, tvNext,
          view11, view12);
    }
    // getResourceName converts the stored int ID into a readable name, so the exception text
    // identifies the layout element, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
