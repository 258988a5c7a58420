/*
 * Turns one month's per-day readings into chart data. For each day, the constructor adds the day
 * label, parses four values into their own series and also into one group of four for the column
 * chart, and appends four fixed colours. The lists stay index-aligned: xTextArray and each series
 * have one entry per day, listY has one group per day, and colorArray has four colours per day. A
 * null list leaves every list empty.
 */
package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.api_json.Response.GetMutliMonthDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Month chart of a mixed or AC-coupled plant: four series per day (PV, self-use, bought, sold),
 * plus one group of four values and four colours per day for the column chart.
 */
public class MutliPlantMonthDataViewModel {
    private final List<String> xTextArray = new ArrayList<>();
    private final List<Float> yEPVTodayArray = new ArrayList<>();
    private final List<Float> yETodayArray = new ArrayList<>();
    private final List<Float> yFeedinArray = new ArrayList<>();
    private final List<Float> ySelfConsumpArray = new ArrayList<>();
    private final List<String> colorArray = new ArrayList<>();
    /**
     * Has one inner list of four values per day, in the order they are added below.
     */
    private final List<List<Float>> listY = new ArrayList<>();

    public MutliPlantMonthDataViewModel(List<GetMutliMonthDataResponse.ChartMonthData> days) {
        if (days == null) {
            return;
        }
        for (GetMutliMonthDataResponse.ChartMonthData d : days) {
            xTextArray.add(String.valueOf(d.getDateTime()));
            List<Float> group = new ArrayList<>();
            // The group order is PV, self-use, feed-in, then EToday. It must match the order of
            // the four colours added below.
            group.add(add(yEPVTodayArray, d.getEPVToday()));
            group.add(add(ySelfConsumpArray, d.getSelfConsump()));
            group.add(add(yFeedinArray, d.getFeedin()));
            group.add(add(yETodayArray, d.getEToday()));
            // Colours repeat for each day, so colorArray has four times as many entries as there
            // are days, for example 124 for 31 days.
            colorArray.add("#99fa9a9a");
            colorArray.add("#99ffcd36");
            colorArray.add("#9933d48e");
            colorArray.add("#99409de5");
            listY.add(group);
        }
    }

    private static float add(List<Float> series, String v) {
        // Null or "" becomes 0. A non-numeric string throws NumberFormatException out of the
        // constructor.
        float f = v == null || v.isEmpty() ? 0f : Float.parseFloat(v);
        // Adds to the series first and returns the same value, so the series and the group always
        // hold equal numbers.
        series.add(f);
        return f;
    }

    public List<String> getxTextArray() {
        return xTextArray;
    }

    public List<Float> getyEPVTodayArray() {
        return yEPVTodayArray;
    }

    public List<Float> getyETodayArray() {
        return yETodayArray;
    }

    public List<Float> getyFeedinArray() {
        return yFeedinArray;
    }

    public List<Float> getySelfConsumpArray() {
        return ySelfConsumpArray;
    }

    public List<String> getColorArray() {
        return colorArray;
    }

    public List<List<Float>> getListY() {
        return listY;
    }
}
