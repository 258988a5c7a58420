/*
 * ButterKnife binder that assigns the column chart and the grid from the inflated view to the
 * fragment, failing if either is missing; unbind nulls both and throws if called twice.
 */
package com.pelvenix.operation.ui.chart_new;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ChartGridMultiColumnFragment_ViewBinding implements Unbinder {
  private ChartGridMultiColumnFragment target;

  public ChartGridMultiColumnFragment_ViewBinding(ChartGridMultiColumnFragment target,
      View source) {
    this.target = target;

    target.chart1Column = Utils.findRequiredViewAsType(source, R.id.chart1_column, "field 'chart1Column'", ColumnChartView.class);
    target.totalLv = Utils.findRequiredViewAsType(source, R.id.total_lv, "field 'totalLv'", GridView.class);
  }

  @Override
  public void unbind() {
    ChartGridMultiColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails the null check.
    this.target = null;

    target.chart1Column = null;
    target.totalLv = null;
  }
}
