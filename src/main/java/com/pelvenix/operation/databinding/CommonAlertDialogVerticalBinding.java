/*
 * Inflates or wraps the common_alert_dialog_vertical layout and holds typed references to its
 * CardView root, three Buttons and two TextViews. Callers go through inflate, which hands its new
 * root to bind, or call bind directly on a root they already have; bind alone builds instances,
 * and only after finding every child.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class CommonAlertDialogVerticalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogBtnNone;

  @NonNull
  public final Button dialogBtnOk;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogNegativeBtn;

  @NonNull
  public final TextView tvDialogTitle;

  private CommonAlertDialogVerticalBinding(@NonNull CardView rootView,
      @NonNull Button dialogBtnNone, @NonNull Button dialogBtnOk, @NonNull TextView dialogContent,
      @NonNull Button dialogNegativeBtn, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogBtnNone = dialogBtnNone;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogContent = dialogContent;
    this.dialogNegativeBtn = dialogNegativeBtn;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a container skips layout params from the root's own attributes; a caller
    // adding the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; the manual addView then attaches it only on request.
    View root = inflater.inflate(R.layout.common_alert_dialog_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAlertDialogVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, dialog_btn_none first; the first null breaks out, so with both
    // dialog_btn_ok and dialog_content missing, only dialog_btn_ok appears in the exception.
    missingId: {
      id = R.id.dialog_btn_none;
      Button dialogBtnNone = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNone == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      Button dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_negative_btn;
      Button dialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All five children are non-null here, which is what the @NonNull fields promise; the cast
      // still throws ClassCastException for a root that is not a CardView.
      return new CommonAlertDialogVerticalBinding((CardView) rootView, dialogBtnNone, dialogBtnOk,
          dialogContent, dialogNegativeBtn, tvDialogTitle);
    }
    // getResourceName gives the package:type/name form of the id that failed, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
