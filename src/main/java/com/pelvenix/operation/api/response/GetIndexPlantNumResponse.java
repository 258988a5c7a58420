/*
 * Gson binds the "data" object of the home plant count reply to DataBean. It holds four plant
 * counts as ints and the capacity as a double, and nothing here converts or compares them.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of home/getIndexPlantNum: plants by status and the installed capacity (kWp).
 */
public class GetIndexPlantNumResponse {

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
         * Each count is a primitive int, so an absent key reads 0, the same as a real count of
         * zero.
         */
        private int totalPlantNum;
        private int normalPlantNum;
        private int alarmPlantNum;
        private int offlinePlantNum;
        /**
         * A double keeps fractions, e.g. 12.5 kWp, and reads 0.0 when the key is absent.
         */
        private double totalCapacity;

        public int getTotalPlantNum() {
            return totalPlantNum;
        }

        public int getNormalPlantNum() {
            return normalPlantNum;
        }

        public int getAlarmPlantNum() {
            return alarmPlantNum;
        }

        public int getOfflinePlantNum() {
            return offlinePlantNum;
        }

        public double getTotalCapacity() {
            return totalCapacity;
        }
    }
}
