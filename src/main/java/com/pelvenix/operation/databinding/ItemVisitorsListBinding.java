/*
 * Gives typed access to the item_visitors_list row: a ConstraintLayout root with a visitor head
 * image and text views for permission, plant name and visitor name. The inflate overloads build
 * the row and delegate to bind, which verifies the four children in a fixed order. The public
 * fields are set only through bind, so a binding never exists with a missing child.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemVisitorsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVisitorHead;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvVisitorName;

  private ItemVisitorsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVisitorHead, @NonNull AppCompatTextView tvPermission,
      @NonNull AppCompatTextView tvPlantName, @NonNull AppCompatTextView tvVisitorName) {
    this.rootView = rootView;
    this.ivVisitorHead = ivVisitorHead;
    this.tvPermission = tvPermission;
    this.tvPlantName = tvPlantName;
    this.tvVisitorName = tvVisitorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout file are not applied until
    // the caller adds the view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visitors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorsListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every null check one exit; after it, id is the one whose lookup
    // returned null. For example, a row with everything except tv_plant_name stops at the third
    // check and reports tv_plant_name.
    missingId: {
      id = R.id.iv_visitor_head;
      AppCompatImageView ivVisitorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorHead == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_visitor_name;
      AppCompatTextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemVisitorsListBinding((ConstraintLayout) rootView, ivVisitorHead, tvPermission,
          tvPlantName, tvVisitorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
