/*
 * Gson binds the error strings by field name, the "data" array into ChartTotailData (one entry a
 * year) and "total" into a Totail summing all years. Yearly values are text; the overall totals
 * are floats under other keys ("PV", "consumpEnergy", "inEnergy", "energy").
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A storage plant's energy by year, and the totals of all years.
 */
public class GetStoreTotailDataResponse {
    private String error_code;
    private String error_msg;
    /**
     * Null when "data" is missing. Years follow the reply's order and are not sorted here.
     */
    @SerializedName("data")
    private ArrayList<ChartTotailData> totailDataArrayList;
    /**
     * Null when "total" is missing; guard it before reading.
     */
    @SerializedName("total")
    private Totail totail;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<ChartTotailData> getTotailDataArrayList() {
        return totailDataArrayList;
    }

    public Totail getTotail() {
        return totail;
    }

    /** One year's energy (kWh). */
    public static class ChartTotailData {
        /**
         * dateTime is kept as the reply sends it.
         */
        @SerializedName("dateTime")
        private String dateTime;
        /**
         * Yearly energies stay strings and read null when absent, so parse them with a null check.
         */
        @SerializedName("EPVYear")
        private String EPVYear;
        @SerializedName("selfConsump")
        private String selfConsump;
        @SerializedName("feedin")
        private String feedin;
        @SerializedName("EYear")
        private String EYear;

        public String getDateTime() {
            return dateTime;
        }

        public String getEPVYear() {
            return EPVYear;
        }

        public String getSelfConsump() {
            return selfConsump;
        }

        public String getFeedin() {
            return feedin;
        }

        public String getEYear() {
            return EYear;
        }
    }

    /** The energy totals of all years (kWh): PV, self-consumed, fed in and bought. */
    public static class Totail {
        /**
         * Keys differ from the yearly entries, so these totals bind only under their own names.
         * Absent keys leave 0.0f.
         */
        @SerializedName("PV")
        private float PV;
        @SerializedName("consumpEnergy")
        private float consumpEnergy;
        @SerializedName("inEnergy")
        private float inEnergy;
        @SerializedName("energy")
        private float energy;

        public float getPV() {
            return PV;
        }

        public float getConsumpEnergy() {
            return consumpEnergy;
        }

        public float getInEnergy() {
            return inEnergy;
        }

        public float getEnergy() {
            return energy;
        }
    }
}
