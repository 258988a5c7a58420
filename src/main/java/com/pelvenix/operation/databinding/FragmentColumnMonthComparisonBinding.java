/*
 * Gives typed access to the fragment_column_month_comparison layout: a RelativeLayout root, a
 * ColumnChartView at chart1_column, an AdjustHeighGridView at total_lv and the TextView
 * tv_chart1_no_data. Each inflate overload ends in bind. bind looks up the three ids in order, and
 * when one lookup returns null it breaks out carrying that id and throws. When all three are
 * found, it returns a new instance holding them alongside the root.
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

public final class FragmentColumnMonthComparisonBinding implements ViewBinding {
  /**
   * Private, and handed out only by getRoot as required by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColumnChartView chart1Column;

  @NonNull
  public final AdjustHeighGridView totalLv;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentColumnMonthComparisonBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnChartView chart1Column, @NonNull AdjustHeighGridView totalLv,
      @NonNull TextView tvChart1NoData) {
    this.rootView = rootView;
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
  public static FragmentColumnMonthComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColumnMonthComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the layout root and not the parent, which keeps
    // bind searching the right tree.
    View root = inflater.inflate(R.layout.fragment_column_month_comparison, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColumnMonthComparisonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_column;
      ColumnChartView chart1Column = ViewBindings.findChildViewById(rootView, id);
      if (chart1Column == null) {
        break missingId;
      }

      id = R.id.total_lv;
      // The lookup is generic, so a view at total_lv that is not an AdjustHeighGridView throws a
      // ClassCastException here instead of breaking out.
      AdjustHeighGridView totalLv = ViewBindings.findChildViewById(rootView, id);
      if (totalLv == null) {
        break missingId;
      }

      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast further requires the bound root to be a
      // RelativeLayout.
      return new FragmentColumnMonthComparisonBinding((RelativeLayout) rootView, chart1Column,
          totalLv, tvChart1NoData);
    }
    // For R.id.chart1_column the message ends in "com.pelvenix.operation:id/chart1_column".
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked, so bind declares no exception. A layout without one of the views fails
    // the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
