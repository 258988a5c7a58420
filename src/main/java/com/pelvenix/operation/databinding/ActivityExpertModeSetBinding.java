/*
 * Binds the expert mode settings screen. inflate loads activity_expert_mode_set, and bind resolves
 * its children by ID into public final fields: an ImageView, four TextViews, six RecyclerViews, a
 * NestedScrollView, a SwipeRefreshLayout and a project ParentLinearLayout. One field,
 * layoutParent, is the root view itself rather than a child it looked up, so it and getRoot()
 * return the same object. Every reference is set once, in bind, and a missing child aborts with an
 * exception naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

public final class ActivityExpertModeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction1;

  /**
   * Same object as rootView and getRoot(), stored under a second field name; bind assigns it
   * without any lookup.
   */
  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Declared with a project widget type, so the view under ll_expert_group must be of that type
   * for the cast in bind.
   */
  @NonNull
  public final ParentLinearLayout llExpertGroup;

  @NonNull
  public final RecyclerView recExpertModeTitle;

  @NonNull
  public final RecyclerView recyclerViewBattery;

  @NonNull
  public final RecyclerView recyclerViewFeatures;

  @NonNull
  public final RecyclerView recyclerViewMode;

  @NonNull
  public final RecyclerView recyclerViewPortect;

  @NonNull
  public final RecyclerView recyclerViewPower;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutExpert;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleExit;

  /**
   * Sixteen parameters, several of them sharing the RecyclerView or TextView type, are filled by
   * position from bind. A swap between same-typed arguments compiles but binds the wrong view, so
   * the order here and in bind's final call must stay in step.
   */
  private ActivityExpertModeSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAction1, @NonNull LinearLayout layoutParent,
      @NonNull ParentLinearLayout llExpertGroup, @NonNull RecyclerView recExpertModeTitle,
      @NonNull RecyclerView recyclerViewBattery, @NonNull RecyclerView recyclerViewFeatures,
      @NonNull RecyclerView recyclerViewMode, @NonNull RecyclerView recyclerViewPortect,
      @NonNull RecyclerView recyclerViewPower, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutExpert, @NonNull TextView tvAction2,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleExit) {
    this.rootView = rootView;
    this.ivAction1 = ivAction1;
    this.layoutParent = layoutParent;
    this.llExpertGroup = llExpertGroup;
    this.recExpertModeTitle = recExpertModeTitle;
    this.recyclerViewBattery = recyclerViewBattery;
    this.recyclerViewFeatures = recyclerViewFeatures;
    this.recyclerViewMode = recyclerViewMode;
    this.recyclerViewPortect = recyclerViewPortect;
    this.recyclerViewPower = recyclerViewPower;
    this.scrollView = scrollView;
    this.swipeRefreshLayoutExpert = swipeRefreshLayoutExpert;
    this.tvAction2 = tvAction2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleExit = tvTitleExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertModeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the call returns the layout root rather than the parent. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expert_mode_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertModeSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks past the return to the throw below, and id still holds the failing
    // ID.
    missingId: {
      id = R.id.iv_action_1;
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so it can never take the missing-view path. A
      // root that is not a LinearLayout throws ClassCastException here, before any later lookup
      // runs.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.ll_expert_group;
      ParentLinearLayout llExpertGroup = ViewBindings.findChildViewById(rootView, id);
      if (llExpertGroup == null) {
        break missingId;
      }

      id = R.id.rec_expert_mode_title;
      RecyclerView recExpertModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recExpertModeTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_battery;
      RecyclerView recyclerViewBattery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBattery == null) {
        break missingId;
      }

      id = R.id.recyclerView_features;
      RecyclerView recyclerViewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeatures == null) {
        break missingId;
      }

      id = R.id.recyclerView_mode;
      RecyclerView recyclerViewMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMode == null) {
        break missingId;
      }

      id = R.id.recyclerView_portect;
      RecyclerView recyclerViewPortect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPortect == null) {
        break missingId;
      }

      id = R.id.recyclerView_power;
      RecyclerView recyclerViewPower = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPower == null) {
        break missingId;
      }

      // The generic lookup casts to NestedScrollView on assignment; a different view type under
      // this ID throws ClassCastException rather than a missing-view error.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_expert;
      SwipeRefreshLayout swipeRefreshLayoutExpert = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutExpert == null) {
        break missingId;
      }

      id = R.id.tv_action_2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_exit;
      TextView tvTitleExit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExit == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as layoutParent.
      return new ActivityExpertModeSetBinding((LinearLayout) rootView, ivAction1, layoutParent,
          llExpertGroup, recExpertModeTitle, recyclerViewBattery, recyclerViewFeatures,
          recyclerViewMode, recyclerViewPortect, recyclerViewPower, scrollView,
          swipeRefreshLayoutExpert, tvAction2, tvSubTitle, tvTitle, tvTitleExit);
    }
    // Example: if rec_expert_mode_title is missing, iv_action_1 and ll_expert_group have already
    // been found. id then holds rec_expert_mode_title, and the message names that ID in the
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
