/*
 * Holds one shared set of battery parameters decoded from a hex-text frame. getInstance lazily
 * creates the single instance, setBatteryParam overwrites its fields from a new frame, and the
 * getters and setters read or replace single values. Fields are 4 hex characters each, running
 * from character 6 to 54: five go through BleUtils.unit16TO10_int only, four also through
 * BleUtils.set1PointData, and three are kept as the raw slice.
 */
package com.norverio.localconnection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class StoreBatteryBean {
    /**
     * The single instance returned by getInstance; all callers share its fields, so a parse
     * through any reference changes what every caller reads.
     */
    private static StoreBatteryBean wifiACBatteryBean;
    private String BatType;
    private String BatCapcity;
    //放电保护电压
    private String BatProtLow;
    //低压保护电压
    private String BatLowVolt;
    //放电深度
    private String BatDisDepth;
    //浮充电压
    private String BatFloatVolt;
    //浮充转换时间
    private String BatFloatTime;
    //充电电流限制
    private String BatChgCurrLimit;
    //放电电流限制
    private String BatDisCurrLimit;
    //自动唤醒使能
    private String BatAutoWakeEn;
    //充电保护电压
    private String BatProtHigh;
    //开机电压
    private String BatOpenVolt;

    /**
     * Creates the instance on the first call and returns that same object afterward.
     */
    public static StoreBatteryBean getInstance() {
        if (wifiACBatteryBean == null) {
            wifiACBatteryBean = new StoreBatteryBean();
        }
        return wifiACBatteryBean;
    }
    
    /**
     * Needs at least 54 characters; a shorter frame throws StringIndexOutOfBoundsException part
     * way through, leaving fields set before that point updated and the rest unchanged.
     */
    public void setBatteryParam(String data) {
        String dataValue;
        // Characters 4 to 6 hold the frame length, which is only logged and never checked against
        // the data.
        dataValue = BleUtils.unit16TO10_int(data.substring(4, 6));
        AppLog.d("StoreBatteryBean,BatParam1 length: " + dataValue);
        BatType = BleUtils.unit16TO10_int(data.substring(6, 10));
        dataValue = BatType;
        AppLog.d("StoreBatteryBean,BatType: " + dataValue);
        BatCapcity = BleUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("StoreBatteryBean,BatCapcity: " + BatCapcity);
        // These three fields keep the raw 4-character hex slice with no conversion, so their
        // getters return hex text rather than a decimal value.
        BatProtHigh = data.substring(14, 18);
        AppLog.d("StoreBatteryBean,BatProtHigh: " + BatProtHigh);
        BatProtLow = data.substring(18, 22);
        AppLog.d("StoreBatteryBean,BatProtLow: " + BatProtLow);
        BatOpenVolt = data.substring(22, 26);
        AppLog.d("StoreBatteryBean,BatOpenVolt: " + BatOpenVolt);
        // dataValue is scratch space: each scaled field is first converted to decimal text and
        // then passed to set1PointData, so BatLowVolt comes from characters 26 to 30.
        dataValue = BleUtils.unit16TO10_int(data.substring(26, 30));
        BatLowVolt = BleUtils.set1PointData(dataValue);
        AppLog.d("StoreBatteryBean,BatLowVolt: " + BatLowVolt);
        BatDisDepth = BleUtils.unit16TO10_int(data.substring(30, 34));
        AppLog.d("StoreBatteryBean,BatDisDepth: " + BatDisDepth);
        dataValue = BleUtils.unit16TO10_int(data.substring(34, 38));
        BatFloatVolt = BleUtils.set1PointData(dataValue);
        AppLog.d("StoreBatteryBean,BatFloatVolt: " + BatFloatVolt);
        BatFloatTime = BleUtils.unit16TO10_int(data.substring(38, 42));
        AppLog.d("StoreBatteryBean,BatFloatTime: " + BatFloatTime);
        dataValue = BleUtils.unit16TO10_int(data.substring(42, 46));
        BatChgCurrLimit = BleUtils.set1PointData(dataValue);
        AppLog.d("StoreBatteryBean,BatChgCurrLimit: " + BatChgCurrLimit);
        dataValue = BleUtils.unit16TO10_int(data.substring(46, 50));
        BatDisCurrLimit = BleUtils.set1PointData(dataValue);
        AppLog.d("StoreBatteryBean,BatDisCurrLimit: " + BatDisCurrLimit);
        // The last field ends at character 54, which sets the minimum frame length.
        BatAutoWakeEn = BleUtils.unit16TO10_int(data.substring(50, 54));
        AppLog.d("StoreBatteryBean,BatAutoWakeEn: " + BatAutoWakeEn);
    }

    /**
     * Each getter returns whatever the last parse or setter stored, or null before either has run.
     */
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
