/*
 * Gson fills the envelope from "error_code", "error_msg" and "data", and fills data into a
 * DataBean of seven text figures keyed by their field names. Nothing here parses or checks the
 * figures, so callers convert them before any arithmetic.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of plant/loadMonitor/getEnergyPreviewInfo: a module's production and consumption today,
 * this month and in total (kWh, as text) and its self-use rate (%).
 */
public class GetEnergyPreviewInfoResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private DataBean data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each figure is a String, so a missing key gives null. Text that is not a number fails
         * only when a caller parses it.
         */
        private String todayPvElec;
        private String todayUseElec;
        private String monthPvElec;
        private String monthUseElec;
        private String totalPvElec;
        private String totalUseElec;
        /**
         * Read as text as well, so a caller must parse it, e.g. "85.2" to 85.2, before comparing
         * or drawing it.
         */
        private String selfUseRate;

        public String getTodayPvElec() {
            return todayPvElec;
        }

        public String getTodayUseElec() {
            return todayUseElec;
        }

        public String getMonthPvElec() {
            return monthPvElec;
        }

        public String getMonthUseElec() {
            return monthUseElec;
        }

        public String getTotalPvElec() {
            return totalPvElec;
        }

        public String getTotalUseElec() {
            return totalUseElec;
        }

        public String getSelfUseRate() {
            return selfUseRate;
        }
    }
}
