/*
 * Holds the parsed reply of the device info request sent by GetOpDeviceInfoPresenter. Gson fills
 * error_code, error_msg and data by their JSON keys. The presenter treats error_code "0" as
 * success and hands data to IWisdomDeviceInfoView; otherwise it forwards error_msg. The nested
 * DataBean holds identifiers, a device name and three point names, all as strings with plain
 * accessors.
 */
package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

public class GetWisdomDeviceInfoResponse {

    @SerializedName("data")
    private DataBean data;
    /**
     * The presenter compares this with the string "0". When the key is absent, the field stays
     * null.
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
     * All six fields are strings taken from JSON keys of the same names, and a missing key leaves
     * its field null.
     */
    public static class DataBean {
        @SerializedName("plantUid")
        private String plantUid;
        @SerializedName("wisdomDeviceSn")
        private String wisdomDeviceSn;
        @SerializedName("wisdomDeviceName")
        private String wisdomDeviceName;
        /**
         * Only the a, b and c point names appear in this payload, each with its own accessor pair.
         */
        @SerializedName("aPointName")
        private String aPointName;
        @SerializedName("bPointName")
        private String bPointName;
        @SerializedName("cPointName")
        private String cPointName;

        public String getPlantUid() {
            return plantUid;
        }

        public void setPlantUid(String plantUid) {
            this.plantUid = plantUid;
        }

        public String getWisdomDeviceSn() {
            return wisdomDeviceSn;
        }

        public void setWisdomDeviceSn(String wisdomDeviceSn) {
            this.wisdomDeviceSn = wisdomDeviceSn;
        }

        public String getWisdomDeviceName() {
            return wisdomDeviceName;
        }

        public void setWisdomDeviceName(String wisdomDeviceName) {
            this.wisdomDeviceName = wisdomDeviceName;
        }

        public String getAPointName() {
            return aPointName;
        }

        public void setAPointName(String aPointName) {
            this.aPointName = aPointName;
        }

        public String getBPointName() {
            return bPointName;
        }

        public void setBPointName(String bPointName) {
            this.bPointName = bPointName;
        }

        public String getCPointName() {
            return cPointName;
        }

        public void setCPointName(String cPointName) {
            this.cPointName = cPointName;
        }
    }
}
