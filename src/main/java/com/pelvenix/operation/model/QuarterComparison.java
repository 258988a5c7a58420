package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Energy of each quarter, compared year by year: by year, the value of each quarter (1 to 4).
 */
public class QuarterComparison {
    private Map<String, Map<String, String>> data = new LinkedHashMap<>();

    public Map<String, Map<String, String>> getData() {
        return data;
    }
}
