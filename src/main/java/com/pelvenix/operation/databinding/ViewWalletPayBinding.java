/*
 * Gives typed access to the views of the view_wallet_pay layout: two images, two texts and the
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind searches for four
 * children in order, fails on the first absent one with a NullPointerException naming it, and
 * otherwise builds the instance. rlPayTypeItem is the root itself, so it and getRoot() return the
 * same object.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewWalletPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final RelativeLayout rlPayTypeItem;

  @NonNull
  public final TextView tvPayDescribe;

  @NonNull
  public final TextView tvPayTypeName;

  private ViewWalletPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivJump,
      @NonNull ImageView ivPayType, @NonNull RelativeLayout rlPayTypeItem,
      @NonNull TextView tvPayDescribe, @NonNull TextView tvPayTypeName) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.ivPayType = ivPayType;
    this.rlPayTypeItem = rlPayTypeItem;
    this.tvPayDescribe = tvPayDescribe;
    this.tvPayTypeName = tvPayTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the new root; the parent only determines the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_wallet_pay, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletPayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since it is the root. The cast runs after
      // the two image lookups and before the text lookups, so a root of another type fails here
      // with ClassCastException.
      RelativeLayout rlPayTypeItem = (RelativeLayout) rootView;

      id = R.id.tv_pay_describe;
      TextView tvPayDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescribe == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      // rootView is cast again for the root argument; both casts yield the same object as
      // rlPayTypeItem.
      return new ViewWalletPayBinding((RelativeLayout) rootView, ivJump, ivPayType, rlPayTypeItem,
          tvPayDescribe, tvPayTypeName);
    }
    // For example, if tv_pay_describe is missing, the break leaves id at R.id.tv_pay_describe, and
    // tv_pay_type_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
