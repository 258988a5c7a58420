/*
 * Binds an item layout with a LinearLayout root to typed fields for two image views and three text
 * views. bind looks up iv_icon, iv_remove, tv_485_address, tv_name and tv_type under the root in
 * that order, throwing with the first absent id. layoutBg is the root itself rather than a child,
 * so it and getRoot() are the same LinearLayout. These fields use plain framework ImageView and
 * TextView types, and each lookup result is checked only against those types.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;

public final class LocalLayoutItemInverterEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView tv485Address;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private LocalLayoutItemInverterEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRemove, @NonNull LinearLayout layoutBg,
      @NonNull TextView tv485Address, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRemove = ivRemove;
    this.layoutBg = layoutBg;
    this.tv485Address = tv485Address;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemInverterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemInverterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so any parent only supplies layout params; attaching is a separate addView
    // step.
    View root = inflater.inflate(R.layout.local_layout_item_inverter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemInverterEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup breaks out of the block with id still set to that view. For example, if
    // both images exist but tv_485_address does not, the message names tv_485_address and the last
    // two text views are not checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // Taken from the root, so no lookup can fail here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_485_address;
      TextView tv485Address = ViewBindings.findChildViewById(rootView, id);
      if (tv485Address == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LocalLayoutItemInverterEditBinding((LinearLayout) rootView, ivIcon, ivRemove,
          layoutBg, tv485Address, tvName, tvType);
    }
    // Turns the id of the absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
