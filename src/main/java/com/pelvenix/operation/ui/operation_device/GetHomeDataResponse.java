/*
 * Holds the parsed reply of a home-data request. Gson fills the top-level data, error_code and
 * error_msg fields from the JSON keys named in the annotations, and the nested DataBean carries
 * the payload that IOpDeviceMainView receives on success. The getters and setters hold no logic.
 * The JSON keys in the annotations are therefore the real contract with the server, and renaming a
 * Java field does not change the mapping.
 */
package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

public class GetHomeDataResponse {
    /**
     * Stays null when the JSON has no data key, so callers must check it before reading payload
     * fields.
     */
    @SerializedName("data")
    private DataBean data;
    /**
     * Kept as a String, so it must be compared with text such as "0", not with a number.
     */
    @SerializedName("error_code")
    private String errorCode;

    /**
     * Server-supplied message text; stays null when the key is absent.
     */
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
     * Each annotation repeats its field name. Changing an annotation breaks the match with the
     * server JSON, while renaming only the Java field does not.
     */
    public static class DataBean {
        @SerializedName("plantUid")
        private String plantUid;


        /**
         * Serial numbers are kept as text, so they pass through exactly as sent, with no numeric
         * parsing.
         */
        @SerializedName("wisdomDeviceSn")
        private String wisdomDeviceSn;


        @SerializedName("yanacoDeviceSn")
        private String yanacoDeviceSn;

        public String getYanacoDeviceSn() {
            return yanacoDeviceSn;
        }

        public void setYanacoDeviceSn(String yanacoDeviceSn) {
            this.yanacoDeviceSn = yanacoDeviceSn;
        }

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

        /**
         * There are three name fields, a to c, while the voltage fields below run from a to d.
         */
        @SerializedName("aPointName")
        private String aPointName;
        @SerializedName("bPointName")
        private String bPointName;
        @SerializedName("cPointName")
        private String cPointName;
        /**
         * Voltages are strings, so they reach the view as sent and must be parsed before any
         * arithmetic. A missing key leaves the field null.
         */
        @SerializedName("aPointVoltage")
        private String aPointVoltage;
        @SerializedName("bPointVoltage")
        private String bPointVoltage;
        @SerializedName("cPointVoltage")
        private String cPointVoltage;
        @SerializedName("dPointVoltage")
        private String dPointVoltage;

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

        /**
         * The status fields are primitive ints. When a key is missing, Gson leaves the field at 0,
         * so a 0 cannot be told apart from an absent value.
         */
        @SerializedName("householdMeterStatus")
        private int householdMeterStatus;
        @SerializedName("t1Status")
        private int t1Status;
        @SerializedName("t2Status")
        private int t2Status;
        @SerializedName("t3Status")
        private int t3Status;
        /**
         * Kept as raw text; this class does no date parsing or time zone handling.
         */
        @SerializedName("updateDate")
        private String updateDate;
        /**
         * Primitive int, so a missing count reads as 0 rather than null.
         */
        @SerializedName("todayAlarmNum")
        private int todayAlarmNum;
        /**
         * Free text as sent by the server; null when the key is absent.
         */
        @SerializedName("alarmInfo")
        private String alarmInfo;

        public String getAPointVoltage() {
            return aPointVoltage;
        }

        public void setAPointVoltage(String aPointVoltage) {
            this.aPointVoltage = aPointVoltage;
        }

        public String getBPointVoltage() {
            return bPointVoltage;
        }

        public void setBPointVoltage(String bPointVoltage) {
            this.bPointVoltage = bPointVoltage;
        }

        public String getCPointVoltage() {
            return cPointVoltage;
        }

        public void setCPointVoltage(String cPointVoltage) {
            this.cPointVoltage = cPointVoltage;
        }

        public String getDPointVoltage() {
            return dPointVoltage;
        }

        public void setDPointVoltage(String dPointVoltage) {
            this.dPointVoltage = dPointVoltage;
        }

        public int getHouseholdMeterStatus() {
            return householdMeterStatus;
        }

        public void setHouseholdMeterStatus(int householdMeterStatus) {
            this.householdMeterStatus = householdMeterStatus;
        }

        public int getT1Status() {
            return t1Status;
        }

        public void setT1Status(int t1Status) {
            this.t1Status = t1Status;
        }

        public int getT2Status() {
            return t2Status;
        }

        public void setT2Status(int t2Status) {
            this.t2Status = t2Status;
        }

        public int getT3Status() {
            return t3Status;
        }

        public void setT3Status(int t3Status) {
            this.t3Status = t3Status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public int getTodayAlarmNum() {
            return todayAlarmNum;
        }

        public void setTodayAlarmNum(int todayAlarmNum) {
            this.todayAlarmNum = todayAlarmNum;
        }

        public String getAlarmInfo() {
            return alarmInfo;
        }

        public void setAlarmInfo(String alarmInfo) {
            this.alarmInfo = alarmInfo;
        }
    }
}
