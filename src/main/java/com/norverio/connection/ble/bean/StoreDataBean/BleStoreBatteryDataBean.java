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
 * The H2 models keep theirs at 3653 (float voltage, minimum discharge voltage, -, low-voltage
 * protection, charge and discharge current limits (0.1), lead-acid capacity), 3644 (on-grid and
 * off-grid discharge depth, charge depth), 3651 (SOC retention); battery groups 2 and 3 hold the
 * same blocks at 4463 / 445B / 445E and 4484 / 447C / 447F.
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
    private String BatFloatVolt;
    private String BatLowVolt;
    private String PVChargePercent;
    private String BatFloatCharVolt;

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

    /** H2 3653, 7 registers: the lead-acid block. */
    public void parseH2BatteryData1(String data) {
        BatFloatVolt = LocalUtils.set1PointData(reg(data, 0));
        BatLowVolt = LocalUtils.set1PointData(reg(data, 1));
        BatProtLow = LocalUtils.set1PointData(reg(data, 3));
        BatChgCurrLimit = LocalUtils.set1PointData(reg(data, 4));
        BatDisCurrLimit = LocalUtils.set1PointData(reg(data, 5));
        BatCapcity = reg(data, 6);
    }

    /** H2 3644, 3 registers: on-grid and off-grid discharge depth, charge depth. */
    public void parseH2BatteryData2(String data) {
        BatOnGridDisDepth = reg(data, 0);
        BatOffGridDisDepth = reg(data, 1);
        BatcharDepth = reg(data, 2);
    }

    /** H2 3651: the SOC kept for the grid's outage (SOC retention). */
    public void parseBatterySOCData(String data) {
        PVChargePercent = reg(data, 0);
    }

    /** H2 3657, 2 registers: the charge and discharge current limits of a lithium battery. */
    public void parseSpecialBatLimit(String data) {
        BatChgCurrLimit = LocalUtils.set1PointData(reg(data, 0));
        BatDisCurrLimit = LocalUtils.set1PointData(reg(data, 1));
    }

    /** A001: the lithium battery's capacity (Ah). */
    public void parseBatteryCapcityData(String data) {
        BatCapcity = reg(data, 0);
    }

    /**
     * 0534, 5 registers: the lithium battery's own charge voltage, discharge cut-off voltage,
     * capacity and charge / discharge current limits; the limits are taken only where the page
     * has none of its own.
     */
    public void parseH2BatteryLithiumData1(String data, boolean withChargeDisChargeLimit) {
        BatFloatVolt = LocalUtils.set1PointData(reg(data, 0));
        BatLowVolt = LocalUtils.set1PointData(reg(data, 1));
        BatCapcity = reg(data, 2);
        if (!withChargeDisChargeLimit) {
            BatChgCurrLimit = LocalUtils.set1PointData(reg(data, 3));
            BatDisCurrLimit = LocalUtils.set1PointData(reg(data, 4));
        }
    }

    /** The float charge voltage (0.1 V). */
    public void parseBatFloatCharVoltData(String data) {
        BatFloatCharVolt = LocalUtils.set1PointData(reg(data, 0));
    }

    /** CM1: the depths, laid out as the H2 block at 3644. */
    public void parseCm1BatteryLithiumData1(String data) {
        parseH2BatteryData2(data);
    }

    /** CM1: the SOC retention, as at 3651. */
    public void parseCm1BatteryLithiumData2(String data) {
        parseBatterySOCData(data);
    }

    /** Battery group 2 or 3: its block laid out as the H2 one at 3653. */
    public void parseGroupBatteryCapcityData(String data) {
        parseH2BatteryData1(data);
    }

    /** Battery group 2 or 3: its depths, laid out as at 3644. */
    public void parseGroupBatteryLithiumData1(String data) {
        parseH2BatteryData2(data);
    }

    public String getBatFloatVolt() {
        return BatFloatVolt;
    }

    public String getBatLowVolt() {
        return BatLowVolt;
    }

    public String getPVChargePercent() {
        return PVChargePercent;
    }

    public String getBatFloatCharVolt() {
        return BatFloatCharVolt;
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
