/*
 * Builds year-comparison chart data from a YearComparison whose data maps year keys to numeric
 * strings. The constructor picks the years to show, either the caller's list or the last two keys.
 * It keeps only those entries and writes the filtered map back into the model. It then reads
 * parallel x-label and y-value lists from that map in map order.
 */
package com.pelvenix.operation.ui.chart;

import android.graphics.Color;

import com.pelvenix.operation.model.YearComparison;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class YearComparisonViewModel {

    private List<String> allYearList;
    private List<String> xTextArray;
    private List<Float> yValueArray;
    private String sum;
    private List<Integer> colorArray;
    private List<String> chooseYearList = new ArrayList<>();

    public YearComparisonViewModel(YearComparison mYearComparison, List<String> mChooseYearArray) {
        // Captures every year key before the filtering below replaces the model's data, so this
        // list still holds all years.
        allYearList = new ArrayList<>(mYearComparison.getData().keySet());

        List<String> showYearList = new ArrayList<>();
        if (mChooseYearArray == null) {
            // default to the two most recent years
            int size = allYearList.size();
            // Walks back from the last key at most twice: keys 2020, 2021, 2022 give 2022 then
            // 2021, and a single key gives just that one.
            for (int i = size - 1, j = 1; i >= 0 && j <= 2; i--, j++) {
                showYearList.add(allYearList.get(i));
            }
        } else {
            showYearList.addAll(mChooseYearArray);
        }

        Map<String, String> originalYearData = mYearComparison.getData();
        Map<String, String> newYearData = new LinkedTreeMap<>();
        // Follows the original map's order, not the order of showYearList; a year listed twice in
        // the caller's array is added twice to chooseYearList but stored once in the map.
        for (Map.Entry<String, String> yearDataItem : originalYearData.entrySet()) {
            for (int j = 0; j < showYearList.size(); j++) {
                if (yearDataItem.getKey().equals(showYearList.get(j))) {
                    newYearData.put(yearDataItem.getKey(), yearDataItem.getValue());
                    chooseYearList.add(yearDataItem.getKey());
                }
            }
        }

        // Mutates the caller's model, so a later view model built from the same object sees only
        // these years.
        mYearComparison.setData(newYearData);

        xTextArray = new ArrayList<>();
        yValueArray = new ArrayList<>();

        for (Map.Entry<String, String> monthDataItem : mYearComparison.getData().entrySet()) {
            xTextArray.add(monthDataItem.getKey());
            // Values must parse as floats; a non-numeric string throws NumberFormatException here.
            yValueArray.add(Float.valueOf(monthDataItem.getValue()));
        }

        sum = mYearComparison.getSum();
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

    public List<String> getAllYearList() {
        return allYearList;
    }

    public List<Integer> getColorArray() {
        colorArray = new ArrayList<>();
        colorArray.add(Color.parseColor("#63B4D5"));
        colorArray.add(Color.parseColor("#FDD000"));
        colorArray.add(Color.parseColor("#9CD855"));
        colorArray.add(Color.parseColor("#FF7D6D"));
        colorArray.add(Color.parseColor("#639BED"));
        colorArray.add(Color.parseColor("#D98DEF"));
        return colorArray;
    }

    public List<String> getChooseYearList() {
        // A reversed copy is returned, so the stored list keeps its order between calls.
        List<String> reversedList = new ArrayList<>(chooseYearList);
        Collections.reverse(reversedList);
        return reversedList;
    }
}
