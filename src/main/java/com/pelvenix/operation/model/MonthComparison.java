package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Energy of each month, compared year by year: by year, the value of each month (1 to 12).
 */
public class MonthComparison {
    private Map<String, Map<String, String>> data = new LinkedHashMap<>();

    public Map<String, Map<String, String>> getData() {
        return data;
    }

    /** Fills the values from the readings of each year: pairs of month label and value. */
    public void setMap(Map<String, List<Object[]>> map) {
        data.clear();
        for (Map.Entry<String, List<Object[]>> year : map.entrySet()) {
            Map<String, String> values = new LinkedHashMap<>();
            for (Object[] o : year.getValue()) values.put(label(String.valueOf(o[0])), String.valueOf(o[1]));
            data.put(year.getKey(), values);
        }
    }

    /** A month label as the chart's axis names it: "03" is "3". */
    private static String label(String month) {
        try {
            return String.valueOf(Integer.parseInt(month.trim()));
        } catch (NumberFormatException e) {
            return month;
        }
    }
}
