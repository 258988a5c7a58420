package com.pelvenix.operation.ui.chart_new.reponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A storage plant's series (PV, load, export, import) with the period's totals.
 */
public class StoreDayEnergyResponse {
    private List<String> xAxis = new ArrayList<>();
    private List<List<Float>> yAxis = new ArrayList<>();
    private SelfUseDataBean selfUseData;

    public List<String> getXAxis() {
        return xAxis;
    }

    public List<List<Float>> getYAxis() {
        return yAxis;
    }

    public SelfUseDataBean getSelfUseData() {
        return selfUseData;
    }
}
