package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Energy of each quarter, compared year by year: by year, the value of each quarter (1 to 4).
 */
public class QuarterComparison {
    private Map<String, Map<String, String>> data = new LinkedHashMap<>();

    public Map<String, Map<String, String>> getData() {
        return data;
    }

    /** Fills the values from the readings of each year: pairs of quarter label and value. */
    public void setMap(Map<String, List<Object[]>> map) {
        data.clear();
        for (Map.Entry<String, List<Object[]>> year : map.entrySet()) {
            Map<String, String> values = new LinkedHashMap<>();
            for (Object[] o : year.getValue()) values.put(String.valueOf(o[0]), String.valueOf(o[1]));
            data.put(year.getKey(), values);
        }
    }
}
