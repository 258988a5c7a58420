/*
 * Turns a YearEnergy month-to-value map into parallel x-label and y-value lists covering months 1
 * to 12, inserting zero for months that have no entry.
 */
package com.pelvenix.operation.ui.viewmodel;

import android.graphics.Color;

import com.pelvenix.operation.model.YearEnergy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YearEnergyViewModel {

    private List<String> xTextArray = new ArrayList<>();
    private List<Float> yValueArray = new ArrayList<>();
    private String sum;
    private List<Integer> colorArray;

    public YearEnergyViewModel(YearEnergy mYearEnergy) {
        // fill months without data with zero so that all 12 months are shown
        int nowMonth = 1;
        // Keys must be ascending month numbers; with keys 3 and 5 the labels run 1 to 12 and the
        // values are 0, 0, v3, 0, v5, then zeros.
        for (Map.Entry<String, String> monthDataItem : mYearEnergy.getData().entrySet()) {
            int month = Integer.parseInt(monthDataItem.getKey());
            for (; nowMonth < month; nowMonth++) {
                xTextArray.add(nowMonth + "");
                yValueArray.add(Float.valueOf(0.0f));
            }
            xTextArray.add(monthDataItem.getKey());
            yValueArray.add(Float.valueOf(monthDataItem.getValue()));
            nowMonth++;
        }
        // A key above 12 leaves nothing to pad here, so the lists can then exceed 12 entries.
        for (; nowMonth <= 12; nowMonth++) {
            xTextArray.add(nowMonth + "");
            yValueArray.add(Float.valueOf(0.0f));
        }
        sum = mYearEnergy.getSum();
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

    public List<Integer> getColorArray() {
        colorArray = new ArrayList<>();
        colorArray.add(Color.parseColor("#639BED"));
        return colorArray;
    }
}
