/*
 * Holds typed references to the views of the local_fragment_emanager_dry_contact_setting layout,
 * mixing plain views with one nested binding for the included title layout. inflate creates the
 * view tree and hands it to bind. bind checks each required child in turn and either returns an
 * instance whose fields are all non-null or throws with the first missing id. The root itself
 * serves as both getRoot and llRoot.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentEmanagerDryContactSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final LinearLayout layoutFun;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Same object as rootView: bind casts the passed root and stores it here without any lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAddTask;

  @NonNull
  public final AppCompatTextView tvEdit;

  private LocalFragmentEmanagerDryContactSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntNext, @NonNull LinearLayout layoutFun,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvSchedule,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvAddTask,
      @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.layoutFun = layoutFun;
    this.layoutTitle = layoutTitle;
    this.llRoot = llRoot;
    this.rvContent = rvContent;
    this.rvSchedule = rvSchedule;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddTask = tvAddTask;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmanagerDryContactSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmanagerDryContactSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.local_fragment_emanager_dry_contact_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmanagerDryContactSettingBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id.
    int id;
    // Every lookup first stores its id, so a break leaves id naming the missing view. bnt_next is
    // checked first and is reported whenever it is absent, whatever else is missing.
    missingId: {
      id = R.id.bnt_next;
      // findChildViewById returns whatever type the variable expects. A view with this id but of
      // another class throws ClassCastException here instead of breaking.
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.layout_fun;
      LinearLayout layoutFun = ViewBindings.findChildViewById(rootView, id);
      if (layoutFun == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // This step leaves id unchanged, but no break can follow before id is set again for
      // rv_content.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_task;
      AppCompatTextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // rootView is cast again here, so the constructor receives the same LinearLayout twice, as
      // rootView and as llRoot.
      return new LocalFragmentEmanagerDryContactSettingBinding((LinearLayout) rootView, bntNext,
          layoutFun, binding_layoutTitle, llRoot, rvContent, rvSchedule, swipeRefreshLayout,
          tvAddTask, tvEdit);
    }
    // Converts the int id to its package:id/entry resource name, making the message name the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
