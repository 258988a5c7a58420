/*
 * Gives typed access to the views of one inflated layout: each inflate overload builds the tree
 * and hands its root to bind. bind checks the five required children in a fixed order, wraps the
 * title bar include in its own binding and returns the result, or throws naming the first id not
 * found.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Typed handles to fragment_store_battery_brand_lib: the battery brand row and its save button
 * under the title bar include.
 */
public final class FragmentStoreBatteryBrandLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bntNext;

  @NonNull
  public final RelativeLayout rlBatteryBrand;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatteryBrand;

  /**
   * A binding of the included title bar rather than a View; the bar's own views are reached
   * through it.
   */
  @NonNull
  public final ViewTitleBarLibBinding viewTop;

  private FragmentStoreBatteryBrandLibBinding(@NonNull LinearLayout rootView, @NonNull TextView bntNext,
      @NonNull RelativeLayout rlBatteryBrand, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBatteryBrand, @NonNull ViewTitleBarLibBinding viewTop) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.rlBatteryBrand = rlBatteryBrand;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatteryBrand = tvBatteryBrand;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBatteryBrandLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBatteryBrandLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_battery_brand_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBatteryBrandLibBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bnt_next, rl_battery_brand, swipeRefreshLayout, tv_battery_brand,
    // view_top, so when two are missing the earlier one in this order is the one reported.
    missingId: {
      id = R.id.bnt_next;
      TextView bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.rl_battery_brand;
      RelativeLayout rlBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryBrand == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery_brand;
      TextView tvBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBrand == null) {
        break missingId;
      }

      id = R.id.view_top;
      // The include is found as a plain View and only then passed to ViewTitleBarLibBinding.bind;
      // it is that result, not the View, that is stored as viewTop.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_viewTop = ViewTitleBarLibBinding.bind(viewTop);

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentStoreBatteryBrandLibBinding((LinearLayout) rootView, bntNext, rlBatteryBrand,
          swipeRefreshLayout, tvBatteryBrand, binding_viewTop);
    }
    // getResourceName returns the full resource name, of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
