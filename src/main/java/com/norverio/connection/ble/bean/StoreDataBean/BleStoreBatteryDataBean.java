package com.norverio.connection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.LocalUtils;

/**
 * Battery settings of a storage inverter as read over Bluetooth. Each parse method takes one
 * register read reply (address, function, byte count, then the registers as hex) and fills only
 * its own fields, so the replies of one page may come in any order.
 * Registers: 371D battery type; 371F forced charging power (0.1); 372A on-grid and off-grid
 * discharge depth, charge depth (%), discharge and charge current limits (0.1 A); 3734 the
 * lead-acid block: capacity, on-grid and off-grid discharge cut-off, charge cut-off, over-voltage
 * protection, low-voltage alarm, float and equalizing voltages (0.1 V), temperature compensation
 * switch and coefficient, maintenance switch, manual switch, maintenance period and the
 * maintenance charge and discharge currents (0.001).
 */
public class BleStoreBatteryDataBean {

    private String BatType;
    private String BatForcedPower;
    private String BatOnGridDisDepth;
    private String BatOffGridDisDepth;
    private String BatcharDepth;
    private String BatDisCurrLimit;
    private String BatChgCurrLimit;
    private String BatCapcity;
    private String BatOnGridDisCutOffVolt;
    private String BatOffGridDisCutOffVolt;
    private String BatChargevoltage;
    private String BatProtHigh;
    private String BatProtLow;
    private String Batcharvol;
    private String Bataverchar;
    private boolean BatTempCompCoeffEnable;
    private String BatVoltTempCompCoeffEnable;
    private boolean BatMaintainEnable;
    private boolean BatMaintainHandSwitch;
    private String BatMaintainPeriod;
    private String BatMaintainChargeCurr;
    private String BatMaintainDischargeCurr;

    /** Register n (from 0) of a read reply. */
    private static String reg(String data, int n) {
        int start = 6 + 4 * n;
        return LocalUtils.unit16TO10_int(data.substring(start, start + 4));
    }

    public void parseBatteryTypeData(String data) {
        BatType = reg(data, 0);
    }

    public void parseUsLithiumData1(String data) {
        BatForcedPower = LocalUtils.set1PointData(reg(data, 0));
    }

    public void parseUsLithiumData2(String data) {
        BatOnGridDisDepth = reg(data, 0);
        BatOffGridDisDepth = reg(data, 1);
        BatcharDepth = reg(data, 2);
        BatDisCurrLimit = LocalUtils.set1PointData(reg(data, 3));
        BatChgCurrLimit = LocalUtils.set1PointData(reg(data, 4));
    }

    public void parseUsBatteryData1(String data) {
        BatCapcity = reg(data, 0);
        BatOnGridDisCutOffVolt = LocalUtils.set1PointData(reg(data, 1));
        BatOffGridDisCutOffVolt = LocalUtils.set1PointData(reg(data, 2));
        BatChargevoltage = LocalUtils.set1PointData(reg(data, 3));
        BatProtHigh = LocalUtils.set1PointData(reg(data, 4));
        BatProtLow = LocalUtils.set1PointData(reg(data, 5));
        Batcharvol = LocalUtils.set1PointData(reg(data, 6));
        Bataverchar = LocalUtils.set1PointData(reg(data, 7));
        BatTempCompCoeffEnable = "1".equals(reg(data, 8));
        BatVoltTempCompCoeffEnable = reg(data, 9);
        BatMaintainEnable = "1".equals(reg(data, 10));
        BatMaintainHandSwitch = "1".equals(reg(data, 11));
        BatMaintainPeriod = reg(data, 12);
        BatMaintainChargeCurr = LocalUtils.set3PointData(reg(data, 13));
        BatMaintainDischargeCurr = LocalUtils.set3PointData(reg(data, 14));
    }

    /** 372D: the discharge and charge current limits of the lead-acid page. */
    public void parseUsBatteryData2(String data) {
        BatDisCurrLimit = LocalUtils.set1PointData(reg(data, 0));
        BatChgCurrLimit = LocalUtils.set1PointData(reg(data, 1));
    }

    public String getBatType() {
        return BatType;
    }

    public String getBatForcedPower() {
        return BatForcedPower;
    }

    public String getBatOnGridDisDepth() {
        return BatOnGridDisDepth;
    }

    public String getBatOffGridDisDepth() {
        return BatOffGridDisDepth;
    }

    public String getBatcharDepth() {
        return BatcharDepth;
    }

    public String getBatDisCurrLimit() {
        return BatDisCurrLimit;
    }

    public String getBatChgCurrLimit() {
        return BatChgCurrLimit;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public String getBatOnGridDisCutOffVolt() {
        return BatOnGridDisCutOffVolt;
    }

    public String getBatOffGridDisCutOffVolt() {
        return BatOffGridDisCutOffVolt;
    }

    public String getBatChargevoltage() {
        return BatChargevoltage;
    }

    public String getBatProtHigh() {
        return BatProtHigh;
    }

    public String getBatProtLow() {
        return BatProtLow;
    }

    public String getBatcharvol() {
        return Batcharvol;
    }

    public String getBataverchar() {
        return Bataverchar;
    }

    public boolean isBatTempCompCoeffEnable() {
        return BatTempCompCoeffEnable;
    }

    public String getBatVoltTempCompCoeffEnable() {
        return BatVoltTempCompCoeffEnable;
    }

    public boolean isBatMaintainEnable() {
        return BatMaintainEnable;
    }

    public boolean isBatMaintainHandSwitch() {
        return BatMaintainHandSwitch;
    }

    public String getBatMaintainPeriod() {
        return BatMaintainPeriod;
    }

    public String getBatMaintainChargeCurr() {
        return BatMaintainChargeCurr;
    }

    public String getBatMaintainDischargeCurr() {
        return BatMaintainDischargeCurr;
    }
}
