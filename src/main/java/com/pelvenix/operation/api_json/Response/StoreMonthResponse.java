/*
 * Maps a stored monthly reply, in which the data key is parsed into a list of per-month entries
 * and the error code and message come from the Respone_error_code and Respone_error_msg keys. Each
 * entry holds nine monthly energy and earnings figures, all kept as strings, so any summing or
 * formatting happens in the caller. The getters and setters pass single fields through without
 * checking them.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreMonthResponse {

    public ArrayList<StoreMonth> getStoreMonthList() {
        return storeMonthList;
    }

    public void setStoreMonthList(ArrayList<StoreMonth> storeMonthList) {
        this.storeMonthList = storeMonthList;
    }

    /**
     * Null when the reply lacks a data key; an empty array yields an empty list, so callers test
     * for both cases.
     */
    @SerializedName("data")
    ArrayList<StoreMonth> storeMonthList;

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
     * These error keys are Respone_* names, while the list itself comes from the plain data key.
     */
    @SerializedName("Respone_error_code")
    String error_code;
    @SerializedName("Respone_error_msg")
    String error_msg;

    /**
     * Non-static inner class, so each StoreMonth instance is tied to an enclosing
     * StoreMonthResponse.
     */
    public class StoreMonth{
        public String getEGenMonth() {
            return EGenMonth;
        }

        public void setEGenMonth(String EGenMonth) {
            this.EGenMonth = EGenMonth;
        }

        public String getTotalEarnings() {
            return TotalEarnings;
        }

        public void setTotalEarnings(String totalEarnings) {
            TotalEarnings = totalEarnings;
        }

        public String getEFeedinMonth() {
            return EFeedinMonth;
        }

        public void setEFeedinMonth(String EFeedinMonth) {
            this.EFeedinMonth = EFeedinMonth;
        }

        public String getEAbsMonth() {
            return EAbsMonth;
        }

        public void setEAbsMonth(String EAbsMonth) {
            this.EAbsMonth = EAbsMonth;
        }

        public String getEMonth() {
            return EMonth;
        }

        public void setEMonth(String EMonth) {
            this.EMonth = EMonth;
        }

        public String getEPVMonth() {
            return EPVMonth;
        }

        public void setEPVMonth(String EPVMonth) {
            this.EPVMonth = EPVMonth;
        }

        public String getMonthEarnings() {
            return MonthEarnings;
        }

        public void setMonthEarnings(String monthEarnings) {
            MonthEarnings = monthEarnings;
        }

        public String getPeakValleyEarnings() {
            return PeakValleyEarnings;
        }

        public void setPeakValleyEarnings(String peakValleyEarnings) {
            PeakValleyEarnings = peakValleyEarnings;
        }

        public String getESelfConsumpMonth() {
            return ESelfConsumpMonth;
        }

        public void setESelfConsumpMonth(String ESelfConsumpMonth) {
            this.ESelfConsumpMonth = ESelfConsumpMonth;
        }

        /**
         * Each monthly figure maps to the JSON key of the same name and stays a String, so a
         * number such as 12.5 must be parsed before it is used in math.
         */
        @SerializedName("EGenMonth")
        String EGenMonth;
        /**
         * The earnings fields stay strings like the energy fields, so no currency or number rules
         * apply here.
         */
        @SerializedName("TotalEarnings")
        String TotalEarnings;
        @SerializedName("EFeedinMonth")
        String EFeedinMonth;
        @SerializedName("EAbsMonth")
        String EAbsMonth;
        @SerializedName("EMonth")
        String EMonth;
        @SerializedName("EPVMonth")
        String EPVMonth;
        @SerializedName("MonthEarnings")
        String MonthEarnings;
        @SerializedName("PeakValleyEarnings")
        String PeakValleyEarnings;
        /**
         * Null when the month entry has no ESelfConsumpMonth key, like every other field in this
         * entry.
         */
        @SerializedName("ESelfConsumpMonth")
        String ESelfConsumpMonth;
    }

}
