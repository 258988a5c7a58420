/*
 * Placeholder chart page: once its view is set up, it draws an empty line chart in the first color
 * of a one-color palette, using the shared line-chart layout.
 */
package com.pelvenix.operation.ui.chart_new;

import android.os.Bundle;

import butterknife.BindView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.helper.LineChartHelper;

import java.util.ArrayList;

import lecho.lib.hellocharts.view.LineChartView;

public class ChartGridDefaultFragment extends BaseChartFragment<BaseChartModel> {

    @BindView(R.id.chart1_line)
    LineChartView chart1Line;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LineChartHelper.generateData(chart1Line, new ArrayList<>(), new ArrayList<>(),
                ChartNetUtils.getColorList(1).get(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_line_new;
    }


}
