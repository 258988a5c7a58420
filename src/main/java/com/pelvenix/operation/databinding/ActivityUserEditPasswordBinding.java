/*
 * Holds typed references to the views of the activity_user_edit_password layout, so callers do not
 * need repeated findViewById lookups. An instance comes either from inflate, which builds the
 * layout and then hands the tree to bind, or from calling bind directly on a tree that is already
 * inflated. bind looks up each required child by ID in a fixed order and fails on the first one
 * that is absent, so a constructed binding never holds a null view.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityUserEditPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntConfirm;

  @NonNull
  public final EditText etNewConfirmPass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etOldPass;

  @NonNull
  public final ImageView ivPass;

  private ActivityUserEditPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button bntConfirm,
      @NonNull EditText etNewConfirmPass, @NonNull EditText etNewPass, @NonNull EditText etOldPass,
      @NonNull ImageView ivPass) {
    this.rootView = rootView;
    this.bntConfirm = bntConfirm;
    this.etNewConfirmPass = etNewConfirmPass;
    this.etNewPass = etNewPass;
    this.etOldPass = etOldPass;
    this.ivPass = ivPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params are built for that
    // parent, while attaching happens through addView below. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view. For example, if bnt_confirm exists but et_new_confirm_pass does not, the
    // exception names et_new_confirm_pass and the later IDs are never checked.
    missingId: {
      id = R.id.bnt_confirm;
      Button bntConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bntConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_confirm_pass;
      EditText etNewConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewConfirmPass == null) {
        break missingId;
      }

      id = R.id.et_new_pass;
      EditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.et_old_pass;
      EditText etOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etOldPass == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      return new ActivityUserEditPasswordBinding((LinearLayout) rootView, bntConfirm,
          etNewConfirmPass, etNewPass, etOldPass, ivPass);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
