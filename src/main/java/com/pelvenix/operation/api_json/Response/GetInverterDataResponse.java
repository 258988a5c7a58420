/*
 * Gson maps the "Respone_"-prefixed keys onto the error code, the message and a ResponeDataBean
 * holding one inverter's current power and energy totals.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of getInverterData: an inverter's live figures on a day.
 */
public class GetInverterDataResponse {
    @SerializedName("Respone_data")
    private ResponeDataBean responeData;
    /**
     * An int, so a missing key leaves 0, which cannot be told apart from a code of 0.
     */
    @SerializedName("Respone_error_code")
    private int responeErrorCode;
    @SerializedName("Respone_error_msg")
    private String responeErrorMsg;

    public ResponeDataBean getResponeData() {
        return responeData;
    }

    public int getResponeErrorCode() {
        return responeErrorCode;
    }

    public String getResponeErrorMsg() {
        return responeErrorMsg;
    }

    /**
     * Fields bind by their own names. The doubles read 0.0 when absent, and deviceSN reads null.
     */
    public static class ResponeDataBean {
        private String deviceSN;
        private double nowPower;
        private double todayEnergy;
        private double totalEnergy;

        public String getDeviceSN() {
            return deviceSN;
        }

        public double getNowPower() {
            return nowPower;
        }

        public double getTodayEnergy() {
            return todayEnergy;
        }

        public double getTotalEnergy() {
            return totalEnergy;
        }
    }
}
