/*
 * ButterKnife binder for the energy-day page. The constructor looks up six views in the inflated
 * layout by id and assigns each to the matching fragment field. It fails with the quoted field
 * name if one is missing or of another type. unbind drops the reference to the fragment and nulls
 * all six fields; calling it again throws because target is already null.
 */
package com.pelvenix.operation.ui.chart_new;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ChartGridEnergyDayFragment_ViewBinding implements Unbinder {
  private ChartGridEnergyDayFragment target;

  public ChartGridEnergyDayFragment_ViewBinding(ChartGridEnergyDayFragment target, View source) {
    this.target = target;

    target.chart1Line = Utils.findRequiredViewAsType(source, R.id.chart1_line, "field 'chart1Line'", LineChartView.class);
    target.totalLv = Utils.findRequiredViewAsType(source, R.id.total_lv, "field 'totalLv'", GridView.class);
    target.tvChart1NoData = Utils.findRequiredViewAsType(source, R.id.tv_chart1_no_data, "field 'tvChart1NoData'", TextView.class);
    target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
    target.layoutLegend = Utils.findRequiredViewAsType(source, R.id.layout_legend, "field 'layoutLegend'", LinearLayout.class);
    target.tvXValue = Utils.findRequiredViewAsType(source, R.id.tv_x_value, "field 'tvXValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartGridEnergyDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the check above.
    this.target = null;

    target.chart1Line = null;
    target.totalLv = null;
    target.tvChart1NoData = null;
    target.rvLegend = null;
    target.layoutLegend = null;
    target.tvXValue = null;
  }
}
