package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Yield per installed kWp over every year of each inverter: by serial number, the value of each point (key: year).
 */
public class TotalEfficiency {
    private Map<String, Map<String, String>> data = new LinkedHashMap<>();

    public Map<String, Map<String, String>> getData() {
        return data;
    }
}
