/*
 * Binds the view_chart_comparison layout, exposing a hellocharts ColumnChartView, three text
 * views, two linear layouts and a ChartColumnView. inflate produces the hierarchy and delegates to
 * bind. bind resolves six children by ID and reuses the root as llChartComparison. The first
 * missing child ends binding with an exception carrying its resource name.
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
import com.pelvenix.operation.widget.ChartColumnView;

import lecho.lib.hellocharts.view.ColumnChartView;

public final class ViewChartComparisonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Column chart view from the hellocharts library, found under ID chart3.
   */
  @NonNull
  public final ColumnChartView chart3;

  /**
   * Declared as TextView, so any TextView subclass placed under et_year binds here.
   */
  @NonNull
  public final TextView etYear;

  /**
   * Same object as rootView. It is obtained by casting the root, not by searching.
   */
  @NonNull
  public final LinearLayout llChartComparison;

  @NonNull
  public final LinearLayout llYearChart3;

  @NonNull
  public final TextView tvChart3NoData;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ChartColumnView viewChart3Column;

  private ViewChartComparisonBinding(@NonNull LinearLayout rootView,
      @NonNull ColumnChartView chart3, @NonNull TextView etYear,
      @NonNull LinearLayout llChartComparison, @NonNull LinearLayout llYearChart3,
      @NonNull TextView tvChart3NoData, @NonNull TextView tvUnit,
      @NonNull ChartColumnView viewChart3Column) {
    this.rootView = rootView;
    this.chart3 = chart3;
    this.etYear = etYear;
    this.llChartComparison = llChartComparison;
    this.llYearChart3 = llYearChart3;
    this.tvChart3NoData = tvChart3NoData;
    this.tvUnit = tvUnit;
    this.viewChart3Column = viewChart3Column;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and attachment is done separately with
   * addView. That call requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewChartComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chart_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartComparisonBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID to report it.
    int id;
    // Order is chart3, et_year, ll_year_chart3, tv_chart3_no_data, tv_unit, view_chart3_column.
    // The first null leaves id at that entry for the error message.
    missingId: {
      id = R.id.chart3;
      ColumnChartView chart3 = ViewBindings.findChildViewById(rootView, id);
      if (chart3 == null) {
        break missingId;
      }

      id = R.id.et_year;
      TextView etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is used directly. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llChartComparison = (LinearLayout) rootView;

      id = R.id.ll_year_chart3;
      LinearLayout llYearChart3 = ViewBindings.findChildViewById(rootView, id);
      if (llYearChart3 == null) {
        break missingId;
      }

      id = R.id.tv_chart3_no_data;
      TextView tvChart3NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart3NoData == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_chart3_column;
      ChartColumnView viewChart3Column = ViewBindings.findChildViewById(rootView, id);
      if (viewChart3Column == null) {
        break missingId;
      }

      // Only reached after all six lookups have returned non-null.
      return new ViewChartComparisonBinding((LinearLayout) rootView, chart3, etYear,
          llChartComparison, llYearChart3, tvChart3NoData, tvUnit, viewChart3Column);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
