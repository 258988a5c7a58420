/*
 * Holds grid-protection settings read from a device. Each setting has a current value plus a
 * default lower and upper bound, all kept as strings. setProtectParam fills the current values by
 * cutting fixed four-character slices out of one text payload. Each slice goes through
 * BleUtils.unit16TO10_int. Voltage slices are then passed through BleUtils.set1PointData,
 * frequency slices through BleUtils.set2PointData, and ISO and trip-time slices are stored
 * unchanged. After that, the plain getters and setters read or overwrite any field. No shown code
 * checks a value against its bounds.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.utils.ble.utils.BleUtils;

/**
 * Fields have no access modifier, so other classes in this package can read and write them
 * directly, skipping the accessors.
 */
public class WifiStoreProtectBean {

    /**
     * Filled from payload characters 6 to 9 and stored without any point scaling. It stays null
     * until setProtectParam runs.
     */
    String ISOLimit;
    /**
     * Each value field is followed by a Min and Max pair initialised to decimal text.
     * setProtectParam never touches these pairs, so they keep these defaults unless a setter
     * replaces them.
     */
    String ISOLimitMin = "200";
    String ISOLimitMax = "2000";

    /**
     * Read from characters 50 to 53. Its slice is the first of seventeen consecutive
     * four-character slices that end at character 117.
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
     * Frequency values use set2PointData, while the voltage fields above use set1PointData. A new
     * frequency field must follow the same pattern to be formatted like its neighbours.
     */
    String GridFreqHigh;
    String GridFreqHighMin = "50";
    String GridFreqHighMax = "65";

    String GridFreqLow;
    /**
     * The first-stage low-frequency upper bound defaults to "60", while the second-stage one
     * further down defaults to "65". The paired fields do not share bounds, so each must be edited
     * on its own.
     */
    String GridFreqLowMin = "45";
    String GridFreqLowMax = "60";


    /**
     * The second-stage fields repeat the first-stage layout and scaling. They are read from the
     * slices that directly follow GridFreqLow, starting at character 70.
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
     * Trip-time values are stored exactly as unit16TO10_int returns them, with no set1PointData or
     * set2PointData step. Their default bounds all run from "20" to "1000000".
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
     * Expects a non-null payload of at least 118 characters. A null argument throws
     * NullPointerException from the first substring call, and a shorter string throws
     * StringIndexOutOfBoundsException. Fields assigned before the failing slice keep their new
     * values, so the object can be left half-updated. Characters 0 to 5 and 10 to 49 are never
     * read here.
     */
    public void setProtectParam(String protectParam) {
        //ISOLimit

        ISOLimit = BleUtils.unit16TO10_int(protectParam.substring(6, 10));

        // Each scaled field is built in two steps: the raw slice is converted first, and the
        // result is passed to the scaling helper in the next statement. Changing only the offset
        // here keeps the scaling intact.
        GridVolt10mHigh = BleUtils.unit16TO10_int(protectParam.substring(50,54));
        // This reassignment overwrites the raw converted text. Removing it would leave the
        // unscaled string in the field and in the getter result.
        GridVolt10mHigh = BleUtils.set1PointData(GridVolt10mHigh);
        // Every log line in this method uses the tag "WifiACBatteryBean", not this class's name,
        // so logcat filters must use that tag to see these values.
        Log.d("WifiACBatteryBean", "GridVolt10mHigh: " + GridVolt10mHigh);

        GridVoltHigh = BleUtils.unit16TO10_int(protectParam.substring(54,58));
        GridVoltHigh = BleUtils.set1PointData(GridVoltHigh);
        Log.d("WifiACBatteryBean", "GridVoltHigh: " + GridVoltHigh);

        GridVoltLow = BleUtils.unit16TO10_int(protectParam.substring(58,62));
        GridVoltLow = BleUtils.set1PointData(GridVoltLow);
        Log.d("WifiACBatteryBean", "GridVoltLow: " + GridVoltLow);

        // Offsets advance by exactly four: 50, 54, 58, 62, 66. A slice inserted in the middle
        // would shift every later field by four characters.
        GridFreqHigh = BleUtils.unit16TO10_int(protectParam.substring(62,66));
        GridFreqHigh = BleUtils.set2PointData(GridFreqHigh);
        Log.d("WifiACBatteryBean", "GridFreqHigh: " + GridFreqHigh);

        GridFreqLow = BleUtils.unit16TO10_int(protectParam.substring(66,70));
        GridFreqLow = BleUtils.set2PointData(GridFreqLow);
        Log.d("WifiACBatteryBean", "GridFreqLow: " + GridFreqLow);


        // The second-stage block continues the same run at 70, 74, 78 and 82 with no gap after
        // GridFreqLow ends at 69.
        GridVoltHigh2 = BleUtils.unit16TO10_int(protectParam.substring(70,74));
        GridVoltHigh2 = BleUtils.set1PointData(GridVoltHigh2);
        Log.d("WifiACBatteryBean", "GridVoltHigh2: " + GridVoltHigh2);

        GridVoltLow2 = BleUtils.unit16TO10_int(protectParam.substring(74,78));
        GridVoltLow2 = BleUtils.set1PointData(GridVoltLow2);
        Log.d("WifiACBatteryBean", "GridVoltLow2: " + GridVoltLow2);

        GridFreqHigh2 = BleUtils.unit16TO10_int(protectParam.substring(78,82));
        GridFreqHigh2 = BleUtils.set2PointData(GridFreqHigh2);
        Log.d("WifiACBatteryBean", "GridFreqHigh2: " + GridFreqHigh2);

        GridFreqLow2 = BleUtils.unit16TO10_int(protectParam.substring(82,86));
        GridFreqLow2 = BleUtils.set2PointData(GridFreqLow2);
        Log.d("WifiACBatteryBean", "GridFreqLow2: " + GridFreqLow2);


        // The eight trip-time slices run from 86 to 117 in steps of four: high and low voltage,
        // then their second-stage pair, then the same four for frequency.
        GridVoltHighTripTime = BleUtils.unit16TO10_int(protectParam.substring(86,90));
        Log.d("WifiACBatteryBean", "GridVoltHighTripTime: " + GridVoltHighTripTime);

        GridVoltLowTripTime = BleUtils.unit16TO10_int(protectParam.substring(90,94));
        Log.d("WifiACBatteryBean", "GridVoltLowTripTime: " + GridVoltLowTripTime);

        GridVoltHighTripTime2 = BleUtils.unit16TO10_int(protectParam.substring(94,98));
        Log.d("WifiACBatteryBean", "GridVoltHighTripTime2: " + GridVoltHighTripTime2);

        GridVoltLowTripTime2 = BleUtils.unit16TO10_int(protectParam.substring(98,102));
        Log.d("WifiACBatteryBean", "GridVoltLowTripTime2: " + GridVoltLowTripTime2);

        GridFreqHighTripTime = BleUtils.unit16TO10_int(protectParam.substring(102,106));
        Log.d("WifiACBatteryBean", "GridFreqHighTripTime: " + GridFreqHighTripTime);

        GridFreqLowTripTime = BleUtils.unit16TO10_int(protectParam.substring(106,110));
        Log.d("WifiACBatteryBean", "GridFreqLowTripTime: " + GridFreqLowTripTime);

        GridFreqHighTripTime2 = BleUtils.unit16TO10_int(protectParam.substring(110,114));
        Log.d("WifiACBatteryBean", "GridFreqHighTripTime2: " + GridFreqHighTripTime2);

        // This last slice, characters 114 to 117, is what sets the 118-character minimum payload
        // length.
        GridFreqLowTripTime2 = BleUtils.unit16TO10_int(protectParam.substring(114,118));
        Log.d("WifiACBatteryBean", "GridFreqLowTripTime2: " + GridFreqLowTripTime2);


    }

    /**
     * Value getters return null until setProtectParam or the matching setter has assigned the
     * field. The Min and Max getters always have their defaults to return.
     */
    public String getISOLimit() {
        return ISOLimit;
    }

    /**
     * Stores the argument as given, with no unit16TO10_int conversion, point scaling or bounds
     * check. A caller must pass text already in the same form setProtectParam produces.
     */
    public void setISOLimit(String ISOLimit) {
        this.ISOLimit = ISOLimit;
    }

    public String getISOLimitMin() {
        return ISOLimitMin;
    }

    /**
     * Replaces the default lower bound for this instance only. Other instances keep the initial
     * "200", since the bounds are instance fields.
     */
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

    public void setGridVolt10mHigh(String GridVolt10mHigh) {
        this.GridVolt10mHigh = GridVolt10mHigh;
    }

    public String getGridVolt10mHighMin() {
        return GridVolt10mHighMin;
    }

    public void setGridVolt10mHighMin(String GridVolt10mHighMin) {
        this.GridVolt10mHighMin = GridVolt10mHighMin;
    }

    public String getGridVolt10mHighMax() {
        return GridVolt10mHighMax;
    }

    public void setGridVolt10mHighMax(String GridVolt10mHighMax) {
        this.GridVolt10mHighMax = GridVolt10mHighMax;
    }

    /**
     * GridVoltHigh holds the scaled text from characters 54 to 57, and its bounds default to "240"
     * and "280".
     */
    public String getGridVoltHigh() {
        return GridVoltHigh;
    }

    public void setGridVoltHigh(String GridVoltHigh) {
        this.GridVoltHigh = GridVoltHigh;
    }

    public String getGridVoltHighMin() {
        return GridVoltHighMin;
    }

    public void setGridVoltHighMin(String GridVoltHighMin) {
        this.GridVoltHighMin = GridVoltHighMin;
    }

    public String getGridVoltHighMax() {
        return GridVoltHighMax;
    }

    public void setGridVoltHighMax(String GridVoltHighMax) {
        this.GridVoltHighMax = GridVoltHighMax;
    }

    public String getGridVoltLow() {
        return GridVoltLow;
    }

    public void setGridVoltLow(String GridVoltLow) {
        this.GridVoltLow = GridVoltLow;
    }

    public String getGridVoltLowMin() {
        return GridVoltLowMin;
    }

    public void setGridVoltLowMin(String GridVoltLowMin) {
        this.GridVoltLowMin = GridVoltLowMin;
    }

    public String getGridVoltLowMax() {
        return GridVoltLowMax;
    }

    public void setGridVoltLowMax(String GridVoltLowMax) {
        this.GridVoltLowMax = GridVoltLowMax;
    }

    public String getGridFreqHigh() {
        return GridFreqHigh;
    }

    public void setGridFreqHigh(String GridFreqHigh) {
        this.GridFreqHigh = GridFreqHigh;
    }

    public String getGridFreqHighMin() {
        return GridFreqHighMin;
    }

    public void setGridFreqHighMin(String GridFreqHighMin) {
        this.GridFreqHighMin = GridFreqHighMin;
    }

    public String getGridFreqHighMax() {
        return GridFreqHighMax;
    }

    public void setGridFreqHighMax(String GridFreqHighMax) {
        this.GridFreqHighMax = GridFreqHighMax;
    }

    public String getGridFreqLow() {
        return GridFreqLow;
    }

    public void setGridFreqLow(String GridFreqLow) {
        this.GridFreqLow = GridFreqLow;
    }

    public String getGridFreqLowMin() {
        return GridFreqLowMin;
    }

    public void setGridFreqLowMin(String GridFreqLowMin) {
        this.GridFreqLowMin = GridFreqLowMin;
    }

    public String getGridFreqLowMax() {
        return GridFreqLowMax;
    }

    public void setGridFreqLowMax(String GridFreqLowMax) {
        this.GridFreqLowMax = GridFreqLowMax;
    }

    /**
     * GridVoltHigh2 holds the scaled text from characters 70 to 73. Its default bounds match the
     * first-stage GridVoltHigh, but the two sets are stored separately.
     */
    public String getGridVoltHigh2() {
        return GridVoltHigh2;
    }

    public void setGridVoltHigh2(String GridVoltHigh2) {
        this.GridVoltHigh2 = GridVoltHigh2;
    }

    public String getGridVoltHigh2Min() {
        return GridVoltHigh2Min;
    }

    public void setGridVoltHigh2Min(String GridVoltHigh2Min) {
        this.GridVoltHigh2Min = GridVoltHigh2Min;
    }

    public String getGridVoltHigh2Max() {
        return GridVoltHigh2Max;
    }

    public void setGridVoltHigh2Max(String GridVoltHigh2Max) {
        this.GridVoltHigh2Max = GridVoltHigh2Max;
    }

    public String getGridVoltLow2() {
        return GridVoltLow2;
    }

    public void setGridVoltLow2(String GridVoltLow2) {
        this.GridVoltLow2 = GridVoltLow2;
    }

    public String getGridVoltLow2Min() {
        return GridVoltLow2Min;
    }

    public void setGridVoltLow2Min(String GridVoltLow2Min) {
        this.GridVoltLow2Min = GridVoltLow2Min;
    }

    public String getGridVoltLow2Max() {
        return GridVoltLow2Max;
    }

    public void setGridVoltLow2Max(String GridVoltLow2Max) {
        this.GridVoltLow2Max = GridVoltLow2Max;
    }

    public String getGridFreqHigh2() {
        return GridFreqHigh2;
    }

    public void setGridFreqHigh2(String GridFreqHigh2) {
        this.GridFreqHigh2 = GridFreqHigh2;
    }

    public String getGridFreqHigh2Min() {
        return GridFreqHigh2Min;
    }

    public void setGridFreqHigh2Min(String GridFreqHigh2Min) {
        this.GridFreqHigh2Min = GridFreqHigh2Min;
    }

    public String getGridFreqHigh2Max() {
        return GridFreqHigh2Max;
    }

    public void setGridFreqHigh2Max(String GridFreqHigh2Max) {
        this.GridFreqHigh2Max = GridFreqHigh2Max;
    }

    public String getGridFreqLow2() {
        return GridFreqLow2;
    }

    public void setGridFreqLow2(String GridFreqLow2) {
        this.GridFreqLow2 = GridFreqLow2;
    }

    public String getGridFreqLow2Min() {
        return GridFreqLow2Min;
    }

    public void setGridFreqLow2Min(String GridFreqLow2Min) {
        this.GridFreqLow2Min = GridFreqLow2Min;
    }

    public String getGridFreqLow2Max() {
        return GridFreqLow2Max;
    }

    public void setGridFreqLow2Max(String GridFreqLow2Max) {
        this.GridFreqLow2Max = GridFreqLow2Max;
    }

    /**
     * Returns the unscaled trip-time text from characters 86 to 89, or null before parsing.
     */
    public String getGridVoltHighTripTime() {
        return GridVoltHighTripTime;
    }

    public void setGridVoltHighTripTime(String GridVoltHighTripTime) {
        this.GridVoltHighTripTime = GridVoltHighTripTime;
    }

    public String getGridVoltHighTripTimeMin() {
        return GridVoltHighTripTimeMin;
    }

    public void setGridVoltHighTripTimeMin(String GridVoltHighTripTimeMin) {
        this.GridVoltHighTripTimeMin = GridVoltHighTripTimeMin;
    }

    public String getGridVoltHighTripTimeMax() {
        return GridVoltHighTripTimeMax;
    }

    public void setGridVoltHighTripTimeMax(String GridVoltHighTripTimeMax) {
        this.GridVoltHighTripTimeMax = GridVoltHighTripTimeMax;
    }

    public String getGridVoltLowTripTime() {
        return GridVoltLowTripTime;
    }

    public void setGridVoltLowTripTime(String GridVoltLowTripTime) {
        this.GridVoltLowTripTime = GridVoltLowTripTime;
    }

    public String getGridVoltLowTripTimeMin() {
        return GridVoltLowTripTimeMin;
    }

    public void setGridVoltLowTripTimeMin(String GridVoltLowTripTimeMin) {
        this.GridVoltLowTripTimeMin = GridVoltLowTripTimeMin;
    }

    public String getGridVoltLowTripTimeMax() {
        return GridVoltLowTripTimeMax;
    }

    public void setGridVoltLowTripTimeMax(String GridVoltLowTripTimeMax) {
        this.GridVoltLowTripTimeMax = GridVoltLowTripTimeMax;
    }

    public String getGridVoltHighTripTime2() {
        return GridVoltHighTripTime2;
    }

    public void setGridVoltHighTripTime2(String GridVoltHighTripTime2) {
        this.GridVoltHighTripTime2 = GridVoltHighTripTime2;
    }

    public String getGridVoltHighTripTime2Min() {
        return GridVoltHighTripTime2Min;
    }

    public void setGridVoltHighTripTime2Min(String GridVoltHighTripTime2Min) {
        this.GridVoltHighTripTime2Min = GridVoltHighTripTime2Min;
    }

    public String getGridVoltHighTripTime2Max() {
        return GridVoltHighTripTime2Max;
    }

    public void setGridVoltHighTripTime2Max(String GridVoltHighTripTime2Max) {
        this.GridVoltHighTripTime2Max = GridVoltHighTripTime2Max;
    }

    public String getGridVoltLowTripTime2() {
        return GridVoltLowTripTime2;
    }

    public void setGridVoltLowTripTime2(String GridVoltLowTripTime2) {
        this.GridVoltLowTripTime2 = GridVoltLowTripTime2;
    }

    public String getGridVoltLowTripTime2Min() {
        return GridVoltLowTripTime2Min;
    }

    public void setGridVoltLowTripTime2Min(String GridVoltLowTripTime2Min) {
        this.GridVoltLowTripTime2Min = GridVoltLowTripTime2Min;
    }

    public String getGridVoltLowTripTime2Max() {
        return GridVoltLowTripTime2Max;
    }

    public void setGridVoltLowTripTime2Max(String GridVoltLowTripTime2Max) {
        this.GridVoltLowTripTime2Max = GridVoltLowTripTime2Max;
    }

    /**
     * Returns the unscaled text from characters 102 to 105, the first frequency trip-time slice.
     */
    public String getGridFreqHighTripTime() {
        return GridFreqHighTripTime;
    }

    public void setGridFreqHighTripTime(String GridFreqHighTripTime) {
        this.GridFreqHighTripTime = GridFreqHighTripTime;
    }

    public String getGridFreqHighTripTimeMin() {
        return GridFreqHighTripTimeMin;
    }

    public void setGridFreqHighTripTimeMin(String GridFreqHighTripTimeMin) {
        this.GridFreqHighTripTimeMin = GridFreqHighTripTimeMin;
    }

    public String getGridFreqHighTripTimeMax() {
        return GridFreqHighTripTimeMax;
    }

    public void setGridFreqHighTripTimeMax(String GridFreqHighTripTimeMax) {
        this.GridFreqHighTripTimeMax = GridFreqHighTripTimeMax;
    }

    public String getGridFreqLowTripTime() {
        return GridFreqLowTripTime;
    }

    public void setGridFreqLowTripTime(String GridFreqLowTripTime) {
        this.GridFreqLowTripTime = GridFreqLowTripTime;
    }

    public String getGridFreqLowTripTimeMin() {
        return GridFreqLowTripTimeMin;
    }

    public void setGridFreqLowTripTimeMin(String GridFreqLowTripTimeMin) {
        this.GridFreqLowTripTimeMin = GridFreqLowTripTimeMin;
    }

    public String getGridFreqLowTripTimeMax() {
        return GridFreqLowTripTimeMax;
    }

    public void setGridFreqLowTripTimeMax(String GridFreqLowTripTimeMax) {
        this.GridFreqLowTripTimeMax = GridFreqLowTripTimeMax;
    }

    public String getGridFreqHighTripTime2() {
        return GridFreqHighTripTime2;
    }

    public void setGridFreqHighTripTime2(String GridFreqHighTripTime2) {
        this.GridFreqHighTripTime2 = GridFreqHighTripTime2;
    }

    public String getGridFreqHighTripTime2Min() {
        return GridFreqHighTripTime2Min;
    }

    public void setGridFreqHighTripTime2Min(String GridFreqHighTripTime2Min) {
        this.GridFreqHighTripTime2Min = GridFreqHighTripTime2Min;
    }

    public String getGridFreqHighTripTime2Max() {
        return GridFreqHighTripTime2Max;
    }

    public void setGridFreqHighTripTime2Max(String GridFreqHighTripTime2Max) {
        this.GridFreqHighTripTime2Max = GridFreqHighTripTime2Max;
    }

    /**
     * Returns the unscaled text from characters 114 to 117, the final slice setProtectParam reads.
     */
    public String getGridFreqLowTripTime2() {
        return GridFreqLowTripTime2;
    }

    public void setGridFreqLowTripTime2(String GridFreqLowTripTime2) {
        this.GridFreqLowTripTime2 = GridFreqLowTripTime2;
    }

    public String getGridFreqLowTripTime2Min() {
        return GridFreqLowTripTime2Min;
    }

    public void setGridFreqLowTripTime2Min(String GridFreqLowTripTime2Min) {
        this.GridFreqLowTripTime2Min = GridFreqLowTripTime2Min;
    }

    public String getGridFreqLowTripTime2Max() {
        return GridFreqLowTripTime2Max;
    }

    /**
     * Like every bound setter, this accepts any string, including null or non-numeric text,
     * because the bounds are stored as plain strings.
     */
    public void setGridFreqLowTripTime2Max(String GridFreqLowTripTime2Max) {
        this.GridFreqLowTripTime2Max = GridFreqLowTripTime2Max;
    }
}
