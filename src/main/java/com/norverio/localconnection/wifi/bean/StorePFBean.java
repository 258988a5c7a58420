/*
 * Parses a short power-factor record into a power limit, a reactive mode and a reactive value,
 * each read from a fixed four-character slot and passed through BleUtils.unit16TO10_int, with the
 * limit then formatted by set2PointData and the reactive value by set3PointData. The four min/max
 * strings are fixed defaults that parsing never changes; only their setters do. Unlike
 * StoreModeBean there is no shared instance, so each object holds its own values.
 */
package com.norverio.localconnection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class StorePFBean {

    private String PowerLimited;
    private String ReactiveMode;
    private String ReactiveValue;

    private String PowerLimitedMin = "0";
    private String PowerLimitedMax = "100";
    private String ReactiveValueMin = "-0.99";
    private String ReactiveValueMax = "-0.8, 0.8~1.0";

    /**
     * Reads characters 6 to 18 and ignores those before 6, so dataInfo must be at least 18
     * characters long; a shorter string throws StringIndexOutOfBoundsException after earlier
     * fields have already been overwritten.
     */
    public void setPFData(String dataInfo) {
        PowerLimited = BleUtils.unit16TO10_int(dataInfo.substring(6, 10));
        PowerLimited = BleUtils.set2PointData(PowerLimited);
        AppLog.d("PowerLimited: " + PowerLimited);

        ReactiveMode = BleUtils.unit16TO10_int(dataInfo.substring(10, 14));
        AppLog.d("ReactiveMode: " + ReactiveMode);

        ReactiveValue = BleUtils.unit16TO10_int(dataInfo.substring(14, 18));
        ReactiveValue = BleUtils.set3PointData(ReactiveValue);
        AppLog.d("ReactiveValue: " + ReactiveValue);
    }

    public String getPowerLimited() {
        return PowerLimited;
    }

    public void setPowerLimited(String PowerLimited) {
        this.PowerLimited = PowerLimited;
    }

    public String getReactiveMode() {
        return ReactiveMode;
    }

    public void setReactiveMode(String ReactiveMode) {
        this.ReactiveMode = ReactiveMode;
    }

    public String getReactiveValue() {
        return ReactiveValue;
    }

    public void setReactiveValue(String ReactiveValue) {
        this.ReactiveValue = ReactiveValue;
    }

    public String getPowerLimitedMin() {
        return PowerLimitedMin;
    }

    public void setPowerLimitedMin(String powerLimitedMin) {
        PowerLimitedMin = powerLimitedMin;
    }

    public String getPowerLimitedMax() {
        return PowerLimitedMax;
    }

    public void setPowerLimitedMax(String powerLimitedMax) {
        PowerLimitedMax = powerLimitedMax;
    }

    public String getReactiveValueMin() {
        return ReactiveValueMin;
    }

    public void setReactiveValueMin(String reactiveValueMin) {
        ReactiveValueMin = reactiveValueMin;
    }

    public String getReactiveValueMax() {
        return ReactiveValueMax;
    }

    public void setReactiveValueMax(String reactiveValueMax) {
        ReactiveValueMax = reactiveValueMax;
    }
}
