/*
 * Gson model of the reply that holds power-per-kWp readings through one day. Gson fills two lists
 * of EfficiencyData from "storeData" and "gridData". Each entry has a serial, a pac value as text
 * and a nested DateTime object that holds hours and minutes as separate strings. To place a
 * reading on a time axis, callers combine the two parts themselves. They also check for null lists
 * and null fields, since Gson leaves absent keys null.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's power per kWp through one day, for its storage and its grid-tied inverters.
 */
public class GetkWhkWpReadtimeDataResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("storeData")
    private List<EfficiencyData> chunengDatas;
    /**
     * Filled from "gridData"; each device may appear once per reading time.
     */
    @SerializedName("gridData")
    private List<EfficiencyData> bingDatas;

    public String getError_code() {
        return error_code;
    }

    /**
     * Returns the same error_code field as getError_code.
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

    /** One inverter's power per kWp at one time. */
    public static class EfficiencyData {
        @SerializedName("deviceSN")
        private String deviceSN;
        /**
         * A nested JSON object, not a string: {"hours":"8","minutes":"30"} becomes a DateTime
         * whose getters return "8" and "30".
         */
        @SerializedName("dateTime")
        private DateTime dateTime;
        /**
         * Text as sent. A null or empty value must be turned into a number by the caller.
         */
        @SerializedName("pac")
        private String pac;

        public String getDeviceSN() {
            return deviceSN;
        }

        public DateTime getDateTime() {
            return dateTime;
        }

        public String getPac() {
            return pac;
        }
    }

    /** A time of the day. */
    public static class DateTime {
        /**
         * Kept as text, so "08" and "8" stay distinct strings, and any sorting or comparison needs
         * parsing first.
         */
        @SerializedName("hours")
        private String hours;
        @SerializedName("minutes")
        private String minutes;

        public String getHours() {
            return hours;
        }

        public String getMinutes() {
            return minutes;
        }
    }
}
