/*
 * Holds a flat list of values in yAxis beside the year labels of xAxis; both lists start empty.
 */
package com.pelvenix.operation.ui.chart_new.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid plant's energy of each year.
 */
public class GridYearComparisonResponse {
    private List<String> xAxis = new ArrayList<>();
    private List<Float> yAxis = new ArrayList<>();

    public List<String> getXAxis() {
        return xAxis;
    }

    public List<Float> getYAxis() {
        return yAxis;
    }
}
