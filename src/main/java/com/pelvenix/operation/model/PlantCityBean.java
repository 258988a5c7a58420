package com.pelvenix.operation.model;

/**
 * A city (region) that plants can be filtered by: its code and display name.
 */
public class PlantCityBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
