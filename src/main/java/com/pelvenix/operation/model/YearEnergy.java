package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Energy of one year: the value of each point of the period (key: month) and their sum, as the cloud computed them.
 */
public class YearEnergy {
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
