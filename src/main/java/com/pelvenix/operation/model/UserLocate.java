package com.pelvenix.operation.model;

import java.io.Serializable;

/**
 * A place picked on the map or found from a position: coordinates, country, UTC offset, province,
 * city, area, the area code and street.
 */
public class UserLocate implements Serializable {
    private String latitude;
    private String longitude;
    private String countryName;
    /** The UTC offset of the place, e.g. "UTC+01:00". */
    private String zoneUTC;
    private String province;
    private String localcity;
    private String areas;
    /** The six-digit area code (China). */
    private String adCode;
    private String street;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getZoneUTC() {
        return zoneUTC;
    }

    public void setZoneUTC(String zoneUTC) {
        this.zoneUTC = zoneUTC;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLocalcity() {
        return localcity;
    }

    public void setLocalcity(String localcity) {
        this.localcity = localcity;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
