/*
 * Plain holder of one position fix. Latitude and longitude can be written and read back, while the
 * place names can only be written.
 */
package com.pelvenix.operation.helper.map;

/**
 * A position fix: latitude, longitude and the place's country, city and address.
 */
public class PositionEntity {
    /**
     * The field and both of its accessors are spelled latitue.
     */
    private double latitue;
    private double longitude;
    private String country;
    private String city;
    private String address;

    public double getLatitue() {
        return latitue;
    }

    public void setLatitue(double latitue) {
        this.latitue = latitue;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
