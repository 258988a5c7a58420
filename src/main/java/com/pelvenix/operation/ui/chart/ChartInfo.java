package com.pelvenix.operation.ui.chart;

/**
 * One cell of a chart's legend and totals grid: what it names, its series colour and, where
 * shown, its value.
 */
public class ChartInfo {
    private String chartTag;
    private int chartColor;
    private String chartResult;

    public String getChartTag() {
        return chartTag;
    }

    public void setChartTag(String chartTag) {
        this.chartTag = chartTag;
    }

    public int getChartColor() {
        return chartColor;
    }

    public void setChartColor(int chartColor) {
        this.chartColor = chartColor;
    }

    public String getChartResult() {
        return chartResult;
    }

    public void setChartResult(String chartResult) {
        this.chartResult = chartResult;
    }
}
