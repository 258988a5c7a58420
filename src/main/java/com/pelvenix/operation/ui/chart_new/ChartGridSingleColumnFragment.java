/*
 * Draws one series of columns and a one-entry total grid from chartData, a
 * GridSingleColumnChartModel held by the base class. When chartData is null, it draws the chart
 * from empty lists and shows the total as "(N/A)". Both paths take the first color from
 * ChartNetUtils.getColorList(1), so the bar and the total's swatch use the same color.
 */
package com.pelvenix.operation.ui.chart_new;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.ui.chart.ChartGridResultAdapter;
import com.pelvenix.operation.ui.chart.ChartInfo;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ChartGridSingleColumnFragment extends BaseChartFragment<ChartNetUtils.GridSingleColumnChartModel> {

    @BindView(R.id.chart1_column)
    ColumnChartView chart1Column;
    @BindView(R.id.total_lv)
    GridView totalLv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_char_column_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base setup runs first because initView() below reads chartData and the bound views.
        super.initView(savedInstanceState);
        initView();
    }

    private void initView() {
        // getColorList(1) yields a single entry, COLOR_ARRAY[0], so colorList.get(0) is the only
        // valid index here.
        List<Integer> colorList = ChartNetUtils.getColorList(1);
        if (null == chartData) {
            // With no data, the chart gets three empty lists and the return below skips the data
            // path.
            ColumnChartHelper.generateData(chart1Column, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            ArrayList<ChartInfo> infos = new ArrayList<>();
            ChartInfo chartInfo = new ChartInfo();
            chartInfo.setChartColor(colorList.get(0));
            chartInfo.setChartResult("(N/A)");
            chartInfo.setChartTag(getString(R.string.chart_pv_total));
            infos.add(chartInfo);
            totalLv.setNumColumns(1);
            totalLv.setAdapter(new ChartGridResultAdapter(infos, true));
            return;
        }
        // xAxis and yAxis are copied from the same response by ChartNetUtils.parseGridChartModel,
        // so yAxis[i] is the value for label xAxis[i].
        ColumnChartHelper.generateMultiYearDataForStore(chart1Column, chartData.xAxis, chartData.yAxis, colorList);
        // sumEnergy stays null for the YEAR comparison model, which parseGridChartModel builds
        // without a total; in that case the grid's adapter is not set here.
        if (null != chartData.sumEnergy) {
            ArrayList<ChartInfo> infos = new ArrayList<>();
            ChartInfo chartInfo = new ChartInfo();
            chartInfo.setChartColor(colorList.get(0));
            chartInfo.setChartTag(getString(R.string.chart_pv_total));
            chartInfo.setChartResult(chartData.sumEnergy);
            infos.add(chartInfo);
            totalLv.setNumColumns(1);
            totalLv.setAdapter(new ChartGridResultAdapter(infos, true));
        }
    }
}
