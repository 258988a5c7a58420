/*
 * Binds dialog_refund_agreement, a LinearLayout root holding an ImageView and a ProgressWebView
 * from the app's own widget package. inflate builds the tree and bind resolves img_close, then
 * refund_webview. It builds the binding only if both exist; otherwise it throws, naming the
 * missing one.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ProgressWebView;

public final class DialogRefundAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressWebView refundWebview;

  private DialogRefundAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ProgressWebView refundWebview) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.refundWebview = refundWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if any, only sets layout params, and addView below
    // attaches it, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_refund_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.refund_webview;
      // The generic lookup casts to ProgressWebView, so the view under refund_webview must be that
      // class or a subclass, or ClassCastException is thrown.
      ProgressWebView refundWebview = ViewBindings.findChildViewById(rootView, id);
      if (refundWebview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogRefundAgreementBinding((LinearLayout) rootView, imgClose, refundWebview);
    }
    // id holds whichever of the two lookups failed first, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
