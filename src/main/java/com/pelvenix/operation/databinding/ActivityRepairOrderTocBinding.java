/*
 * Holds typed references to the views of the repair-order-toc layout. inflate inflates that
 * layout, optionally attaches it to a parent, and passes the root to bind; bind can also be called
 * on a tree inflated elsewhere. bind looks up each required view by id in a fixed order. It
 * returns an object only when all of them are present, and otherwise throws naming the first
 * missing id. The title section is held as a plain View, with no nested binding.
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

public final class ActivityRepairOrderTocBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind also stores the same object in llRepairGroup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentTobeReceivd;

  @NonNull
  public final FrameLayout fragmentTobeRepair;

  @NonNull
  public final ImageView ivAction1;

  /**
   * Filled from the root itself in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llRepairGroup;

  @NonNull
  public final RecyclerView recyclerViewAcceptance;

  @NonNull
  public final RecyclerView recyclerViewComfirm;

  @NonNull
  public final RecyclerView recyclerViewCreate;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutRepair;

  /**
   * Typed only as View, so using anything beyond the base View API needs a cast by the caller.
   */
  @NonNull
  public final View titleView;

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
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityRepairOrderTocBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentTobeReceivd, @NonNull FrameLayout fragmentTobeRepair,
      @NonNull ImageView ivAction1, @NonNull LinearLayout llRepairGroup,
      @NonNull RecyclerView recyclerViewAcceptance, @NonNull RecyclerView recyclerViewComfirm,
      @NonNull RecyclerView recyclerViewCreate,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutRepair, @NonNull View titleView,
      @NonNull TextView tvAction2, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleExit, @NonNull RelativeLayout viewTitleBar) {
    this.rootView = rootView;
    this.fragmentTobeReceivd = fragmentTobeReceivd;
    this.fragmentTobeRepair = fragmentTobeRepair;
    this.ivAction1 = ivAction1;
    this.llRepairGroup = llRepairGroup;
    this.recyclerViewAcceptance = recyclerViewAcceptance;
    this.recyclerViewComfirm = recyclerViewComfirm;
    this.recyclerViewCreate = recyclerViewCreate;
    this.swipeRefreshLayoutRepair = swipeRefreshLayoutRepair;
    this.titleView = titleView;
    this.tvAction2 = tvAction2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleExit = tvTitleExit;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairOrderTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairOrderTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_repair_order_toc, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairOrderTocBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // For example, if fragment_tobe_receivd is absent, the block is left right here, id equals
      // that id, and no other lookup runs.
      id = R.id.fragment_tobe_receivd;
      FrameLayout fragmentTobeReceivd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTobeReceivd == null) {
        break missingId;
      }

      id = R.id.fragment_tobe_repair;
      FrameLayout fragmentTobeRepair = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTobeRepair == null) {
        break missingId;
      }

      id = R.id.iv_action_1;
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      // Taken directly from the root, because findChildViewById only searches beneath it. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llRepairGroup = (LinearLayout) rootView;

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

      id = R.id.swipeRefreshLayout_repair;
      SwipeRefreshLayout swipeRefreshLayoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutRepair == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Any view class satisfies this lookup, because the target type is View.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      return new ActivityRepairOrderTocBinding((LinearLayout) rootView, fragmentTobeReceivd,
          fragmentTobeRepair, ivAction1, llRepairGroup, recyclerViewAcceptance, recyclerViewComfirm,
          recyclerViewCreate, swipeRefreshLayoutRepair, titleView, tvAction2, tvSubTitle, tvTitle,
          tvTitleExit, viewTitleBar);
    }
    // Only reached when a lookup broke out of the block; the resource name makes the message show
    // the id's name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
