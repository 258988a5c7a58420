/*
 * Wraps the working-day selection layout: a RelativeLayout root holding an included title bar, a
 * LinearLayout and a RecyclerView. inflate builds the tree from the layout resource and hands it
 * to bind. bind finds each required child under the root and wraps the included title bar in its
 * own binding object. If a lookup fails, it throws NullPointerException naming the first id it
 * could not find.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class LayoutWorkingdaySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The included title bar is exposed as a nested binding object rather than a raw View, so its
   * inner views are reached through this field.
   */
  @NonNull
  public final ViewEditTitleBarBinding includeWorkingDay;

  @NonNull
  public final LinearLayout llWorkingDay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private LayoutWorkingdaySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewEditTitleBarBinding includeWorkingDay, @NonNull LinearLayout llWorkingDay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeWorkingDay = includeWorkingDay;
    this.llWorkingDay = llWorkingDay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkingdaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkingdaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_workingday_select, parent, false);
    // attachToParent true requires a non-null parent, because the view is added by hand here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkingdaySelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_working_day;
      View includeWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (includeWorkingDay == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found. If it throws, this method exits
      // before ll_working_day and recyclerView are ever looked up.
      ViewEditTitleBarBinding binding_includeWorkingDay = ViewEditTitleBarBinding.bind(includeWorkingDay);

      id = R.id.ll_working_day;
      LinearLayout llWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingDay == null) {
        break missingId;
      }

      // Lookup order decides the message: with recyclerView and ll_working_day both missing,
      // ll_working_day is the one reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; getRoot later
      // returns it with that narrowed type.
      return new LayoutWorkingdaySelectBinding((RelativeLayout) rootView,
          binding_includeWorkingDay, llWorkingDay, recyclerView);
    }
    // id holds the last id tried, which is the missing one, and getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
