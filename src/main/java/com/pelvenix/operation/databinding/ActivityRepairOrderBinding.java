/*
 * Holds typed references to the views of the repair-order layout, so callers do not repeat id
 * lookups. Callers get an instance from inflate, which inflates the layout and passes its root to
 * bind, or by calling bind directly on a tree that is already inflated. bind resolves every
 * required view in a fixed order. It either returns a fully populated object or throws, naming the
 * first id it could not find. The title-progress section is wrapped in its own nested binding, so
 * its inner views are reached through that object rather than through fields here.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Every public field is final and is set only by the private constructor, so a bound instance
 * never has part of its fields filled.
 */
public final class ActivityRepairOrderBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind makes it the same object as
   * llRepairGroupTob.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentTobeRepair;

  @NonNull
  public final FrameLayout fragmentTobeRepairToB;

  @NonNull
  public final ImageView ivAction1;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final LinearLayout llRepairGroupTob;

  @NonNull
  public final RecyclerView recyclerViewAcceptance;

  @NonNull
  public final RecyclerView recyclerViewComfirm;

  @NonNull
  public final RecyclerView recyclerViewCreate;

  @NonNull
  public final RecyclerView recyclerViewReceive;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutRepair;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleExit;

  @NonNull
  public final RelativeLayout viewTitleBar;

  /**
   * A nested binding built over the included section, not a raw view; that section's children are
   * reached through its fields.
   */
  @NonNull
  public final ViewOrderTabsBinding viewTitleProgress;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private ActivityRepairOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentTobeRepair, @NonNull FrameLayout fragmentTobeRepairToB,
      @NonNull ImageView ivAction1, @NonNull LinearLayout llRepairGroupTob,
      @NonNull RecyclerView recyclerViewAcceptance, @NonNull RecyclerView recyclerViewComfirm,
      @NonNull RecyclerView recyclerViewCreate, @NonNull RecyclerView recyclerViewReceive,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutRepair, @NonNull TextView tvAction2,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleExit,
      @NonNull RelativeLayout viewTitleBar, @NonNull ViewOrderTabsBinding viewTitleProgress) {
    this.rootView = rootView;
    this.fragmentTobeRepair = fragmentTobeRepair;
    this.fragmentTobeRepairToB = fragmentTobeRepairToB;
    this.ivAction1 = ivAction1;
    this.llRepairGroupTob = llRepairGroupTob;
    this.recyclerViewAcceptance = recyclerViewAcceptance;
    this.recyclerViewComfirm = recyclerViewComfirm;
    this.recyclerViewCreate = recyclerViewCreate;
    this.recyclerViewReceive = recyclerViewReceive;
    this.swipeRefreshLayoutRepair = swipeRefreshLayoutRepair;
    this.tvAction2 = tvAction2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleExit = tvTitleExit;
    this.viewTitleBar = viewTitleBar;
    this.viewTitleProgress = viewTitleProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout parameters for
    // the root without adding it yet.
    View root = inflater.inflate(R.layout.activity_repair_order, parent, false);
    // With attachToParent true the parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // For example, if fragment_tobe_repair is found but fragment_tobe_repair_toB is not, id
      // still holds the toB id when the block is left, and the message names that id.
      id = R.id.fragment_tobe_repair;
      FrameLayout fragmentTobeRepair = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTobeRepair == null) {
        break missingId;
      }

      id = R.id.fragment_tobe_repair_toB;
      FrameLayout fragmentTobeRepairToB = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTobeRepairToB == null) {
        break missingId;
      }

      id = R.id.iv_action_1;
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById searches the root's
      // descendants and does not match the root itself. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llRepairGroupTob = (LinearLayout) rootView;

      id = R.id.recyclerView_acceptance;
      RecyclerView recyclerViewAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAcceptance == null) {
        break missingId;
      }

      id = R.id.recyclerView_comfirm;
      RecyclerView recyclerViewComfirm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView_create;
      RecyclerView recyclerViewCreate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCreate == null) {
        break missingId;
      }

      id = R.id.recyclerView_receive;
      RecyclerView recyclerViewReceive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReceive == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_repair;
      SwipeRefreshLayout swipeRefreshLayoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutRepair == null) {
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

      id = R.id.view_title_bar;
      RelativeLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.view_title_progress;
      View viewTitleProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleProgress == null) {
        break missingId;
      }
      // Only the presence of the included view is checked above; whatever checks apply to its
      // children happen inside this nested bind call.
      ViewOrderTabsBinding binding_viewTitleProgress = ViewOrderTabsBinding.bind(viewTitleProgress);

      return new ActivityRepairOrderBinding((LinearLayout) rootView, fragmentTobeRepair,
          fragmentTobeRepairToB, ivAction1, llRepairGroupTob, recyclerViewAcceptance,
          recyclerViewComfirm, recyclerViewCreate, recyclerViewReceive, swipeRefreshLayoutRepair,
          tvAction2, tvSubTitle, tvTitle, tvTitleExit, viewTitleBar, binding_viewTitleProgress);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
