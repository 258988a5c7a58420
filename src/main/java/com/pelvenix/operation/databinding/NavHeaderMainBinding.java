/*
 * Binds the navigation header layout to typed final fields: a CircleImageView, a name TextView and
 * five LinearLayout children, all under a LinearLayout root. Both inflate overloads create the
 * view and then call bind. bind looks up each child in turn and throws naming the first one
 * absent, so any returned instance has every field set.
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
import com.pelvenix.operation.widget.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final LinearLayout navApply;

  @NonNull
  public final LinearLayout navCall;

  @NonNull
  public final LinearLayout navInvoice;

  @NonNull
  public final LinearLayout navMyOp;

  @NonNull
  public final LinearLayout navOpLib;

  @NonNull
  public final TextView tvName;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUserPhoto,
      @NonNull LinearLayout navApply, @NonNull LinearLayout navCall,
      @NonNull LinearLayout navInvoice, @NonNull LinearLayout navMyOp,
      @NonNull LinearLayout navOpLib, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.navApply = navApply;
    this.navCall = navCall;
    this.navInvoice = navInvoice;
    this.navMyOp = navMyOp;
    this.navOpLib = navOpLib;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the view is added only in the branch below. The parent, if given,
    // serves just to build layout params.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. id is set before each search, so after a break the error names
      // the view that was actually missing.
      id = R.id.iv_user_photo;
      CircleImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.nav_apply;
      LinearLayout navApply = ViewBindings.findChildViewById(rootView, id);
      if (navApply == null) {
        break missingId;
      }

      id = R.id.nav_call;
      LinearLayout navCall = ViewBindings.findChildViewById(rootView, id);
      if (navCall == null) {
        break missingId;
      }

      id = R.id.nav_invoice;
      LinearLayout navInvoice = ViewBindings.findChildViewById(rootView, id);
      if (navInvoice == null) {
        break missingId;
      }

      id = R.id.nav_my_op;
      LinearLayout navMyOp = ViewBindings.findChildViewById(rootView, id);
      if (navMyOp == null) {
        break missingId;
      }

      id = R.id.nav_op_lib;
      LinearLayout navOpLib = ViewBindings.findChildViewById(rootView, id);
      if (navOpLib == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast of rootView runs only after all seven lookups pass. A root that is not a
      // LinearLayout therefore throws ClassCastException, not the missing-view error.
      return new NavHeaderMainBinding((LinearLayout) rootView, ivUserPhoto, navApply, navCall,
          navInvoice, navMyOp, navOpLib, tvName);
    }
    // The integer id becomes its full resource name, so the message identifies the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
