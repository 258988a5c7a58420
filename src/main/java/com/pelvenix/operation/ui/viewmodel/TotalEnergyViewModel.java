/*
 * Turns a TotalEnergy reply into two parallel lists for the chart, year labels and float values,
 * built in one pass over the data map, and passes the sum string through unchanged.
 */
package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.TotalEnergy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Total chart of the plant: the energy of each year, in the cloud's order, and the sum.
 */
public class TotalEnergyViewModel {
    private final List<String> xTextArray = new ArrayList<>();
    private final List<Float> yValueArray = new ArrayList<>();
    private final String sum;

    public TotalEnergyViewModel(TotalEnergy energy) {
        for (Map.Entry<String, String> point : energy.getData().entrySet()) {
            xTextArray.add(point.getKey());
            // Index i of both lists names the same year; a value "830.2" becomes 830.2f, while an
            // empty or unparsable value throws NumberFormatException and no view model is built.
            yValueArray.add(Float.valueOf(point.getValue()));
        }
        sum = energy.getSum();
    }

    public List<String> getxTextArray() {
        return xTextArray;
    }

    public List<Float> getyValueArray() {
        return yValueArray;
    }

    public String getSum() {
        return sum;
    }
}
