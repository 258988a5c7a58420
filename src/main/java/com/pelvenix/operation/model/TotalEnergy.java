package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Energy of every year: the value of each point of the period (key: year) and their sum, as the cloud computed them.
 */
public class TotalEnergy {
    private Map<String, String> data = new LinkedHashMap<>();
    private String sum;

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
