/*
 * Gson model of the reply that holds energy-per-kWp readings by year. Gson fills the error fields
 * directly from their keys, and fills two lists of EfficiencyData from "storeData" and "gridData".
 * Each entry holds a serial, the year under the key "yearTime" and the yearly value under "EYear",
 * all as strings. Callers parse the numbers and handle a null list or a null field.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's energy per kWp by year.
 */
public class GetkWhkWpData_YearResponse {
    private String error_code;
    private String error_msg;
    /**
     * Null when the reply has no "storeData" key; it is an empty list when the key holds [].
     */
    @SerializedName("storeData")
    private List<EfficiencyData> chunengDatas;
    @SerializedName("gridData")
    private List<EfficiencyData> bingDatas;

    public String getError_code() {
        return error_code;
    }

    /**
     * Another name for error_code; it returns the same field as getError_code.
     */
    public String getRespone_error_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<EfficiencyData> getChunengDatas() {
        return chunengDatas;
    }

    public List<EfficiencyData> getBingDatas() {
        return bingDatas;
    }

    /** One inverter's energy per kWp in one year. */
    public static class EfficiencyData {
        @SerializedName("deviceSN")
        private String deviceSN;
        /**
         * The JSON key is "yearTime", not "year", so the annotation must keep that spelling.
         */
        @SerializedName("yearTime")
        private String yearTime;
        @SerializedName("EYear")
        private String EYear;

        public String getDeviceSN() {
            return deviceSN;
        }

        public String getYearTime() {
            return yearTime;
        }

        public String getEYear() {
            return EYear;
        }
    }
}
