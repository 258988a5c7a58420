/*
 * Binds a device list item whose root is a ShadowLayout to typed fields for an action image and
 * two text views. bind looks up iv_action, tv_model and tv_sn under the root in that order. The
 * first one missing ends the lookups and causes an exception naming it. layoutAddAll needs no
 * lookup because it is the root itself, so it and getRoot() return the same object.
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

public final class LocalLayoutItemEmsConnectNewDeviceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  /**
   * Same object as rootView; it exists so callers can reach the root under this name.
   */
  @NonNull
  public final ShadowLayout layoutAddAll;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvSn;

  private LocalLayoutItemEmsConnectNewDeviceBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull ShadowLayout layoutAddAll,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvSn) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.layoutAddAll = layoutAddAll;
    this.tvModel = tvModel;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmsConnectNewDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmsConnectNewDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_ems_connect_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmsConnectNewDeviceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it cannot be missing. The cast fails with
      // ClassCastException if the root is not a ShadowLayout.
      ShadowLayout layoutAddAll = (ShadowLayout) rootView;

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      // Last required lookup; if tv_model was found but tv_sn was not, the exception below names
      // tv_sn.
      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new LocalLayoutItemEmsConnectNewDeviceBinding((ShadowLayout) rootView, ivAction,
          layoutAddAll, tvModel, tvSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
