/*
 * Carries the safety standards offered for a device. Gson fills the error strings and leaves
 * "data" as an untyped tree, which callers convert into SafetyParam entries themselves.
 * SafetyParam getters turn null into "", so display and comparison code needs no null checks.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with the safety standards the device offers; the app reads its error fields.
 */
public class GetSafetyListResponse {

    /**
     * Package-private, so classes in this package may read or set it directly as well as through
     * the getter.
     */
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /** The standards grouped by country, read untyped (each group a list of SafetyParam fields). */
    @SerializedName("data")
    Object jsonObject;

    /**
     * With Object as the target, Gson yields maps, lists, strings and doubles, so a cast or
     * re-parse is needed. Null when "data" is absent.
     */
    public Object getJsonObject() {
        return jsonObject;
    }

    public static class SafetyParam {
        @SerializedName("countryCn")
        String countryCn;
        @SerializedName("countryCode")
        String countryCode;
        @SerializedName("countryEn")
        String countryEn;
        @SerializedName("model")
        String model;
        @SerializedName("safetyCode")
        String safetyCode;
        @SerializedName("safetyName")
        String safetyName;

        /**
         * Null becomes "", so a missing country name compares as empty rather than throwing.
         */
        public String getCountryCn() {
            return countryCn == null ? "" : countryCn;
        }

        /**
         * Setters store the value as given; a null set later still reads back as "".
         */
        public void setCountryCn(String countryCn) {
            this.countryCn = countryCn;
        }

        public String getCountryCode() {
            return countryCode == null ? "" : countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryEn() {
            return countryEn == null ? "" : countryEn;
        }

        public void setCountryEn(String countryEn) {
            this.countryEn = countryEn;
        }

        public String getModel() {
            return model == null ? "" : model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSafetyCode() {
            return safetyCode == null ? "" : safetyCode;
        }

        public void setSafetyCode(String safetyCode) {
            this.safetyCode = safetyCode;
        }

        public String getSafetyName() {
            return safetyName == null ? "" : safetyName;
        }

        public void setSafetyName(String safetyName) {
            this.safetyName = safetyName;
        }
    }
}
