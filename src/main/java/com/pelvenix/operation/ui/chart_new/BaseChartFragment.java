/*
 * Holds a chart page's typed payload; setData stores it and subclasses read chartData.
 */
package com.pelvenix.operation.ui.chart_new;

import com.pelvenix.operation.base.BaseFragment;

public abstract class BaseChartFragment<T> extends BaseFragment {

    public T chartData;


    void setData(T chartData) {
        this.chartData = chartData;
    }
}
