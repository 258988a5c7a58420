/*
 * Binds the view_chart_efficiency layout. It exposes a hellocharts column chart and line chart,
 * two image buttons, five text views, a ChartColumnView, an inner date layout, and the root
 * LinearLayout, which doubles as llChartEfficiency. inflate builds the hierarchy and passes it to
 * bind. bind resolves eleven children by ID in field order and constructs the binding only when
 * all are present. Otherwise it throws naming the first absent ID.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ChartColumnView;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public final class ViewChartEfficiencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The column chart and the line chart below are separate views under different IDs. Both must
   * exist for binding to succeed.
   */
  @NonNull
  public final ColumnChartView chart2Column;

  @NonNull
  public final LineChartView chart2Line;

  @NonNull
  public final TextView etSnCode;

  /**
   * Both image buttons are required children. Missing either one fails bind.
   */
  @NonNull
  public final ImageButton ibtnDatePlus;

  @NonNull
  public final ImageButton ibtnDateSub;

  /**
   * Holds the root itself, assigned from a cast in bind.
   */
  @NonNull
  public final LinearLayout llChartEfficiency;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvChart2NoData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ChartColumnView viewChartColumn;

  /**
   * Thirteen arguments in field order. Several share the TextView type, so a reordering in bind
   * would compile but swap the views.
   */
  private ViewChartEfficiencyBinding(@NonNull LinearLayout rootView,
      @NonNull ColumnChartView chart2Column, @NonNull LineChartView chart2Line,
      @NonNull TextView etSnCode, @NonNull ImageButton ibtnDatePlus,
      @NonNull ImageButton ibtnDateSub, @NonNull LinearLayout llChartEfficiency,
      @NonNull LinearLayout llDate, @NonNull TextView tvChart2NoData, @NonNull TextView tvDate,
      @NonNull TextView tvSum, @NonNull TextView tvUnit, @NonNull ChartColumnView viewChartColumn) {
    this.rootView = rootView;
    this.chart2Column = chart2Column;
    this.chart2Line = chart2Line;
    this.etSnCode = etSnCode;
    this.ibtnDatePlus = ibtnDatePlus;
    this.ibtnDateSub = ibtnDateSub;
    this.llChartEfficiency = llChartEfficiency;
    this.llDate = llDate;
    this.tvChart2NoData = tvChart2NoData;
    this.tvDate = tvDate;
    this.tvSum = tvSum;
    this.tvUnit = tvUnit;
    this.viewChartColumn = viewChartColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with the parent for layout params but not attached. The later addView
   * attaches it only when requested, and then the parent must be non-null.
   */
  @NonNull
  public static ViewChartEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chart_efficiency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartEfficiencyBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID to report it.
    int id;
    // Lookups follow field order. For example, if chart2_column and chart2_line are found but
    // et_sn_code is not, the break happens with id equal to R.id.et_sn_code, and that name appears
    // in the exception.
    missingId: {
      id = R.id.chart2_column;
      ColumnChartView chart2Column = ViewBindings.findChildViewById(rootView, id);
      if (chart2Column == null) {
        break missingId;
      }

      id = R.id.chart2_line;
      LineChartView chart2Line = ViewBindings.findChildViewById(rootView, id);
      if (chart2Line == null) {
        break missingId;
      }

      id = R.id.et_sn_code;
      TextView etSnCode = ViewBindings.findChildViewById(rootView, id);
      if (etSnCode == null) {
        break missingId;
      }

      id = R.id.ibtn_date_plus;
      ImageButton ibtnDatePlus = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDatePlus == null) {
        break missingId;
      }

      id = R.id.ibtn_date_sub;
      ImageButton ibtnDateSub = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDateSub == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only scans
      // descendants. A root of another type throws ClassCastException here.
      LinearLayout llChartEfficiency = (LinearLayout) rootView;

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_chart2_no_data;
      TextView tvChart2NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart2NoData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so an identical ID used in another layout does not
      // interfere.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_chart_column;
      ChartColumnView viewChartColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewChartColumn == null) {
        break missingId;
      }

      // Reached only once every lookup above has succeeded, so no argument is null.
      return new ViewChartEfficiencyBinding((LinearLayout) rootView, chart2Column, chart2Line,
          etSnCode, ibtnDatePlus, ibtnDateSub, llChartEfficiency, llDate, tvChart2NoData, tvDate,
          tvSum, tvUnit, viewChartColumn);
    }
    // The numeric ID is turned into its full resource name so the message identifies which element
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
