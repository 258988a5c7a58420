/*
 * Holds one inflated view_item_proxy_user_recycler layout and direct references to its seven
 * required child views. Both inflate overloads end in bind, and bind can also be called on a view
 * that was already inflated. bind finds every child before it calls the private constructor, so no
 * instance is ever built with a view missing. The first child that cannot be found is turned into
 * its resource name and thrown as a NullPointerException.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.CircleImageView;

public final class ViewItemProxyUserRecyclerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivProxyUserPhoto;

  @NonNull
  public final LinearLayout llPhoneMail;

  @NonNull
  public final View refHeight;

  @NonNull
  public final TextView tvEmailContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each final field is set
   * once and is non-null.
   */
  private ViewItemProxyUserRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivProxyUserPhoto, @NonNull LinearLayout llPhoneMail,
      @NonNull View refHeight, @NonNull TextView tvEmailContent, @NonNull TextView tvPhone,
      @NonNull TextView tvTimeContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProxyUserPhoto = ivProxyUserPhoto;
    this.llPhoneMail = llPhoneMail;
    this.refHeight = refHeight;
    this.tvEmailContent = tvEmailContent;
    this.tvPhone = tvPhone;
    this.tvTimeContent = tvTimeContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemProxyUserRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so a non-null parent only supplies layout
   * parameters for the root. Attaching is done afterwards by addView, which means a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewItemProxyUserRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_proxy_user_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemProxyUserRecyclerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the reported id is the first missing one in this
      // order: iv_proxy_user_photo is checked before ll_phone_mail, and so on down to
      // tv_user_name.
      id = R.id.iv_proxy_user_photo;
      CircleImageView ivProxyUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProxyUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_phone_mail;
      LinearLayout llPhoneMail = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneMail == null) {
        break missingId;
      }

      id = R.id.ref_height;
      View refHeight = ViewBindings.findChildViewById(rootView, id);
      if (refHeight == null) {
        break missingId;
      }

      id = R.id.tv_email_content;
      TextView tvEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after all seven children were found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ViewItemProxyUserRecyclerBinding((RelativeLayout) rootView, ivProxyUserPhoto,
          llPhoneMail, refHeight, tvEmailContent, tvPhone, tvTimeContent, tvUserName);
    }
    // getResourceName gives the package:type/name form of id, ending in id/tv_phone if tv_phone
    // was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
