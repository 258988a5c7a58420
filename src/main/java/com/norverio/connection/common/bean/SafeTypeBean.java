package com.norverio.connection.common.bean;

/**
 * One grid safety standard: the country and standard numbers (decimal text, the two bytes of the
 * safety register) and their names.
 */
public class SafeTypeBean {

    private String model = "";
    private String countryEn = "";
    private String countryZh = "";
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

    /** A standard from the cloud's list: the inverter model it is for, then codes and names. */
    public SafeTypeBean(String model, String countryCode, String safeCode, String country, String safeTypeName) {
        this(countryCode, safeCode, country, safeTypeName);
        this.model = model;
    }

    /** As above with the country's English and Chinese names (the English one shown). */
    public SafeTypeBean(String model, String countryCode, String safeCode, String countryEn, String countryZh,
                        String safeTypeName) {
        this(model, countryCode, safeCode, countryEn, safeTypeName);
        this.countryEn = countryEn;
        this.countryZh = countryZh;
    }

    public String getModel() {
        return model;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public String getCountryZh() {
        return countryZh;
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
