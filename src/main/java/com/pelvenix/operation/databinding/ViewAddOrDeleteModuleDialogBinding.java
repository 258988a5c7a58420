/*
 * Binds the view_add_or_delete_module_dialog layout, whose LinearLayout root holds two ImageViews,
 * an EditText and three TextViews. bind checks the children in order and takes lLayoutBg from the
 * root itself. It builds the binding only once every lookup has succeeded. inflate only creates
 * the tree and calls bind.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewAddOrDeleteModuleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBgView;

  /**
   * Refers to the same LinearLayout as rootView, so getRoot and lLayoutBg return one view.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final EditText snEt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ViewAddOrDeleteModuleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopBgView, @NonNull LinearLayout lLayoutBg, @NonNull ImageView scanIv,
      @NonNull EditText snEt, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopBgView = ivTopBgView;
    this.lLayoutBg = lLayoutBg;
    this.scanIv = scanIv;
    this.snEt = snEt;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddOrDeleteModuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddOrDeleteModuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching happens below, so attachToParent true
    // needs a non-null parent for addView to be reached safely.
    View root = inflater.inflate(R.layout.view_add_or_delete_module_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddOrDeleteModuleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the view just searched, and the exception message
    // reports that id.
    missingId: {
      id = R.id.iv_top_bg_view;
      ImageView ivTopBgView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgView == null) {
        break missingId;
      }

      // The root layout itself is the background layout
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // The root above is taken by cast, not by findChildViewById, because that helper searches
      // only the root's children and would never match the root's own id.
      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.sn_et;
      EditText snEt = ViewBindings.findChildViewById(rootView, id);
      if (snEt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as lLayoutBg.
      return new ViewAddOrDeleteModuleDialogBinding((LinearLayout) rootView, ivTopBgView, lLayoutBg,
          scanIv, snEt, tvCancel, tvConfirm, tvTitle);
    }
    // For a layout without sn_et, the message ends in com.pelvenix.operation:id/sn_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
