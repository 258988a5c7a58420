/*
 * Turns hex-encoded device response frames into display strings for a solar, battery, grid, load,
 * generator and meter system, and keeps the latest decoded reading of each quantity. Each parse
 * method receives one frame as a hex string and never reads its first six characters. It cuts
 * fixed-width fields from the rest: four hex characters for a 16-bit word and eight for a 32-bit
 * value. It converts them through LocalUtils or Utils helpers, appends a unit, and stores the
 * result in a field, with "N/A" or "--" where no value exists. Several parsers write the same
 * fields, such as BatPower, Battery_direction and the battery group list, so the last frame parsed
 * wins and the caller must pick the parser that matches the device and frame. Battery group
 * entries are created by some parsers and later patched in place by the per-group ones, and the
 * getters hand the stored strings and the live lists to the screens.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.basic_info.BatteryVaw;
import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable holder with no locking, where each value stays until a later parse or setter
 * overwrites it. Most String fields start as "N/A" so a reader gets a placeholder before any frame
 * arrives; the middle-meter block starts as "--", and the parallel run-image fields start as empty
 * strings.
 */
public class BleStoreRealTimeDataBean {
    /**
     * Has no initializer, so it stays null until setMeterModeSet is called, unlike the "N/A"
     * defaults of the other strings.
     */
    private String MeterModeSet;
    /**
     * The four direction fields hold either the decoded word from parseDirectionData or
     * parseCm1BatteryDirection, or "-1", "0" or "1" taken from the sign of a power value by the
     * multi-group, average, DC-DC and parallel parsers.
     */
    private String PV_direction = "N/A";
    private String Battery_direction = "N/A";
    private String Grid_direction = "N/A";
    private String OutPut_direction = "N/A";
    /**
     * Final list that parsePvData and parseCh2PvData clear and refill; getPvList returns this same
     * instance, so a holder of the list sees each refill.
     */
    private final List<PvModel> pvList = new ArrayList<>();
    private String BatType = "N/A";
    private String BatCapcity = "N/A";
    private String availableCapacity = "N/A";
    private String BatVolt = "N/A";
    private String BatCurr = "N/A";
    private String BatCurr1 = "N/A";
    private String BatCurr2 = "N/A";
    private String BatPower = "N/A";
    private String BatPowerInList = "N/A";
    private String BatTempC = "N/A";
    private String BatEnergyPercent = "N/A";
    /**
     * Shared by several battery parsers: parseCh2BatteryPower, parseAverageData and
     * parseDcdcSystemInfo clear and rebuild it, parseGroupTotalInfo appends to it, resetBatteryVaw
     * fills it only when empty, and the parseBatteryGroup* methods patch existing entries by
     * index.
     */
    private final List<BatteryVaw> batteryVawList = new ArrayList<>();
    /**
     * Fixed number of groups that parseCh2BatteryPower, parseAverageData and resetBatteryVaw
     * create, so those paths always leave exactly three entries in the list.
     */
    private final int BATTERY_GROUP_COUNT = 3;

    private String ROutVolt = "N/A";//R相电压
    private String ROutCurr = "N/A";//R相电流
    private String ROutFreq = "N/A";//R相频率
    private String ROutPowerWatt = "N/A";//R相功率W
    private String ROutPowerVA = "N/A";//R相功率VA
    private String SOutVolt = "N/A";//S相电压
    private String SOutCurr = "N/A";//S相电流
    private String SOutFreq = "N/A";//S相频率
    private String SOutPowerWatt = "N/A";//S相功率W
    private String SOutPowerVA = "N/A";//S相功率VA
    private String TOutVolt = "N/A";//T相电压
    private String TOutCurr = "N/A";//T相电流
    private String TOutFreq = "N/A";//T相频率
    private String TOutPowerWatt = "N/A";//T相功率W
    private String TOutPowerVA = "N/A";//T相功率VA

    private String RGridVolt = "N/A";//R相电压
    private String RGridCurr = "N/A";//R相电流
    private String RGridFreq = "N/A";//R相频率
    private String RGridDCI = "N/A";//R相直流分量
    private String RGridPowerWatt = "N/A";//R相功率W
    private String RGridPowerVA = "N/A";//R相功率VA
    private String RGridPowerPF = "N/A";//R相功率PF
    private String SGridVolt = "N/A";//S相电压
    private String SGridCurr = "N/A";//S相电流
    private String SGridFreq = "N/A";//S相频率
    private String SGridDCI = "N/A";//S相直流分量
    private String SGridPowerWatt = "N/A";//S相功率W
    private String SGridPowerVA = "N/A";//S相功率VA
    private String SGridPowerPF = "N/A";//S相功率PF
    private String TGridVolt = "N/A";//T相电压
    private String TGridCurr = "N/A";//T相电流
    private String TGridFreq = "N/A";//T相频率
    private String TGridDCI = "N/A";//T相直流分量
    private String TGridPowerWatt = "N/A";//T相功率W
    private String TGridPowerVA = "N/A";//T相功率VA
    private String TGridPowerPF = "N/A";//T相功率PF

    private String pvPower = "N/A";

    private String loadPower = "N/A";

    private String gridPower = "N/A";

    private String totalGridPowerVA = "N/A";
    private String totalGridPower = "N/A";
    /**
     * Plain flag with no parser; only its setter changes it and it starts false.
     */
    private boolean yaFeiLaOpenParallel;

    /**
     * Reads four consecutive 16-bit words at characters 6..22 in the order PV, battery, grid,
     * output. The PV and output words go through unit16TO10_int and the battery and grid words
     * through int16To10, so that split has to be kept if the layout changes. The frame must hold
     * at least 22 characters or substring throws.
     */
    public void parseDirectionData(String data) {
        PV_direction = LocalUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("PV_direction:" + PV_direction);
        Battery_direction = LocalUtils.int16To10(data.substring(10, 14));
        AppLog.d("Battery_direction:" + Battery_direction);
        Grid_direction = LocalUtils.int16To10(data.substring(14, 18));
        AppLog.d("Grid_direction:" + Grid_direction);
        OutPut_direction = LocalUtils.unit16TO10_int(data.substring(18, 22));
        AppLog.d("OutPut_direction:" + OutPut_direction);
    }

    /**
     * Rebuilds the PV list from pvCount blocks of 12 characters starting at character 6: a 16-bit
     * voltage, a 16-bit current and a 16-bit power. For index 2 the block starts at 6 + 24 = 30,
     * giving voltage 30..34, current 34..38 and power 38..42. The frame needs 6 + 12 * pvCount
     * characters, and a pvCount of zero just leaves the list empty.
     */
    public void parsePvData(String data, int pvCount) {
        pvList.clear();
        for (int index = 0; index < pvCount; index++) {
            int startIndex = 6 + (12 * index);
            String tempVolt = LocalUtils.unit16TO10_int(data.substring(startIndex, startIndex + 4));
            // Only voltage and current pass through the decimal-point helpers, one place for
            // voltage and two for current; power keeps the raw decoded integer.
            tempVolt = LocalUtils.set1PointData(tempVolt);
            // The helper can hand back "N/A", which is kept as is so the unit is appended only to
            // real numbers; every field below follows the same pattern.
            String volt = "N/A".equals(tempVolt) ? "N/A" : tempVolt + "V";
            AppLog.d("PV" + index + "Volt:" + volt);
            String tempCurr = LocalUtils.int16To10(data.substring(startIndex + 4, startIndex + 8));
            tempCurr = LocalUtils.set2PointData(tempCurr);
            String curr = "N/A".equals(tempCurr) ? "N/A" : tempCurr + "A";
            AppLog.d("PV" + index + "Curr:" + curr);
            String tempPower = LocalUtils.unit16TO10_int(data.substring(startIndex + 8, startIndex + 12));
            String power = "N/A".equals(tempPower) ? "N/A" : tempPower + "W";
            AppLog.d("PV" + index + "Power:" + power);
            pvList.add(new PvModel(volt, curr, power));
        }
    }

    /**
     * Same as parsePvData except each block is 16 characters, because power is a 32-bit value read
     * with unit16TO10_long. For index 1 the block starts at 22: voltage 22..26, current 26..30,
     * power 30..38. The frame needs 6 + 16 * pvCount characters.
     */
    public void parseCh2PvData(String data, int pvCount) {
        pvList.clear();
        for (int index = 0; index < pvCount; index++) {
            int startIndex = 6 + (16 * index);
            String tempVolt = LocalUtils.unit16TO10_int(data.substring(startIndex, startIndex + 4));
            tempVolt = LocalUtils.set1PointData(tempVolt);
            String volt = "N/A".equals(tempVolt) ? "N/A" : tempVolt + "V";
            AppLog.d("PV" + index + "Volt:" + volt);
            String tempCurr = LocalUtils.int16To10(data.substring(startIndex + 4, startIndex + 8));
            tempCurr = LocalUtils.set2PointData(tempCurr);
            String curr = "N/A".equals(tempCurr) ? "N/A" : tempCurr + "A";
            AppLog.d("PV" + index + "Curr:" + curr);
            // 功率为4字节
            String tempPower = LocalUtils.unit16TO10_long(data.substring(startIndex + 8, startIndex + 16));
            String power = "N/A".equals(tempPower) ? "N/A" : tempPower + "W";
            AppLog.d("PV" + index + "Power:" + power);
            pvList.add(new PvModel(volt, curr, power));
        }
    }

    /**
     * Stores the decoded word at 6..10 with no unit or scaling, so the value is a raw type code as
     * the helper returns it.
     */
    public void parseBatteryTypeData(String data) {
        BatType = LocalUtils.unit16TO10_int(data.substring(6, 10));
        AppLog.d("BatType:" + BatType);
    }

    /**
     * The word at 6..10 is kept unscaled and suffixed with "Ah", unless the helper returned "N/A".
     */
    public void parseBatteryCapcityData(String data) {
        BatCapcity = LocalUtils.unit16TO10_int(data.substring(6, 10));
        BatCapcity = "N/A".equals(BatCapcity) ? "N/A" : BatCapcity + "Ah";
        AppLog.d("BatCapcity:" + BatCapcity);
    }

    /**
     * Layout: voltage 6..10, signed-style current 10..14, power 22..26 and state of charge 30..34,
     * with the words at 14..22 and 26..30 left unread. BatPower is replaced only when isCurrent2
     * is true, so otherwise the value set by another parser survives. BatPowerInList is always
     * refreshed from the same power word.
     */
    public void parseBatteryPower(String data, boolean isCurrent2) {
        BatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        BatVolt = "N/A".equals(BatVolt) ? "N/A" : BatVolt + "V";
        AppLog.d("BatVolt:" + BatVolt);
        // Current goes through int16To10 and set2PointDataS, the pair this class uses for battery
        // currents that an existing note elsewhere marks as able to be negative.
        BatCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(10, 14)));
        BatCurr = "N/A".equals(BatCurr) ? "N/A" : BatCurr + "A";
        AppLog.d("BatCurr:" + BatCurr);
        if (isCurrent2) {
            BatPower = LocalUtils.int16To10(data.substring(22, 26), true);
            BatPower = "N/A".equals(BatPower) ? "N/A" : BatPower + "W";
            AppLog.d("BatPower:" + BatPower);
        }
        // Decodes the same 22..26 word as the BatPower branch above, so both fields match whenever
        // isCurrent2 is true.
        BatPowerInList = LocalUtils.int16To10(data.substring(22, 26), true);
        BatPowerInList = "N/A".equals(BatPowerInList) ? "N/A" : BatPowerInList + "W";
        AppLog.d("BatPowerInList:" + BatPowerInList);
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(30, 34)));
        BatEnergyPercent = "N/A".equals(BatEnergyPercent) ? "N/A" : BatEnergyPercent + "%";
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);
    }

    /**
     * Rebuilds the battery group list from three 32-character blocks at 6, 38 and 70. Each block
     * has voltage at +0..+4, current at +4..+8 and a 32-bit power at +16..+24, leaving +8..+16 and
     * +24..+32 unread. The last power ends at character 94, so the frame needs at least that many.
     * Entries use the three-argument BatteryVaw constructor and carry no group label.
     */
    public void parseCh2BatteryPower(String data) {
        batteryVawList.clear();
        for (int index = 0; index < BATTERY_GROUP_COUNT; index++) {
            int startIndex = 6 + (32 * index);
            String tempBatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(startIndex, startIndex + 4)));
            String volt = "N/A".equals(tempBatVolt) ? "N/A" : tempBatVolt + "V";
            AppLog.d("BatVolt:" + volt);
            String tempCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(startIndex + 4, startIndex + 8)));
            String curr = "N/A".equals(tempCurr) ? "N/A" : tempCurr + "A";
            AppLog.d("BatCurr:" + curr);
            String tempPower = LocalUtils.int32TO10(data.substring(startIndex + 16, startIndex + 24));
            String power = "N/A".equals(tempPower) ? "N/A" : tempPower + "W";
            AppLog.d("BatPower:" + power);
            batteryVawList.add(new BatteryVaw(volt, curr, power));
        }
        // Read after the loop from 34..38, which falls inside the first group's 32-character block
        // just after its power field at 30..38 relative to the frame.
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(34, 38)));
        BatEnergyPercent = "N/A".equals(BatEnergyPercent) ? "N/A" : BatEnergyPercent + "%";
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);
    }

    /**
     * Three phases of 24 characters each start at 6 (R), 30 (S) and 54 (T). Each holds voltage,
     * current and frequency words, one skipped word, then 16-bit watts and 16-bit VA. For S:
     * voltage 30..34, current 34..38, frequency 38..42, skipped 42..46, watts 46..50, VA 50..54.
     * Output current goes through the unsigned helper, unlike the grid currents. Each raw value is
     * logged before its unit is added.
     */
    public void parseLoadInfo(String data) {
        ROutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        AppLog.d("ROutVolt:" + ROutVolt);
        ROutVolt = "N/A".equals(ROutVolt) ? "N/A" : ROutVolt + "V";
        ROutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
        AppLog.d("ROutCurr:" + ROutCurr);
        ROutCurr = "N/A".equals(ROutCurr) ? "N/A" : ROutCurr + "A";
        ROutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
        AppLog.d("ROutFreq:" + ROutFreq);
        ROutFreq = "N/A".equals(ROutFreq) ? "N/A" : ROutFreq + "Hz";
        ROutPowerWatt = LocalUtils.unit16TO10_int(data.substring(22, 26));
        AppLog.d("ROutPowerWatt:" + ROutPowerWatt);
        ROutPowerWatt = "N/A".equals(ROutPowerWatt) ? "N/A" : ROutPowerWatt + "W";
        ROutPowerVA = LocalUtils.unit16TO10_int(data.substring(26, 30));
        AppLog.d("ROutPowerVA:" + ROutPowerVA);
        ROutPowerVA = "N/A".equals(ROutPowerVA) ? "N/A" : ROutPowerVA + "VA";
        SOutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(30, 34)));
        AppLog.d("SOutVolt:" + SOutVolt);
        SOutVolt = "N/A".equals(SOutVolt) ? "N/A" : SOutVolt + "V";
        SOutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(34, 38)));
        AppLog.d("SOutCurr:" + SOutCurr);
        SOutCurr = "N/A".equals(SOutCurr) ? "N/A" : SOutCurr + "A";
        SOutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(38, 42)));
        AppLog.d("SOutFreq:" + SOutFreq);
        SOutFreq = "N/A".equals(SOutFreq) ? "N/A" : SOutFreq + "Hz";
        SOutPowerWatt = LocalUtils.unit16TO10_int(data.substring(46, 50));
        AppLog.d("SOutPowerWatt:" + SOutPowerWatt);
        SOutPowerWatt = "N/A".equals(SOutPowerWatt) ? "N/A" : SOutPowerWatt + "W";
        SOutPowerVA = LocalUtils.unit16TO10_int(data.substring(50, 54));
        AppLog.d("SOutPowerVA:" + SOutPowerVA);
        SOutPowerVA = "N/A".equals(SOutPowerVA) ? "N/A" : SOutPowerVA + "VA";
        TOutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(54, 58)));
        AppLog.d("TOutVolt:" + TOutVolt);
        TOutVolt = "N/A".equals(TOutVolt) ? "N/A" : TOutVolt + "V";
        TOutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(58, 62)));
        AppLog.d("TOutCurr:" + TOutCurr);
        TOutCurr = "N/A".equals(TOutCurr) ? "N/A" : TOutCurr + "A";
        TOutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(62, 66)));
        AppLog.d("TOutFreq:" + TOutFreq);
        TOutFreq = "N/A".equals(TOutFreq) ? "N/A" : TOutFreq + "Hz";
        TOutPowerWatt = LocalUtils.unit16TO10_int(data.substring(70, 74));
        AppLog.d("TOutPowerWatt:" + TOutPowerWatt);
        TOutPowerWatt = "N/A".equals(TOutPowerWatt) ? "N/A" : TOutPowerWatt + "W";
        TOutPowerVA = LocalUtils.unit16TO10_int(data.substring(74, 78));
        AppLog.d("TOutPowerVA:" + TOutPowerVA);
        TOutPowerVA = "N/A".equals(TOutPowerVA) ? "N/A" : TOutPowerVA + "VA";
    }

    /**
     * Widened form of parseLoadInfo in which each phase is 32 characters at 6, 38 and 70, because
     * watts and VA take eight characters each. For R: voltage 6..10, current 10..14, frequency
     * 14..18, skipped 18..22, watts 22..30, VA 30..38. The frame needs at least 102 characters.
     */
    public void parseCh2LoadInfo(String data) {
        ROutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        AppLog.d("ROutVolt:" + ROutVolt);
        ROutVolt = "N/A".equals(ROutVolt) ? "N/A" : ROutVolt + "V";
        ROutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
        AppLog.d("ROutCurr:" + ROutCurr);
        ROutCurr = "N/A".equals(ROutCurr) ? "N/A" : ROutCurr + "A";
        ROutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
        AppLog.d("ROutFreq:" + ROutFreq);
        ROutFreq = "N/A".equals(ROutFreq) ? "N/A" : ROutFreq + "Hz";
        // ROutPowerWatt 为4字节
        ROutPowerWatt = LocalUtils.int32To10(data.substring(22, 30));
        // Watts here are decoded by int32To10, a separately named helper from the int32TO10 used
        // by the grid and battery parsers.
        AppLog.d("ROutPowerWatt:" + ROutPowerWatt);
        ROutPowerWatt = "N/A".equals(ROutPowerWatt) ? "N/A" : ROutPowerWatt + "W";
        // ROutPowerVA 为4字节
        ROutPowerVA = LocalUtils.unit16TO10_long(data.substring(30, 38));
        AppLog.d("ROutPowerVA:" + ROutPowerVA);
        ROutPowerVA = "N/A".equals(ROutPowerVA) ? "N/A" : ROutPowerVA + "VA";
        SOutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(38, 42)));
        AppLog.d("SOutVolt:" + SOutVolt);
        SOutVolt = "N/A".equals(SOutVolt) ? "N/A" : SOutVolt + "V";
        SOutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));
        AppLog.d("SOutCurr:" + SOutCurr);
        SOutCurr = "N/A".equals(SOutCurr) ? "N/A" : SOutCurr + "A";
        SOutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(46, 50)));
        AppLog.d("SOutFreq:" + SOutFreq);
        SOutFreq = "N/A".equals(SOutFreq) ? "N/A" : SOutFreq + "Hz";
        // SOutPowerWatt 为4字节
        SOutPowerWatt = LocalUtils.int32To10(data.substring(54, 62));
        AppLog.d("SOutPowerWatt:" + SOutPowerWatt);
        SOutPowerWatt = "N/A".equals(SOutPowerWatt) ? "N/A" : SOutPowerWatt + "W";
        SOutPowerVA = LocalUtils.unit16TO10_int(data.substring(62, 70));
        AppLog.d("SOutPowerVA:" + SOutPowerVA);
        SOutPowerVA = "N/A".equals(SOutPowerVA) ? "N/A" : SOutPowerVA + "VA";
        TOutVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(70, 74)));
        AppLog.d("TOutVolt:" + TOutVolt);
        TOutVolt = "N/A".equals(TOutVolt) ? "N/A" : TOutVolt + "V";
        TOutCurr = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(74, 78)));
        AppLog.d("TOutCurr:" + TOutCurr);
        TOutCurr = "N/A".equals(TOutCurr) ? "N/A" : TOutCurr + "A";
        TOutFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(78, 82)));
        AppLog.d("TOutFreq:" + TOutFreq);
        TOutFreq = "N/A".equals(TOutFreq) ? "N/A" : TOutFreq + "Hz";
        // TOutPowerWatt 为4字节
        TOutPowerWatt = LocalUtils.int32To10(data.substring(86, 94));
        AppLog.d("TOutPowerWatt:" + TOutPowerWatt);
        TOutPowerWatt = "N/A".equals(TOutPowerWatt) ? "N/A" : TOutPowerWatt + "W";
        TOutPowerVA = LocalUtils.unit16TO10_int(data.substring(94, 102));
        AppLog.d("TOutPowerVA:" + TOutPowerVA);
        TOutPowerVA = "N/A".equals(TOutPowerVA) ? "N/A" : TOutPowerVA + "VA";
    }

    /**
     * Three phases of 28 characters start at 6 (R), 34 (S) and 62 (T). Each holds voltage, signed
     * current, frequency, one skipped word and a 16-bit power, followed by 8 unread characters;
     * for S the power sits at 50..54. Voltage is decoded first because it decides whether the rest
     * of the phase is read.
     */
    public void parseGridPowerInfo(String data) {
        RGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        AppLog.d("Meter_Grid_Volt1:" + RGridVolt);
        RGridVolt = "N/A".equals(RGridVolt) ? "N/A" : RGridVolt + "V";
        // When the voltage is "N/A", the phase's current, frequency and power are set to "N/A"
        // without reading their slices, so no value from an earlier frame stays beside a missing
        // voltage.
        if ("N/A".equals(RGridVolt)) {
            RGridCurr = "N/A";
            RGridFreq = "N/A";
            RGridPowerWatt = "N/A";
        } else {
            RGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(10, 14)));
            AppLog.d("RGridCurr:" + RGridCurr);
            RGridCurr = "N/A".equals(RGridCurr) ? "N/A" : RGridCurr + "A";
            RGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("RGridFreq:" + RGridFreq);
            RGridFreq = "N/A".equals(RGridFreq) ? "N/A" : RGridFreq + "Hz";
            // Grid power uses int16To10 without a decimal-point helper, so the watt value is the
            // decoded integer as is.
            RGridPowerWatt = LocalUtils.int16To10(data.substring(22, 26));
            AppLog.d("RGridPowerWatt:" + RGridPowerWatt);
            RGridPowerWatt = "N/A".equals(RGridPowerWatt) ? "N/A" : RGridPowerWatt + "W";
        }
        SGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(34, 38)));
        AppLog.d("SGridVolt:" + SGridVolt);
        SGridVolt = "N/A".equals(SGridVolt) ? "N/A" : SGridVolt + "V";
        if ("N/A".equals(SGridVolt)) {
            SGridCurr = "N/A";
            SGridFreq = "N/A";
            SGridPowerWatt = "N/A";
        } else {
            SGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(38, 42)));
            AppLog.d("SGridCurr:" + SGridCurr);
            SGridCurr = "N/A".equals(SGridCurr) ? "N/A" : SGridCurr + "A";
            SGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));
            AppLog.d("SGridFreq:" + SGridFreq);
            SGridFreq = "N/A".equals(SGridFreq) ? "N/A" : SGridFreq + "Hz";
            SGridPowerWatt = LocalUtils.int16To10(data.substring(50, 54));
            AppLog.d("SGridPowerWatt:" + SGridPowerWatt);
            SGridPowerWatt = "N/A".equals(SGridPowerWatt) ? "N/A" : SGridPowerWatt + "W";
        }
        TGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(62, 66)));
        AppLog.d("TGridVolt:" + TGridVolt);
        TGridVolt = "N/A".equals(TGridVolt) ? "N/A" : TGridVolt + "V";
        if ("N/A".equals(TGridVolt)) {
            TGridCurr = "N/A";
            TGridFreq = "N/A";
            TGridPowerWatt = "N/A";
        } else {
            TGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(66, 70)));
            AppLog.d("TGridCurr:" + TGridCurr);
            TGridCurr = "N/A".equals(TGridCurr) ? "N/A" : TGridCurr + "A";
            TGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(70, 74)));
            AppLog.d("TGridFreq:" + TGridFreq);
            TGridFreq = "N/A".equals(TGridFreq) ? "N/A" : TGridFreq + "Hz";
            TGridPowerWatt = LocalUtils.int16To10(data.substring(78, 82));
            AppLog.d("TGridPowerWatt:" + TGridPowerWatt);
            TGridPowerWatt = "N/A".equals(TGridPowerWatt) ? "N/A" : TGridPowerWatt + "W";
        }
    }

    /**
     * Same voltage gating as parseGridPowerInfo, but phases are 36 characters at 6, 42 and 78 and
     * each power is a 32-bit value at +16..+24. For T: voltage 78..82, current 82..86, frequency
     * 86..90, power 94..102. The frame needs at least 102 characters.
     */
    public void parseCh2GridPowerInfo(String data) {
        RGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        AppLog.d("Meter_Grid_Volt1:" + RGridVolt);
        RGridVolt = "N/A".equals(RGridVolt) ? "N/A" : RGridVolt + "V";
        if ("N/A".equals(RGridVolt)) {
            RGridCurr = "N/A";
            RGridFreq = "N/A";
            RGridPowerWatt = "N/A";
        } else {
            RGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(10, 14)));
            AppLog.d("RGridCurr:" + RGridCurr);
            RGridCurr = "N/A".equals(RGridCurr) ? "N/A" : RGridCurr + "A";
            RGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("RGridFreq:" + RGridFreq);
            RGridFreq = "N/A".equals(RGridFreq) ? "N/A" : RGridFreq + "Hz";
            // RGridPowerWatt 为4字节
            RGridPowerWatt = LocalUtils.int32TO10(data.substring(22, 30));
            AppLog.d("RGridPowerWatt:" + RGridPowerWatt);
            RGridPowerWatt = "N/A".equals(RGridPowerWatt) ? "N/A" : RGridPowerWatt + "W";
        }
        SGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));
        AppLog.d("SGridVolt:" + SGridVolt);
        SGridVolt = "N/A".equals(SGridVolt) ? "N/A" : SGridVolt + "V";
        if ("N/A".equals(SGridVolt)) {
            SGridCurr = "N/A";
            SGridFreq = "N/A";
            SGridPowerWatt = "N/A";
        } else {
            SGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(46, 50)));
            AppLog.d("SGridCurr:" + SGridCurr);
            SGridCurr = "N/A".equals(SGridCurr) ? "N/A" : SGridCurr + "A";
            SGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(50, 54)));
            AppLog.d("SGridFreq:" + SGridFreq);
            SGridFreq = "N/A".equals(SGridFreq) ? "N/A" : SGridFreq + "Hz";
            // SGridPowerWatt 为4字节
            SGridPowerWatt = LocalUtils.int32TO10(data.substring(58, 66));
            AppLog.d("SGridPowerWatt:" + SGridPowerWatt);
            SGridPowerWatt = "N/A".equals(SGridPowerWatt) ? "N/A" : SGridPowerWatt + "W";
        }
        TGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(78, 82)));
        AppLog.d("TGridVolt:" + TGridVolt);
        TGridVolt = "N/A".equals(TGridVolt) ? "N/A" : TGridVolt + "V";
        if ("N/A".equals(TGridVolt)) {
            TGridCurr = "N/A";
            TGridFreq = "N/A";
            TGridPowerWatt = "N/A";
        } else {
            TGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(82, 86)));
            AppLog.d("TGridCurr:" + TGridCurr);
            TGridCurr = "N/A".equals(TGridCurr) ? "N/A" : TGridCurr + "A";
            TGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(86, 90)));
            AppLog.d("TGridFreq:" + TGridFreq);
            TGridFreq = "N/A".equals(TGridFreq) ? "N/A" : TGridFreq + "Hz";
            // TGridPowerWatt 为4字节
            TGridPowerWatt = LocalUtils.int32TO10(data.substring(94, 102));
            AppLog.d("TGridPowerWatt:" + TGridPowerWatt);
            TGridPowerWatt = "N/A".equals(TGridPowerWatt) ? "N/A" : TGridPowerWatt + "W";
        }
    }

    /**
     * 智能负载总功率
     */
    public void parseSmartLoadPower(String data) {
        // Reads one 8-character value at 6..14 with a zero second argument, the value this class
        // passes for power quantities. "W" is appended without any "N/A" check, whatever string
        // the helper returns.
        totalSmartLoadPower = Utils.parseStringValueWithMpLong(data.substring(6, 14), 0f);
        totalSmartLoadPower = totalSmartLoadPower + "W";
    }

    /**
     * Reads 16-bit totals: load at 6..10, PV at 26..30, battery at 30..34 and grid at 58..62, all
     * through the two-argument int16To10. The battery word is applied only when is24Data is true;
     * otherwise BatPower keeps what another parser set. The frame needs at least 62 characters.
     */
    public void parsePowerInfo(String data, boolean is24Data) {
        loadPower = LocalUtils.int16To10(data.substring(6, 10), true);
        AppLog.d("loadPower:" + loadPower);
        loadPower = "N/A".equals(loadPower) ? "N/A" : loadPower + "W";
        pvPower = LocalUtils.int16To10(data.substring(26, 30), true);
        AppLog.d("pvPower:" + pvPower);
        pvPower = "N/A".equals(pvPower) ? "N/A" : pvPower + "W";
        if (is24Data) {
            BatPower = LocalUtils.int16To10(data.substring(30, 34), true);
            BatPower = "N/A".equals(BatPower) ? "N/A" : BatPower + "W";
            AppLog.d("BatPower:" + BatPower);
        }
        gridPower = LocalUtils.int16To10(data.substring(58, 62), true);
        AppLog.d("gridPower:" + gridPower);
        gridPower = "N/A".equals(gridPower) ? "N/A" : gridPower + "W";
    }

    public void parsePowerHighInfo(String data, boolean is24Data) {
        // Builds each 8-character value by placing an extra word from the tail of the frame
        // (82..98) ahead of the word parsePowerInfo reads alone. The load value is 82..86 followed
        // by 6..10, so the extra word forms the leading digits. The frame needs at least 98
        // characters, and the battery value again applies only when is24Data is true.
        loadPower = LocalUtils.int32TO10(data.substring(82, 86) + data.substring(6, 10), true);
        AppLog.d("loadPower:" + loadPower);
        loadPower = "N/A".equals(loadPower) ? "N/A" : loadPower + "W";
        pvPower = LocalUtils.int32TO10(data.substring(86, 90) + data.substring(26, 30), true);
        AppLog.d("pvPower:" + pvPower);
        pvPower = "N/A".equals(pvPower) ? "N/A" : pvPower + "W";
        if (is24Data) {
            BatPower = LocalUtils.int32TO10(data.substring(90, 94) + data.substring(30, 34), true);
            BatPower = "N/A".equals(BatPower) ? "N/A" : BatPower + "W";
            AppLog.d("BatPower:" + BatPower);
        }
        gridPower = LocalUtils.int32TO10(data.substring(94, 98) + data.substring(58, 62), true);
        AppLog.d("gridPower:" + gridPower);
        gridPower = "N/A".equals(gridPower) ? "N/A" : gridPower + "W";
    }

    /**
     * Frame variant with 32-bit totals: load 6..14, PV 46..54, battery 54..62 and grid 110..118.
     * Unlike parsePowerInfo it always replaces BatPower. The frame needs at least 118 characters.
     */
    public void parseCh2PowerInfo(String data) {
        loadPower = LocalUtils.int32TO10(data.substring(6, 14), true);
        AppLog.d("loadPower:" + loadPower);
        loadPower = "N/A".equals(loadPower) ? "N/A" : loadPower + "W";
        pvPower = LocalUtils.int32TO10(data.substring(46, 54), true);
        AppLog.d("pvPower:" + pvPower);
        pvPower = "N/A".equals(pvPower) ? "N/A" : pvPower + "W";
        BatPower = LocalUtils.int32TO10(data.substring(54, 62), true);
        BatPower = "N/A".equals(BatPower) ? "N/A" : BatPower + "W";
        AppLog.d("BatPower:" + BatPower);
        gridPower = LocalUtils.int32TO10(data.substring(110, 118), true);
        AppLog.d("gridPower:" + gridPower);
        gridPower = "N/A".equals(gridPower) ? "N/A" : gridPower + "W";
    }

    /**
     * Layout: 32-bit battery power 6..14, voltage 14..18, current 18..22 and state of charge
     * 22..26. BatPower keeps whatever sign the helper yields and Battery_direction is not touched,
     * unlike parseMultiGroupBatteryInfo1 and parseAverageData, which split sign and magnitude.
     */
    public void parse5MinBatteryInfo1(String data) {
        BatPower = LocalUtils.int32TO10(data.substring(6, 14), true);
        AppLog.d("BatPower:" + BatPower);
        BatPower = "N/A".equals(BatPower) ? "N/A" : BatPower + "W";
        BatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
        BatVolt = "N/A".equals(BatVolt) ? "N/A" : BatVolt + "V";
        AppLog.d("BatVolt:" + BatVolt);
        BatCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(18, 22)));
        BatCurr = "N/A".equals(BatCurr) ? "N/A" : BatCurr + "A";
        AppLog.d("BatCurr:" + BatCurr);
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(22, 26)));
        BatEnergyPercent = "N/A".equals(BatEnergyPercent) ? "N/A" : BatEnergyPercent + "%";
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);
    }

    /**
     * Available capacity always comes from 14..22 and nominal capacity from 6..14, the latter only
     * for non-CM1 devices. Battery power, direction and state of charge come from 22..30 and
     * 30..34 only when average data is not supported, and the power parts also need is24Data.
     */
    public void parseMultiGroupBatteryInfo1(String data, boolean is24Data) {
        // 可用电量
        availableCapacity = String.valueOf(Long.parseLong(data.substring(14, 22), 16) / 1000f);
        // The slice was parsed as an unsigned hex long and divided by 1000f, so "000003E8" gives
        // 1000 and then "1.0kWh". Eight hex characters always fit in a long, but a non-hex slice
        // makes Long.parseLong throw NumberFormatException.
        availableCapacity = availableCapacity + "kWh";
        AppLog.d("availableCapacity:" + availableCapacity);
        // Looks up the connected device type through the BleDataManager singleton, so device info
        // must already be set when this frame is parsed.
        if (!DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // 标称电量
            BatCapcity = String.valueOf(Long.parseLong(data.substring(6, 14), 16) / 1000f);
            BatCapcity = BatCapcity + "kWh";
            AppLog.d("BatCapcity:" + BatCapcity);
            // This frame carries no battery voltage or current, so on non-CM1 devices both are
            // shown as "--". CM1 devices keep the values that parseCm1BatteryVoltCurrentInfo sets.
            BatCurr = "--";
            BatVolt = "--";
        }
        // When average data is supported, parseAverageData owns battery power, direction and state
        // of charge, so this frame leaves them alone and the two sources never overwrite each
        // other.
        if (!supportAverageData) {
            // Requires int32TO10 to return a plain integer string, since Long.parseLong throws on
            // anything else. Sign and magnitude are split: -1500 gives BatPower "1500W" and
            // Battery_direction "-1", and 0 gives "0W" and "0".
            long bmsBatPower = Long.parseLong(LocalUtils.int32TO10(data.substring(22, 30)));
            if (is24Data) {
                BatPower = Math.abs(bmsBatPower) + "W";
                AppLog.d("BatPower:" + BatPower);
                Battery_direction = bmsBatPower < 0 ? "-1" : bmsBatPower > 0 ? "1" : "0";
            }
            BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(30, 34)));
            BatEnergyPercent = "N/A".equals(BatEnergyPercent) ? "N/A" : BatEnergyPercent + "%";
            AppLog.d("BatEnergyPercent:" + BatEnergyPercent);
        }
    }

    /**
     * Set by the caller to choose between parseMultiGroupBatteryInfo1 and parseAverageData as the
     * source of battery power and state of charge; it starts false.
     */
    private boolean supportAverageData = false;

    public void setSupportAverageData(boolean supportAverageData) {
        this.supportAverageData = supportAverageData;
    }

    public boolean isSupportAverageData() {
        return supportAverageData;
    }

    // 平均数据
    public void parseAverageData(String data) {
        // Total battery power 6..14 is split into a magnitude and a direction as in
        // parseMultiGroupBatteryInfo1, and state of charge comes from 14..18. The three group
        // blocks follow from character 18. Long.parseLong throws if the helper result is not a
        // plain integer.
        long bmsBatPower = Long.parseLong(LocalUtils.int32TO10(data.substring(6, 14)));
        BatPower = Math.abs(bmsBatPower) + "W";
        AppLog.d("BatPower:" + BatPower);
        Battery_direction = bmsBatPower < 0 ? "-1" : bmsBatPower > 0 ? "1" : "0";
        BatEnergyPercent = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
        BatEnergyPercent = "N/A".equals(BatEnergyPercent) ? "N/A" : BatEnergyPercent + "%";
        AppLog.d("BatEnergyPercent:" + BatEnergyPercent);

        // The list is rebuilt from scratch with exactly three labelled entries, replacing whatever
        // resetBatteryVaw or another parser left there.
        batteryVawList.clear();
        for (int i = 0; i < BATTERY_GROUP_COUNT; i++) {
            // Each group takes 24 characters, with its 32-bit power in the 8 characters before
            // startIndex. For i = 0: power 18..26, voltage 26..30, current 30..34. For i = 2:
            // startIndex 74, power 66..74, voltage 74..78, current 78..82. The frame needs at
            // least 82 characters.
            int startIndex = 26 + i * 24;
            String tempBatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(startIndex, startIndex + 4)));
            String volt = "N/A".equals(tempBatVolt) ? "N/A" : tempBatVolt + "V";
            AppLog.d("BatVolt:" + volt);
            String tempCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(startIndex + 4, startIndex + 8)));
            String curr = "N/A".equals(tempCurr) ? "N/A" : tempCurr + "A";
            AppLog.d("BatCurr:" + curr);
            // 每组功率位于电压之前
            String tempPower = LocalUtils.int32TO10(data.substring(startIndex - 8, startIndex));
            String power = "N/A".equals(tempPower) ? "N/A" : tempPower + "W";
            AppLog.d("BatPower:" + power);
            // The label is the localized battery string plus the 1-based group number and "
            // V/A/W", resolved through the current top activity, so this parser needs an activity
            // on screen.
            String format = String.format("%s%s V/A/W", ActivityUtils.getTopActivity().getString(R.string.local_battery_sn), i + 1);
            batteryVawList.add(new BatteryVaw(format, volt, curr, power));
        }
    }

    /**
     * Puts three "--" placeholder entries, labelled like those from parseAverageData, into an
     * empty list, giving the index-based patch methods slots to write into. A non-empty list is
     * left untouched, so calling it again never duplicates entries.
     */
    public void resetBatteryVaw() {
        if (batteryVawList.isEmpty()) {
            for (int i = 0; i < BATTERY_GROUP_COUNT; i++) {
                String format = String.format("%s%s V/A/W", ActivityUtils.getTopActivity().getString(R.string.local_battery_sn), i + 1);
                batteryVawList.add(new BatteryVaw(format, "--", "--", "--"));
            }
        }
    }

    /**
     * Reads voltage at 6..10 and current at 10..14 and writes them into the entry at groupIndex,
     * leaving its label and power unchanged. Current uses the one-decimal set1PointDataS here
     * rather than the two-decimal helper. An index outside the list drops the values after logging
     * them, so the list must be filled first.
     */
    public void parseBatteryGroupVc(String data, int groupIndex) {
        String tempBatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        String volt = "N/A".equals(tempBatVolt) ? "N/A" : tempBatVolt + "V";
        AppLog.d("BatVolt:" + volt);
        String tempCurr = LocalUtils.set1PointDataS(LocalUtils.int16To10(data.substring(10, 14)));
        String curr = "N/A".equals(tempCurr) ? "N/A" : tempCurr + "A";
        AppLog.d("BatCurr:" + curr);
        if (groupIndex >= 0 && groupIndex < batteryVawList.size()) {
            BatteryVaw batteryVaw = batteryVawList.get(groupIndex);
            batteryVaw.volt = volt;
            batteryVaw.curr = curr;
        }
    }

    /**
     * Patches only the power of one group from a 16-bit word at 6..10; parseBatteryGroupP2 does
     * the same from a 32-bit value at 6..14. The caller picks the one that matches the frame
     * width, and both ignore an out-of-range index.
     */
    public void parseBatteryGroupP1(String data, int groupIndex) {
        String tempBatPower = LocalUtils.int16To10(data.substring(6, 10));
        String power = "N/A".equals(tempBatPower) ? "N/A" : tempBatPower + "W";
        AppLog.d("BatPower:" + power);
        if (groupIndex >= 0 && groupIndex < batteryVawList.size()) {
            BatteryVaw batteryVaw = batteryVawList.get(groupIndex);
            batteryVaw.power = power;
        }
    }

    public void parseBatteryGroupP2(String data, int groupIndex) {
        String tempBatPower = LocalUtils.int32TO10(data.substring(6, 14));
        String power = "N/A".equals(tempBatPower) ? "N/A" : tempBatPower + "W";
        AppLog.d("BatPower:" + power);
        if (groupIndex >= 0 && groupIndex < batteryVawList.size()) {
            BatteryVaw batteryVaw = batteryVawList.get(groupIndex);
            batteryVaw.power = power;
        }
    }

    /**
     * Group 0 and the other groups use different layouts. Group 0 has voltage 6..10, current
     * 10..14 and a 16-bit power at 22..26. Any other index has a 32-bit power at 6..14, then
     * voltage 14..18 and current 18..22. Both branches assign all three values before the index
     * check.
     */
    public void parseBatteryGroupVCP(String data, int groupIndex) {
        String power = "N/A";
        String volt = "N/A";
        String curr = "N/A";

        if (groupIndex == 0) {
            // 第一组功率为16位
            String tempBatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            volt = "N/A".equals(tempBatVolt) ? "N/A" : tempBatVolt + "V";
            AppLog.d("BatVolt:" + volt);
            // 电池电流有正负
            String tempCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(10, 14)));
            curr = "N/A".equals(tempCurr) ? "N/A" : tempCurr + "A";
            AppLog.d("BatCurr:" + curr);
            // 电池功率有正负
            String tempBatPower = LocalUtils.int16To10(data.substring(22, 26));
            power = "N/A".equals(tempBatPower) ? "N/A" : tempBatPower + "W";
            AppLog.d("BatPower:" + power);
        } else {
            String tempBatPower = LocalUtils.int32TO10(data.substring(6, 14));
            power = "N/A".equals(tempBatPower) ? "N/A" : tempBatPower + "W";
            AppLog.d("BatPower:" + power);
            String tempBatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            volt = "N/A".equals(tempBatVolt) ? "N/A" : tempBatVolt + "V";
            AppLog.d("BatVolt:" + volt);
            String tempCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(18, 22)));
            curr = "N/A".equals(tempCurr) ? "N/A" : tempCurr + "A";
            AppLog.d("BatCurr:" + curr);
        }
        // Voltage, current and power of the entry are all replaced together; a groupIndex outside
        // the list, including a negative one, leaves it unchanged.
        if (groupIndex >= 0 && groupIndex < batteryVawList.size()) {
            BatteryVaw batteryVaw = batteryVawList.get(groupIndex);
            batteryVaw.power = power;
            batteryVaw.volt = volt;
            batteryVaw.curr = curr;
        }
    }

    /**
     * Total battery power at 6..14 is split into magnitude and direction as in parseAverageData,
     * and voltage and current become "--". Long.parseLong throws if the helper result is not a
     * plain integer.
     */
    public void parseDcdcSystemInfo(String data) {
        long bmsBatPower = Long.parseLong(LocalUtils.int32TO10(data.substring(6, 14)));
        BatPower = Math.abs(bmsBatPower) + "W";
        AppLog.d("BatPower:" + BatPower);
        Battery_direction = bmsBatPower < 0 ? "-1" : bmsBatPower > 0 ? "1" : "0";
        BatCurr = "--";
        BatVolt = "--";

        // The group list is replaced by a single entry labelled with the localized total string.
        // It reuses the BatVolt, BatCurr and BatPower values just set, so it shows "--", "--" and
        // the magnitude.
        batteryVawList.clear();
        String format = ActivityUtils.getTopActivity().getString(R.string.local_total);
        batteryVawList.add(new BatteryVaw(format, BatVolt, BatCurr, BatPower));
    }

    // 储能电池组总数据
    public void parseGroupTotalInfo(String data, int groupSn) {
        // Appends one entry per call without clearing the list, so each call adds a pack. Repeated
        // rounds keep growing the list unless a clearing parser runs first. The fields sit in the
        // order power 30..38, current 38..42, voltage 42..46, with current scaled to one decimal
        // through the signed-style helper.
        String tempPower = LocalUtils.int32TO10(data.substring(30, 38));
        String power = "N/A".equals(tempPower) ? "N/A" : tempPower + "W";
        AppLog.d("BatPower:" + power);
        String tempCurr = LocalUtils.set1PointData(LocalUtils.int16To10(data.substring(38, 42)));
        String curr = "N/A".equals(tempCurr) ? "N/A" : tempCurr + "A";
        AppLog.d("BatCurr:" + curr);
        String tempVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));
        String volt = "N/A".equals(tempVolt) ? "N/A" : tempVolt + "V";
        AppLog.d("BatVolt:" + volt);
        // The label is the localized pack string followed directly by groupSn with no separator,
        // so groupSn 2 yields that text and "2".
        String format = ActivityUtils.getTopActivity().getString(R.string.local_battery_pack) + groupSn;
        batteryVawList.add(new BatteryVaw(format, volt, curr, power));
    }

    /**
     * Uses the same 28-character phase layout and voltage gating as parseGridPowerInfo, but
     * multiplies each decoded phase power by 10 before adding "W".
     */
    public void parseCm1GridPowerInfo(String data) {
        RGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        AppLog.d("Meter_Grid_Volt1:" + RGridVolt);
        RGridVolt = "N/A".equals(RGridVolt) ? "N/A" : RGridVolt + "V";
        if ("N/A".equals(RGridVolt)) {
            RGridCurr = "N/A";
            RGridFreq = "N/A";
            RGridPowerWatt = "N/A";
        } else {
            RGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(10, 14)));
            AppLog.d("RGridCurr:" + RGridCurr);
            RGridCurr = "N/A".equals(RGridCurr) ? "N/A" : RGridCurr + "A";
            RGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(14, 18)));
            AppLog.d("RGridFreq:" + RGridFreq);
            RGridFreq = "N/A".equals(RGridFreq) ? "N/A" : RGridFreq + "Hz";
            RGridPowerWatt = LocalUtils.int16To10(data.substring(22, 26));
            AppLog.d("RGridPowerWatt:" + RGridPowerWatt);
            // Integer.parseInt needs a plain integer from int16To10; a decoded 123 becomes 1230
            // and then "1230W".
            RGridPowerWatt = "N/A".equals(RGridPowerWatt) ? "N/A" : Integer.parseInt(RGridPowerWatt) * 10 + "W";
        }
        SGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(34, 38)));
        AppLog.d("SGridVolt:" + SGridVolt);
        SGridVolt = "N/A".equals(SGridVolt) ? "N/A" : SGridVolt + "V";
        if ("N/A".equals(SGridVolt)) {
            SGridCurr = "N/A";
            SGridFreq = "N/A";
            SGridPowerWatt = "N/A";
        } else {
            SGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(38, 42)));
            AppLog.d("SGridCurr:" + SGridCurr);
            SGridCurr = "N/A".equals(SGridCurr) ? "N/A" : SGridCurr + "A";
            SGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(42, 46)));
            AppLog.d("SGridFreq:" + SGridFreq);
            SGridFreq = "N/A".equals(SGridFreq) ? "N/A" : SGridFreq + "Hz";
            SGridPowerWatt = LocalUtils.int16To10(data.substring(50, 54));
            AppLog.d("SGridPowerWatt:" + SGridPowerWatt);
            SGridPowerWatt = "N/A".equals(SGridPowerWatt) ? "N/A" : Integer.parseInt(SGridPowerWatt) * 10 + "W";
        }
        TGridVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(62, 66)));
        AppLog.d("TGridVolt:" + TGridVolt);
        TGridVolt = "N/A".equals(TGridVolt) ? "N/A" : TGridVolt + "V";
        if ("N/A".equals(TGridVolt)) {
            TGridCurr = "N/A";
            TGridFreq = "N/A";
            TGridPowerWatt = "N/A";
        } else {
            TGridCurr = LocalUtils.set2PointDataS(LocalUtils.int16To10(data.substring(66, 70)));
            AppLog.d("TGridCurr:" + TGridCurr);
            TGridCurr = "N/A".equals(TGridCurr) ? "N/A" : TGridCurr + "A";
            TGridFreq = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(70, 74)));
            AppLog.d("TGridFreq:" + TGridFreq);
            TGridFreq = "N/A".equals(TGridFreq) ? "N/A" : TGridFreq + "Hz";
            TGridPowerWatt = LocalUtils.int16To10(data.substring(78, 82));
            AppLog.d("TGridPowerWatt:" + TGridPowerWatt);
            TGridPowerWatt = "N/A".equals(TGridPowerWatt) ? "N/A" : Integer.parseInt(TGridPowerWatt) * 10 + "W";
        }
    }

    /**
     * Two 16-bit words give total active power at 6..10 and total apparent power at 10..14, each
     * multiplied by 10 like the CM1 phase powers, so 45 becomes "450W" or "450VA".
     */
    public void parseCm1GridTotalPowerInfo(String data) {
        totalGridPower = LocalUtils.int16To10(data.substring(6, 10));
        AppLog.d("totalGridPower:" + totalGridPower);
        totalGridPower = "N/A".equals(totalGridPower) ? "N/A" : Integer.parseInt(totalGridPower) * 10 + "W";
        totalGridPowerVA = LocalUtils.int16To10(data.substring(10, 14));
        AppLog.d("totalGridPowerVA:" + totalGridPowerVA);
        totalGridPowerVA = "N/A".equals(totalGridPowerVA) ? "N/A" : Integer.parseInt(totalGridPowerVA) * 10 + "VA";
    }

    /**
     * Voltage at 6..10 takes one decimal place and current at 10..14 takes one decimal through
     * set1PointDataS, unlike the two-decimal current in parseBatteryPower.
     */
    public void parseCm1BatteryVoltCurrentInfo(String data) {
        BatVolt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        BatVolt = "N/A".equals(BatVolt) ? "N/A" : BatVolt + "V";
        AppLog.d("BatVolt:" + BatVolt);
        BatCurr = LocalUtils.set1PointDataS(LocalUtils.int16To10(data.substring(10, 14)));
        BatCurr = "N/A".equals(BatCurr) ? "N/A" : BatCurr + "A";
        AppLog.d("BatCurr:" + BatCurr);
    }

    /**
     * Stores the decoded word as is, with no "N/A" handling, so Battery_direction holds whatever
     * int16To10 returns.
     */
    public void parseCm1BatteryDirection(String data) {
        Battery_direction = LocalUtils.int16To10(data.substring(6, 10));
    }

    public String getPvPower() {
        return pvPower;
    }

    public void setPvPower(String pvPower) {
        this.pvPower = pvPower;
    }

    public String getLoadPower() {
        return loadPower;
    }

    public void setLoadPower(String loadPower) {
        this.loadPower = loadPower;
    }

    public String getGridPower() {
        return gridPower;
    }

    public void setGridPower(String gridPower) {
        this.gridPower = gridPower;
    }

    private String totalSmartLoadPower = "N/A";

    public String getTotalSmartLoadPower() {
        return totalSmartLoadPower;
    }

    public void setTotalSmartLoadPower(String totalSmartLoadPower) {
        this.totalSmartLoadPower = totalSmartLoadPower;
    }

    /**
     * Compares the display string, not a number: only an exact "0W", in any letter case, returns
     * false. "N/A", "-20W" and "0.0W" all return true.
     */
    public boolean isGridPowerOverZero() {
        if (!"0W".equalsIgnoreCase(gridPower)) {
            return true;
        } else {
            return false;
        }
    }

    public String getMeterModeSet() {
        return MeterModeSet;
    }

    public void setMeterModeSet(String meterModeSet) {
        MeterModeSet = meterModeSet;
    }

    public String getPV_direction() {
        return PV_direction;
    }

    public void setPV_direction(String PV_direction) {
        this.PV_direction = PV_direction;
    }

    public String getBattery_direction() {
        return Battery_direction;
    }

    public void setBattery_direction(String battery_direction) {
        Battery_direction = battery_direction;
    }

    public String getGrid_direction() {
        return Grid_direction;
    }

    public void setGrid_direction(String grid_direction) {
        Grid_direction = grid_direction;
    }

    public String getOutPut_direction() {
        return OutPut_direction;
    }

    public void setOutPut_direction(String outPut_direction) {
        OutPut_direction = outPut_direction;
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

    public String getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(String availableCapacity) {
        this.availableCapacity = availableCapacity;
    }

    public String getBatVolt() {
        return BatVolt;
    }

    public void setBatVolt(String batVolt) {
        BatVolt = batVolt;
    }

    public String getBatCurr() {
        return BatCurr;
    }

    public void setBatCurr(String batCurr) {
        BatCurr = batCurr;
    }

    public String getBatCurr1() {
        return BatCurr1;
    }

    public void setBatCurr1(String batCurr1) {
        BatCurr1 = batCurr1;
    }

    public String getBatCurr2() {
        return BatCurr2;
    }

    public void setBatCurr2(String batCurr2) {
        BatCurr2 = batCurr2;
    }

    public String getBatPower() {
        return BatPower;
    }

    public void setBatPower(String batPower) {
        BatPower = batPower;
    }

    public String getBatPowerInList() {
        return BatPowerInList;
    }

    public void setBatPowerInList(String batPowerInList) {
        BatPowerInList = batPowerInList;
    }

    public String getBatTempC() {
        return BatTempC;
    }

    public void setBatTempC(String batTempC) {
        BatTempC = batTempC;
    }

    public String getBatEnergyPercent() {
        return BatEnergyPercent;
    }

    public void setBatEnergyPercent(String batEnergyPercent) {
        BatEnergyPercent = batEnergyPercent;
    }

    public String getROutVolt() {
        return ROutVolt;
    }

    public void setROutVolt(String ROutVolt) {
        this.ROutVolt = ROutVolt;
    }

    public String getROutCurr() {
        return ROutCurr;
    }

    public void setROutCurr(String ROutCurr) {
        this.ROutCurr = ROutCurr;
    }

    public String getROutFreq() {
        return ROutFreq;
    }

    public void setROutFreq(String ROutFreq) {
        this.ROutFreq = ROutFreq;
    }

    public String getROutPowerWatt() {
        return ROutPowerWatt;
    }

    public void setROutPowerWatt(String ROutPowerWatt) {
        this.ROutPowerWatt = ROutPowerWatt;
    }

    public String getROutPowerVA() {
        return ROutPowerVA;
    }

    public void setROutPowerVA(String ROutPowerVA) {
        this.ROutPowerVA = ROutPowerVA;
    }

    public String getRGridVolt() {
        return RGridVolt;
    }

    public void setRGridVolt(String RGridVolt) {
        this.RGridVolt = RGridVolt;
    }

    public String getRGridCurr() {
        return RGridCurr;
    }

    public void setRGridCurr(String RGridCurr) {
        this.RGridCurr = RGridCurr;
    }

    public String getRGridFreq() {
        return RGridFreq;
    }

    public void setRGridFreq(String RGridFreq) {
        this.RGridFreq = RGridFreq;
    }

    public String getRGridDCI() {
        return RGridDCI;
    }

    public void setRGridDCI(String RGridDCI) {
        this.RGridDCI = RGridDCI;
    }

    public String getRGridPowerWatt() {
        return RGridPowerWatt;
    }

    public void setRGridPowerWatt(String RGridPowerWatt) {
        this.RGridPowerWatt = RGridPowerWatt;
    }

    public String getRGridPowerVA() {
        return RGridPowerVA;
    }

    public void setRGridPowerVA(String RGridPowerVA) {
        this.RGridPowerVA = RGridPowerVA;
    }

    public String getRGridPowerPF() {
        return RGridPowerPF;
    }

    public void setRGridPowerPF(String RGridPowerPF) {
        this.RGridPowerPF = RGridPowerPF;
    }

    public String getSGridVolt() {
        return SGridVolt;
    }

    public void setSGridVolt(String SGridVolt) {
        this.SGridVolt = SGridVolt;
    }

    public String getSGridCurr() {
        return SGridCurr;
    }

    public void setSGridCurr(String SGridCurr) {
        this.SGridCurr = SGridCurr;
    }

    public String getSGridFreq() {
        return SGridFreq;
    }

    public void setSGridFreq(String SGridFreq) {
        this.SGridFreq = SGridFreq;
    }

    public String getSGridDCI() {
        return SGridDCI;
    }

    public void setSGridDCI(String SGridDCI) {
        this.SGridDCI = SGridDCI;
    }

    public String getSGridPowerWatt() {
        return SGridPowerWatt;
    }

    public void setSGridPowerWatt(String SGridPowerWatt) {
        this.SGridPowerWatt = SGridPowerWatt;
    }

    public String getSGridPowerVA() {
        return SGridPowerVA;
    }

    public void setSGridPowerVA(String SGridPowerVA) {
        this.SGridPowerVA = SGridPowerVA;
    }

    public String getSGridPowerPF() {
        return SGridPowerPF;
    }

    public void setSGridPowerPF(String SGridPowerPF) {
        this.SGridPowerPF = SGridPowerPF;
    }

    public String getTGridVolt() {
        return TGridVolt;
    }

    public void setTGridVolt(String TGridVolt) {
        this.TGridVolt = TGridVolt;
    }

    public String getTGridCurr() {
        return TGridCurr;
    }

    public void setTGridCurr(String TGridCurr) {
        this.TGridCurr = TGridCurr;
    }

    public String getTGridFreq() {
        return TGridFreq;
    }

    public void setTGridFreq(String TGridFreq) {
        this.TGridFreq = TGridFreq;
    }

    public String getTGridDCI() {
        return TGridDCI;
    }

    public void setTGridDCI(String TGridDCI) {
        this.TGridDCI = TGridDCI;
    }

    public String getTGridPowerWatt() {
        return TGridPowerWatt;
    }

    public void setTGridPowerWatt(String TGridPowerWatt) {
        this.TGridPowerWatt = TGridPowerWatt;
    }

    public String getTGridPowerVA() {
        return TGridPowerVA;
    }

    public void setTGridPowerVA(String TGridPowerVA) {
        this.TGridPowerVA = TGridPowerVA;
    }

    public String getTGridPowerPF() {
        return TGridPowerPF;
    }

    public void setTGridPowerPF(String TGridPowerPF) {
        this.TGridPowerPF = TGridPowerPF;
    }

    public String getSOutVolt() {
        return SOutVolt;
    }

    public void setSOutVolt(String SOutVolt) {
        this.SOutVolt = SOutVolt;
    }

    public String getSOutCurr() {
        return SOutCurr;
    }

    public void setSOutCurr(String SOutCurr) {
        this.SOutCurr = SOutCurr;
    }

    public String getSOutFreq() {
        return SOutFreq;
    }

    public void setSOutFreq(String SOutFreq) {
        this.SOutFreq = SOutFreq;
    }

    public String getSOutPowerWatt() {
        return SOutPowerWatt;
    }

    public void setSOutPowerWatt(String SOutPowerWatt) {
        this.SOutPowerWatt = SOutPowerWatt;
    }

    public String getSOutPowerVA() {
        return SOutPowerVA;
    }

    public void setSOutPowerVA(String SOutPowerVA) {
        this.SOutPowerVA = SOutPowerVA;
    }

    public String getTOutVolt() {
        return TOutVolt;
    }

    public void setTOutVolt(String TOutVolt) {
        this.TOutVolt = TOutVolt;
    }

    public String getTOutCurr() {
        return TOutCurr;
    }

    public void setTOutCurr(String TOutCurr) {
        this.TOutCurr = TOutCurr;
    }

    public String getTOutFreq() {
        return TOutFreq;
    }

    public void setTOutFreq(String TOutFreq) {
        this.TOutFreq = TOutFreq;
    }

    public String getTOutPowerWatt() {
        return TOutPowerWatt;
    }

    public void setTOutPowerWatt(String TOutPowerWatt) {
        this.TOutPowerWatt = TOutPowerWatt;
    }

    public String getTOutPowerVA() {
        return TOutPowerVA;
    }

    public void setTOutPowerVA(String TOutPowerVA) {
        this.TOutPowerVA = TOutPowerVA;
    }

    /**
     * Returns the live list rather than a copy, so later PV parses change what a caller is
     * holding.
     */
    public List<PvModel> getPvList() {
        return pvList;
    }

    /**
     * Returns the live list that the battery parsers clear, append to and patch in place, so a
     * caller sees those changes.
     */
    public List<BatteryVaw> getBatteryVawList() {
        return batteryVawList;
    }

    public String getTotalGridPowerVA() {
        return totalGridPowerVA;
    }

    public void setTotalGridPowerVA(String totalGridPowerVA) {
        this.totalGridPowerVA = totalGridPowerVA;
    }

    public String getTotalGridPower() {
        return totalGridPower;
    }

    public void setTotalGridPower(String totalGridPower) {
        this.totalGridPower = totalGridPower;
    }

    //-------------------并机部分--------------------------start

    private String parallelSysPvPower = "N/A";
    /**
     * The parallelSys* strings hold the signed decoded values without units, and
     * parseParallelSysInfo reads them back with Long.parseLong to derive the direction and
     * run-image fields.
     */
    private String parallelSysGridPower = "N/A";
    private String parallelSysBatteryPower = "N/A";
    private String parallelSysLoadPower = "N/A";
    private String parallelSysSoc = "N/A";
    private boolean parallelMasterDevice;
    private boolean showParallelInfo;
    private String parallelBatteryCapacity = "N/A";
    /**
     * Run-image values stay empty strings until the first parseParallelSysInfo. After it they hold
     * magnitudes with units, and the power flows are never negative.
     */
    private String parallelRunImagePvPower = "";
    private String parallelRunImageLoadPower = "";
    private String parallelRunImageGridPower = "";
    private String parallelRunImageBatteryPower = "";

    /**
     * The parallel direction strings become "1", "0" or "-1" from the sign of the matching system
     * power; until the first parse they are empty.
     */
    private String parallelPvDiretion = "";
    private String parallelLoadDiretion = "";
    private String parallelGridDiretion = "";
    private String parallelBatteryDiretion = "";
    private String parallelRunImageSoc = "";
    private String parallelRunImageBatteryCapacity = "";


    /**
     * Each power joins an extra word from 38..54 with a base word from 6..22 in the same order
     * (PV, battery, grid, load). For example, PV is 38..42 followed by 6..10, and load is 50..54
     * followed by 18..22. State of charge comes from 26..30 and capacity from 34..38. The frame
     * needs at least 54 characters, and PV is decoded without the extra true flag the other three
     * powers pass.
     */
    public void parseParallelSysInfo(String data) {
        // 系统Pv功率
        parallelSysPvPower = Utils.parseStringValueWithMpLong(data.substring(38, 42) + data.substring(6, 10), 0f);
        // 系统电池功率
        parallelSysBatteryPower = Utils.parseStringValueWithMpLong(data.substring(42, 46) + data.substring(10, 14), 0f, true);
        // 系统电网功率
        parallelSysGridPower = Utils.parseStringValueWithMpLong(data.substring(46, 50) + data.substring(14, 18), 0f, true);
        // 系统负载功率
        parallelSysLoadPower = Utils.parseStringValueWithMpLong(data.substring(50, 54) + data.substring(18, 22), 0f, true);
        // 系统soc
        parallelSysSoc = Utils.parseStringValueWithMp(data.substring(26, 30), 0f);
        // 系统电池容量
        parallelBatteryCapacity = Utils.parseStringValueWithMp(data.substring(34, 38), 0f);

        // PV direction is "0" only when the decoded string is exactly "0"; any other text,
        // including "N/A" or "0.0", gives "1".
        parallelPvDiretion = "0".equals(parallelSysPvPower) ? "0" : "1";
        // Long.parseLong requires the helper to have produced a plain integer string and throws
        // otherwise. A positive battery value gives "1", a negative one "-1", and zero "0".
        long batteryTemp = Long.parseLong(parallelSysBatteryPower);
        parallelBatteryDiretion = batteryTemp > 0 ? "1" : batteryTemp < 0 ? "-1" : "0";
        long gridTemp = Long.parseLong(parallelSysGridPower);
        // Grid sign maps the other way round from battery: 800 gives direction "-1" and -800 gives
        // "1", both shown as "800W" in the run image.
        parallelGridDiretion = gridTemp > 0 ? "-1" : gridTemp < 0 ? "1" : "0";
        long loadTemp = Long.parseLong(parallelSysLoadPower);
        // Load has only two outcomes: a positive value gives "1", while zero and negative values
        // both give "0".
        parallelLoadDiretion = loadTemp > 0 ? "1" : "0";
        // 赋值运行画面下的功率流图
        parallelRunImagePvPower = parallelSysPvPower + "W";
        // Magnitudes drop the sign, so the direction fields carry the flow sense; -1500 battery
        // power becomes "1500W".
        parallelRunImageBatteryPower = Math.abs(batteryTemp) + "W";
        parallelRunImageGridPower = Math.abs(gridTemp) + "W";
        parallelRunImageLoadPower = Math.abs(loadTemp) + "W";
        parallelRunImageSoc = parallelSysSoc + "%";
        parallelRunImageBatteryCapacity = parallelBatteryCapacity + "Ah";
    }

    /**
     * Same frame layout and sign rules as parseParallelSysInfo, but the results overwrite the main
     * pvPower, BatPower, gridPower, loadPower, state-of-charge, capacity and direction fields
     * instead of the parallel ones. This replaces what parseDirectionData and the power parsers
     * stored.
     */
    public void parseParallelSysInfoUs(String data) {
        // 系统Pv功率
        pvPower = Utils.parseStringValueWithMpLong(data.substring(38, 42) + data.substring(6, 10), 0f);
        // 系统电池功率
        BatPower = Utils.parseStringValueWithMpLong(data.substring(42, 46) + data.substring(10, 14), 0f, true);
        // 系统电网功率
        gridPower = Utils.parseStringValueWithMpLong(data.substring(46, 50) + data.substring(14, 18), 0f, true);
        // 系统负载功率
        loadPower = Utils.parseStringValueWithMpLong(data.substring(50, 54) + data.substring(18, 22), 0f, true);
        // 系统soc
        BatEnergyPercent = Utils.parseStringValueWithMp(data.substring(26, 30), 0f) + "%";
        // 系统电池容量
        BatCapcity = Utils.parseStringValueWithMp(data.substring(34, 38), 0f) + "Ah";

        // Directions are derived while the power fields still hold bare signed numbers. Units are
        // appended only afterwards, since Long.parseLong would throw on a string ending in "W".
        PV_direction = "0".equals(pvPower) ? "0" : "1";
        long batteryTemp = Long.parseLong(BatPower);
        Battery_direction = batteryTemp > 0 ? "1" : batteryTemp < 0 ? "-1" : "0";
        long gridTemp = Long.parseLong(gridPower);
        Grid_direction = gridTemp > 0 ? "-1" : gridTemp < 0 ? "1" : "0";
        long loadTemp = Long.parseLong(loadPower);
        OutPut_direction = loadTemp > 0 ? "1" : "0";
        // PV keeps its decoded string with the sign intact, while the other three lose their sign
        // through Math.abs.
        pvPower = pvPower + "W";
        BatPower = Math.abs(batteryTemp) + "W";
        gridPower = Math.abs(gridTemp) + "W";
        loadPower = Math.abs(loadTemp) + "W";
    }

    public String getParallelSysPvPower() {
        return parallelSysPvPower;
    }

    public String getParallelSysGridPower() {
        return parallelSysGridPower;
    }

    public String getParallelSysBatteryPower() {
        return parallelSysBatteryPower;
    }

    public String getParallelSysLoadPower() {
        return parallelSysLoadPower;
    }

    public String getParallelSysSoc() {
        return parallelSysSoc;
    }

    public boolean isParallelMasterDevice() {
        return parallelMasterDevice;
    }

    public void setParallelMasterDevice(boolean parallelMasterDevice) {
        this.parallelMasterDevice = parallelMasterDevice;
    }

    public boolean isShowParallelInfo() {
        return showParallelInfo;
    }

    public void setShowParallelInfo(boolean showParallelInfo) {
        this.showParallelInfo = showParallelInfo;
    }

    public String getParallelBatteryCapacity() {
        return parallelBatteryCapacity;
    }

    public void setParallelBatteryCapacity(String parallelBatteryCapacity) {
        this.parallelBatteryCapacity = parallelBatteryCapacity;
    }

    public String getParallelRunImagePvPower() {
        return parallelRunImagePvPower;
    }

    public void setParallelRunImagePvPower(String parallelRunImagePvPower) {
        this.parallelRunImagePvPower = parallelRunImagePvPower;
    }

    public String getParallelRunImageLoadPower() {
        return parallelRunImageLoadPower;
    }

    public void setParallelRunImageLoadPower(String parallelRunImageLoadPower) {
        this.parallelRunImageLoadPower = parallelRunImageLoadPower;
    }

    public String getParallelRunImageSoc() {
        return parallelRunImageSoc;
    }

    public void setParallelRunImageSoc(String parallelRunImageSoc) {
        this.parallelRunImageSoc = parallelRunImageSoc;
    }

    public String getParallelRunImageBatteryCapacity() {
        return parallelRunImageBatteryCapacity;
    }

    public void setParallelRunImageBatteryCapacity(String parallelRunImageBatteryCapacity) {
        this.parallelRunImageBatteryCapacity = parallelRunImageBatteryCapacity;
    }

    public String getParallelRunImageGridPower() {
        return parallelRunImageGridPower;
    }

    public void setParallelRunImageGridPower(String parallelRunImageGridPower) {
        this.parallelRunImageGridPower = parallelRunImageGridPower;
    }

    public String getParallelRunImageBatteryPower() {
        return parallelRunImageBatteryPower;
    }

    public void setParallelRunImageBatteryPower(String parallelRunImageBatteryPower) {
        this.parallelRunImageBatteryPower = parallelRunImageBatteryPower;
    }

    public String getParallelPvDiretion() {
        return parallelPvDiretion;
    }

    public void setParallelPvDiretion(String parallelPvDiretion) {
        this.parallelPvDiretion = parallelPvDiretion;
    }

    public String getParallelLoadDiretion() {
        return parallelLoadDiretion;
    }

    public void setParallelLoadDiretion(String parallelLoadDiretion) {
        this.parallelLoadDiretion = parallelLoadDiretion;
    }

    public String getParallelGridDiretion() {
        return parallelGridDiretion;
    }

    public void setParallelGridDiretion(String parallelGridDiretion) {
        this.parallelGridDiretion = parallelGridDiretion;
    }

    public String getParallelBatteryDiretion() {
        return parallelBatteryDiretion;
    }

    public void setParallelBatteryDiretion(String parallelBatteryDiretion) {
        this.parallelBatteryDiretion = parallelBatteryDiretion;
    }

    //-------------------并机部分--------------------------end

    //-----------------------并机电网表--------------------------start

    private String gridMeterPowerR = "N/A";
    /**
     * Grid-meter strings are set only by parseParallelMeterInfo and carry no unit. They hold the
     * helper's scaled value, or "N/A" until the first parse.
     */
    private String gridMeterCurrentR = "N/A";
    private String gridMeterVoltR = "N/A";
    private String gridMeterFreqR = "N/A";
    private String gridMeterPowerFactorR = "N/A";
    private String gridMeterPowerS = "N/A";
    private String gridMeterCurrentS = "N/A";
    private String gridMeterVoltS = "N/A";
    private String gridMeterFreqS = "N/A";
    private String gridMeterPowerFactorS = "N/A";
    private String gridMeterPowerT = "N/A";
    private String gridMeterCurrentT = "N/A";
    private String gridMeterVoltT = "N/A";
    private String gridMeterFreqT = "N/A";
    private String gridMeterPowerFactorT = "N/A";

    private String pvMeterPowerR = "N/A";
    private String pvMeterCurrentR = "N/A";
    private String pvMeterVoltR = "N/A";
    private String pvMeterFreqR = "N/A";
    private String pvMeterPowerFactorR = "N/A";
    private String pvMeterPowerS = "N/A";
    private String pvMeterCurrentS = "N/A";
    private String pvMeterVoltS = "N/A";
    private String pvMeterFreqS = "N/A";
    private String pvMeterPowerFactorS = "N/A";
    private String pvMeterPowerT = "N/A";
    private String pvMeterCurrentT = "N/A";
    private String pvMeterVoltT = "N/A";
    private String pvMeterFreqT = "N/A";
    private String pvMeterPowerFactorT = "N/A";

    /**
     * Raw status words decoded from hex; both start at 0, so the meters count as offline until a
     * frame sets them to 1.
     */
    private int pvMeterStatus;
    private int gridMeterStatus;

    /**
     * The grid meter status sits at 22..26 and its phases are 24-character blocks at 26, 50 and
     * 74. Each block holds voltage, signed current, power low word, an unread word, power factor
     * and frequency. The second argument follows the class-wide pattern: -1 for voltage and power
     * factor, -2 for current and frequency, 0 for power. Integer.parseInt throws if a status slice
     * is not hex.
     */
    public void parseParallelMeterInfo(String data) {
        // 电网表
        gridMeterStatus = Integer.parseInt(data.substring(22, 26), 16);
        gridMeterVoltR = Utils.parseStringValueWithMp(data.substring(26, 30), -1f);
        gridMeterCurrentR = Utils.parseStringValueWithMp(data.substring(30, 34), -2f, true);
        // Each 8-character power places a word from the tail (190..214) ahead of the phase's base
        // word. Grid R is 190..194 followed by 34..38, grid T is 198..202 followed by 82..86, and
        // the PV meter uses 202..214. The frame therefore needs at least 214 characters.
        gridMeterPowerR = Utils.parseStringValueWithMpLong(data.substring(190, 194) + data.substring(34, 38), 0f, true);
        gridMeterPowerFactorR = Utils.parseStringValueWithMp(data.substring(42, 46), -1f,true);
        gridMeterFreqR = Utils.parseStringValueWithMp(data.substring(46, 50), -2f);
        gridMeterVoltS = Utils.parseStringValueWithMp(data.substring(50, 54), -1f);
        gridMeterCurrentS = Utils.parseStringValueWithMp(data.substring(54, 58), -2f, true);
        gridMeterPowerS = Utils.parseStringValueWithMpLong(data.substring(194, 198) + data.substring(58, 62), 0f, true);
        gridMeterPowerFactorS = Utils.parseStringValueWithMp(data.substring(66, 70), -1f, true);
        gridMeterFreqS = Utils.parseStringValueWithMp(data.substring(70, 74), -2f);
        gridMeterVoltT = Utils.parseStringValueWithMp(data.substring(74, 78), -1f);
        gridMeterCurrentT = Utils.parseStringValueWithMp(data.substring(78, 82), -2f, true);
        gridMeterPowerT = Utils.parseStringValueWithMpLong(data.substring(198, 202) + data.substring(82, 86), 0f, true);
        gridMeterPowerFactorT = Utils.parseStringValueWithMp(data.substring(90, 94), -1f, true);
        gridMeterFreqT = Utils.parseStringValueWithMp(data.substring(94, 98), -2f);

        // pv表
        pvMeterStatus = Integer.parseInt(data.substring(114, 118), 16);
        // The PV meter block repeats the grid meter layout shifted by 92 characters: status
        // 114..118 instead of 22..26, and R voltage 118..122 instead of 26..30.
        pvMeterVoltR = Utils.parseStringValueWithMp(data.substring(118, 122), -1f);
        pvMeterCurrentR = Utils.parseStringValueWithMp(data.substring(122, 126), -2f, true);
        pvMeterPowerR = Utils.parseStringValueWithMpLong(data.substring(202, 206) + data.substring(126, 130), 0f, true);
        pvMeterPowerFactorR = Utils.parseStringValueWithMp(data.substring(134, 138), -1f, true);
        pvMeterFreqR = Utils.parseStringValueWithMp(data.substring(138, 142), -2f);
        pvMeterVoltS = Utils.parseStringValueWithMp(data.substring(142, 146), -1f);
        pvMeterCurrentS = Utils.parseStringValueWithMp(data.substring(146, 150), -2f, true);
        pvMeterPowerS = Utils.parseStringValueWithMpLong(data.substring(206, 210) + data.substring(150, 154), 0f, true);
        pvMeterPowerFactorS = Utils.parseStringValueWithMp(data.substring(158, 162), -1f, true);
        pvMeterFreqS = Utils.parseStringValueWithMp(data.substring(162, 166), -2f);
        pvMeterVoltT = Utils.parseStringValueWithMp(data.substring(166, 170), -1f);
        pvMeterCurrentT = Utils.parseStringValueWithMp(data.substring(170, 174), -2f, true);
        pvMeterPowerT = Utils.parseStringValueWithMpLong(data.substring(210, 214) + data.substring(174, 178), 0f, true);
        pvMeterPowerFactorT = Utils.parseStringValueWithMp(data.substring(182, 186), -1f, true);
        pvMeterFreqT = Utils.parseStringValueWithMp(data.substring(186, 190), -2f);
    }

    public String getPvMeterPowerR() {
        return pvMeterPowerR;
    }

    public String getPvMeterCurrentR() {
        return pvMeterCurrentR;
    }

    public String getPvMeterVoltR() {
        return pvMeterVoltR;
    }

    public String getPvMeterFreqR() {
        return pvMeterFreqR;
    }

    public String getPvMeterPowerFactorR() {
        return pvMeterPowerFactorR;
    }

    public String getPvMeterPowerS() {
        return pvMeterPowerS;
    }

    public String getPvMeterCurrentS() {
        return pvMeterCurrentS;
    }

    public String getPvMeterVoltS() {
        return pvMeterVoltS;
    }

    public String getPvMeterFreqS() {
        return pvMeterFreqS;
    }

    public String getPvMeterPowerFactorS() {
        return pvMeterPowerFactorS;
    }

    public String getPvMeterPowerT() {
        return pvMeterPowerT;
    }

    public String getPvMeterCurrentT() {
        return pvMeterCurrentT;
    }

    public String getPvMeterVoltT() {
        return pvMeterVoltT;
    }

    public String getPvMeterFreqT() {
        return pvMeterFreqT;
    }

    public String getPvMeterPowerFactorT() {
        return pvMeterPowerFactorT;
    }

    public String getGridMeterPowerR() {
        return gridMeterPowerR;
    }

    public String getGridMeterCurrentR() {
        return gridMeterCurrentR;
    }

    public String getGridMeterVoltR() {
        return gridMeterVoltR;
    }

    public String getGridMeterFreqR() {
        return gridMeterFreqR;
    }

    public String getGridMeterPowerFactorR() {
        return gridMeterPowerFactorR;
    }

    public String getGridMeterPowerS() {
        return gridMeterPowerS;
    }

    public String getGridMeterCurrentS() {
        return gridMeterCurrentS;
    }

    public String getGridMeterVoltS() {
        return gridMeterVoltS;
    }

    public String getGridMeterFreqS() {
        return gridMeterFreqS;
    }

    public String getGridMeterPowerFactorS() {
        return gridMeterPowerFactorS;
    }

    public String getGridMeterPowerT() {
        return gridMeterPowerT;
    }

    public String getGridMeterCurrentT() {
        return gridMeterCurrentT;
    }

    public String getGridMeterVoltT() {
        return gridMeterVoltT;
    }

    public String getGridMeterFreqT() {
        return gridMeterFreqT;
    }

    public String getGridMeterPowerFactorT() {
        return gridMeterPowerFactorT;
    }

    /**
     * Online only when the status word decodes to exactly 1; 0, 2 or any other value counts as
     * offline, and isPvMeterOnline applies the same rule.
     */
    public boolean isGridMeterOnline() {
        return 1 == gridMeterStatus;
    }

    public boolean isPvMeterOnline() {
        return 1 == pvMeterStatus;
    }

    //-----------------------并机电网表-------------------------end

    //-----------------------发电机------------------------start

    private int genRunStatus;//发电机运行状态 1-运行
    private int genDirection;//发电机能量流向 1-发电机输出

    // 发电机RST三相
    private String genVoltR = "N/A";
    private String genCurrR = "N/A";
    private String genFreqR = "N/A";
    private String genPowerWattR = "N/A";
    private String genPowerVaR = "N/A";

    private String genVoltS = "N/A";
    private String genCurrS = "N/A";
    private String genFreqS = "N/A";
    private String genPowerWattS = "N/A";
    private String genPowerVaS = "N/A";

    private String genVoltT = "N/A";
    private String genCurrT = "N/A";
    private String genFreqT = "N/A";
    private String genPowerWattT = "N/A";
    private String genPowerVaT = "N/A";

    private String genPowerWattTotal = "N/A";//发电机总功率
    private String genPowerVaTotal = "N/A";

    /**
     * Copy of genPowerWattTotal with every minus sign removed, produced by parseGenPowerInfo for
     * the run-image display.
     */
    private String getPowerWattTotalInRunImage = "N/A";

    /**
     * Decodes the 16-bit word at 6..10 as hex; parseGenDirection does the same for the direction.
     * Integer.parseInt throws if the slice is not hex, and isGenRun and isGenOutput test the
     * results for exactly 1.
     */
    public void parseGenRunStatus(String data) {
        genRunStatus = Integer.parseInt(data.substring(6, 10), 16);
    }

    public void parseGenDirection(String data) {
        genDirection = Integer.parseInt(data.substring(6, 10), 16);
    }

    /**
     * Three phases of 28 characters start at 6, 34 and 62. Each holds voltage, signed current,
     * frequency, a signed 32-bit watt value and an unsigned 32-bit VA value. The totals follow at
     * 90..98 for watts and 98..106 for VA, so the frame needs at least 106 characters.
     */
    public void parseGenPowerInfo(String data) {
        genVoltR = Utils.parseStringValueWithMp(data.substring(6, 10), -1f);
        genCurrR = Utils.parseStringValueWithMp(data.substring(10, 14),-2f, true);
        genFreqR = Utils.parseStringValueWithMp(data.substring(14, 18), -2f);
        // Watt values pass the extra true flag and VA values do not, so only watts may carry a
        // sign that the run-image copy later strips.
        genPowerWattR = Utils.parseStringValueWithMpLong(data.substring(18, 26), 0f,true);
        genPowerVaR = Utils.parseStringValueWithMpLong(data.substring(26, 34), 0f);

        genVoltS = Utils.parseStringValueWithMp(data.substring(34, 38), -1f);
        genCurrS = Utils.parseStringValueWithMp(data.substring(38, 42), -2f, true);
        genFreqS = Utils.parseStringValueWithMp(data.substring(42, 46), -2f);
        genPowerWattS = Utils.parseStringValueWithMpLong(data.substring(46, 54), 0f,true);
        genPowerVaS = Utils.parseStringValueWithMpLong(data.substring(54, 62), 0f);

        genVoltT = Utils.parseStringValueWithMp(data.substring(62, 66), -1f);
        genCurrT = Utils.parseStringValueWithMp(data.substring(66, 70), -2f, true);
        genFreqT = Utils.parseStringValueWithMp(data.substring(70, 74), -2f);
        genPowerWattT = Utils.parseStringValueWithMpLong(data.substring(74, 82), 0f,true);
        genPowerVaT = Utils.parseStringValueWithMpLong(data.substring(82, 90), 0f);

        genPowerWattTotal = Utils.parseStringValueWithMpLong(data.substring(90, 98), 0f,true);
        genPowerVaTotal = Utils.parseStringValueWithMpLong(data.substring(98, 106), 0f);
        // replaceAll treats "-" as a literal in the pattern, so "-1200" becomes "1200" and strings
        // without a minus, such as "N/A", pass through unchanged.
        getPowerWattTotalInRunImage = genPowerWattTotal.replaceAll("-","");
    }

    public String getGenVoltR() {
        return genVoltR;
    }

    public String getGenCurrR() {
        return genCurrR;
    }

    public String getGenFreqR() {
        return genFreqR;
    }

    public String getGenPowerWattR() {
        return genPowerWattR;
    }

    public String getGenPowerVaR() {
        return genPowerVaR;
    }

    public String getGenVoltS() {
        return genVoltS;
    }

    public String getGenCurrS() {
        return genCurrS;
    }

    public String getGenFreqS() {
        return genFreqS;
    }

    public String getGenPowerWattS() {
        return genPowerWattS;
    }

    public String getGenPowerVaS() {
        return genPowerVaS;
    }

    public String getGenVoltT() {
        return genVoltT;
    }

    public String getGenCurrT() {
        return genCurrT;
    }

    public String getGenFreqT() {
        return genFreqT;
    }

    public String getGenPowerWattT() {
        return genPowerWattT;
    }

    public String getGenPowerVaT() {
        return genPowerVaT;
    }

    public String getGenPowerWattTotal() {
        return genPowerWattTotal;
    }

    public String getGenPowerVaTotal() {
        return genPowerVaTotal;
    }

    public int getGenRunStatus() {
        return genRunStatus;
    }

    public int getGenDirection() {
        return genDirection;
    }

    public void setGenDirection(int genDirection) {
        this.genDirection = genDirection;
    }

    /**
     * True only when the decoded status is exactly 1; the default 0 reads as not running before
     * the first parse.
     */
    public boolean isGenRun() {
        return 1 == genRunStatus;
    }

    public boolean isGenOutput() {
        return 1 == genDirection;
    }

    public String getGetPowerWattTotalInRunImage() {
        return getPowerWattTotalInRunImage;
    }

    public void setGetPowerWattTotalInRunImage(String getPowerWattTotalInRunImage) {
        this.getPowerWattTotalInRunImage = getPowerWattTotalInRunImage;
    }
    //-----------------------发电机------------------------end

    //-----------------------中间电表--------------------------start

    private String meterBVoltR = "--";
    /**
     * The middle-meter fields start as "--" rather than "N/A", so a screen shows "--" until
     * parseMeterBInfo, parsePvPowerInfo or parsePvEnergyInfo fills them.
     */
    private String meterBCurrR = "--";
    private String meterBPowerR = "--";
    private String meterBVoltS = "--";
    private String meterBCurrS = "--";
    private String meterBPowerS = "--";
    private String meterBVoltT = "--";
    private String meterBCurrT = "--";
    private String meterBPowerT = "--";
    //光伏电量：今日，当月，当年，总发电量
    private String pvEnergyTodayMeterB = "--";
    private String pvEnergyMonthMeterB = "--";
    private String pvEnergyYearMeterB = "--";
    private String pvEnergyTotalMeterB = "--";
    private String pvPowerTotalMeterB = "--";
    /**
     * False until parseMeterBInfo decodes a status word of exactly 1.
     */
    private boolean isMeterBOnline;

    /**
     * Status sits at 22..26 and the phases are 24-character blocks at 26, 50 and 74, as in the
     * parallel grid meter. Only voltage, current and power are kept, and each power places a word
     * from 110..122 ahead of the phase's base word. The frame needs at least 122 characters, and a
     * non-hex status slice makes Integer.parseInt throw.
     */
    public void parseMeterBInfo(String data) {
        // 中间电表状态
        isMeterBOnline = Integer.parseInt(data.substring(22, 26), 16) == 1;
        // 电压电流
        meterBVoltR = Utils.parseStringValueWithMp(data.substring(26, 30), -1);
        // Uses the same voltage -1 and current -2 second arguments as the grid meter, with current
        // passing the sign flag.
        meterBCurrR = Utils.parseStringValueWithMp(data.substring(30, 34), -2, true);
        meterBPowerR = Utils.parseStringValueWithMpLong(data.substring(110, 114) + data.substring(34, 38), 0f, true);

        meterBVoltS = Utils.parseStringValueWithMp(data.substring(50, 54), -1);
        meterBCurrS = Utils.parseStringValueWithMp(data.substring(54, 58), -2, true);
        meterBPowerS = Utils.parseStringValueWithMpLong(data.substring(114, 118) + data.substring(58, 62), 0f, true);

        meterBVoltT = Utils.parseStringValueWithMp(data.substring(74, 78), -1);
        meterBCurrT = Utils.parseStringValueWithMp(data.substring(78, 82), -2, true);
        meterBPowerT = Utils.parseStringValueWithMpLong(data.substring(118, 122) + data.substring(82, 86), 0f, true);
    }

    /**
     * The frame carries a single signed 8-character PV total at 6..14 with a zero second argument.
     */
    public void parsePvPowerInfo(String data) {
        pvPowerTotalMeterB = Utils.parseStringValueWithMpLong(data.substring(6, 14), 0f, true);
    }

    /**
     * Four unsigned 8-character totals sit back to back at 6, 14, 22 and 30 for today, month, year
     * and lifetime, each passed -2 as the second argument. The frame needs at least 38 characters.
     */
    public void parsePvEnergyInfo(String data) {
        // 今日发电量
        pvEnergyTodayMeterB = Utils.parseStringValueWithMpLong(data.substring(6, 14), -2);
        // 当月发电量
        pvEnergyMonthMeterB = Utils.parseStringValueWithMpLong(data.substring(14, 22), -2);
        // 今年发电量
        pvEnergyYearMeterB = Utils.parseStringValueWithMpLong(data.substring(22, 30), -2);
        // 总发电量
        pvEnergyTotalMeterB = Utils.parseStringValueWithMpLong(data.substring(30, 38), -2);
    }

    public boolean isMeterBOnline() {
        return isMeterBOnline;
    }

    public String getPvEnergyTodayMeterB() {
        return pvEnergyTodayMeterB;
    }

    public String getPvEnergyMonthMeterB() {
        return pvEnergyMonthMeterB;
    }

    public String getPvEnergyYearMeterB() {
        return pvEnergyYearMeterB;
    }

    public String getPvEnergyTotalMeterB() {
        return pvEnergyTotalMeterB;
    }

    public String getPvPowerTotalMeterB() {
        return pvPowerTotalMeterB;
    }

    public String getMeterBVoltR() {
        return meterBVoltR;
    }

    public String getMeterBCurrR() {
        return meterBCurrR;
    }

    public String getMeterBPowerR() {
        return meterBPowerR;
    }

    public String getMeterBVoltS() {
        return meterBVoltS;
    }

    public String getMeterBCurrS() {
        return meterBCurrS;
    }

    public String getMeterBPowerS() {
        return meterBPowerS;
    }

    public String getMeterBVoltT() {
        return meterBVoltT;
    }

    public String getMeterBCurrT() {
        return meterBCurrT;
    }

    public String getMeterBPowerT() {
        return meterBPowerT;
    }

    //-----------------------中间电表--------------------------end

    public boolean isYaFeiLaOpenParallel() {
        return yaFeiLaOpenParallel;
    }

    public void setYaFeiLaOpenParallel(boolean yaFeiLaOpenParallel) {
        this.yaFeiLaOpenParallel = yaFeiLaOpenParallel;
    }
}
