/*
 * Holds the same fields as GridDayEnergyResponse except yAxis, which is one flat list for the
 * single series; the lists start empty, and the total arrives as text, not a number.
 */
package com.pelvenix.operation.ui.chart_new.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid plant's day chart with one series (power) by hour.
 */
public class GridDayEnergyTerminalResponse {
    private int userType;
    private int pvType;
    private List<String> xAxis = new ArrayList<>();
    private List<Float> yAxis = new ArrayList<>();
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

    public List<Float> getYAxis() {
        return yAxis;
    }

    public String getSumEnergy() {
        return sumEnergy;
    }
}
