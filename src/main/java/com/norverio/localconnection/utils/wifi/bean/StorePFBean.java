/*
 * Decodes a three-field power-factor frame into display strings and carries fixed range texts
 * alongside them. setPFData reads three four-character slices at offsets 6, 10 and 14, so the
 * input must be at least 18 characters; the first slice also goes through BleUtils.set2PointData
 * and the third through set3PointData, while the middle one is stored as converted.
 */
package com.norverio.localconnection.utils.wifi.bean;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class StorePFBean {
    private String PowerLimited;
    private String ReactiveMode;
    private String ReactiveValue;

    /**
     * Defaults are held as text for display; nothing in this class checks decoded values against
     * them.
     */
    private String  PowerLimitedMin = "0";
    private String PowerLimitedMax = "100";
    private String ReactiveValueMin = "-0.99";
    /**
     * Holds range text containing a comma and a tilde rather than one number, so it cannot be
     * parsed as a single value.
     */
    private String ReactiveValueMax = "-0.8, 0.8~1.0";

    /**
     * Characters before offset 6 are never read; a null or too-short input throws during the
     * assignments, leaving any fields already set holding their new values.
     */
    public void setPFData(String pfStr) {

        //Power_Limited
        String batteryRawValueStr = pfStr.substring(6, 10);
        PowerLimited = BleUtils.unit16TO10_int(batteryRawValueStr);
        PowerLimited = BleUtils.set2PointData(PowerLimited);
        AppLog.d("PowerLimited: " + PowerLimited);

        //Reactive_Power_Mode
        String ReactiveModeStr = pfStr.substring(10, 14);
        ReactiveMode = BleUtils.unit16TO10_int(ReactiveModeStr);
        AppLog.d("ReactiveMode: " + ReactiveMode);

        //Reactive_Value
        String ReactiveValueStr = pfStr.substring(14, 18);
        ReactiveValue = BleUtils.unit16TO10_int(ReactiveValueStr);
        ReactiveValue = BleUtils.set3PointData(ReactiveValue);
        AppLog.d("ReactiveValue: " + ReactiveValue);


    }

    public String getPowerLimited() {
        return PowerLimited;
    }

    public void setPowerLimited(String powerLimited) {
        PowerLimited = powerLimited;
    }

    public String getReactiveMode() {
        return ReactiveMode;
    }

    public void setReactiveMode(String reactiveMode) {
        ReactiveMode = reactiveMode;
    }

    public String getReactiveValue() {
        return ReactiveValue;
    }

    public void setReactiveValue(String reactiveValue) {
        ReactiveValue = reactiveValue;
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
