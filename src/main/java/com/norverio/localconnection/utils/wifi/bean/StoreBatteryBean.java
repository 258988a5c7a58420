/*
 * Holds battery settings parsed from one hex-string message in a single shared instance.
 * getInstance creates the instance on first call and returns it afterwards. setBatteryParam
 * overwrites each field from fixed offsets, and the getters and setters expose the values to other
 * code. Everything is kept as strings, some converted to decimal and some left as raw hex.
 */
package com.norverio.localconnection.utils.wifi.bean;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class StoreBatteryBean {
    /**
     * The one instance handed out by getInstance, created on first request.
     */
    private static StoreBatteryBean wifiACBatteryBean = null;
    private String BatType, BatCapcity, BatProtLow, BatLowVolt, BatDisDepth, BatProtHigh;
    private String BatFloatVolt, BatFloatTime, BatChgCurrLimit, BatDisCurrLimit, BatOpenVolt;
    private String BatAutoWakeEn;

    /**
     * Later calls return the same object, so settings parsed through one holder are visible to
     * every other holder.
     */
    public static StoreBatteryBean getInstance() {
        if (wifiACBatteryBean == null) {
            wifiACBatteryBean = new StoreBatteryBean();
        }
        return wifiACBatteryBean;
    }

    /**
     * msg must hold at least 54 characters. There is no catch, so a shorter msg throws
     * StringIndexOutOfBoundsException out of this method after the fields before the failing
     * offset have already been overwritten.
     */
    public void setBatteryParam(String msg) {
        // Characters 4 and 5 hold the length byte, which is only logged.
        String BatParam1 = msg.substring(4, 6);
        AppLog.d("StoreBatteryBean,BatParam1 length: " + BleUtils.unit16TO10_int(BatParam1));
        // Fields are four hex characters each from offset 6 onward. Type and capacity come first
        // and are converted to decimal strings.
        BatType = msg.substring(6, 10);
        BatType = BleUtils.unit16TO10_int(BatType);
        AppLog.d("StoreBatteryBean,BatType: " + BatType);

        BatCapcity = msg.substring(10, 14);
        BatCapcity = BleUtils.unit16TO10_int(BatCapcity);
        AppLog.d("StoreBatteryBean,BatCapcity: " + BatCapcity);

        // BatProtHigh, BatProtLow and BatOpenVolt keep the raw four-character hex text without
        // conversion, so their getters return hex rather than decimal.
        BatProtHigh = msg.substring(14, 18);
        AppLog.d("StoreBatteryBean,BatProtHigh: " + BatProtHigh);

        BatProtLow = msg.substring(18, 22);
        AppLog.d("StoreBatteryBean,BatProtLow: " + BatProtLow);

        BatOpenVolt = msg.substring(22, 26);
        AppLog.d("StoreBatteryBean,BatOpenVolt: " + BatOpenVolt);

        BatLowVolt = msg.substring(26, 30);
        // Voltage and current-limit fields are converted to decimal and then passed through
        // BleUtils.set1PointData before being stored.
        BatLowVolt = BleUtils.unit16TO10_int(BatLowVolt);
        BatLowVolt = BleUtils.set1PointData(BatLowVolt);

        AppLog.d("StoreBatteryBean,BatLowVolt: " + BatLowVolt);

        BatDisDepth = msg.substring(30, 34);
        BatDisDepth = BleUtils.unit16TO10_int(BatDisDepth);
        AppLog.d("StoreBatteryBean,BatDisDepth: " + BatDisDepth);

        BatFloatVolt = msg.substring(34, 38);
        BatFloatVolt = BleUtils.unit16TO10_int(BatFloatVolt);
        BatFloatVolt = BleUtils.set1PointData(BatFloatVolt);

        AppLog.d("StoreBatteryBean,BatFloatVolt: " + BatFloatVolt);

        BatFloatTime = msg.substring(38, 42);
        BatFloatTime = BleUtils.unit16TO10_int(BatFloatTime);
        AppLog.d("StoreBatteryBean,BatFloatTime: " + BatFloatTime);

        BatChgCurrLimit = msg.substring(42, 46);
        BatChgCurrLimit = BleUtils.unit16TO10_int(BatChgCurrLimit);
        BatChgCurrLimit = BleUtils.set1PointData(BatChgCurrLimit);

        AppLog.d("StoreBatteryBean,BatChgCurrLimit: " + BatChgCurrLimit);

        BatDisCurrLimit = msg.substring(46, 50);
        BatDisCurrLimit = BleUtils.unit16TO10_int(BatDisCurrLimit);
        BatDisCurrLimit = BleUtils.set1PointData(BatDisCurrLimit);

        AppLog.d("StoreBatteryBean,BatDisCurrLimit: " + BatDisCurrLimit);

        // BatAutoWakeEn, at 50–53, is the last field read, so 54 is the minimum message length.
        BatAutoWakeEn = msg.substring(50, 54);
        BatAutoWakeEn = BleUtils.unit16TO10_int(BatAutoWakeEn);
        AppLog.d("StoreBatteryBean,BatAutoWakeEn: " + BatAutoWakeEn);

    }

    public String getBatType() {
        return BatType;
    }

    public void setBatType(String batType) {
        BatType = batType;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public void setBatCapcity(String batCapcity) {
        BatCapcity = batCapcity;
    }

    public String getBatProtLow() {
        return BatProtLow;
    }

    public void setBatProtLow(String batProtLow) {
        BatProtLow = batProtLow;
    }

    public String getBatLowVolt() {
        return BatLowVolt;
    }

    public void setBatLowVolt(String batLowVolt) {
        BatLowVolt = batLowVolt;
    }

    public String getBatDisDepth() {
        return BatDisDepth;
    }

    public void setBatDisDepth(String batDisDepth) {
        BatDisDepth = batDisDepth;
    }

    public String getBatFloatVolt() {
        return BatFloatVolt;
    }

    public void setBatFloatVolt(String batFloatVolt) {
        BatFloatVolt = batFloatVolt;
    }

    public String getBatFloatTime() {
        return BatFloatTime;
    }

    public void setBatFloatTime(String batFloatTime) {
        BatFloatTime = batFloatTime;
    }

    public String getBatChgCurrLimit() {
        return BatChgCurrLimit;
    }

    public void setBatChgCurrLimit(String batChgCurrLimit) {
        BatChgCurrLimit = batChgCurrLimit;
    }

    public String getBatDisCurrLimit() {
        return BatDisCurrLimit;
    }

    public void setBatDisCurrLimit(String batDisCurrLimit) {
        BatDisCurrLimit = batDisCurrLimit;
    }

    public String getBatAutoWakeEn() {
        return BatAutoWakeEn;
    }

    public void setBatAutoWakeEn(String batAutoWakeEn) {
        BatAutoWakeEn = batAutoWakeEn;
    }

    public String getBatProtHigh() {
        return BatProtHigh;
    }

    public void setBatProtHigh(String batProtHigh) {
        BatProtHigh = batProtHigh;
    }

    public String getBatOpenVolt() {
        return BatOpenVolt;
    }

    public void setBatOpenVolt(String batOpenVolt) {
        BatOpenVolt = batOpenVolt;
    }
}
