package com.pelvenix.operation.ui.viewmodel;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One line or column series per key (an inverter's serial number or a year) over a shared x axis,
 * each with its own colour. The efficiency and comparison charts are drawn from it.
 */
class SnSeriesViewModel {
    private static final int[] PALETTE = {Color.parseColor("#639BED"), Color.parseColor("#F5A623"),
            Color.parseColor("#7ED321"), Color.parseColor("#D0021B"), Color.parseColor("#9013FE"),
            Color.parseColor("#50E3C2")};

    protected final List<String> snArray = new ArrayList<>();
    protected final List<Integer> colorArray = new ArrayList<>();
    protected final List<String> xArray = new ArrayList<>();
    protected final List<List<Float>> yArray = new ArrayList<>();

    /**
     * Keeps the keys in showList (every key when it is null). xAxis gives the points in order; when
     * it is null the points are those the data names, in their order. A point a series lacks is 0.
     */
    protected void fill(Map<String, Map<String, String>> data, List<String> showList, List<String> xAxis) {
        if (xAxis == null) {
            Set<String> points = new LinkedHashSet<>();
            for (Map<String, String> series : data.values()) points.addAll(series.keySet());
            xArray.addAll(points);
        } else {
            xArray.addAll(xAxis);
        }
        for (Map.Entry<String, Map<String, String>> series : data.entrySet()) {
            if (showList != null && !showList.contains(series.getKey())) {
                continue;
            }
            List<Float> values = new ArrayList<>();
            for (String x : xArray) {
                String v = series.getValue().get(x);
                values.add(v == null || v.isEmpty() ? 0f : Float.valueOf(v));
            }
            colorArray.add(PALETTE[snArray.size() % PALETTE.length]);
            snArray.add(series.getKey());
            yArray.add(values);
        }
    }

    /** "1" to "n", the months of a year or the quarters. */
    protected static List<String> numbers(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) list.add(String.valueOf(i));
        return list;
    }

    public List<String> getSnArray() {
        return snArray;
    }

    public List<Integer> getColorArray() {
        return colorArray;
    }

    public List<String> getxArray() {
        return xArray;
    }

    public List<List<Float>> getyArray() {
        return yArray;
    }
}
