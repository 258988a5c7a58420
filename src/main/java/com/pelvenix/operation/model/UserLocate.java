package com.pelvenix.operation.model;

import java.io.Serializable;

/**
 * A place picked on the map: province, city and street.
 */
public class UserLocate implements Serializable {
    private String province;
    private String localcity;
    private String street;

    public String getProvince() {
        return province;
    }

    public String getLocalcity() {
        return localcity;
    }

    public String getStreet() {
        return street;
    }
}
