/*
 * Binds the view_item_visitor_list layout: it holds its LinearLayout root plus one CircleImageView
 * and four TextViews as public final fields. inflate builds the view hierarchy and hands it to
 * bind. bind finds each child in a fixed order and stops at the first one that is missing, so a
 * returned binding always has all five children.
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

public final class ViewItemVisitorListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so no cast is needed for the row root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivProxyUserPhoto;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind, which passes nothing until all
   * lookups succeed.
   */
  private ViewItemVisitorListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivProxyUserPhoto, @NonNull TextView tvPermission,
      @NonNull TextView tvPlantName, @NonNull TextView tvTimeContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProxyUserPhoto = ivProxyUserPhoto;
    this.tvPermission = tvPermission;
    this.tvPlantName = tvPlantName;
    this.tvTimeContent = tvTimeContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root gets layout parameters, and attaching is
   * left to addView. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ViewItemVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemVisitorListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run from the photo through to tv_userName. When several ids are absent, only the
      // first in this order is reported.
      id = R.id.iv_proxy_user_photo;
      CircleImageView ivProxyUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProxyUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ViewItemVisitorListBinding((LinearLayout) rootView, ivProxyUserPhoto, tvPermission,
          tvPlantName, tvTimeContent, tvUserName);
    }
    // getResourceName converts the failing id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
