/*
 * Holds the parsed reply of a device chart request, with Gson filling error_code, error_msg and
 * data by their JSON keys. The data field and its accessors are typed as
 * GetModuleChartDataResponse.DataBean, which is the type IOpDeviceChartDataView receives on
 * success. The JSON under data is therefore parsed into that class. The nested DataBean and
 * SelfUseDataBean declared here describe a payload with an update time, axis lists and summary
 * figures, all as plain fields with accessors.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.api.response.GetModuleChartDataResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOpDeviceChartDataResponse {

    /**
     * Typed with GetModuleChartDataResponse.DataBean rather than the DataBean nested below, and
     * this type decides how data is parsed.
     */
    @SerializedName("data")
    private GetModuleChartDataResponse.DataBean data;

    /**
     * Kept as text, so it must be compared with strings; stays null when the key is absent.
     */
    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error_msg")
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public GetModuleChartDataResponse.DataBean getData() {
        return data;
    }

    public void setData(GetModuleChartDataResponse.DataBean data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Payload shape with an update time, summary figures and axis data, each set from the JSON key
     * of the same name.
     */
    public static class DataBean {

        @SerializedName("updateDate")
        private String updateDate;
        /**
         * Typed as the summary class nested in GetModuleChartDataResponse.DataBean, not as the
         * SelfUseDataBean declared further down in this file.
         */
        @SerializedName("selfUseData")
        private GetModuleChartDataResponse.DataBean.SelfUseDataBean selfUseData;
        /**
         * Gson builds the nested float lists as the JSON gives them. A missing key leaves the
         * field null rather than an empty list, and nothing here compares their sizes with xAxis.
         */
        @SerializedName("yAxis")
        private List<List<Float>> yAxis;

        /**
         * Axis labels are kept as plain strings, in the order the JSON lists them.
         */
        @SerializedName("xAxis")
        private List<String> xAxis;

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public GetModuleChartDataResponse.DataBean.SelfUseDataBean getSelfUseData() {
            return selfUseData;
        }

        public void setSelfUseData(GetModuleChartDataResponse.DataBean.SelfUseDataBean selfUseData) {
            this.selfUseData = selfUseData;
        }

        public List<List<Float>> getYAxis() {
            return yAxis;
        }

        public void setYAxis(List<List<Float>> yAxis) {
            this.yAxis = yAxis;
        }

        public List<String> getXAxis() {
            return xAxis;
        }

        public void setXAxis(List<String> xAxis) {
            this.xAxis = xAxis;
        }



        /**
         * Every figure here, including rates and counts, is a String. Values therefore reach the
         * view as the server formatted them and need parsing before arithmetic, and a missing key
         * leaves its field null.
         */
        public static class SelfUseDataBean {
            @SerializedName("pvElec")
            private String pvElec;
            @SerializedName("useElec")
            private String useElec;
            @SerializedName("buyElec")
            private String buyElec;
            @SerializedName("sellElec")
            private String sellElec;
            /**
             * Rates are text too, so their form, for example whether a percent sign is included,
             * is set by the server, not by this class.
             */
            @SerializedName("pvSelfConsumedRate")
            private String pvSelfConsumedRate;
            @SerializedName("loadSelfConsumedRate")
            private String loadSelfConsumedRate;
            @SerializedName("pvSelfConsumedElec")
            private String pvSelfConsumedElec;
            @SerializedName("loadSelfConsumedElec")
            private String loadSelfConsumedElec;
            /**
             * This count is kept as text, unlike the int counters in GetHomeDataResponse, so an
             * absent key gives null rather than 0.
             */
            @SerializedName("plantTreeNum")
            private String plantTreeNum;
            @SerializedName("reduceCo2")
            private String reduceCo2;
            @SerializedName("sellRate")
            private String sellRate;
            @SerializedName("buyRate")
            private String buyRate;

            public String getPvElec() {
                return pvElec;
            }

            public void setPvElec(String pvElec) {
                this.pvElec = pvElec;
            }

            public String getUseElec() {
                return useElec;
            }

            public void setUseElec(String useElec) {
                this.useElec = useElec;
            }

            public String getBuyElec() {
                return buyElec;
            }

            public void setBuyElec(String buyElec) {
                this.buyElec = buyElec;
            }

            public String getSellElec() {
                return sellElec;
            }

            public void setSellElec(String sellElec) {
                this.sellElec = sellElec;
            }

            public String getPvSelfConsumedRate() {
                return pvSelfConsumedRate;
            }

            public void setPvSelfConsumedRate(String pvSelfConsumedRate) {
                this.pvSelfConsumedRate = pvSelfConsumedRate;
            }

            public String getLoadSelfConsumedRate() {
                return loadSelfConsumedRate;
            }

            public void setLoadSelfConsumedRate(String loadSelfConsumedRate) {
                this.loadSelfConsumedRate = loadSelfConsumedRate;
            }

            public String getPvSelfConsumedElec() {
                return pvSelfConsumedElec;
            }

            public void setPvSelfConsumedElec(String pvSelfConsumedElec) {
                this.pvSelfConsumedElec = pvSelfConsumedElec;
            }

            public String getLoadSelfConsumedElec() {
                return loadSelfConsumedElec;
            }

            public void setLoadSelfConsumedElec(String loadSelfConsumedElec) {
                this.loadSelfConsumedElec = loadSelfConsumedElec;
            }

            public String getPlantTreeNum() {
                return plantTreeNum;
            }

            public void setPlantTreeNum(String plantTreeNum) {
                this.plantTreeNum = plantTreeNum;
            }

            public String getReduceCo2() {
                return reduceCo2;
            }

            public void setReduceCo2(String reduceCo2) {
                this.reduceCo2 = reduceCo2;
            }

            public String getSellRate() {
                return sellRate;
            }

            public void setSellRate(String sellRate) {
                this.sellRate = sellRate;
            }

            public String getBuyRate() {
                return buyRate;
            }

            public void setBuyRate(String buyRate) {
                this.buyRate = buyRate;
            }
        }
    }
}
