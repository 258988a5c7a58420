/*
 * Holds one response envelope: a nested DataBean with the device details, plus an error code and
 * message, each bound to its JSON key through Gson's @SerializedName. The outer class only stores
 * and returns these three values and does no checking of the code or message. DataBean carries the
 * inverter's location, firmware strings, kit identity, power and energy readings, run status and
 * two order fields as plain get/set pairs. It implements Serializable while the outer envelope
 * does not, so only the DataBean part can go through Java serialization.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InverterBaseInfoResponse {

    /**
     * Stays null when the "data" key is absent or null, so read it only after checking for that.
     */
    @SerializedName("data")
    private DataBean data;
    /**
     * Held as text; no numeric parsing of the code happens in this class.
     */
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;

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

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; each field is filled only
     * from its matching JSON key and otherwise keeps its default (null for strings, 0 for
     * numbers).
     */
    public static class DataBean implements Serializable {

        @SerializedName("address")
        private String address;
        @SerializedName("aliases")
        private String aliases;
        @SerializedName("comment")
        private String comment;
        @SerializedName("deviceType")
        private String deviceType;
        @SerializedName("displayfw")
        private String displayfw;
        @SerializedName("kitSN")
        private String kitSN;
        @SerializedName("kitType")
        private String kitType;
        /**
         * Latitude and longitude are primitive doubles, so a missing key reads as 0.0, not null,
         * and cannot be told apart from a real coordinate of 0.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;
        @SerializedName("mastermcufw")
        private String mastermcufw;
        /**
         * The JSON key is spelled "muduleVersion", so renaming the field is safe only if the
         * annotation keeps this exact string.
         */
        @SerializedName("muduleVersion")
        private String muduleVersion;
        /**
         * nowPower and the two energy totals also default to 0.0 when absent; no units are set
         * here, so they carry whatever scale the server sends.
         */
        @SerializedName("nowPower")
        private double nowPower;
        @SerializedName("owner")
        private String owner;
        /**
         * Primitive int, so an absent runStatus becomes 0; the meaning of each status value is not
         * decided in this class.
         */
        @SerializedName("runStatus")
        private int runStatus;
        @SerializedName("slavemcufw")
        private String slavemcufw;
        @SerializedName("street")
        private String street;
        @SerializedName("todayPVEnergy")
        private double todayPVEnergy;
        @SerializedName("totalPVEnergy")
        private double totalPVEnergy;

        /**
         * These two keys are bound the same way as the device fields above, and nothing here
         * requires them to be present.
         */
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("factoryName")
        private String factoryName;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAliases() {
            return aliases;
        }

        public void setAliases(String aliases) {
            this.aliases = aliases;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDisplayfw() {
            return displayfw;
        }

        public void setDisplayfw(String displayfw) {
            this.displayfw = displayfw;
        }

        public String getKitSN() {
            return kitSN;
        }

        public void setKitSN(String kitSN) {
            this.kitSN = kitSN;
        }

        public String getKitType() {
            return kitType;
        }

        public void setKitType(String kitType) {
            this.kitType = kitType;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getMastermcufw() {
            return mastermcufw;
        }

        public void setMastermcufw(String mastermcufw) {
            this.mastermcufw = mastermcufw;
        }

        public String getMuduleVersion() {
            return muduleVersion;
        }

        public void setMuduleVersion(String muduleVersion) {
            this.muduleVersion = muduleVersion;
        }

        public double getNowPower() {
            return nowPower;
        }

        public void setNowPower(double nowPower) {
            this.nowPower = nowPower;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public int getRunStatus() {
            return runStatus;
        }

        public void setRunStatus(int runStatus) {
            this.runStatus = runStatus;
        }

        public String getSlavemcufw() {
            return slavemcufw;
        }

        public void setSlavemcufw(String slavemcufw) {
            this.slavemcufw = slavemcufw;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public double getTodayPVEnergy() {
            return todayPVEnergy;
        }

        public void setTodayPVEnergy(double todayPVEnergy) {
            this.todayPVEnergy = todayPVEnergy;
        }

        public double getTotalPVEnergy() {
            return totalPVEnergy;
        }

        public void setTotalPVEnergy(double totalPVEnergy) {
            this.totalPVEnergy = totalPVEnergy;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }
    }
}
