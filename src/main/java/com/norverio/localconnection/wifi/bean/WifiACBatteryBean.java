/*
 * Keeps the battery settings of one AC unit in a lazily created shared instance. The instance is
 * filled from two hex frames and turned into a PowerBattery entry for display. setACBatParam1 and
 * setACBatParam2 each decode fixed 4-char fields from their frame into decimal strings, some of
 * them scaled by set1PointData. getACPowerBattery then copies those strings, plus fixed minimum
 * and maximum bounds, into one reused PowerBattery object. clear drops the shared instance, so the
 * next getInstance starts with empty fields.
 */
package com.norverio.localconnection.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiACBatteryBean {
    /**
     * Public and static, so code can also read or replace the shared instance directly.
     * getInstance creates it on first use and again after clear.
     */
    public static WifiACBatteryBean wifiACBatteryBean = null;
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
     * One object reused by every getACPowerBattery call on this instance. clear sets it to null.
     */
    ExpertBatteryResponse.PowerBattery powerBattery = new ExpertBatteryResponse.PowerBattery();

    /**
     * Returns the same instance, with the values of earlier frames still on it, until clear()
     * nulls the static field.
     */
    public static WifiACBatteryBean getInstance() {
        if (wifiACBatteryBean == null) {
            wifiACBatteryBean = new WifiACBatteryBean();
        }
        return wifiACBatteryBean;
    }

    /**
     * Expects the frame as hex characters, with a length byte at 4–6 that is only logged. The
     * 4-char fields are: type 6–10, capacity 10–14, low protection 18–22, low voltage 26–30,
     * discharge depth 30–34, float voltage 34–38, float time 38–42, charge limit 42–46 and
     * discharge limit 46–50. Chars 14–18 and 22–26 are not read. Nothing is caught, so a frame
     * under 50 chars throws after the earlier fields are already stored.
     */
    public void setACBatParam1(String ACBatParam1) {
        String lengthHex = ACBatParam1.substring(4, 6);
        String length = BleUtils.unit16TO10_int(lengthHex);
        Log.d("WifiACBatteryBean", "ACBatParam1 length: " + length);

        String batTypeHex = ACBatParam1.substring(6, 10);
        BatType = BleUtils.unit16TO10_int(batTypeHex);
        Log.d("WifiACBatteryBean", "BatType: " + BatType);
        String batCapcityHex = ACBatParam1.substring(10, 14);
        BatCapcity = BleUtils.unit16TO10_int(batCapcityHex);
        Log.d("WifiACBatteryBean", "BatCapcity: " + BatCapcity);

        String batProtLowHex = ACBatParam1.substring(18, 22);

        BatProtLow = BleUtils.unit16TO10_int(batProtLowHex);
        // Voltages and current limits pass through set1PointData after conversion. Type, capacity,
        // depth and time stay as plain decimal strings.
        BatProtLow = BleUtils.set1PointData(BatProtLow);
        Log.d("WifiACBatteryBean", "BatProtLow: " + BatProtLow);

        String batLowVoltHex = ACBatParam1.substring(26, 30);
        BatLowVolt = BleUtils.unit16TO10_int(batLowVoltHex);
        BatLowVolt = BleUtils.set1PointData(BatLowVolt);
        Log.d("WifiACBatteryBean", "BatLowVolt: " + BatLowVolt);
        String batDisDepthHex = ACBatParam1.substring(30, 34);
        BatDisDepth = BleUtils.unit16TO10_int(batDisDepthHex);
        Log.d("WifiACBatteryBean", "BatDisDepth: " + BatDisDepth);
        String batFloatVoltHex = ACBatParam1.substring(34, 38);

        BatFloatVolt = BleUtils.unit16TO10_int(batFloatVoltHex);
        BatFloatVolt = BleUtils.set1PointData(BatFloatVolt);
        Log.d("WifiACBatteryBean", "BatFloatVolt: " + BatFloatVolt);
        String batFloatTimeHex = ACBatParam1.substring(38, 42);

        BatFloatTime = BleUtils.unit16TO10_int(batFloatTimeHex);
        Log.d("WifiACBatteryBean", "BatFloatTime: " + BatFloatTime);
        String batChgCurrLimitHex = ACBatParam1.substring(42, 46);
        BatChgCurrLimit = BleUtils.unit16TO10_int(batChgCurrLimitHex);
        BatChgCurrLimit = BleUtils.set1PointData(BatChgCurrLimit);
        Log.d("WifiACBatteryBean", "BatChgCurrLimit: " + BatChgCurrLimit);
        String batDisCurrLimitHex = ACBatParam1.substring(46, 50);
        BatDisCurrLimit = BleUtils.unit16TO10_int(batDisCurrLimitHex);
        BatDisCurrLimit = BleUtils.set1PointData(BatDisCurrLimit);
        Log.d("WifiACBatteryBean", "BatDisCurrLimit: " + BatDisCurrLimit);

    }

    /**
     * Reads four 4-char fields after the length byte: user mode 6–10, EPS enable 10–14, high SOC
     * 14–18 and low SOC 18–22. The frame needs at least 22 chars. Nothing is caught, so a shorter
     * frame throws partway through, keeping the fields already set.
     */
    public void setACBatParam2(String ACBatParam2) {
        String lengthHex = ACBatParam2.substring(4, 6);
        String length = BleUtils.unit16TO10_int(lengthHex);
        Log.d("WifiACBatteryBean", "ACBatParam2 length: " + length);
        String ACC_UserModeHex = ACBatParam2.substring(6, 10);
        ACC_UserMode = BleUtils.unit16TO10_int(ACC_UserModeHex);
        Log.d("WifiACBatteryBean", "ACC_UserMode: " + ACC_UserMode);
        String ACC_EPSEnHex = ACBatParam2.substring(10, 14);
        ACC_EPSEn = BleUtils.unit16TO10_int(ACC_EPSEnHex);
        Log.d("WifiACBatteryBean", "ACC_EPSEn: " + ACC_EPSEn);
        String ACC_BatSetSOC_HHex = ACBatParam2.substring(14, 18);

        ACC_BatSetSOC_H = BleUtils.unit16TO10_int(ACC_BatSetSOC_HHex);
        Log.d("WifiACBatteryBean", "ACC_BatSetSOC_H: " + ACC_BatSetSOC_H);
        String ACC_BatSetSOC_LHex = ACBatParam2.substring(18, 22);

        ACC_BatSetSOC_L = BleUtils.unit16TO10_int(ACC_BatSetSOC_LHex);
        Log.d("WifiACBatteryBean", "ACC_BatSetSOC_L: " + ACC_BatSetSOC_L);
    }

    /**
     * Each call builds a new list but puts the same powerBattery object in it. So every returned
     * list shares one element, and a later call overwrites what earlier callers see. Actual values
     * come from the fields and are null for any frame not yet parsed. The Min and Max strings are
     * fixed bounds, such as 48 to 58.8 for float voltage and 20 to 95 for discharge depth. User
     * mode and EPS enable are not copied. Calling this after clear() on the same instance throws,
     * since powerBattery is then null.
     */
    public List<ExpertBatteryResponse.PowerBattery> getACPowerBattery() {
        List<ExpertBatteryResponse.PowerBattery> powerBatteries = new ArrayList<>();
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
        // Reads the field directly, which gives the same value as getBatDisDepth.
        powerBattery.setBatDisDepthActuralvalue(BatDisDepth);
        powerBattery.setBatDisDepthMin("20");
        powerBattery.setBatDisDepthMax("95");


        powerBattery.setACC_BatSetSOC_H(getACC_BatSetSOC_H());
        powerBattery.setACC_BatSetSOC_H_Min("50");
        powerBattery.setACC_BatSetSOC_H_Max("100");
        powerBattery.setACC_BatSetSOC_L(getACC_BatSetSOC_L());
        powerBattery.setACC_BatSetSOC_L_Min("20");
        powerBattery.setACC_BatSetSOC_L_Max("70");

        powerBatteries.add(powerBattery);
        return powerBatteries;
    }

    /**
     * Resets only the static reference and this instance's powerBattery. The parsed strings stay
     * on the old object, so anyone still holding it must fetch a new instance through getInstance.
     */
    public void clear() {
        wifiACBatteryBean = null;
        powerBattery = null;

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

    /**
     * BatProtHigh and BatOpenVolt are not written by frame parsing, so these getters return null
     * until their setters are called.
     */
    public String getBatProtHigh() {
        return BatProtHigh;
    }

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
