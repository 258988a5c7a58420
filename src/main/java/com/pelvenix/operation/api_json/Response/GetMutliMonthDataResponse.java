/*
 * Gson fills the error strings by field name, the "data" array into ChartMonthData entries (one a
 * day) and "total" into a Totail for the month. Day values are strings and totals are floats,
 * though both use keys such as "selfConsump" and "feedin".
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's energy by day of a month by source.
 */
public class GetMutliMonthDataResponse {
    private String error_code;
    private String error_msg;
    /**
     * Null when "data" is absent. Entries keep the reply's order, and nothing sorts them by
     * dateTime.
     */
    @SerializedName("data")
    private ArrayList<ChartMonthData> chartMonthDataArrayList;
    /**
     * Null when "total" is absent, so check it before calling its getters.
     */
    @SerializedName("total")
    private Totail totail;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<ChartMonthData> getChartMonthDataArrayList() {
        return chartMonthDataArrayList;
    }

    public Totail getTotail() {
        return totail;
    }

    /** One day's energy (kWh). */
    public static class ChartMonthData {
        @SerializedName("dateTime")
        private String dateTime;
        /**
         * Energies stay text. A missing key yields null, and Float.parseFloat(null) throws
         * NullPointerException.
         */
        @SerializedName("EPVToday")
        private String EPVToday;
        @SerializedName("selfConsump")
        private String selfConsump;
        @SerializedName("feedin")
        private String feedin;
        @SerializedName("EToday")
        private String EToday;

        public String getDateTime() {
            return dateTime;
        }

        public String getEPVToday() {
            return EPVToday;
        }

        public String getSelfConsump() {
            return selfConsump;
        }

        public String getFeedin() {
            return feedin;
        }

        public String getEToday() {
            return EToday;
        }
    }

    /** The month's energy totals (kWh). */
    public static class Totail {
        /**
         * Floats default to 0 when absent, so a zero total may mean the key was missing.
         */
        @SerializedName("EPVMonth")
        private float EPVMonth;
        @SerializedName("selfConsump")
        private float selfConsump;
        @SerializedName("feedin")
        private float feedin;
        @SerializedName("EMonth")
        private float EMonth;

        public float getEPVMonth() {
            return EPVMonth;
        }

        public float getSelfConsump() {
            return selfConsump;
        }

        public float getFeedin() {
            return feedin;
        }

        public float getEMonth() {
            return EMonth;
        }
    }
}
