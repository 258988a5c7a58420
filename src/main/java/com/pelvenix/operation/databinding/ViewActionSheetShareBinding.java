/*
 * Binds the view_action_sheet_share layout to typed fields: a RelativeLayout root holding a
 * GridView and a LinearLayout. The inflate overloads build the view tree and pass it to bind,
 * which looks up each child by id once, so callers read fields instead of repeating findViewById
 * calls.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewActionSheetShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridShare;

  @NonNull
  public final LinearLayout llContent;

  private ViewActionSheetShareBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridShare, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.gridShare = gridShare;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params that
    // match the parent's type without adding the view. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_action_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionSheetShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.grid_share;
      GridView gridShare = ViewBindings.findChildViewById(rootView, id);
      if (gridShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new ViewActionSheetShareBinding((RelativeLayout) rootView, gridShare, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
