/*
 * Models the JSON reply for a device's basic information, which Gson fills through the
 * SerializedName keys. It holds a top-level error code and message, plus a nested data object with
 * the kit and device identifiers, location, firmware strings, power and energy figures and a run
 * status. Every field has a plain getter and setter, and nothing is computed.
 */
package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

public class DeviceBaseInfoResponse {

    /**
     * Kept as a string, so a success check must compare text, for example equals("0"), rather than
     * a number.
     */
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Stays null when the reply has no data key, so the result of getData needs a null check
     * before its fields are read.
     */
    @SerializedName("data")
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gson builds this with its implicit no-argument constructor. Any key missing from the JSON
     * therefore leaves a String field null and a numeric field at 0.
     */
    public static class DataBean {

        @SerializedName("kitSN")
        private String kitSN;
        @SerializedName("kitType")
        private String kitType;
        @SerializedName("deviceType")
        private String deviceType;
        @SerializedName("comment")
        private String comment;
        /**
         * Primitive doubles cannot be null. A missing latitude or longitude reads as 0.0, the same
         * value as a real position on the equator or the prime meridian.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;
        @SerializedName("address")
        private String address;
        /**
         * The firmware fields (displayfw here, mastermcufw and slavemcufw below) are kept as raw
         * text and are not parsed or compared.
         */
        @SerializedName("displayfw")
        private String displayfw;
        @SerializedName("aliases")
        private String aliases;
        /**
         * A missing power or energy value reads as 0.0, which cannot be told apart from a device
         * that reported zero.
         */
        @SerializedName("nowPower")
        private double nowPower;
        @SerializedName("totalPVEnergy")
        private double totalPVEnergy;
        @SerializedName("todayPVEnergy")
        private double todayPVEnergy;
        /**
         * This is an int, so a fractional JSON number for this key makes Gson fail the whole
         * parse; a missing key gives 0.
         */
        @SerializedName("runStatus")
        private int runStatus;
        @SerializedName("mastermcufw")
        private String mastermcufw;
        @SerializedName("slavemcufw")
        private String slavemcufw;
        @SerializedName("street")
        private String street;

        public String getSlavemcufw() {
            return slavemcufw;
        }

        public void setSlavemcufw(String slavemcufw) {
            this.slavemcufw = slavemcufw;
        }

        public double getNowPower() {
            return nowPower;
        }

        public void setNowPower(double nowPower) {
            this.nowPower = nowPower;
        }

        public double getTotalPVEnergy() {
            return totalPVEnergy;
        }

        public void setTotalPVEnergy(double totalPVEnergy) {
            this.totalPVEnergy = totalPVEnergy;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getMastermcufw() {
            return mastermcufw;
        }

        public void setMastermcufw(String mastermcufw) {
            this.mastermcufw = mastermcufw;
        }

        public String getAliases() {
            return aliases;
        }

        public void setAliases(String aliases) {
            this.aliases = aliases;
        }

        public double getTodayPVEnergy() {
            return todayPVEnergy;
        }

        public void setTodayPVEnergy(double todayPVEnergy) {
            this.todayPVEnergy = todayPVEnergy;
        }

        public int getRunStatus() {
            return runStatus;
        }

        public void setRunStatus(int runStatus) {
            this.runStatus = runStatus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getKitType() {
            return kitType;
        }

        public void setKitType(String kitType) {
            this.kitType = kitType;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getKitSN() {
            return kitSN;
        }

        public void setKitSN(String kitSN) {
            this.kitSN = kitSN;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getDisplayfw() {
            return displayfw;
        }

        public void setDisplayfw(String displayfw) {
            this.displayfw = displayfw;
        }
    }
}
