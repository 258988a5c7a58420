/*
 * Binds the item_view_account_list row: a LinearLayout root with two images, iv_account_logo and
 * iv_choose, and two text views for the account name and tips. inflate produces the row and passes
 * it to bind. bind checks the four children in turn and returns a binding only when all are
 * present; otherwise it throws before any object is built.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemViewAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountLogo;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountTips;

  private ItemViewAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountLogo, @NonNull ImageView ivChoose,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountTips) {
    this.rootView = rootView;
    this.ivAccountLogo = ivAccountLogo;
    this.ivChoose = ivChoose;
    this.tvAccountName = tvAccountName;
    this.tvAccountTips = tvAccountTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without the inflater attaching it, which gives the
    // root layout params that match parent. Attaching is then done explicitly, so the method can
    // still return the binding of the new root.
    View root = inflater.inflate(R.layout.item_view_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAccountListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the single error path with id left at the failing lookup.
    // For instance, a row lacking tv_account_tips passes three checks and then reports
    // tv_account_tips.
    missingId: {
      id = R.id.iv_account_logo;
      ImageView ivAccountLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLogo == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_tips;
      TextView tvAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTips == null) {
        break missingId;
      }

      return new ItemViewAccountListBinding((LinearLayout) rootView, ivAccountLogo, ivChoose,
          tvAccountName, tvAccountTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
