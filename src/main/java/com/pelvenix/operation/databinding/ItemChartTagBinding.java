/*
 * Binds the item_chart_tag layout: a LinearLayout root holding two TextViews and a plain View. The
 * inflate overloads inflate the layout and hand the root to bind, and bind also works on a view
 * inflated elsewhere. The object exists only once all three children have been found by id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemChartTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chartName;

  @NonNull
  public final TextView chartResult;

  /**
   * Declared as plain View, so any view class with id color_view satisfies the lookup.
   */
  @NonNull
  public final View colorView;

  /**
   * Only bind calls this, after locating all three children.
   */
  private ItemChartTagBinding(@NonNull LinearLayout rootView, @NonNull TextView chartName,
      @NonNull TextView chartResult, @NonNull View colorView) {
    this.rootView = rootView;
    this.chartName = chartName;
    this.chartResult = chartResult;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. attachToRoot is false so the returned
   * view is the layout's own root.
   */
  @NonNull
  public static ItemChartTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run chart_name, chart_result, color_view; the first null one ends the block with its
    // id.
    missingId: {
      id = R.id.chart_name;
      TextView chartName = ViewBindings.findChildViewById(rootView, id);
      if (chartName == null) {
        break missingId;
      }

      id = R.id.chart_result;
      TextView chartResult = ViewBindings.findChildViewById(rootView, id);
      if (chartResult == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemChartTagBinding((LinearLayout) rootView, chartName, chartResult, colorView);
    }
    // A layout missing both chart_result and color_view reports only chart_result, in a form like
    // package:id/chart_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
