/*
 * Exposes the twelve child views of the item_transfer_user card. The CardView root holds a user
 * image, a delete image, a separate View v_delete, and text views for nickname, email, name and
 * phone, each paired with a tip label. Callers create it through inflate, which builds the layout
 * and then calls bind, or they call bind directly on a root they already hold. bind looks the
 * children up in a fixed order and either returns a fully populated binding or throws, so no
 * public field is null after construction.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemTransferUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView14;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvNickNameTip;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserEmailTip;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNameTip;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  @NonNull
  public final AppCompatTextView tvUserPhoneTip;

  @NonNull
  public final View vDelete;

  private ItemTransferUserBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView appCompatTextView14, @NonNull ImageView ivDelete,
      @NonNull ImageView ivUser, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvNickNameTip, @NonNull AppCompatTextView tvUserEmail,
      @NonNull AppCompatTextView tvUserEmailTip, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvUserNameTip, @NonNull AppCompatTextView tvUserPhone,
      @NonNull AppCompatTextView tvUserPhoneTip, @NonNull View vDelete) {
    this.rootView = rootView;
    this.appCompatTextView14 = appCompatTextView14;
    this.ivDelete = ivDelete;
    this.ivUser = ivUser;
    this.tvNickName = tvNickName;
    this.tvNickNameTip = tvNickNameTip;
    this.tvUserEmail = tvUserEmail;
    this.tvUserEmailTip = tvUserEmailTip;
    this.tvUserName = tvUserName;
    this.tvUserNameTip = tvUserNameTip;
    this.tvUserPhone = tvUserPhone;
    this.tvUserPhoneTip = tvUserPhoneTip;
    this.vDelete = vDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container; the caller supplies them
    // when adding it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through to the inflater. The root is inflated against parent
    // only for its layout params and is then added by hand. That needs a non-null parent whenever
    // attachToParent is true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_transfer_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferUserBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the error path after it can still read the
    // id of the lookup that failed.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first missing view. For example, if
      // iv_user and v_delete are both absent, the sequence breaks at iv_user and the exception
      // names only iv_user.
      id = R.id.appCompatTextView14;
      AppCompatTextView appCompatTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView14 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_tip;
      AppCompatTextView tvNickNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameTip == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_email_tip;
      AppCompatTextView tvUserEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_tip;
      AppCompatTextView tvUserNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTip == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      AppCompatTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_tip;
      AppCompatTextView tvUserPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneTip == null) {
        break missingId;
      }

      id = R.id.v_delete;
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CardView, even when every
      // child was found.
      return new ItemTransferUserBinding((CardView) rootView, appCompatTextView14, ivDelete, ivUser,
          tvNickName, tvNickNameTip, tvUserEmail, tvUserEmailTip, tvUserName, tvUserNameTip,
          tvUserPhone, tvUserPhoneTip, vDelete);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
