/*
 * Gson model of the reply that holds energy-per-kWp readings by month. Gson fills the error fields
 * from keys of the same name, and fills two lists of EfficiencyData from the "storeData" and
 * "gridData" keys. Each entry pairs a device serial with a month and that month's value, both kept
 * as text. A list is null when its key is absent, so callers check it before iterating.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's energy per kWp by month of a year.
 */
public class GetkWhkWpData_MonthResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("storeData")
    private List<EfficiencyData> chunengDatas;
    /**
     * Filled from the JSON key "gridData". It shares the EfficiencyData shape with the "storeData"
     * list, so both lists parse the same way.
     */
    @SerializedName("gridData")
    private List<EfficiencyData> bingDatas;

    public String getError_code() {
        return error_code;
    }

    /**
     * Returns error_code, the same value as getError_code.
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

    /** One inverter's energy per kWp in one month. */
    public static class EfficiencyData {
        @SerializedName("deviceSN")
        private String deviceSN;
        @SerializedName("month")
        private String month;
        /**
         * The JSON key "EMonth" must match exactly in case; a key with different case leaves this
         * field null.
         */
        @SerializedName("EMonth")
        private String EMonth;

        public String getDeviceSN() {
            return deviceSN;
        }

        public String getMonth() {
            return month;
        }

        public String getEMonth() {
            return EMonth;
        }
    }
}
