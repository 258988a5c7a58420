package com.pelvenix.operation.ui.chart_new.reponse;

/**
 * The user type of a grid plant's day chart (1 administrator or dealer: several series; else one).
 */
public class GridDayEnergyTypeResponse {
    private int userType;
    private int pvType;

    public int getUserType() {
        return userType;
    }

    public int getPvType() {
        return pvType;
    }
}
