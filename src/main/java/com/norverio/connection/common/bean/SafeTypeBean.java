package com.norverio.connection.common.bean;

/**
 * One grid safety standard: the country and standard numbers (decimal text, the two bytes of the
 * safety register) and their names.
 */
public class SafeTypeBean {

    private final String countryCode;
    private final String safeCode;
    private final String country;
    private final String safeTypeName;

    public SafeTypeBean(String countryCode, String safeCode, String country, String safeTypeName) {
        this.countryCode = countryCode;
        this.safeCode = safeCode;
        this.country = country;
        this.safeTypeName = safeTypeName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getSafeCode() {
        return safeCode;
    }

    public String getCountry() {
        return country;
    }

    public String getSafeTypeName() {
        return safeTypeName;
    }
}
