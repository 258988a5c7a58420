/*
 * Binds a list item whose root is a ShadowLayout, giving typed fields for an action image and
 * three text views. bind looks up iv_action, tv_model, tv_name and tv_sn under the root in that
 * order. It throws with the first missing id, and builds the binding only when all four are found.
 * layoutBg is never looked up: it is the root view itself, so getRoot() and layoutBg return the
 * same object.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.pelvenix.operation.widget.shadow.ShadowLayout;

public final class LocalLayoutItemEmsConnectAddedDeviceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  /**
   * Holds the same ShadowLayout as rootView; changes made through either field affect the one
   * view.
   */
  @NonNull
  public final ShadowLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSn;

  private LocalLayoutItemEmsConnectAddedDeviceBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull ShadowLayout layoutBg,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSn) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.layoutBg = layoutBg;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmsConnectAddedDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmsConnectAddedDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a given parent only contributes layout params; attaching, when asked,
    // is done by addView.
    View root = inflater.inflate(R.layout.local_layout_item_ems_connect_added_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmsConnectAddedDeviceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // No lookup happens here, so id stays at R.id.iv_action. If the root is not a ShadowLayout,
      // this cast throws ClassCastException rather than the missing-view error.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new LocalLayoutItemEmsConnectAddedDeviceBinding((ShadowLayout) rootView, ivAction,
          layoutBg, tvModel, tvName, tvSn);
    }
    // id holds whichever of the four looked-up views was absent, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
