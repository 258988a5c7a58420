/*
 * Gson model for a response that carries error_msg, error_code and a data object describing a
 * yanaco device tied to a wisdom device. Gson fills the private fields by the names in
 * @SerializedName, so the Java names can change, but the annotation values must match the JSON
 * keys. Every value, including the error code and the numeric-looking settings, is held as a
 * String.
 */
package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

public class GetCheckYanacoDeviceSnResponse {
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Stays null if the JSON has no data key.
     */
    @SerializedName("data")
    private DataBean data;
    /**
     * The code is text, so callers must compare it as a string, for example "0", not as an int.
     */
    @SerializedName("error_code")
    private String errorCode;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Device details found under the data key; any key missing from the JSON leaves its field
     * null.
     */
    public static class DataBean {
        @SerializedName("wisdomDeviceSn")
        private String wisdomDeviceSn;
        @SerializedName("yanacoDeviceSn")
        private String yanacoDeviceSn;
        @SerializedName("yanacoDeviceModel")
        private String yanacoDeviceModel;
        @SerializedName("yanacoDeviceName")
        private String yanacoDeviceName;
        /**
         * Threshold, range, nearby area and postal address use the same names as the parameters of
         * the add and edit calls. They are kept as strings, so they can be shown or sent again
         * without conversion.
         */
        @SerializedName("alarmThreshold")
        private String alarmThreshold;
        @SerializedName("monitorRange")
        private String monitorRange;
        @SerializedName("nearbyPlantArea")
        private String nearbyPlantArea;
        @SerializedName("postalAddress")
        private String postalAddress;

        public String getWisdomDeviceSn() {
            return wisdomDeviceSn;
        }

        public void setWisdomDeviceSn(String wisdomDeviceSn) {
            this.wisdomDeviceSn = wisdomDeviceSn;
        }

        public String getYanacoDeviceSn() {
            return yanacoDeviceSn;
        }

        public void setYanacoDeviceSn(String yanacoDeviceSn) {
            this.yanacoDeviceSn = yanacoDeviceSn;
        }

        public String getYanacoDeviceModel() {
            return yanacoDeviceModel;
        }

        public void setYanacoDeviceModel(String yanacoDeviceModel) {
            this.yanacoDeviceModel = yanacoDeviceModel;
        }

        public String getYanacoDeviceName() {
            return yanacoDeviceName;
        }

        public void setYanacoDeviceName(String yanacoDeviceName) {
            this.yanacoDeviceName = yanacoDeviceName;
        }

        public String getAlarmThreshold() {
            return alarmThreshold;
        }

        public void setAlarmThreshold(String alarmThreshold) {
            this.alarmThreshold = alarmThreshold;
        }

        public String getMonitorRange() {
            return monitorRange;
        }

        public void setMonitorRange(String monitorRange) {
            this.monitorRange = monitorRange;
        }

        public String getNearbyPlantArea() {
            return nearbyPlantArea;
        }

        public void setNearbyPlantArea(String nearbyPlantArea) {
            this.nearbyPlantArea = nearbyPlantArea;
        }

        public String getPostalAddress() {
            return postalAddress;
        }

        public void setPostalAddress(String postalAddress) {
            this.postalAddress = postalAddress;
        }
    }
}
