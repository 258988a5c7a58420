/*
 * Binds the views of the activity_plant_alarm layout into typed fields. The fields cover a title
 * bar with action icons and a title, a custom tab header, a view pager, a swipe-to-refresh
 * container and a scroll view. inflate inflates the layout without attaching it, optionally adds
 * it to a parent, then calls bind. bind checks ten ids in a fixed order and stops at the first one
 * not found, throwing with that id's resource name. A binding is built only when all ten views are
 * present and the root is a LinearLayout.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.TabLayoutCustom;

public final class ActivityPlantAlarmBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the root view to LinearLayout, so a
   * different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction1;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayoutCustom tblAlarmHeader;

  /**
   * Held as a plain View, so any view type found under title_view is accepted with no cast.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewAlarmTitleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only route to an instance is bind after every lookup has succeeded.
   */
  private ActivityPlantAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction1,
      @NonNull ImageView ivAction2, @NonNull ImageView ivActionSearch,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayoutCustom tblAlarmHeader, @NonNull View titleView, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewAlarmTitleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivActionSearch = ivActionSearch;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tblAlarmHeader = tblAlarmHeader;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewAlarmTitleBar = viewAlarmTitleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and attaching is done by a separate
   * addView call. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static ActivityPlantAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantAlarmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // The ten lookups run in field order, and id is updated before each one. If, say, tv_title and
    // view_pager are both absent, the break happens at tv_title and view_pager is never searched.
    // findChildViewById returns the view typed as the declared variable, so a view of another type
    // under one of these ids throws ClassCastException rather than breaking out.
    missingId: {
      id = R.id.iv_action_1;
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      id = R.id.iv_action_2;
      ImageView ivAction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.iv_action_search;
      ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tbl_alarm_header;
      TabLayoutCustom tblAlarmHeader = ViewBindings.findChildViewById(rootView, id);
      if (tblAlarmHeader == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_alarm_title_bar;
      RelativeLayout viewAlarmTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTitleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the cast of the root happens here, after all
      // children were located.
      return new ActivityPlantAlarmBinding((LinearLayout) rootView, ivAction1, ivAction2,
          ivActionSearch, scrollView, swipeRefreshLayout, tblAlarmHeader, titleView, tvTitle,
          viewAlarmTitleBar, viewPager);
    }
    // The exception message carries the full resource name of the first missing id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
