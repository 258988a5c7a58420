/*
 * Unlike the grid form, yAxis nests lists, holding several series beside the year labels of xAxis;
 * both lists start empty.
 */
package com.pelvenix.operation.ui.chart_new.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A storage plant's series of each year.
 */
public class StoreYearComparisonResponse {
    private List<String> xAxis = new ArrayList<>();
    private List<List<Float>> yAxis = new ArrayList<>();

    public List<String> getXAxis() {
        return xAxis;
    }

    public List<List<Float>> getYAxis() {
        return yAxis;
    }
}
