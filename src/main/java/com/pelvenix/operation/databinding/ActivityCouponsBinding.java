/*
 * Holds typed references to the coupons screen's views. inflate builds the view tree from the
 * activity_coupons layout and hands its root to bind. bind resolves every required child by ID and
 * either returns a holder or throws, naming the first child that is absent. Callers read the
 * public final fields directly and use getRoot() as the screen's content. No lookups happen after
 * bind, so the references stay fixed for the binding's life.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout couponsTbNavigation;

  /**
   * Not a View but the nested binding for the included layout, so that layout's children are
   * reached through this field rather than through this class.
   */
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final RecyclerView recyclerViewCoupons;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvRefreshError;

  /**
   * Private: instances come only from bind, after every argument has been found.
   */
  private ActivityCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout couponsTbNavigation, @NonNull ViewTitleBarBinding include,
      @NonNull RecyclerView recyclerViewCoupons,
      @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvRefreshError) {
    this.rootView = rootView;
    this.couponsTbNavigation = couponsTbNavigation;
    this.include = include;
    this.recyclerViewCoupons = recyclerViewCoupons;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvRefreshError = tvRefreshError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be derived from it, but attach is always false
    // here. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.coupons_tb_navigation;
      TabLayout couponsTbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (couponsTbNavigation == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the remaining lookups run; its own
      // children are resolved by that class's bind.
      ViewTitleBarBinding binding_include = ViewTitleBarBinding.bind(include);

      id = R.id.recycler_view_coupons;
      RecyclerView recyclerViewCoupons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoupons == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_refresh_error;
      TextView tvRefreshError = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child exists.
      return new ActivityCouponsBinding((ConstraintLayout) rootView, couponsTbNavigation,
          binding_include, recyclerViewCoupons, swipeRefreshLayout, tvRefreshError);
    }
    // Reached only through a break, so id still holds the last ID tried, which is the missing one.
    // For example, a layout lacking tv_refresh_error yields a message ending in
    // id/tv_refresh_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
