package com.pelvenix.operation.model;

/**
 * One country of common/countryList: its code, name and telephone zone code.
 */
public class CountryStore {

    private String code;
    private String name;
    private String zoneCode;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The name as the older register form lists it. */
    public String getCountryName() {
        return name;
    }

    public String getZoneCode() {
        return zoneCode;
    }
}
