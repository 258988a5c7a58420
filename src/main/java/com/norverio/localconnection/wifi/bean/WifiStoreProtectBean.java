/*
 * Holds one set of protection settings parsed from a single input string: an ISOLimit value, grid
 * voltage and frequency thresholds, a second threshold set suffixed 2, and eight trip times, each
 * with a Min and Max string beside it. setProtectParam is the only code here that fills the value
 * fields. It cuts fixed four-character slices out of the input, passes each through
 * BleUtils.unit16TO10_int, and for voltage and frequency fields applies a second BleUtils step.
 * The other methods are plain getters and setters. Values and bounds are all kept as strings, so a
 * caller must parse both before comparing a value with its bounds.
 */
package com.norverio.localconnection.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.utils.BleUtils;

/**
 * Instances carry no synchronization. setProtectParam writes eighteen fields one after another, so
 * a reader on another thread may see a mix of old and new values.
 */
public class WifiStoreProtectBean {

    /**
     * Value fields such as this one stay null until setProtectParam or their setter runs, and
     * getters return that null unchanged. The fields are package-private, so code in the same
     * package can also read or write them directly, bypassing the accessors.
     */
    String ISOLimit;
    /**
     * Min/Max pairs start as decimal text defaults. setProtectParam never reads or writes them,
     * and no code here compares a value against its pair.
     */
    String ISOLimitMin = "200";
    String ISOLimitMax = "2000";

    /**
     * Voltage thresholds are converted first and then passed through set1PointData. ISOLimit skips
     * that second step.
     */
    String GridVolt10mHigh;
    String GridVolt10mHighMin = "240";
    String GridVolt10mHighMax = "280";
    String GridVoltHigh;
    String GridVoltHighMin = "240";
    String GridVoltHighMax = "280";

    String GridVoltLow;
    String GridVoltLowMin = "100";
    String GridVoltLowMax = "220";

    /**
     * For frequency thresholds the second step is set2PointData rather than set1PointData. Keep
     * that pairing when adding a field of either kind.
     */
    String GridFreqHigh;
    String GridFreqHighMin = "50";
    String GridFreqHighMax = "65";

    String GridFreqLow;
    String GridFreqLowMin = "45";
    String GridFreqLowMax = "60";

    /**
     * The suffix-2 group repeats the four thresholds of the first group with its own defaults.
     * GridFreqLow2Max is 65, where GridFreqLowMax is 60.
     */
    String GridVoltHigh2;
    String GridVoltHigh2Min = "240";
    String GridVoltHigh2Max = "280";
    String GridVoltLow2;
    String GridVoltLow2Min = "100";
    String GridVoltLow2Max = "220";
    String GridFreqHigh2;
    String GridFreqHigh2Min = "50";
    String GridFreqHigh2Max = "65";
    String GridFreqLow2;
    String GridFreqLow2Min = "45";
    String GridFreqLow2Max = "65";


    /**
     * Trip times keep the converted value with no point step. All eight have the same bounds, from
     * 20 to 1000000.
     */
    String GridVoltHighTripTime;
    String GridVoltHighTripTimeMin = "20";
    String GridVoltHighTripTimeMax = "1000000";
    String GridVoltLowTripTime;
    String GridVoltLowTripTimeMin = "20";
    String GridVoltLowTripTimeMax = "1000000";
    String GridVoltHighTripTime2;
    String GridVoltHighTripTime2Min = "20";
    String GridVoltHighTripTime2Max = "1000000";
    String GridVoltLowTripTime2;
    String GridVoltLowTripTime2Min = "20";
    String GridVoltLowTripTime2Max = "1000000";
    String GridFreqHighTripTime;
    String GridFreqHighTripTimeMin = "20";
    String GridFreqHighTripTimeMax = "1000000";
    String GridFreqLowTripTime;
    String GridFreqLowTripTimeMin = "20";
    String GridFreqLowTripTimeMax = "1000000";
    String GridFreqHighTripTime2;
    String GridFreqHighTripTime2Min = "20";
    String GridFreqHighTripTime2Max = "1000000";
    String GridFreqLowTripTime2;
    String GridFreqLowTripTime2Min = "20";
    String GridFreqLowTripTime2Max = "1000000";

    /**
     * Parses the input by fixed character offsets. Characters 6 to 9 hold ISOLimit, and characters
     * 10 to 49 are not read. From 50 to 117, seventeen four-character fields follow back to back,
     * in the same order as the assignments below. The input must be at least 118 characters long.
     * A shorter one throws StringIndexOutOfBoundsException partway through, and the fields before
     * the failing slice are already updated: with length 100, everything up to
     * GridVoltHighTripTime2 (94 to 97) is set before substring(98,102) throws. A null input throws
     * NullPointerException at the first substring. Characters 0 to 5 and anything past 117 are
     * ignored.
     */
    public void setProtectParam(String stringData){
        // ISOLimit takes only the conversion step, so the stored text is exactly what
        // unit16TO10_int returns for the slice.
        String ISOLimitStr =stringData.substring(6,10);
        ISOLimit = BleUtils.unit16TO10_int(ISOLimitStr);

        // Offsets jump from 10 to 50 here. From this point each field starts four characters after
        // the previous one (50, 54, 58 and so on), so inserting a field would shift every later
        // offset.
        String GridVolt10mHighStr =stringData.substring(50,54);
        GridVolt10mHigh = BleUtils.unit16TO10_int(GridVolt10mHighStr);
        // The converted text is overwritten by the set1PointData result, so the field and the log
        // line hold the processed value, not the raw conversion.
        GridVolt10mHigh = BleUtils.set1PointData(GridVolt10mHigh);
        // Every log line in this method uses the tag WifiACBatteryBean, so filter logcat by that
        // tag, not by this class name.
        Log.d("WifiACBatteryBean","GridVolt10mHigh: " + GridVolt10mHigh);

        String GridVoltHighStr =stringData.substring(54,58);
        GridVoltHigh = BleUtils.unit16TO10_int(GridVoltHighStr);
        GridVoltHigh = BleUtils.set1PointData(GridVoltHigh);
        Log.d("WifiACBatteryBean","GridVoltHigh: " + GridVoltHigh);

        String GridVoltLowStr =stringData.substring(58,62);
        GridVoltLow = BleUtils.unit16TO10_int(GridVoltLowStr);
        GridVoltLow = BleUtils.set1PointData(GridVoltLow);
        Log.d("WifiACBatteryBean","GridVoltLow: " + GridVoltLow);

        String GridFreqHighStr =stringData.substring(62,66);
        GridFreqHigh = BleUtils.unit16TO10_int(GridFreqHighStr);
        // The frequency field takes set2PointData at this step, unlike the voltage fields above.
        GridFreqHigh = BleUtils.set2PointData(GridFreqHigh);
        Log.d("WifiACBatteryBean","GridFreqHigh: " + GridFreqHigh);

        String GridFreqLowStr =stringData.substring(66,70);
        GridFreqLow = BleUtils.unit16TO10_int(GridFreqLowStr);
        GridFreqLow = BleUtils.set2PointData(GridFreqLow);
        Log.d("WifiACBatteryBean","GridFreqLow: " + GridFreqLow);

        // The suffix-2 thresholds continue at 70 without a gap and follow the same pattern:
        // set1PointData for voltage and set2PointData for frequency.
        String GridVoltHigh2Str =stringData.substring(70,74);
        GridVoltHigh2 = BleUtils.unit16TO10_int(GridVoltHigh2Str);
        GridVoltHigh2 = BleUtils.set1PointData(GridVoltHigh2);
        Log.d("WifiACBatteryBean","GridVoltHigh2: " + GridVoltHigh2);

        String GridVoltLow2Str =stringData.substring(74,78);
        GridVoltLow2 = BleUtils.unit16TO10_int(GridVoltLow2Str);
        GridVoltLow2 = BleUtils.set1PointData(GridVoltLow2);
        Log.d("WifiACBatteryBean","GridVoltLow2: " + GridVoltLow2);

        String GridFreqHigh2Str =stringData.substring(78,82);
        GridFreqHigh2 = BleUtils.unit16TO10_int(GridFreqHigh2Str);
        GridFreqHigh2 = BleUtils.set2PointData(GridFreqHigh2);
        Log.d("WifiACBatteryBean","GridFreqHigh2: " + GridFreqHigh2);

        String GridFreqLow2Str =stringData.substring(82,86);
        GridFreqLow2 = BleUtils.unit16TO10_int(GridFreqLow2Str);
        GridFreqLow2 = BleUtils.set2PointData(GridFreqLow2);
        Log.d("WifiACBatteryBean","GridFreqLow2: " + GridFreqLow2);

        // Trip times begin at 86 and are stored straight from unit16TO10_int with no point step.
        String GridVoltHighTripTimeStr =stringData.substring(86,90);
        GridVoltHighTripTime = BleUtils.unit16TO10_int(GridVoltHighTripTimeStr);
        Log.d("WifiACBatteryBean","GridVoltHighTripTime: " + GridVoltHighTripTime);

        String GridVoltLowTripTimeStr =stringData.substring(90,94);
        GridVoltLowTripTime = BleUtils.unit16TO10_int(GridVoltLowTripTimeStr);
        Log.d("WifiACBatteryBean","GridVoltLowTripTime: " + GridVoltLowTripTime);

        String GridVoltHighTripTime2Str =stringData.substring(94,98);
        GridVoltHighTripTime2 = BleUtils.unit16TO10_int(GridVoltHighTripTime2Str);
        Log.d("WifiACBatteryBean","GridVoltHighTripTime2: " + GridVoltHighTripTime2);

        // The local is named GridVoltLow2TripTimeStr, but it fills GridVoltLowTripTime2 from
        // characters 98 to 101.
        String GridVoltLow2TripTimeStr =stringData.substring(98,102);
        GridVoltLowTripTime2 = BleUtils.unit16TO10_int(GridVoltLow2TripTimeStr);
        Log.d("WifiACBatteryBean","GridVoltLowTripTime2: " + GridVoltLowTripTime2);

        String GridFreqHighTripTimeStr =stringData.substring(102,106);
        GridFreqHighTripTime = BleUtils.unit16TO10_int(GridFreqHighTripTimeStr);
        Log.d("WifiACBatteryBean","GridFreqHighTripTime: " + GridFreqHighTripTime);

        String GridFreqLowTripTimeStr =stringData.substring(106,110);
        GridFreqLowTripTime = BleUtils.unit16TO10_int(GridFreqLowTripTimeStr);
        Log.d("WifiACBatteryBean","GridFreqLowTripTime: " + GridFreqLowTripTime);

        String GridFreqHighTripTime2Str =stringData.substring(110,114);
        GridFreqHighTripTime2 = BleUtils.unit16TO10_int(GridFreqHighTripTime2Str);
        Log.d("WifiACBatteryBean","GridFreqHighTripTime2: " + GridFreqHighTripTime2);

        // This slice ends at 118, which fixes the minimum input length for the whole method.
        String GridFreqLowTripTime2Str =stringData.substring(114,118);
        GridFreqLowTripTime2 = BleUtils.unit16TO10_int(GridFreqLowTripTime2Str);
        Log.d("WifiACBatteryBean","GridFreqLowTripTime2: " + GridFreqLowTripTime2);
    }

    /**
     * The accessors below read and write fields with no parsing, null check or range check. A
     * setter can store any string, including null or a value outside its Min/Max pair.
     */
    public String getISOLimit() {
        return ISOLimit;
    }

    public void setISOLimit(String ISOLimit) {
        this.ISOLimit = ISOLimit;
    }

    /**
     * Min/Max getters return the literal defaults until a setter replaces them. The instance keeps
     * no copy of the original default.
     */
    public String getISOLimitMin() {
        return ISOLimitMin;
    }

    public void setISOLimitMin(String ISOLimitMin) {
        this.ISOLimitMin = ISOLimitMin;
    }

    public String getISOLimitMax() {
        return ISOLimitMax;
    }

    public void setISOLimitMax(String ISOLimitMax) {
        this.ISOLimitMax = ISOLimitMax;
    }

    public String getGridVolt10mHigh() {
        return GridVolt10mHigh;
    }

    /**
     * Value setters overwrite whatever setProtectParam stored, and the next setProtectParam call
     * overwrites them in turn.
     */
    public void setGridVolt10mHigh(String gridVolt10mHigh) {
        GridVolt10mHigh = gridVolt10mHigh;
    }

    public String getGridVolt10mHighMin() {
        return GridVolt10mHighMin;
    }

    public void setGridVolt10mHighMin(String gridVolt10mHighMin) {
        GridVolt10mHighMin = gridVolt10mHighMin;
    }

    public String getGridVolt10mHighMax() {
        return GridVolt10mHighMax;
    }

    public void setGridVolt10mHighMax(String gridVolt10mHighMax) {
        GridVolt10mHighMax = gridVolt10mHighMax;
    }

    public String getGridVoltHigh() {
        return GridVoltHigh;
    }

    public void setGridVoltHigh(String gridVoltHigh) {
        GridVoltHigh = gridVoltHigh;
    }

    public String getGridVoltHighMin() {
        return GridVoltHighMin;
    }

    public void setGridVoltHighMin(String gridVoltHighMin) {
        GridVoltHighMin = gridVoltHighMin;
    }

    public String getGridVoltHighMax() {
        return GridVoltHighMax;
    }

    public void setGridVoltHighMax(String gridVoltHighMax) {
        GridVoltHighMax = gridVoltHighMax;
    }

    public String getGridVoltLow() {
        return GridVoltLow;
    }

    public void setGridVoltLow(String gridVoltLow) {
        GridVoltLow = gridVoltLow;
    }

    public String getGridVoltLowMin() {
        return GridVoltLowMin;
    }

    public void setGridVoltLowMin(String gridVoltLowMin) {
        GridVoltLowMin = gridVoltLowMin;
    }

    public String getGridVoltLowMax() {
        return GridVoltLowMax;
    }

    public void setGridVoltLowMax(String gridVoltLowMax) {
        GridVoltLowMax = gridVoltLowMax;
    }

    /**
     * The frequency value returned here is the set2PointData output, not the raw conversion of its
     * slice.
     */
    public String getGridFreqHigh() {
        return GridFreqHigh;
    }

    public void setGridFreqHigh(String gridFreqHigh) {
        GridFreqHigh = gridFreqHigh;
    }

    public String getGridFreqHighMin() {
        return GridFreqHighMin;
    }

    public void setGridFreqHighMin(String gridFreqHighMin) {
        GridFreqHighMin = gridFreqHighMin;
    }

    public String getGridFreqHighMax() {
        return GridFreqHighMax;
    }

    public void setGridFreqHighMax(String gridFreqHighMax) {
        GridFreqHighMax = gridFreqHighMax;
    }

    public String getGridFreqLow() {
        return GridFreqLow;
    }

    public void setGridFreqLow(String gridFreqLow) {
        GridFreqLow = gridFreqLow;
    }

    public String getGridFreqLowMin() {
        return GridFreqLowMin;
    }

    public void setGridFreqLowMin(String gridFreqLowMin) {
        GridFreqLowMin = gridFreqLowMin;
    }

    public String getGridFreqLowMax() {
        return GridFreqLowMax;
    }

    public void setGridFreqLowMax(String gridFreqLowMax) {
        GridFreqLowMax = gridFreqLowMax;
    }

    public String getGridVoltHigh2() {
        return GridVoltHigh2;
    }

    public void setGridVoltHigh2(String gridVoltHigh2) {
        GridVoltHigh2 = gridVoltHigh2;
    }

    public String getGridVoltHigh2Min() {
        return GridVoltHigh2Min;
    }

    public void setGridVoltHigh2Min(String gridVoltHigh2Min) {
        GridVoltHigh2Min = gridVoltHigh2Min;
    }

    public String getGridVoltHigh2Max() {
        return GridVoltHigh2Max;
    }

    public void setGridVoltHigh2Max(String gridVoltHigh2Max) {
        GridVoltHigh2Max = gridVoltHigh2Max;
    }

    public String getGridVoltLow2() {
        return GridVoltLow2;
    }

    public void setGridVoltLow2(String gridVoltLow2) {
        GridVoltLow2 = gridVoltLow2;
    }

    public String getGridVoltLow2Min() {
        return GridVoltLow2Min;
    }

    public void setGridVoltLow2Min(String gridVoltLow2Min) {
        GridVoltLow2Min = gridVoltLow2Min;
    }

    public String getGridVoltLow2Max() {
        return GridVoltLow2Max;
    }

    public void setGridVoltLow2Max(String gridVoltLow2Max) {
        GridVoltLow2Max = gridVoltLow2Max;
    }

    public String getGridFreqHigh2() {
        return GridFreqHigh2;
    }

    public void setGridFreqHigh2(String gridFreqHigh2) {
        GridFreqHigh2 = gridFreqHigh2;
    }

    public String getGridFreqHigh2Min() {
        return GridFreqHigh2Min;
    }

    public void setGridFreqHigh2Min(String gridFreqHigh2Min) {
        GridFreqHigh2Min = gridFreqHigh2Min;
    }

    public String getGridFreqHigh2Max() {
        return GridFreqHigh2Max;
    }

    public void setGridFreqHigh2Max(String gridFreqHigh2Max) {
        GridFreqHigh2Max = gridFreqHigh2Max;
    }

    public String getGridFreqLow2() {
        return GridFreqLow2;
    }

    public void setGridFreqLow2(String gridFreqLow2) {
        GridFreqLow2 = gridFreqLow2;
    }

    public String getGridFreqLow2Min() {
        return GridFreqLow2Min;
    }

    public void setGridFreqLow2Min(String gridFreqLow2Min) {
        GridFreqLow2Min = gridFreqLow2Min;
    }

    public String getGridFreqLow2Max() {
        return GridFreqLow2Max;
    }

    public void setGridFreqLow2Max(String gridFreqLow2Max) {
        GridFreqLow2Max = gridFreqLow2Max;
    }

    /**
     * Trip-time getters return the converted text without a point step, unlike the voltage and
     * frequency getters.
     */
    public String getGridVoltHighTripTime() {
        return GridVoltHighTripTime;
    }

    public void setGridVoltHighTripTime(String gridVoltHighTripTime) {
        GridVoltHighTripTime = gridVoltHighTripTime;
    }

    public String getGridVoltHighTripTimeMin() {
        return GridVoltHighTripTimeMin;
    }

    public void setGridVoltHighTripTimeMin(String gridVoltHighTripTimeMin) {
        GridVoltHighTripTimeMin = gridVoltHighTripTimeMin;
    }

    public String getGridVoltHighTripTimeMax() {
        return GridVoltHighTripTimeMax;
    }

    public void setGridVoltHighTripTimeMax(String gridVoltHighTripTimeMax) {
        GridVoltHighTripTimeMax = gridVoltHighTripTimeMax;
    }

    public String getGridVoltLowTripTime() {
        return GridVoltLowTripTime;
    }

    public void setGridVoltLowTripTime(String gridVoltLowTripTime) {
        GridVoltLowTripTime = gridVoltLowTripTime;
    }

    public String getGridVoltLowTripTimeMin() {
        return GridVoltLowTripTimeMin;
    }

    public void setGridVoltLowTripTimeMin(String gridVoltLowTripTimeMin) {
        GridVoltLowTripTimeMin = gridVoltLowTripTimeMin;
    }

    public String getGridVoltLowTripTimeMax() {
        return GridVoltLowTripTimeMax;
    }

    public void setGridVoltLowTripTimeMax(String gridVoltLowTripTimeMax) {
        GridVoltLowTripTimeMax = gridVoltLowTripTimeMax;
    }

    public String getGridVoltHighTripTime2() {
        return GridVoltHighTripTime2;
    }

    public void setGridVoltHighTripTime2(String gridVoltHighTripTime2) {
        GridVoltHighTripTime2 = gridVoltHighTripTime2;
    }

    public String getGridVoltHighTripTime2Min() {
        return GridVoltHighTripTime2Min;
    }

    public void setGridVoltHighTripTime2Min(String gridVoltHighTripTime2Min) {
        GridVoltHighTripTime2Min = gridVoltHighTripTime2Min;
    }

    public String getGridVoltHighTripTime2Max() {
        return GridVoltHighTripTime2Max;
    }

    public void setGridVoltHighTripTime2Max(String gridVoltHighTripTime2Max) {
        GridVoltHighTripTime2Max = gridVoltHighTripTime2Max;
    }

    /**
     * The slice behind this field sits at 98 to 101 of the input, between GridVoltHighTripTime2
     * and GridFreqHighTripTime.
     */
    public String getGridVoltLowTripTime2() {
        return GridVoltLowTripTime2;
    }

    public void setGridVoltLowTripTime2(String gridVoltLowTripTime2) {
        GridVoltLowTripTime2 = gridVoltLowTripTime2;
    }

    public String getGridVoltLowTripTime2Min() {
        return GridVoltLowTripTime2Min;
    }

    public void setGridVoltLowTripTime2Min(String gridVoltLowTripTime2Min) {
        GridVoltLowTripTime2Min = gridVoltLowTripTime2Min;
    }

    public String getGridVoltLowTripTime2Max() {
        return GridVoltLowTripTime2Max;
    }

    public void setGridVoltLowTripTime2Max(String gridVoltLowTripTime2Max) {
        GridVoltLowTripTime2Max = gridVoltLowTripTime2Max;
    }

    public String getGridFreqHighTripTime() {
        return GridFreqHighTripTime;
    }

    public void setGridFreqHighTripTime(String gridFreqHighTripTime) {
        GridFreqHighTripTime = gridFreqHighTripTime;
    }

    public String getGridFreqHighTripTimeMin() {
        return GridFreqHighTripTimeMin;
    }

    public void setGridFreqHighTripTimeMin(String gridFreqHighTripTimeMin) {
        GridFreqHighTripTimeMin = gridFreqHighTripTimeMin;
    }

    public String getGridFreqHighTripTimeMax() {
        return GridFreqHighTripTimeMax;
    }

    public void setGridFreqHighTripTimeMax(String gridFreqHighTripTimeMax) {
        GridFreqHighTripTimeMax = gridFreqHighTripTimeMax;
    }

    public String getGridFreqLowTripTime() {
        return GridFreqLowTripTime;
    }

    public void setGridFreqLowTripTime(String gridFreqLowTripTime) {
        GridFreqLowTripTime = gridFreqLowTripTime;
    }

    public String getGridFreqLowTripTimeMin() {
        return GridFreqLowTripTimeMin;
    }

    public void setGridFreqLowTripTimeMin(String gridFreqLowTripTimeMin) {
        GridFreqLowTripTimeMin = gridFreqLowTripTimeMin;
    }

    public String getGridFreqLowTripTimeMax() {
        return GridFreqLowTripTimeMax;
    }

    public void setGridFreqLowTripTimeMax(String gridFreqLowTripTimeMax) {
        GridFreqLowTripTimeMax = gridFreqLowTripTimeMax;
    }

    public String getGridFreqHighTripTime2() {
        return GridFreqHighTripTime2;
    }

    public void setGridFreqHighTripTime2(String gridFreqHighTripTime2) {
        GridFreqHighTripTime2 = gridFreqHighTripTime2;
    }

    public String getGridFreqHighTripTime2Min() {
        return GridFreqHighTripTime2Min;
    }

    public void setGridFreqHighTripTime2Min(String gridFreqHighTripTime2Min) {
        GridFreqHighTripTime2Min = gridFreqHighTripTime2Min;
    }

    public String getGridFreqHighTripTime2Max() {
        return GridFreqHighTripTime2Max;
    }

    public void setGridFreqHighTripTime2Max(String gridFreqHighTripTime2Max) {
        GridFreqHighTripTime2Max = gridFreqHighTripTime2Max;
    }

    /**
     * This value comes from the final slice, characters 114 to 117, so it is the field an input of
     * exactly 118 characters just reaches.
     */
    public String getGridFreqLowTripTime2() {
        return GridFreqLowTripTime2;
    }

    public void setGridFreqLowTripTime2(String gridFreqLowTripTime2) {
        GridFreqLowTripTime2 = gridFreqLowTripTime2;
    }

    public String getGridFreqLowTripTime2Min() {
        return GridFreqLowTripTime2Min;
    }

    public void setGridFreqLowTripTime2Min(String gridFreqLowTripTime2Min) {
        GridFreqLowTripTime2Min = gridFreqLowTripTime2Min;
    }

    public String getGridFreqLowTripTime2Max() {
        return GridFreqLowTripTime2Max;
    }

    /**
     * Like every setter here, it changes only this instance and does not affect the defaults of
     * other instances.
     */
    public void setGridFreqLowTripTime2Max(String gridFreqLowTripTime2Max) {
        GridFreqLowTripTime2Max = gridFreqLowTripTime2Max;
    }
}
