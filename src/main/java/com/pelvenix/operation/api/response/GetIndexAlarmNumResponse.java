/*
 * Gson fills this from the home alarm count reply. The three counts sit in a nested DataBean under
 * "data", and getData returns null when that key is absent.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of home/getIndexAlarmNum: alarms waiting, in process and in total.
 */
public class GetIndexAlarmNumResponse {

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
         * The counts are primitive ints, so a key missing inside data reads 0, the same as a real
         * count of zero.
         */
        private int totalAlarmNum;
        private int untreatedAlarmNum;
        private int processingAlarmNum;

        public int getTotalAlarmNum() {
            return totalAlarmNum;
        }

        public int getUntreatedAlarmNum() {
            return untreatedAlarmNum;
        }

        public int getProcessingAlarmNum() {
            return processingAlarmNum;
        }
    }
}
