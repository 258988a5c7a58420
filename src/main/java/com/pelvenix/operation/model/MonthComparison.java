package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Energy of each month, compared year by year: by year, the value of each month (1 to 12).
 */
public class MonthComparison {
    private Map<String, Map<String, String>> data = new LinkedHashMap<>();

    public Map<String, Map<String, String>> getData() {
        return data;
    }
}
