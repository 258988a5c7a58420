/*
 * Holds typed references to the views of the search screen layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads inflate the layout and then call bind, and a
 * caller can also pass an already inflated root to bind directly. bind looks up each required
 * child in a fixed order. It either returns an instance with every field set or throws naming the
 * first child it could not find. Every field is final and assigned once in the private
 * constructor.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class MessageActivitySearchInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout. bind casts the supplied root to this type
   * only after all child lookups succeed, so a root of another class fails then with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchHistoryInfo;

  @NonNull
  public final View messageView;

  @NonNull
  public final RecyclerView rvHistoryInfo;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final View titleView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final View vHistoryMask;

  private MessageActivitySearchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivScan,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchHistoryInfo,
      @NonNull View messageView, @NonNull RecyclerView rvHistoryInfo,
      @NonNull RecyclerView rvSearch, @NonNull View titleView, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvClear, @NonNull View vHistoryMask) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.layoutSearch = layoutSearch;
    this.layoutSearchHistoryInfo = layoutSearchHistoryInfo;
    this.messageView = messageView;
    this.rvHistoryInfo = rvHistoryInfo;
    this.rvSearch = rvSearch;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.vHistoryMask = vHistoryMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivitySearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false here, so the branch below is the one place the view is added; attaching here as
    // well would add it twice.
    View root = inflater.inflate(R.layout.message_activity_search_info, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivitySearchInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // id is assigned before each search, so the message names the first view found missing.
      // findChildViewById searches only below rootView, never rootView itself.
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_history_info;
      LinearLayout layoutSearchHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistoryInfo == null) {
        break missingId;
      }

      id = R.id.messageView;
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.rv_history_info;
      RecyclerView rvHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryInfo == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.v_history_mask;
      View vHistoryMask = ViewBindings.findChildViewById(rootView, id);
      if (vHistoryMask == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new MessageActivitySearchInfoBinding((LinearLayout) rootView, etSearch, ivScan,
          layoutSearch, layoutSearchHistoryInfo, messageView, rvHistoryInfo, rvSearch, titleView,
          tvCancel, tvClear, vHistoryMask);
    }
    // Turns the numeric id into its resource name, so the message reads like
    // "com.pelvenix.operation:id/et_search" rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught here, so it leaves bind and any inflate call that
    // led to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
