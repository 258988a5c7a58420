/*
 * Wraps an inflated view_item_wifi_list layout, exposing two ImageViews and a TextView from under
 * its LinearLayout root. Callers get an instance from inflate, which calls bind, or from bind on
 * an existing view. bind looks up all three children before it builds the object. If one is
 * missing, it throws a NullPointerException carrying that view's resource name.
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

public final class ViewItemWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView tvWifiSsid;

  private ViewItemWifiListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivWifi, @NonNull TextView tvWifiSsid) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivWifi = ivWifi;
    this.tvWifiSsid = tvWifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false still uses a non-null parent for the root's layout
   * parameters, and addView does the attaching only when asked. That call needs parent to be
   * non-null.
   */
  @NonNull
  public static ViewItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWifiListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go iv_lock, iv_wifi, tv_wifi_ssid. id always holds the one being tried, so a break
      // reports exactly the view that returned null.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid;
      TextView tvWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSsid == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all three children exist, and a root of another class
      // throws ClassCastException here.
      return new ViewItemWifiListBinding((LinearLayout) rootView, ivLock, ivWifi, tvWifiSsid);
    }
    // getResourceName maps the numeric id to a package:type/name string, such as one ending in
    // id/iv_wifi when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
