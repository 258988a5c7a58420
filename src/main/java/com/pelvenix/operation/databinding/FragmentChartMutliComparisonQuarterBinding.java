/*
 * Gives typed access to the fragment_chart_mutli_comparison_quarter layout: a RelativeLayout root,
 * a ColumnChartView at chart1_column, an AdjustHeighGridView at total_lv and the TextView
 * tv_chart1_no_data. Both inflate overloads delegate to bind. bind looks up the children in that
 * order. It either stores them in a new instance or throws a NullPointerException for the first
 * one missing, so a returned binding always has all four views.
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

public final class FragmentChartMutliComparisonQuarterBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, to satisfy the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColumnChartView chart1Column;

  @NonNull
  public final AdjustHeighGridView totalLv;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentChartMutliComparisonQuarterBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentChartMutliComparisonQuarterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMutliComparisonQuarterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_chart_mutli_comparison_quarter, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here and requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMutliComparisonQuarterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_column;
      // If several views are missing, only the first in lookup order is reported. Here that is
      // chart1_column, then total_lv, then tv_chart1_no_data.
      ColumnChartView chart1Column = ViewBindings.findChildViewById(rootView, id);
      if (chart1Column == null) {
        break missingId;
      }

      id = R.id.total_lv;
      // The generic lookup takes the declared type. A total_lv view of a different class throws a
      // ClassCastException here.
      AdjustHeighGridView totalLv = ViewBindings.findChildViewById(rootView, id);
      if (totalLv == null) {
        break missingId;
      }

      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed. The root itself must also be a
      // RelativeLayout.
      return new FragmentChartMutliComparisonQuarterBinding((RelativeLayout) rootView, chart1Column,
          totalLv, tvChart1NoData);
    }
    // Message looks like "Missing required view with ID: com.pelvenix.operation:id/total_lv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
