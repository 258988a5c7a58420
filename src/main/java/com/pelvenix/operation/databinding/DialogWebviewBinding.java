/*
 * Wraps the dialog_webview layout, whose RelativeLayout root holds a CommWebView and an ImageView.
 * The inflate methods build the tree and bind fetches both children by id before creating the
 * binding. A missing id makes bind throw rather than return a partial binding.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.norverio.connection.widget.webview.CommWebView;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommWebView cwvView;

  @NonNull
  public final ImageView ivClose;

  private DialogWebviewBinding(@NonNull RelativeLayout rootView, @NonNull CommWebView cwvView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.cwvView = cwvView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root. Attaching is done next, and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cwv_view is checked before iv_close, so when both are absent the error names cwv_view.
    // Assigning to CommWebView casts the result, which throws ClassCastException if a different
    // view class carries that id.
    missingId: {
      id = R.id.cwv_view;
      CommWebView cwvView = ViewBindings.findChildViewById(rootView, id);
      if (cwvView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new DialogWebviewBinding((RelativeLayout) rootView, cwvView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
