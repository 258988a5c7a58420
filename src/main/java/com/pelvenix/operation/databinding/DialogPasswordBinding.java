/*
 * Gives typed access to the dialog_password layout: a ConstraintLayout root with an EditText, an
 * ImageView, a LinearLayout, five AppCompatTextViews and two plain Views. inflate builds the tree,
 * and bind resolves all ten children in the order the fields are declared. The private constructor
 * stores them in final fields, so a returned binding has no null field. A missing child stops bind
 * with a NullPointerException naming that child.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DialogPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final AppCompatTextView tipError;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  private DialogPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPassword,
      @NonNull ImageView ivEye, @NonNull LinearLayout layoutError,
      @NonNull AppCompatTextView tipError, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivEye = ivEye;
    this.layoutError = layoutError;
    this.tipError = tipError;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case; a given parent only sets layout params, and attaching
    // is done below with addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first one to return null breaks out with id still set to it,
    // so only that id is reported even when later children are also missing.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.tip_error;
      AppCompatTextView tipError = ViewBindings.findChildViewById(rootView, id);
      if (tipError == null) {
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

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here,
      // after all ten children were found.
      return new DialogPasswordBinding((ConstraintLayout) rootView, etPassword, ivEye, layoutError,
          tipError, tvCancel, tvConfirm, tvTip, tvTitle, vDividerLine, vMiddleLine);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_title is reported by
    // its id/tv_title entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
