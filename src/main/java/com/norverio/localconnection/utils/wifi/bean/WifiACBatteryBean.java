/*
 * Holds battery settings read from two hex-text frames and copies them into an
 * ExpertBatteryResponse.PowerBattery, together with fixed min and max bounds. One shared instance
 * is reached through getInstance. setACBatParam1 fills type, capacity, the voltage, depth and time
 * fields, and the current limits; setACBatParam2 fills user mode, EPS enable and the two SOC set
 * points. getACPowerBattery then copies these out, so both setters should run first, because unset
 * fields are null and are copied as null. clear drops the shared instance, so the next getInstance
 * builds a new one.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.api.response.ExpertBatteryResponse;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiACBatteryBean {
    /**
     * getInstance creates this lazily and clear resets it to null. No locking guards it.
     */
    public static WifiACBatteryBean wifiACBatteryBean;
    /**
     * Every string field holds decimal text produced by the BleUtils helpers, or null until a
     * frame has set it.
     */
    String ACC_UserMode;
    String ACC_EPSEn;
    String BatType;
    String BatCapcity;
    String BatProtHigh;
    String BatProtLow;
    String BatOpenVolt;
    String BatLowVolt;
    String BatDisDepth;
    String BatFloatVolt;
    String BatFloatTime;
    String BatChgCurrLimit;
    String BatDisCurrLimit;
    String ACC_BatSetSOC_H;
    String ACC_BatSetSOC_L;

    /**
     * A single reused object. Each getACPowerBattery call writes into it and returns it, so lists
     * returned by earlier calls also see the later values.
     */
    ExpertBatteryResponse.PowerBattery powerBattery = new ExpertBatteryResponse.PowerBattery();

    public WifiACBatteryBean() {

    }

    /**
     * Builds the instance on the first call only. After clear, the next call makes a fresh one,
     * while any reference held elsewhere still points at the old object.
     */
    public static WifiACBatteryBean getInstance() {
        if (wifiACBatteryBean == null) {
            wifiACBatteryBean = new WifiACBatteryBean();
        }
        return wifiACBatteryBean;
    }

    /**
     * Reads hex text at two chars per byte. Each field is a 2-byte word of 4 chars starting at
     * char 6, and the byte at chars 4-6 is only logged. The words at chars 14-18 and 22-26 are not
     * read here. There is no try/catch, so a string shorter than 50 chars throws from substring
     * after the earlier fields have already been set.
     */
    public void setACBatParam1(String data) {
        Log.d("WifiACBatteryBean", "ACBatParam1 length: " + BleUtils.unit16TO10_int(data.substring(4, 6)));
        BatType = BleUtils.unit16TO10_int(data.substring(6, 10));
        Log.d("WifiACBatteryBean", "BatType: " + BatType);
        BatCapcity = BleUtils.unit16TO10_int(data.substring(10, 14));
        Log.d("WifiACBatteryBean", "BatCapcity: " + BatCapcity);
        // The voltage and current fields go through set1PointData after conversion. Type,
        // capacity, discharge depth and float time stay as plain integers.
        BatProtLow = BleUtils.unit16TO10_int(data.substring(18, 22));
        BatProtLow = BleUtils.set1PointData(BatProtLow);
        Log.d("WifiACBatteryBean", "BatProtLow: " + BatProtLow);
        BatLowVolt = BleUtils.unit16TO10_int(data.substring(26, 30));
        BatLowVolt = BleUtils.set1PointData(BatLowVolt);
        Log.d("WifiACBatteryBean", "BatLowVolt: " + BatLowVolt);
        BatDisDepth = BleUtils.unit16TO10_int(data.substring(30, 34));
        Log.d("WifiACBatteryBean", "BatDisDepth: " + BatDisDepth);
        BatFloatVolt = BleUtils.unit16TO10_int(data.substring(34, 38));
        BatFloatVolt = BleUtils.set1PointData(BatFloatVolt);
        Log.d("WifiACBatteryBean", "BatFloatVolt: " + BatFloatVolt);
        BatFloatTime = BleUtils.unit16TO10_int(data.substring(38, 42));
        Log.d("WifiACBatteryBean", "BatFloatTime: " + BatFloatTime);
        BatChgCurrLimit = BleUtils.unit16TO10_int(data.substring(42, 46));
        BatChgCurrLimit = BleUtils.set1PointData(BatChgCurrLimit);
        Log.d("WifiACBatteryBean", "BatChgCurrLimit: " + BatChgCurrLimit);
        BatDisCurrLimit = BleUtils.unit16TO10_int(data.substring(46, 50));
        BatDisCurrLimit = BleUtils.set1PointData(BatDisCurrLimit);
        Log.d("WifiACBatteryBean", "BatDisCurrLimit: " + BatDisCurrLimit);
    }

    /**
     * Uses the same layout rules as setACBatParam1: four 2-byte words at chars 6-22. A string
     * shorter than 22 chars throws partway through, leaving the earlier fields set.
     */
    public void setACBatParam2(String data) {
        Log.d("WifiACBatteryBean", "ACBatParam2 length: " + BleUtils.unit16TO10_int(data.substring(4, 6)));
        ACC_UserMode = BleUtils.unit16TO10_int(data.substring(6, 10));
        Log.d("WifiACBatteryBean", "ACC_UserMode: " + ACC_UserMode);
        ACC_EPSEn = BleUtils.unit16TO10_int(data.substring(10, 14));
        Log.d("WifiACBatteryBean", "ACC_EPSEn: " + ACC_EPSEn);
        ACC_BatSetSOC_H = BleUtils.unit16TO10_int(data.substring(14, 18));
        Log.d("WifiACBatteryBean", "ACC_BatSetSOC_H: " + ACC_BatSetSOC_H);
        ACC_BatSetSOC_L = BleUtils.unit16TO10_int(data.substring(18, 22));
        Log.d("WifiACBatteryBean", "ACC_BatSetSOC_L: " + ACC_BatSetSOC_L);

    }

    /**
     * Returns a new one-element list on each call, holding the shared powerBattery. The bounds are
     * fixed strings, not values read from the device; for example, the float voltage gets "48" to
     * "58.8". Type and capacity get no bounds. BatDisDepth is read straight from the field, which
     * gives the same value as its getter.
     */
    public List<ExpertBatteryResponse.PowerBattery> getACPowerBattery() {

        List<ExpertBatteryResponse.PowerBattery> list = new ArrayList<>();

        powerBattery.setBatTypeActuralvalue(getBatType());
        powerBattery.setBatCapcityActuralvalue(getBatCapcity());
        powerBattery.setBatFloatVoltActuralvalue(getBatFloatVolt());
        powerBattery.setBatFloatVoltMin("48");
        powerBattery.setBatFloatVoltMax("58.8");
        powerBattery.setBatFloatTimeActuralvalue(getBatFloatTime());
        powerBattery.setBatFloatTimeMin("0");
        powerBattery.setBatFloatTimeMax("65535");
        powerBattery.setBatChgCurrLimitActuralvalue(getBatChgCurrLimit());
        powerBattery.setBatChgCurrLimitMin("5");
        powerBattery.setBatChgCurrLimitMax("60");
        powerBattery.setBatDisCurrLimitActuralvalue(getBatDisCurrLimit());
        powerBattery.setBatDisCurrLimitMin("5");
        powerBattery.setBatDisCurrLimitMax("60");
        powerBattery.setBatLowVoltActuralvalue(getBatLowVolt());
        powerBattery.setBatLowVoltMin("40");
        powerBattery.setBatLowVoltMax("48");
        powerBattery.setBatProtLowActuralvalue(getBatProtLow());
        powerBattery.setBatProtLowMin("40");
        powerBattery.setBatProtLowMax("52");
        powerBattery.setBatDisDepthActuralvalue(BatDisDepth);
        powerBattery.setBatDisDepthMin("20");
        powerBattery.setBatDisDepthMax("95");
        powerBattery.setACC_BatSetSOC_H(getACC_BatSetSOC_H());
        powerBattery.setACC_BatSetSOC_H_Min("50");
        powerBattery.setACC_BatSetSOC_H_Max("100");
        powerBattery.setACC_BatSetSOC_L(getACC_BatSetSOC_L());
        powerBattery.setACC_BatSetSOC_L_Min("20");
        powerBattery.setACC_BatSetSOC_L_Max("70");
        list.add(powerBattery);
        return list;
    }

    /**
     * Replaces powerBattery so that the old object, which callers may still hold, is no longer
     * written to. The parsed string fields on this instance are left unchanged.
     */
    public void clear() {
        wifiACBatteryBean = null;

        powerBattery = new ExpertBatteryResponse.PowerBattery();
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

    public String getBatProtHigh() {
        return BatProtHigh;
    }

    /**
     * BatProtHigh and BatOpenVolt are filled only through their setters, because neither parse
     * method assigns them.
     */
    public void setBatProtHigh(String batProtHigh) {
        BatProtHigh = batProtHigh;
    }

    public String getBatProtLow() {
        return BatProtLow;
    }

    public void setBatProtLow(String batProtLow) {
        BatProtLow = batProtLow;
    }

    public String getBatOpenVolt() {
        return BatOpenVolt;
    }

    public void setBatOpenVolt(String batOpenVolt) {
        BatOpenVolt = batOpenVolt;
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

}
