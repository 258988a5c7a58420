/*
 * Binds an item layout with a LinearLayout root to typed fields for a framework Switch, an image
 * view and a text view. Both inflate overloads hand the inflated root to bind. bind looks up
 * sw_enable, tv_select and tv_sn under the root in that order. It throws with the resource name of
 * the first one missing, and otherwise returns a binding that exposes each view directly.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemSelfTestDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the framework android.widget.Switch, so the view with id sw_enable must be that class
   * or a subclass.
   */
  @NonNull
  public final Switch swEnable;

  /**
   * Typed as AppCompatImageView, so the view with id tv_select must be an image view; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvSelect;

  @NonNull
  public final AppCompatTextView tvSn;

  private LocalLayoutItemSelfTestDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Switch swEnable, @NonNull AppCompatImageView tvSelect,
      @NonNull AppCompatTextView tvSn) {
    this.rootView = rootView;
    this.swEnable = swEnable;
    this.tvSelect = tvSelect;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemSelfTestDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemSelfTestDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout params; the attach, if requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.local_layout_item_self_test_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemSelfTestDeviceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks out with id still holding that view. For example, if sw_enable is found
    // but tv_select is not, the message names tv_select and tv_sn is never checked.
    missingId: {
      id = R.id.sw_enable;
      Switch swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new LocalLayoutItemSelfTestDeviceBinding((LinearLayout) rootView, swEnable, tvSelect,
          tvSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
