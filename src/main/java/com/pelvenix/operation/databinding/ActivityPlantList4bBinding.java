/*
 * Binds the activity_plant_list_4b layout for a plant list screen with a search bar, a swipeable
 * recycler list, a progress bar, a no-data message and two included layouts. inflate inflates the
 * layout and passes the root to bind, which looks up each id in a fixed order and throws with the
 * first id it cannot find. The two included layouts are bound by handing their found root views to
 * ViewTitleBarBinding.bind and ViewPlantlistHeader4bBinding.bind, and those nested binding objects
 * are stored instead of plain views. llPlantListGroup is not looked up: it is the root view
 * itself, so it and getRoot refer to the same object.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityPlantList4bBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores the same object in llPlantListGroup as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Same object as rootView, taken from the root rather than searched among the children.
   */
  @NonNull
  public final LinearLayout llPlantListGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNodataMessage;

  @NonNull
  public final View viewBasicLine;

  /**
   * Binding object for the included title bar under view_plantlist_title, built by
   * ViewTitleBarBinding.bind from that include's root view.
   */
  @NonNull
  public final ViewTitleBarBinding viewPlantlistTitle;

  /**
   * Binding object for the included header under view_select_header, built by
   * ViewPlantlistHeader4bBinding.bind.
   */
  @NonNull
  public final ViewPlantlistHeader4bBinding viewSelectHeader;

  private ActivityPlantList4bBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llPlantListGroup, @NonNull ProgressBar progressBar,
      @NonNull SwipeRecyclerView recyclerView, @NonNull LinearLayout searchHeader,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNodataMessage,
      @NonNull View viewBasicLine, @NonNull ViewTitleBarBinding viewPlantlistTitle,
      @NonNull ViewPlantlistHeader4bBinding viewSelectHeader) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llPlantListGroup = llPlantListGroup;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchHeader = searchHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNodataMessage = tvNodataMessage;
    this.viewBasicLine = viewBasicLine;
    this.viewPlantlistTitle = viewPlantlistTitle;
    this.viewSelectHeader = viewSelectHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantList4bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params while inflating; attaching is a separate addView
   * when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ActivityPlantList4bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant_list_4b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantList4bBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Ids are checked in field order and id is set before each lookup, so a break leaves the first
    // missing id in id. For example, if both progressBar and recyclerView are missing, only
    // progressBar is reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup and no id change. If the root is not a
      // LinearLayout, the cast throws ClassCastException here, before the later views are
      // searched.
      LinearLayout llPlantListGroup = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_header;
      LinearLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_nodata_message;
      TextView tvNodataMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataMessage == null) {
        break missingId;
      }

      id = R.id.view_basic_line;
      View viewBasicLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBasicLine == null) {
        break missingId;
      }

      // The include root is found as a plain View first, so a missing include breaks out with its
      // own id before any nested binding is attempted.
      id = R.id.view_plantlist_title;
      View viewPlantlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPlantlistTitle == null) {
        break missingId;
      }
      // Runs only after the include root was found; the nested bind then looks up the title bar's
      // own children inside it.
      ViewTitleBarBinding binding_viewPlantlistTitle = ViewTitleBarBinding.bind(viewPlantlistTitle);

      id = R.id.view_select_header;
      View viewSelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectHeader == null) {
        break missingId;
      }
      // Same two-step pattern as the title bar: the include root must exist before the nested
      // binding is created from it.
      ViewPlantlistHeader4bBinding binding_viewSelectHeader = ViewPlantlistHeader4bBinding.bind(viewSelectHeader);

      // The nested bindings are passed in place of their include root views, so callers reach the
      // inner views through viewPlantlistTitle and viewSelectHeader.
      return new ActivityPlantList4bBinding((LinearLayout) rootView, etSearch, ivBack, ivSearch,
          llPlantListGroup, progressBar, recyclerView, searchHeader, swipeRefreshLayout,
          tvNodataMessage, viewBasicLine, binding_viewPlantlistTitle, binding_viewSelectHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
