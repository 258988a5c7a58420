/*
 * Draws a store month or season comparison as grouped columns, one column per year at each x
 * position, with a three-column legend of year labels. It redraws each time the activity-scoped
 * PlantStoreChartViewModel publishes a comparison type. The type selects the outer level of
 * chartData.yAxis, so the same loaded data can show any of the series it holds.
 */
package com.pelvenix.operation.ui.chart_new;

import android.os.Bundle;
import android.widget.GridView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.ui.chart.ChartGridResultAdapter;
import com.pelvenix.operation.ui.chart.ChartInfo;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ChartStoreComparisonMonthFragment extends BaseChartFragment<ChartNetUtils.StoreComparisonMultiColumnCharModel> {

    @BindView(R.id.chart1_column)
    ColumnChartView chart1Column;
    @BindView(R.id.total_lv)
    GridView totalLv;
    private PlantStoreChartViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_char_column_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Scoping the view model to the activity shares comparisonTypeLiveData beyond this
        // fragment. Observing with the fragment as owner delivers the current value when active
        // and ties updates to its lifecycle.
        viewModel = new ViewModelProvider(requireActivity()).get(PlantStoreChartViewModel.class);
        viewModel.comparisonTypeLiveData.observe(this, this::initView);
    }

    private void initView(@ChartNetUtils.ComparisonType int comparisonType) {
        // With no data, only the chart is redrawn from empty lists; the legend grid is not
        // touched.
        if (null == chartData) {
            ColumnChartHelper.generateMultiData(chart1Column, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        } else {
            // One color per year; with more than eleven years, colors repeat.
            List<Integer> colorList = ChartNetUtils.getColorList(chartData.yearList.size());
            // yAxis.get(comparisonType) is a list per x position of one value per year, matching
            // the colors by index. A type not below yAxis.size() throws.
            ColumnChartHelper.generateMultiData(chart1Column, chartData.xAxis, chartData.yAxis.get(comparisonType), colorList);
            ArrayList<ChartInfo> infos = new ArrayList<>();
            // Legend entries carry only a year label and color, with no result value.
            for (int i = 0; i < chartData.yearList.size(); i++) {
                ChartInfo chartInfo = new ChartInfo();
                chartInfo.setChartTag(chartData.yearList.get(i));
                chartInfo.setChartColor(colorList.get(i));
                infos.add(chartInfo);
            }
            totalLv.setNumColumns(3);
            totalLv.setAdapter(new ChartGridResultAdapter(infos, false));
        }
    }
}
