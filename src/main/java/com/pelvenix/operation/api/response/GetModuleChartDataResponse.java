/*
 * Gson builds a DataBean from "data" with three parts: selfUseData holding six energy figures as
 * text, xAxis as a list of labels, and yAxis as a list of number lists. The SerializedName keys
 * pin the JSON names, so the Java fields can be renamed without breaking the mapping. None of the
 * values are converted or checked here.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of a module's chart data: the self-use figures (kWh, as text) and the chart series.
 */
public class GetModuleChartDataResponse {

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
        @SerializedName("selfUseData")
        private SelfUseDataBean selfUseData;
        /**
         * xAxis holds labels as strings. Its getter is named getXAxis, but the key stays "xAxis"
         * because of the annotation.
         */
        @SerializedName("xAxis")
        private List<String> xAxis;
        /**
         * Each inner list is one series of Float values. A JSON null inside stays null, and
         * unboxing it to float throws NullPointerException.
         */
        @SerializedName("yAxis")
        private List<List<Float>> yAxis;

        public SelfUseDataBean getSelfUseData() {
            return selfUseData;
        }

        public List<String> getXAxis() {
            return xAxis;
        }

        public List<List<Float>> getYAxis() {
            return yAxis;
        }

        public static class SelfUseDataBean {
            /**
             * All six figures are Strings, so callers parse them before any sums and get null
             * where a key is missing.
             */
            private String pvElec;
            private String pvSelfConsumedElec;
            private String sellElec;
            private String useElec;
            private String buyElec;
            private String loadSelfConsumedElec;

            public String getPvElec() {
                return pvElec;
            }

            public String getPvSelfConsumedElec() {
                return pvSelfConsumedElec;
            }

            public String getSellElec() {
                return sellElec;
            }

            public String getUseElec() {
                return useElec;
            }

            public String getBuyElec() {
                return buyElec;
            }

            public String getLoadSelfConsumedElec() {
                return loadSelfConsumedElec;
            }
        }
    }
}
