/*
 * Wraps a LinearLayout-rooted popup layout of five TextViews (cancel, company, ID card, mail,
 * phone) in typed fields. Control always ends in bind, whether it starts from either inflate
 * overload or from a caller holding an inflated view. bind resolves each child by ID and builds
 * the binding only when all five are present.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class LayoutPopupwindowIndentifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCompany;

  @NonNull
  public final TextView btnIdCard;

  @NonNull
  public final TextView btnMail;

  @NonNull
  public final TextView btnPhone;

  private LayoutPopupwindowIndentifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnCompany, @NonNull TextView btnIdCard,
      @NonNull TextView btnMail, @NonNull TextView btnPhone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCompany = btnCompany;
    this.btnIdCard = btnIdCard;
    this.btnMail = btnMail;
    this.btnPhone = btnPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowIndentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent, so its XML layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowIndentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the return value is the new root; passing parent still
    // lets its layout params apply.
    View root = inflater.inflate(R.layout.layout_popupwindow_indentify, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowIndentifyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookup order fixes which ID is reported when several are missing: only the first missing
    // one is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_company;
      TextView btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btn_id_card;
      TextView btnIdCard = ViewBindings.findChildViewById(rootView, id);
      if (btnIdCard == null) {
        break missingId;
      }

      id = R.id.btn_mail;
      TextView btnMail = ViewBindings.findChildViewById(rootView, id);
      if (btnMail == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      TextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new LayoutPopupwindowIndentifyBinding((LinearLayout) rootView, btnCancel, btnCompany,
          btnIdCard, btnMail, btnPhone);
    }
    // getResourceName maps the int ID that was not found to a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
