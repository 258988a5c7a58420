package com.pelvenix.operation.ui.chart_new.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid plant's energy by day, month or year with its total.
 */
public class GridMonthEnergyResponse {
    private List<String> xAxis = new ArrayList<>();
    private List<Float> yAxis = new ArrayList<>();
    private String sumEnergy;

    public List<String> getXAxis() {
        return xAxis;
    }

    public List<Float> getYAxis() {
        return yAxis;
    }

    public String getSumEnergy() {
        return sumEnergy;
    }
}
