/*
 * Gson model of a reply that holds yearly energy and earnings figures. The list is read from the
 * "data" key. The error fields are read from the keys "Respone_error_code" and "Respone_error_msg"
 * rather than from "error_code", so the annotations must keep that exact spelling. Each StoreYear
 * holds one year's generation, feed-in, absorbed, PV, self-consumption and earnings figures as
 * strings. Getters and setters let code read the parsed values or fill them without parsing.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for yearly stored values. Each entry in the list holds one year's figures.
 */
public class StoreYearResponse {

    public ArrayList<StoreYear> getStoreYearList() {
        return storeYearList;
    }

    public void setStoreYearList(ArrayList<StoreYear> storeYearList) {
        this.storeYearList = storeYearList;
    }

    /**
     * Null when the reply lacks "data", so callers check it before looping.
     */
    @SerializedName("data")
    ArrayList<StoreYear> storeYearList;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    /**
     * Gson matches this key exactly. If the server's key differs in any letter, the field stays
     * null and getError_code returns null.
     */
    @SerializedName("Respone_error_code")
    String error_code;
    /**
     * Filled from "Respone_error_msg"; it stays null when only "error_msg" is sent.
     */
    @SerializedName("Respone_error_msg")
    String error_msg;

    /**
     * A non-static inner class. Creating one outside parsing needs an enclosing instance, as in
     * response.new StoreYear().
     */
    public class StoreYear{
        /**
         * Returns the value exactly as received; no number parsing happens here.
         */
        public String getEGenYear() {
            return EGenYear;
        }

        public void setEGenYear(String EGenYear) {
            this.EGenYear = EGenYear;
        }

        public String getTotalEarnings() {
            return TotalEarnings;
        }

        /**
         * Assigns the capitalised field directly, because the parameter name differs from it in
         * case.
         */
        public void setTotalEarnings(String totalEarnings) {
            TotalEarnings = totalEarnings;
        }

        public String getEFeedinYear() {
            return EFeedinYear;
        }

        public void setEFeedinYear(String EFeedinYear) {
            this.EFeedinYear = EFeedinYear;
        }

        public String getEAbsYear() {
            return EAbsYear;
        }

        public void setEAbsYear(String EAbsYear) {
            this.EAbsYear = EAbsYear;
        }

        public String getEYear() {
            return EYear;
        }

        public void setEYear(String EYear) {
            this.EYear = EYear;
        }

        public String getEPVYear() {
            return EPVYear;
        }

        public void setEPVYear(String EPVYear) {
            this.EPVYear = EPVYear;
        }

        public String getYearEarnings() {
            return YearEarnings;
        }

        public void setYearEarnings(String yearEarnings) {
            YearEarnings = yearEarnings;
        }

        public String getPeakValleyEarnings() {
            return PeakValleyEarnings;
        }

        public void setPeakValleyEarnings(String peakValleyEarnings) {
            PeakValleyEarnings = peakValleyEarnings;
        }

        public String getESelfConsumpYear() {
            return ESelfConsumpYear;
        }

        public void setESelfConsumpYear(String ESelfConsumpYear) {
            this.ESelfConsumpYear = ESelfConsumpYear;
        }

        /**
         * Each annotation repeats its field's name, so renaming the Java field keeps the JSON key
         * the same.
         */
        @SerializedName("EGenYear")
        String EGenYear;
        @SerializedName("TotalEarnings")
        String TotalEarnings;
        @SerializedName("EFeedinYear")
        String EFeedinYear;
        @SerializedName("EAbsYear")
        String EAbsYear;
        @SerializedName("EYear")
        String EYear;
        @SerializedName("EPVYear")
        String EPVYear;
        @SerializedName("YearEarnings")
        String YearEarnings;
        @SerializedName("PeakValleyEarnings")
        String PeakValleyEarnings;
        /**
         * Like the other figures, this is a string, so a missing key leaves null rather than 0.
         */
        @SerializedName("ESelfConsumpYear")
        String ESelfConsumpYear;
    }

}
