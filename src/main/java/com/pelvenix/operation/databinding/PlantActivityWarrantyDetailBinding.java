/*
 * Binds the warranty detail screen to typed fields. Under its LinearLayout root are three
 * ConstraintLayout sections, four RecyclerViews, three tip labels, a SmartRefreshLayout and a
 * title bar. bind looks up each child in order, and for the title bar it wraps the found view in a
 * ViewTitleBarBinding, so that bar's own children are reached through a nested binding. If any
 * required child is missing, bind stops at that one and throws with its resource name. The inflate
 * overloads create the view and delegate to bind.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantActivityWarrantyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDeviceWarranty;

  @NonNull
  public final ConstraintLayout layoutPerformanceWarranty;

  @NonNull
  public final ConstraintLayout layoutSlaveWarranty;

  /**
   * Holds a nested binding object rather than a view, built in bind from the view with id
   * layout_title.
   */
  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvDeviceWarranty;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvPerformanceWarranty;

  @NonNull
  public final RecyclerView rvSlaveWarranty;

  /**
   * Looked up like any other child, so it must be a descendant of the root, not the root itself.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDeviceWarrantyTip;

  @NonNull
  public final AppCompatTextView tvPerformanceWarrantyTip;

  @NonNull
  public final AppCompatTextView tvSlaveWarrantyTip;

  private PlantActivityWarrantyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutDeviceWarranty,
      @NonNull ConstraintLayout layoutPerformanceWarranty,
      @NonNull ConstraintLayout layoutSlaveWarranty, @NonNull ViewTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvDeviceWarranty, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvPerformanceWarranty, @NonNull RecyclerView rvSlaveWarranty,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvDeviceWarrantyTip,
      @NonNull AppCompatTextView tvPerformanceWarrantyTip,
      @NonNull AppCompatTextView tvSlaveWarrantyTip) {
    this.rootView = rootView;
    this.layoutDeviceWarranty = layoutDeviceWarranty;
    this.layoutPerformanceWarranty = layoutPerformanceWarranty;
    this.layoutSlaveWarranty = layoutSlaveWarranty;
    this.layoutTitle = layoutTitle;
    this.rvDeviceWarranty = rvDeviceWarranty;
    this.rvInfo = rvInfo;
    this.rvPerformanceWarranty = rvPerformanceWarranty;
    this.rvSlaveWarranty = rvSlaveWarranty;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDeviceWarrantyTip = tvDeviceWarrantyTip;
    this.tvPerformanceWarrantyTip = tvPerformanceWarrantyTip;
    this.tvSlaveWarrantyTip = tvSlaveWarrantyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityWarrantyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityWarrantyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view is added to the parent once, in the branch below.
    // That branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_warranty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityWarrantyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so after a break the message names the missing view.
      // The three sections are checked before the title bar and the lists.
      id = R.id.layout_device_warranty;
      ConstraintLayout layoutDeviceWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceWarranty == null) {
        break missingId;
      }

      id = R.id.layout_performance_warranty;
      ConstraintLayout layoutPerformanceWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformanceWarranty == null) {
        break missingId;
      }

      id = R.id.layout_slave_warranty;
      ConstraintLayout layoutSlaveWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlaveWarranty == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View, then handed to ViewTitleBarBinding.bind, which resolves the title
      // bar's own children.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so bind never receives null. Any exception it raises
      // ends this method before the remaining lookups run.
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      // From here the four RecyclerViews are checked in alphabetical order of their ids, then the
      // refresh layout and the three tip labels.
      id = R.id.rv_device_warranty;
      RecyclerView rvDeviceWarranty = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceWarranty == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_performance_warranty;
      RecyclerView rvPerformanceWarranty = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceWarranty == null) {
        break missingId;
      }

      id = R.id.rv_slave_warranty;
      RecyclerView rvSlaveWarranty = ViewBindings.findChildViewById(rootView, id);
      if (rvSlaveWarranty == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_warranty_tip;
      AppCompatTextView tvDeviceWarrantyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWarrantyTip == null) {
        break missingId;
      }

      id = R.id.tv_performance_warranty_tip;
      AppCompatTextView tvPerformanceWarrantyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceWarrantyTip == null) {
        break missingId;
      }

      id = R.id.tv_slave_warranty_tip;
      AppCompatTextView tvSlaveWarrantyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSlaveWarrantyTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast to LinearLayout comes last, so
      // a root of another class raises ClassCastException only after every child was found.
      return new PlantActivityWarrantyDetailBinding((LinearLayout) rootView, layoutDeviceWarranty,
          layoutPerformanceWarranty, layoutSlaveWarranty, binding_layoutTitle, rvDeviceWarranty,
          rvInfo, rvPerformanceWarranty, rvSlaveWarranty, smartRefreshLayout, tvDeviceWarrantyTip,
          tvPerformanceWarrantyTip, tvSlaveWarrantyTip);
    }
    // Converts id to a name like "com.pelvenix.operation:id/rv_info" so the failure names the view,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked and not caught here, so both inflate overloads pass it
    // straight to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
