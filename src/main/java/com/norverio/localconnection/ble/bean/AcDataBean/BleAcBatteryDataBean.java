/*
 * Holds battery settings read from a device reply string, filled by three independent parsers that
 * each cut fixed character ranges out of such a string. Each parser slices four-character fields
 * starting at offset 6 and passes each slice through BleUtils.unit16TO10_int, and for some fields
 * then through BleUtils.set1PointData, storing and logging the String results. Characters 4 to 6
 * hold a length field that is only logged and never checked against the string. Every field except
 * Battery_protocol stays null until its parser runs, and the getters and setters simply read and
 * overwrite the fields.
 */
package com.norverio.localconnection.ble.bean.AcDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class BleAcBatteryDataBean {

    //电池基本参数
    private String BatType;
    private String BatCapcity;
    private String BatProtLow;
    private String BatLowVolt;
    private String BatDisDepth;
    private String BatFloatVolt;
    private String BatFloatTime;
    private String BatChgCurrLimit;
    private String BatDisCurrLimit;

    //电池多模式
    private String ACC_UserMode;
    private String ACC_EPSEn;
    private String ACC_BatSetSOC_H;
    private String ACC_BatSetSOC_L;
    /**
     * Starts as "N/A" so the getter returns a placeholder before parseBatteryProtocol has run,
     * while every other field starts as null.
     */
    private String Battery_protocol = "N/A";


    /**
     * Expects data of at least 50 characters. A shorter string makes substring throw
     * StringIndexOutOfBoundsException and a null one throws NullPointerException, and nothing here
     * catches either. Fields assigned before the throw keep their new values while later ones keep
     * their old ones. Characters 14 to 18 and 22 to 26 are never read.
     */
    public void parseBatteryData1(String data) {
        AppLog.d("BleAcBatteryDataBean,ACBatParam1 length: " + BleUtils.unit16TO10_int(data.substring(4, 6)));
        BatType = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("BleAcBatteryDataBean,BatType: " + BatType);
        BatCapcity = BleUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("BleAcBatteryDataBean,BatCapcity: " + BatCapcity);
        // BatProtLow, BatLowVolt, BatFloatVolt and both current limits go through set1PointData
        // after the first step. BatType, BatCapcity, BatDisDepth and BatFloatTime are stored
        // straight from unit16TO10_int.
        BatProtLow = BleUtils.unit16TO10_int(data.substring(18, 22));
        BatProtLow = BleUtils.set1PointData(BatProtLow);
        AppLog.d("BleAcBatteryDataBean,BatProtLow: " + BatProtLow);
        BatLowVolt = BleUtils.unit16TO10_int(data.substring(26, 30));
        BatLowVolt = BleUtils.set1PointData(BatLowVolt);
        AppLog.d("BleAcBatteryDataBean,BatLowVolt: " + BatLowVolt);
        BatDisDepth = BleUtils.unit16TO10_int(data.substring(30, 34));
        AppLog.d("BleAcBatteryDataBean,BatDisDepth: " + BatDisDepth);
        BatFloatVolt = BleUtils.unit16TO10_int(data.substring(34, 38));
        BatFloatVolt = BleUtils.set1PointData(BatFloatVolt);
        AppLog.d("BleAcBatteryDataBean,BatFloatVolt: " + BatFloatVolt);
        BatFloatTime = BleUtils.unit16TO10_int(data.substring(38, 42));
        AppLog.d("BleAcBatteryDataBean,BatFloatTime: " + BatFloatTime);
        BatChgCurrLimit = BleUtils.unit16TO10_int(data.substring(42, 46));
        BatChgCurrLimit = BleUtils.set1PointData(BatChgCurrLimit);
        AppLog.d("BleAcBatteryDataBean,BatChgCurrLimit: " + BatChgCurrLimit);
        BatDisCurrLimit = BleUtils.unit16TO10_int(data.substring(46, 50));
        BatDisCurrLimit = BleUtils.set1PointData(BatDisCurrLimit);
        AppLog.d("BleAcBatteryDataBean,BatDisCurrLimit: " + BatDisCurrLimit);
    }

    /**
     * Needs at least 22 characters. It reads four consecutive four-character fields from 6 to 22
     * with no gaps and no set1PointData step. As in parseBatteryData1, a throw leaves earlier
     * fields already updated.
     */
    public void parseBatteryData2(String data) {
        AppLog.d("BleAcBatteryDataBean,ACBatParam2 length: " + BleUtils.unit16TO10_int(data.substring(4, 6)));
        ACC_UserMode = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("BleAcBatteryDataBean,ACC_UserMode: " + ACC_UserMode);
        ACC_EPSEn = BleUtils.unit16TO10_int(data.substring(10, 14));
        AppLog.d("BleAcBatteryDataBean,ACC_EPSEn: " + ACC_EPSEn);
        ACC_BatSetSOC_H = BleUtils.unit16TO10_int(data.substring(14, 18));
        AppLog.d("BleAcBatteryDataBean,ACC_BatSetSOC_H: " + ACC_BatSetSOC_H);
        ACC_BatSetSOC_L = BleUtils.unit16TO10_int(data.substring(18, 22));
        AppLog.d("BleAcBatteryDataBean,ACC_BatSetSOC_L: " + ACC_BatSetSOC_L);
    }

    /**
     * Reads only characters 6 to 10, so data must be at least 10 characters long. It replaces the
     * "N/A" default with the value from unit16TO10_int.
     */
    public void parseBatteryProtocol(String data) {
        Battery_protocol = BleUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("BleAcBatteryDataBean,Battery_protocol: " + Battery_protocol);

    }

    public String getBatType() {
        return BatType;
    }

    public void setBatType(String BatType) {
        this.BatType = BatType;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public void setBatCapcity(String BatCapcity) {
        this.BatCapcity = BatCapcity;
    }

    public String getBatProtLow() {
        return BatProtLow;
    }

    public void setBatProtLow(String BatProtLow) {
        this.BatProtLow = BatProtLow;
    }

    public String getBatLowVolt() {
        return BatLowVolt;
    }

    public void setBatLowVolt(String BatLowVolt) {
        this.BatLowVolt = BatLowVolt;
    }

    public String getBatDisDepth() {
        return BatDisDepth;
    }

    public void setBatDisDepth(String BatDisDepth) {
        this.BatDisDepth = BatDisDepth;
    }

    public String getBatFloatVolt() {
        return BatFloatVolt;
    }

    public void setBatFloatVolt(String BatFloatVolt) {
        this.BatFloatVolt = BatFloatVolt;
    }

    public String getBatFloatTime() {
        return BatFloatTime;
    }

    public void setBatFloatTime(String BatFloatTime) {
        this.BatFloatTime = BatFloatTime;
    }

    public String getBatChgCurrLimit() {
        return BatChgCurrLimit;
    }

    public void setBatChgCurrLimit(String BatChgCurrLimit) {
        this.BatChgCurrLimit = BatChgCurrLimit;
    }

    public String getBatDisCurrLimit() {
        return BatDisCurrLimit;
    }

    public void setBatDisCurrLimit(String BatDisCurrLimit) {
        this.BatDisCurrLimit = BatDisCurrLimit;
    }

    public String getACC_UserMode() {
        return ACC_UserMode;
    }

    public void setACC_UserMode(String ACC_UserMode) {
        this.ACC_UserMode = ACC_UserMode;
    }

    public String getACC_EPSEn() {
        return ACC_EPSEn;
    }

    public void setACC_EPSEn(String ACC_EPSEn) {
        this.ACC_EPSEn = ACC_EPSEn;
    }

    public String getACC_BatSetSOC_H() {
        return ACC_BatSetSOC_H;
    }

    public void setACC_BatSetSOC_H(String ACC_BatSetSOC_H) {
        this.ACC_BatSetSOC_H = ACC_BatSetSOC_H;
    }

    public String getACC_BatSetSOC_L() {
        return ACC_BatSetSOC_L;
    }

    public void setACC_BatSetSOC_L(String ACC_BatSetSOC_L) {
        this.ACC_BatSetSOC_L = ACC_BatSetSOC_L;
    }

    public String getBattery_protocol() {
        return Battery_protocol;
    }

    /**
     * Can overwrite the parsed value or put back a placeholder such as "N/A", since nothing else
     * guards this field.
     */
    public void setBattery_protocol(String battery_protocol) {
        Battery_protocol = battery_protocol;
    }
}
