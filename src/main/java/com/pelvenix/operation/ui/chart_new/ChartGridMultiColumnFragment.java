/*
 * Grouped column chart with one color and one legend cell per entry of yearList. Without data it
 * draws an empty chart and leaves the grid untouched. With data it passes xAxis and yAxis straight
 * to ColumnChartHelper together with a palette sized to yearList. It then fills a three-column
 * grid with each year's tag and color.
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

public class ChartGridMultiColumnFragment extends BaseChartFragment<ChartNetUtils.MultiColumnCharModel> {

    @BindView(R.id.chart1_column)
    ColumnChartView chart1Column;
    @BindView(R.id.total_lv)
    GridView totalLv;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initView();
    }

    private void initView() {
        if (chartData == null) {
            ColumnChartHelper.generateMultiData(chart1Column, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        } else {
            List<Integer> colorList = ChartNetUtils.getColorList(chartData.yearList.size());
            ColumnChartHelper.generateMultiData(chart1Column, chartData.xAxis, chartData.yAxis, colorList);
            //gridview
            ArrayList<ChartInfo> showArray = new ArrayList<>();
            for (int i = 0; i < chartData.yearList.size(); i++) {
                ChartInfo chartInfo = new ChartInfo();
                chartInfo.setChartTag(chartData.yearList.get(i));
                // Index i of yearList takes colorList.get(i), matching the colors handed to the
                // chart.
                chartInfo.setChartColor(colorList.get(i));
                showArray.add(chartInfo);
            }
            totalLv.setNumColumns(3);
            totalLv.setAdapter(new ChartGridResultAdapter(showArray, false));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_char_column_new;
    }
}
