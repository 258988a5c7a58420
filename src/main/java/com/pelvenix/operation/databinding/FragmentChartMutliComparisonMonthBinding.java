/*
 * Wraps the fragment_chart_mutli_comparison_month layout and exposes its RelativeLayout root plus
 * three children: a ColumnChartView at chart1_column, an AdjustHeighGridView at total_lv, and the
 * TextView tv_chart1_no_data. inflate builds the tree and hands it to bind. bind checks the three
 * ids in that fixed order and builds an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.AdjustHeighGridView;

import lecho.lib.hellocharts.view.ColumnChartView;

public final class FragmentChartMutliComparisonMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColumnChartView chart1Column;

  @NonNull
  public final AdjustHeighGridView totalLv;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentChartMutliComparisonMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnChartView chart1Column, @NonNull AdjustHeighGridView totalLv,
      @NonNull TextView tvChart1NoData) {
    this.rootView = rootView;
    // The constructor only stores references. Every view argument was already checked non-null in
    // bind.
    this.chart1Column = chart1Column;
    this.totalLv = totalLv;
    this.tvChart1NoData = tvChart1NoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartMutliComparisonMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attach false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMutliComparisonMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned view is the layout root, whatever
    // parent is.
    View root = inflater.inflate(R.layout.fragment_chart_mutli_comparison_month, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMutliComparisonMonthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_column;
      ColumnChartView chart1Column = ViewBindings.findChildViewById(rootView, id);
      if (chart1Column == null) {
        break missingId;
      }

      id = R.id.total_lv;
      // Example: chart1_column found but total_lv absent leaves id at R.id.total_lv at the break.
      // The found chart view is dropped and tv_chart1_no_data is not searched.
      AdjustHeighGridView totalLv = ViewBindings.findChildViewById(rootView, id);
      if (totalLv == null) {
        break missingId;
      }

      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentChartMutliComparisonMonthBinding((RelativeLayout) rootView, chart1Column,
          totalLv, tvChart1NoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked, so a layout lacking any of the three views fails when bind first runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
