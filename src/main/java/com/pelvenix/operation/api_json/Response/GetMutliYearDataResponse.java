/*
 * Gson fills the error strings by field name, the "data" array into ChartYearData entries (one a
 * month) and "total" into a Totail for the year. Monthly values are strings; the year's totals are
 * floats.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's energy by month of a year by source.
 */
public class GetMutliYearDataResponse {
    private String error_code;
    private String error_msg;
    /**
     * Null when "data" is missing, empty for "[]"; entries follow the reply's order.
     */
    @SerializedName("data")
    private ArrayList<ChartYearData> yearDataArrayList;
    /**
     * Null when "total" is missing; check it before reading the year figures.
     */
    @SerializedName("total")
    private Totail totail;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<ChartYearData> getYearDataArrayList() {
        return yearDataArrayList;
    }

    public Totail getTotail() {
        return totail;
    }

    /** One month's energy (kWh). */
    public static class ChartYearData {
        /**
         * dateTime is kept as text and never parsed here.
         */
        @SerializedName("dateTime")
        private String dateTime;
        /**
         * Month energies arrive as strings, and absent keys give null, so guard before
         * Float.parseFloat, which throws on null.
         */
        @SerializedName("EPVMonth")
        private String EPVMonth;
        @SerializedName("selfConsump")
        private String selfConsump;
        @SerializedName("feedin")
        private String feedin;
        @SerializedName("EMonth")
        private String EMonth;

        public String getDateTime() {
            return dateTime;
        }

        public String getEPVMonth() {
            return EPVMonth;
        }

        public String getSelfConsump() {
            return selfConsump;
        }

        public String getFeedin() {
            return feedin;
        }

        public String getEMonth() {
            return EMonth;
        }
    }

    /** The year's energy totals (kWh). */
    public static class Totail {
        /**
         * Absent keys leave 0.0f. A float keeps roughly seven significant digits, so 123456.78 is
         * held as 123456.78125.
         */
        @SerializedName("EPVYear")
        private float EPVYear;
        @SerializedName("selfConsump")
        private float selfConsump;
        @SerializedName("feedin")
        private float feedin;
        @SerializedName("EYear")
        private float EYear;

        public float getEPVYear() {
            return EPVYear;
        }

        public float getSelfConsump() {
            return selfConsump;
        }

        public float getFeedin() {
            return feedin;
        }

        public float getEYear() {
            return EYear;
        }
    }
}
