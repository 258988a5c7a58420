/*
 * Looks up the fragment's column chart and total grid by id in the given view and assigns them to
 * its fields. unbind nulls both fields and the target. findRequiredViewAsType fails if either view
 * is missing or has the wrong type. A second unbind throws IllegalStateException.
 */
package com.pelvenix.operation.ui.chart_new;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ChartGridSingleColumnFragment_ViewBinding implements Unbinder {
  private ChartGridSingleColumnFragment target;

  public ChartGridSingleColumnFragment_ViewBinding(ChartGridSingleColumnFragment target,
      View source) {
    this.target = target;

    target.chart1Column = Utils.findRequiredViewAsType(source, R.id.chart1_column, "field 'chart1Column'", ColumnChartView.class);
    target.totalLv = Utils.findRequiredViewAsType(source, R.id.total_lv, "field 'totalLv'", GridView.class);
  }

  @Override
  public void unbind() {
    ChartGridSingleColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart1Column = null;
    target.totalLv = null;
  }
}
