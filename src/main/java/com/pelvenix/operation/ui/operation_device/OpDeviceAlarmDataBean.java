/*
 * A Gson-mapped record of one device alarm: its name and time, the names of points A to C, and the
 * voltages of points A to D. Every value is kept as the string received, and the JSON keys match
 * the field names exactly. Accessors only read and write the fields.
 */
package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

public class OpDeviceAlarmDataBean {
    @SerializedName("alarmName")
    private String alarmName;
    /**
     * Kept as received text; it is not parsed here.
     */
    @SerializedName("alarmTime")
    private String alarmTime;
    @SerializedName("aPointName")
    private String aPointName;
    @SerializedName("bPointName")
    private String bPointName;
    @SerializedName("cPointName")
    private String cPointName;
    /**
     * Voltages are strings, so any number formatting or parsing is left to whoever displays them.
     */
    @SerializedName("aPointVoltage")
    private String aPointVoltage;
    @SerializedName("bPointVoltage")
    private String bPointVoltage;
    @SerializedName("cPointVoltage")
    private String cPointVoltage;
    /**
     * There is a D voltage but no matching D point name field.
     */
    @SerializedName("dPointVoltage")
    private String dPointVoltage;

    /**
     * Gson leaves a field null when its key is absent, so any getter here can return null.
     */
    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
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
}
