/*
 * Binds the view_add_account_sheet_dialog layout: a RelativeLayout root containing two ImageViews,
 * a LinearLayout and two nested RelativeLayouts. bind checks the five children in order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id. Both inflate overloads finish in bind, so each path gets the same checks.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewAddAccountSheetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires to
   * return the outermost view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivUpay;

  @NonNull
  public final LinearLayout llAccountType;

  @NonNull
  public final RelativeLayout rlAddAlipayAccount;

  @NonNull
  public final RelativeLayout rlAddUpayAccount;

  private ViewAddAccountSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivUpay,
      @NonNull LinearLayout llAccountType, @NonNull RelativeLayout rlAddAlipayAccount,
      @NonNull RelativeLayout rlAddUpayAccount) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivUpay = ivUpay;
    this.llAccountType = llAccountType;
    this.rlAddAlipayAccount = rlAddAlipayAccount;
    this.rlAddUpayAccount = rlAddUpayAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAccountSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddAccountSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below adds the view,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_add_account_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddAccountSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order. The first one that returns null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_upay;
      ImageView ivUpay = ViewBindings.findChildViewById(rootView, id);
      if (ivUpay == null) {
        break missingId;
      }

      id = R.id.ll_account_type;
      LinearLayout llAccountType = ViewBindings.findChildViewById(rootView, id);
      if (llAccountType == null) {
        break missingId;
      }

      id = R.id.rl_add_alipay_account;
      RelativeLayout rlAddAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAlipayAccount == null) {
        break missingId;
      }

      id = R.id.rl_add_upay_account;
      RelativeLayout rlAddUpayAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAddUpayAccount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException, even
      // though every child lookup has already succeeded.
      return new ViewAddAccountSheetDialogBinding((RelativeLayout) rootView, ivAlipay, ivUpay,
          llAccountType, rlAddAlipayAccount, rlAddUpayAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
