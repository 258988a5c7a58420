package com.norverio.connection.ems.net.response;

/**
 * Payload of the energy manager's cloud call of the same name. Its fields come with the screens that read them.
 */
public class EmsSafetyResponse {
    /** Country and standard codes, decimal. */
    private String countryCode;
    private String safetyCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getSafetyCode() {
        return safetyCode;
    }
}
