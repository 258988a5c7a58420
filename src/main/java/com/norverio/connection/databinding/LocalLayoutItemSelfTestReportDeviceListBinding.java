/*
 * Builds one list-item view tree and hands out typed references to its views, so callers need no
 * repeated ID lookups. Either inflate overload turns
 * R.layout.local_layout_item_self_test_report_device_list into views and passes the root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind finds each required child
 * once and stores it in a final field. After construction the object only holds these references
 * and exposes the root through getRoot.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemSelfTestReportDeviceListBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final AppCompatTextView tvChecking;

  @NonNull
  public final AppCompatTextView tvInit;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvViewReport;

  private LocalLayoutItemSelfTestReportDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull LinearLayout layoutStatus,
      @NonNull AppCompatTextView tvChecking, @NonNull AppCompatTextView tvInit,
      @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvViewReport) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.layoutStatus = layoutStatus;
    this.tvChecking = tvChecking;
    this.tvInit = tvInit;
    this.tvSn = tvSn;
    this.tvViewReport = tvViewReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemSelfTestReportDeviceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemSelfTestReportDeviceListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built from it. Attaching is
    // left to the explicit addView below, so attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.local_layout_item_self_test_report_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemSelfTestReportDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found in this order. For example, if tv_init is absent, the three earlier lookups
    // succeed, id holds R.id.tv_init, and the exception names that entry.
    missingId: {
      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_checking;
      AppCompatTextView tvChecking = ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tv_init;
      AppCompatTextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      AppCompatTextView tvViewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LocalLayoutItemSelfTestReportDeviceListBinding((ConstraintLayout) rootView, ivNext,
          layoutStatus, tvChecking, tvInit, tvSn, tvViewReport);
    }
    // Reached only through a break. The numeric ID becomes its resource name in package:type/entry
    // form, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
