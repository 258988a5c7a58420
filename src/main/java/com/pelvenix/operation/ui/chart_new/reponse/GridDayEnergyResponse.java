/*
 * Carries the reply as read from JSON: hour labels in xAxis, the series as nested lists in yAxis
 * and the day's total as text, with userType and pvType beside them; userType reads as in
 * GridDayEnergyTypeResponse.
 */
package com.pelvenix.operation.ui.chart_new.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid plant's day chart with several series (power, energy) by hour.
 */
public class GridDayEnergyResponse {
    private int userType;
    private int pvType;
    private List<String> xAxis = new ArrayList<>();
    private List<List<Float>> yAxis = new ArrayList<>();
    private String sumEnergy;

    public int getUserType() {
        return userType;
    }

    public int getPvType() {
        return pvType;
    }

    public List<String> getXAxis() {
        return xAxis;
    }

    public List<List<Float>> getYAxis() {
        return yAxis;
    }

    public String getSumEnergy() {
        return sumEnergy;
    }
}
