/*
 * Holds protection-parameter limits as strings, grouped in triples of Min, Max and actual value
 * for voltage, frequency and trip-time quantities, plus three fields that only their own setters
 * fill. setProtectParam is the one method that populates the object. It first writes fixed decimal
 * strings into the Min and Max of all seventeen triples. It then cuts dataInfo into four-character
 * slices from offset 6 and turns each slice into an actual value through BleUtils. Callers read
 * the results through the getters, and nothing in the class checks an actual value against its Min
 * or Max.
 */
package com.norverio.localconnection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

/**
 * Description 保护参数
 */

public class BleStoreProtectionParamBean {
    /**
     * Each quantity below is a triple of Min, Max and Acturalvalue. setProtectParam fills Min and
     * Max with constants and fills Acturalvalue from one four-character slice of dataInfo. For
     * this first triple the range is "240" to "280" and the slice is characters 6 to 10.
     */
    private String gridVolt10mHighMin;
    private String gridVolt10mHighMax;
    private String gridVolt10mHighActuralvalue;

    /**
     * voltHigh is filled from slice 10–14 with range "240"–"280". voltLow is filled from slice
     * 14–18 with the wider range "100"–"220".
     */
    private String voltHighMin;
    private String voltHighMax;
    private String voltHighActuralvalue;

    private String voltLowMin;
    private String voltLowMax;
    private String voltLowActuralvalue;

    /**
     * The two frequency triples take their actual values through set2PointData instead of
     * set1PointData. freqHigh ranges "50"–"65" and freqLow ranges "45"–"65".
     */
    private String freqHighMin;
    private String freqHighMax;
    private String freqHighActuralvalue;

    private String freqLowMin;
    private String freqLowMax;
    private String freqLowActuralvalue;

    /**
     * The "2" triples repeat the first four quantities with their own slices from 26 to 42. Their
     * ranges partly differ: voltLow2 starts at "30" instead of "100", and freqLow2 ends at "60"
     * instead of "65".
     */
    private String voltHigh2Min;
    private String voltHigh2Max;
    private String voltHigh2Acturalvalue;

    private String voltLow2Min;
    private String voltLow2Max;
    private String voltLow2Acturalvalue;

    private String freqHigh2Min;
    private String freqHigh2Max;
    private String freqHigh2Acturalvalue;

    private String freqLow2Min;
    private String freqLow2Max;
    private String freqLow2Acturalvalue;

    /**
     * All eight trip-time triples share the range "20"–"1000000". Their actual values are the
     * plain unit16TO10_int result, with no point helper applied.
     */
    private String gridVoltHighTripTimeMin;
    private String gridVoltHighTripTimeMax;
    private String gridVoltHighTripTimeActuralvalue;

    private String gridVoltLowTripTimeMin;
    private String gridVoltLowTripTimeMax;
    private String gridVoltLowTripTimeActuralvalue;

    private String gridVoltHighTripTime2Min;
    private String gridVoltHighTripTime2Max;
    private String gridVoltHighTripTime2Acturalvalue;

    private String gridVoltLowTripTime2Min;
    private String gridVoltLowTripTime2Max;
    private String gridVoltLowTripTime2Acturalvalue;

    private String gridFreqHighTripTimeMin;
    private String gridFreqHighTripTimeMax;
    private String gridFreqHighTripTimeActuralvalue;

    private String gridFreqLowTripTimeMin;
    private String gridFreqLowTripTimeMax;
    private String gridFreqLowTripTimeActuralvalue;

    private String gridFreqHighTripTime2Min;
    private String gridFreqHighTripTime2Max;
    private String gridFreqHighTripTime2Acturalvalue;

    private String gridFreqLowTripTime2Min;
    private String gridFreqLowTripTime2Max;
    private String gridFreqLowTripTime2Acturalvalue;

    /**
     * setProtectParam never assigns these three fields. They stay null until setISOLimitMin,
     * setBusVoltHighMin or setBusVoltHighMax is called.
     */
    private String ISOLimitMin;
    private String busVoltHighMin;
    private String busVoltHighMax;


    /**
     * Parses one payload into this object, and every call overwrites the previous values. The
     * expected layout is characters 4–6 for a logged length byte, nine 4-character measurement
     * slices from 6 to 42, and eight 4-character trip-time slices from 42 to 74. Characters 0–3
     * and anything past 74 are not read.
     */
    public void setProtectParam(String dataInfo) {
        // The limits are written before any parsing happens. If dataInfo later fails to slice,
        // these Min and Max values are already in place, and any value a caller set through a Min
        // or Max setter is replaced.
        setGridVolt10mHighMin("240");
        setGridVolt10mHighMax("280");
        setVoltHighMin("240");
        setVoltHighMax("280");
        setVoltLowMin("100");
        setVoltLowMax("220");
        setFreqHighMin("50");
        setFreqHighMax("65");
        setFreqLowMin("45");
        setFreqLowMax("65");
        setVoltHigh2Min("240");
        setVoltHigh2Max("280");
        setVoltLow2Min("30");
        setVoltLow2Max("220");
        setFreqHigh2Min("50");
        setFreqHigh2Max("65");
        setFreqLow2Min("45");
        setFreqLow2Max("60");
        setGridVoltHighTripTimeMin("20");
        setGridVoltHighTripTimeMax("1000000");
        setGridVoltLowTripTimeMin("20");
        setGridVoltLowTripTimeMax("1000000");
        setGridVoltHighTripTime2Min("20");
        setGridVoltHighTripTime2Max("1000000");
        setGridVoltLowTripTime2Min("20");
        setGridVoltLowTripTime2Max("1000000");
        setGridFreqHighTripTimeMin("20");
        setGridFreqHighTripTimeMax("1000000");
        setGridFreqLowTripTimeMin("20");
        setGridFreqLowTripTimeMax("1000000");
        setGridFreqHighTripTime2Min("20");
        setGridFreqHighTripTime2Max("1000000");
        setGridFreqLowTripTime2Min("20");
        setGridFreqLowTripTime2Max("1000000");

        // A null dataInfo does not fail here, because string concatenation prints "null". The
        // first failure comes from substring on the next line.
        AppLog.d("dataInfo : " + dataInfo);
        // This slice is only logged. It does not bound the parsing below, so a payload whose
        // length byte disagrees with its real size is still sliced at the fixed offsets.
        AppLog.d("length: " + BleUtils.unit16TO10_int(dataInfo.substring(4, 6)));

        // The nine measurement slices sit back to back: slice k covers characters 6+4k up to
        // 10+4k. For k=0 that is 6–10, and for k=8 (freqLow2) it is 38–42.
        setGridVolt10mHighActuralvalue(BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(6, 10))));
        AppLog.d("gridVolt10mHighActuralvalue: " +getGridVolt10mHighActuralvalue());

        // This uses the same set1PointData conversion as the 10m value. Only the slice position
        // tells the two voltage values apart.
        setVoltHighActuralvalue(BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(10, 14))));
        AppLog.d("voltHighActuralvalue: " + getVoltHighActuralvalue());

        setVoltLowActuralvalue(BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(14, 18))));
        AppLog.d("voltLowActuralvalue: " + getVoltLowActuralvalue());

        // Frequency values pass through set2PointData, while the voltage slices around them use
        // set1PointData. Keep this pairing if a slice is moved.
        setFreqHighActuralvalue(BleUtils.set2PointData(BleUtils.unit16TO10_int(dataInfo.substring(18, 22))));
        AppLog.d("freqHighActuralvalue: " + getFreqHighActuralvalue());

        setFreqLowActuralvalue(BleUtils.set2PointData(BleUtils.unit16TO10_int(dataInfo.substring(22, 26))));
        AppLog.d("freqLowActuralvalue: " + getFreqLowActuralvalue());

        // The second group restarts the voltage, voltage, frequency, frequency pattern at offset
        // 26. It uses the same helpers as the first group in the same order.
        setVoltHigh2Acturalvalue(BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(26, 30))));
        AppLog.d("voltHigh2Acturalvalue: " + getVoltHigh2Acturalvalue());

        setVoltLow2Acturalvalue(BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(30, 34))));
        AppLog.d("voltLow2Acturalvalue: " + getVoltLow2Acturalvalue());

        setFreqHigh2Acturalvalue(BleUtils.set2PointData(BleUtils.unit16TO10_int(dataInfo.substring(34, 38))));
        AppLog.d("freqHigh2Acturalvalue: " + getFreqHigh2Acturalvalue());

        setFreqLow2Acturalvalue(BleUtils.set2PointData(BleUtils.unit16TO10_int(dataInfo.substring(38, 42))));
        AppLog.d("freqLow2Acturalvalue: " + getFreqLow2Acturalvalue());
        //gridVoltHighTripTimeActuralvalue
        setGridVoltHighTripTimeActuralvalue(BleUtils.unit16TO10_int(dataInfo.substring(42, 46)));
        AppLog.d("gridVoltHighTripTimeActuralvalue: " + getGridVoltHighTripTimeActuralvalue());
        //gridVoltLowTripTimeActuralvalue
        setGridVoltLowTripTimeActuralvalue(BleUtils.unit16TO10_int(dataInfo.substring(46, 50)));
        AppLog.d("gridVoltLowTripTimeActuralvalue: " + getGridVoltLowTripTimeActuralvalue());

        //gridVoltHighTripTime2Acturalvalue
        setGridVoltHighTripTime2Acturalvalue(BleUtils.unit16TO10_int(dataInfo.substring(50, 54)));
        AppLog.d("gridVoltHighTripTime2Acturalvalue: " + getGridVoltHighTripTime2Acturalvalue());
        //gridVoltLowTripTime2Acturalvalue
        setGridVoltLowTripTime2Acturalvalue(BleUtils.unit16TO10_int(dataInfo.substring(54, 58)));
        AppLog.d("gridVoltLowTripTime2Acturalvalue: " + getGridVoltLowTripTime2Acturalvalue());


        //gridFreqHighTripTimeActuralvalue
        setGridFreqHighTripTimeActuralvalue(BleUtils.unit16TO10_int(dataInfo.substring(58, 62)));
        AppLog.d("gridFreqHighTripTimeActuralvalue: " + getGridFreqHighTripTimeActuralvalue());
        //gridFreqLowTripTimeActuralvalue
        setGridFreqLowTripTimeActuralvalue(BleUtils.unit16TO10_int(dataInfo.substring(62, 66)));
        AppLog.d("gridFreqLowTripTimeActuralvalue: " + getGridFreqLowTripTimeActuralvalue());

        //gridFreqHighTripTime2Acturalvalue
        setGridFreqHighTripTime2Acturalvalue(BleUtils.unit16TO10_int(dataInfo.substring(66, 70)));
        AppLog.d("gridFreqHighTripTime2Acturalvalue: " + getGridFreqHighTripTime2Acturalvalue());
        //gridFreqLowTripTime2Acturalvalue
        setGridFreqLowTripTime2Acturalvalue(BleUtils.unit16TO10_int(dataInfo.substring(70, 74)));
        AppLog.d("gridFreqLowTripTime2Acturalvalue: " + getGridFreqLowTripTime2Acturalvalue());

    }

    /**
     * Filled from slice 26–30 through set1PointData. It is null on a fresh object until
     * setProtectParam has run.
     */
    public String getVoltHigh2Acturalvalue() {
        return voltHigh2Acturalvalue;
    }

    /**
     * Stores the value as given. Nothing compares it with voltHigh2Min or voltHigh2Max.
     */
    public void setVoltHigh2Acturalvalue(String voltHigh2Acturalvalue) {
        this.voltHigh2Acturalvalue = voltHigh2Acturalvalue;
    }

    /**
     * Filled from slice 6–10, the first measurement after the logged length byte.
     */
    public String getGridVolt10mHighActuralvalue() {
        return gridVolt10mHighActuralvalue;
    }

    public void setGridVolt10mHighActuralvalue(String gridVolt10mHighActuralvalue) {
        this.gridVolt10mHighActuralvalue = gridVolt10mHighActuralvalue;
    }

    /**
     * setProtectParam sets this to "1000000" on every call.
     */
    public String getGridVoltLowTripTimeMax() {
        return gridVoltLowTripTimeMax;
    }

    public void setGridVoltLowTripTimeMax(String gridVoltLowTripTimeMax) {
        this.gridVoltLowTripTimeMax = gridVoltLowTripTimeMax;
    }

    /**
     * Filled from slice 54–58 as the plain unit16TO10_int result.
     */
    public String getGridVoltLowTripTime2Acturalvalue() {
        return gridVoltLowTripTime2Acturalvalue;
    }

    public void setGridVoltLowTripTime2Acturalvalue(String gridVoltLowTripTime2Acturalvalue) {
        this.gridVoltLowTripTime2Acturalvalue = gridVoltLowTripTime2Acturalvalue;
    }

    public String getVoltLow2Acturalvalue() {
        return voltLow2Acturalvalue;
    }

    public void setVoltLow2Acturalvalue(String voltLow2Acturalvalue) {
        this.voltLow2Acturalvalue = voltLow2Acturalvalue;
    }

    /**
     * setProtectParam sets this to "60", unlike freqLowMax, which it sets to "65".
     */
    public String getFreqLow2Max() {
        return freqLow2Max;
    }

    public void setFreqLow2Max(String freqLow2Max) {
        this.freqLow2Max = freqLow2Max;
    }

    public String getGridFreqLowTripTimeMax() {
        return gridFreqLowTripTimeMax;
    }

    public void setGridFreqLowTripTimeMax(String gridFreqLowTripTimeMax) {
        this.gridFreqLowTripTimeMax = gridFreqLowTripTimeMax;
    }

    public String getFreqHighMax() {
        return freqHighMax;
    }

    public void setFreqHighMax(String freqHighMax) {
        this.freqHighMax = freqHighMax;
    }

    /**
     * Filled from slice 34–38 through set2PointData.
     */
    public String getFreqHigh2Acturalvalue() {
        return freqHigh2Acturalvalue;
    }

    public void setFreqHigh2Acturalvalue(String freqHigh2Acturalvalue) {
        this.freqHigh2Acturalvalue = freqHigh2Acturalvalue;
    }

    public String getGridFreqLowTripTime2Max() {
        return gridFreqLowTripTime2Max;
    }

    public void setGridFreqLowTripTime2Max(String gridFreqLowTripTime2Max) {
        this.gridFreqLowTripTime2Max = gridFreqLowTripTime2Max;
    }

    public String getGridFreqLowTripTime2Min() {
        return gridFreqLowTripTime2Min;
    }

    public void setGridFreqLowTripTime2Min(String gridFreqLowTripTime2Min) {
        this.gridFreqLowTripTime2Min = gridFreqLowTripTime2Min;
    }

    /**
     * setProtectParam sets this to "280", the same upper bound as voltHighMax and voltHigh2Max.
     */
    public String getGridVolt10mHighMax() {
        return gridVolt10mHighMax;
    }

    public void setGridVolt10mHighMax(String gridVolt10mHighMax) {
        this.gridVolt10mHighMax = gridVolt10mHighMax;
    }

    public String getGridFreqLowTripTimeMin() {
        return gridFreqLowTripTimeMin;
    }

    public void setGridFreqLowTripTimeMin(String gridFreqLowTripTimeMin) {
        this.gridFreqLowTripTimeMin = gridFreqLowTripTimeMin;
    }

    public String getGridVoltHighTripTimeMin() {
        return gridVoltHighTripTimeMin;
    }

    public void setGridVoltHighTripTimeMin(String gridVoltHighTripTimeMin) {
        this.gridVoltHighTripTimeMin = gridVoltHighTripTimeMin;
    }

    /**
     * Filled from slice 46–50 as the plain unit16TO10_int result.
     */
    public String getGridVoltLowTripTimeActuralvalue() {
        return gridVoltLowTripTimeActuralvalue;
    }

    public void setGridVoltLowTripTimeActuralvalue(String gridVoltLowTripTimeActuralvalue) {
        this.gridVoltLowTripTimeActuralvalue = gridVoltLowTripTimeActuralvalue;
    }

    /**
     * Filled from slice 14–18 through set1PointData.
     */
    public String getVoltLowActuralvalue() {
        return voltLowActuralvalue;
    }

    public void setVoltLowActuralvalue(String voltLowActuralvalue) {
        this.voltLowActuralvalue = voltLowActuralvalue;
    }

    /**
     * Filled from slice 22–26 through set2PointData.
     */
    public String getFreqLowActuralvalue() {
        return freqLowActuralvalue;
    }

    public void setFreqLowActuralvalue(String freqLowActuralvalue) {
        this.freqLowActuralvalue = freqLowActuralvalue;
    }

    public String getFreqHigh2Min() {
        return freqHigh2Min;
    }

    public void setFreqHigh2Min(String freqHigh2Min) {
        this.freqHigh2Min = freqHigh2Min;
    }

    public String getGridVoltLowTripTimeMin() {
        return gridVoltLowTripTimeMin;
    }

    public void setGridVoltLowTripTimeMin(String gridVoltLowTripTimeMin) {
        this.gridVoltLowTripTimeMin = gridVoltLowTripTimeMin;
    }

    public String getFreqLowMin() {
        return freqLowMin;
    }

    public void setFreqLowMin(String freqLowMin) {
        this.freqLowMin = freqLowMin;
    }

    /**
     * Filled from slice 42–46, the first trip-time slice.
     */
    public String getGridVoltHighTripTimeActuralvalue() {
        return gridVoltHighTripTimeActuralvalue;
    }

    public void setGridVoltHighTripTimeActuralvalue(String gridVoltHighTripTimeActuralvalue) {
        this.gridVoltHighTripTimeActuralvalue = gridVoltHighTripTimeActuralvalue;
    }

    /**
     * setProtectParam never writes this field, so it returns null unless setBusVoltHighMin was
     * called.
     */
    public String getBusVoltHighMin() {
        return busVoltHighMin;
    }

    public void setBusVoltHighMin(String busVoltHighMin) {
        this.busVoltHighMin = busVoltHighMin;
    }

    public String getVoltHighMin() {
        return voltHighMin;
    }

    public void setVoltHighMin(String voltHighMin) {
        this.voltHighMin = voltHighMin;
    }

    public String getGridVoltLowTripTime2Min() {
        return gridVoltLowTripTime2Min;
    }

    public void setGridVoltLowTripTime2Min(String gridVoltLowTripTime2Min) {
        this.gridVoltLowTripTime2Min = gridVoltLowTripTime2Min;
    }

    /**
     * Filled from the final slice 70–74, so it is the value that a too-short payload loses first.
     */
    public String getGridFreqLowTripTime2Acturalvalue() {
        return gridFreqLowTripTime2Acturalvalue;
    }

    public void setGridFreqLowTripTime2Acturalvalue(String gridFreqLowTripTime2Acturalvalue) {
        this.gridFreqLowTripTime2Acturalvalue = gridFreqLowTripTime2Acturalvalue;
    }

    public String getGridFreqHighTripTime2Min() {
        return gridFreqHighTripTime2Min;
    }

    public void setGridFreqHighTripTime2Min(String gridFreqHighTripTime2Min) {
        this.gridFreqHighTripTime2Min = gridFreqHighTripTime2Min;
    }

    public String getGridFreqHighTripTime2Max() {
        return gridFreqHighTripTime2Max;
    }

    public void setGridFreqHighTripTime2Max(String gridFreqHighTripTime2Max) {
        this.gridFreqHighTripTime2Max = gridFreqHighTripTime2Max;
    }

    public String getFreqHighMin() {
        return freqHighMin;
    }

    public void setFreqHighMin(String freqHighMin) {
        this.freqHighMin = freqHighMin;
    }

    /**
     * Filled from slice 58–62.
     */
    public String getGridFreqHighTripTimeActuralvalue() {
        return gridFreqHighTripTimeActuralvalue;
    }

    public void setGridFreqHighTripTimeActuralvalue(String gridFreqHighTripTimeActuralvalue) {
        this.gridFreqHighTripTimeActuralvalue = gridFreqHighTripTimeActuralvalue;
    }

    /**
     * Filled from slice 38–42, the last measurement slice before the trip times.
     */
    public String getFreqLow2Acturalvalue() {
        return freqLow2Acturalvalue;
    }

    public void setFreqLow2Acturalvalue(String freqLow2Acturalvalue) {
        this.freqLow2Acturalvalue = freqLow2Acturalvalue;
    }

    /**
     * Filled from slice 50–54.
     */
    public String getGridVoltHighTripTime2Acturalvalue() {
        return gridVoltHighTripTime2Acturalvalue;
    }

    public void setGridVoltHighTripTime2Acturalvalue(String gridVoltHighTripTime2Acturalvalue) {
        this.gridVoltHighTripTime2Acturalvalue = gridVoltHighTripTime2Acturalvalue;
    }

    public String getVoltHigh2Max() {
        return voltHigh2Max;
    }

    public void setVoltHigh2Max(String voltHigh2Max) {
        this.voltHigh2Max = voltHigh2Max;
    }

    /**
     * Like the bus voltage fields, this one is only assigned through its own setter and is null
     * otherwise.
     */
    public String getISOLimitMin() {
        return ISOLimitMin;
    }

    public void setISOLimitMin(String ISOLimitMin) {
        this.ISOLimitMin = ISOLimitMin;
    }

    public String getGridFreqHighTripTimeMin() {
        return gridFreqHighTripTimeMin;
    }

    public void setGridFreqHighTripTimeMin(String gridFreqHighTripTimeMin) {
        this.gridFreqHighTripTimeMin = gridFreqHighTripTimeMin;
    }

    /**
     * setProtectParam sets this to "30". The matching voltLowMin is "100", and both triples have a
     * Max of "220".
     */
    public String getVoltLow2Min() {
        return voltLow2Min;
    }

    public void setVoltLow2Min(String voltLow2Min) {
        this.voltLow2Min = voltLow2Min;
    }

    public String getFreqLow2Min() {
        return freqLow2Min;
    }

    public void setFreqLow2Min(String freqLow2Min) {
        this.freqLow2Min = freqLow2Min;
    }

    public String getGridVoltHighTripTime2Min() {
        return gridVoltHighTripTime2Min;
    }

    public void setGridVoltHighTripTime2Min(String gridVoltHighTripTime2Min) {
        this.gridVoltHighTripTime2Min = gridVoltHighTripTime2Min;
    }

    public String getGridVoltLowTripTime2Max() {
        return gridVoltLowTripTime2Max;
    }

    public void setGridVoltLowTripTime2Max(String gridVoltLowTripTime2Max) {
        this.gridVoltLowTripTime2Max = gridVoltLowTripTime2Max;
    }

    public String getFreqLowMax() {
        return freqLowMax;
    }

    public void setFreqLowMax(String freqLowMax) {
        this.freqLowMax = freqLowMax;
    }

    public String getVoltHighMax() {
        return voltHighMax;
    }

    public void setVoltHighMax(String voltHighMax) {
        this.voltHighMax = voltHighMax;
    }

    public String getVoltHigh2Min() {
        return voltHigh2Min;
    }

    public void setVoltHigh2Min(String voltHigh2Min) {
        this.voltHigh2Min = voltHigh2Min;
    }

    /**
     * Filled from slice 10–14 through set1PointData.
     */
    public String getVoltHighActuralvalue() {
        return voltHighActuralvalue;
    }

    public void setVoltHighActuralvalue(String voltHighActuralvalue) {
        this.voltHighActuralvalue = voltHighActuralvalue;
    }

    /**
     * Never assigned by setProtectParam, so it is null until setBusVoltHighMax is called.
     */
    public String getBusVoltHighMax() {
        return busVoltHighMax;
    }

    public void setBusVoltHighMax(String busVoltHighMax) {
        this.busVoltHighMax = busVoltHighMax;
    }

    public String getFreqHigh2Max() {
        return freqHigh2Max;
    }

    public void setFreqHigh2Max(String freqHigh2Max) {
        this.freqHigh2Max = freqHigh2Max;
    }

    public String getGridFreqHighTripTimeMax() {
        return gridFreqHighTripTimeMax;
    }

    public void setGridFreqHighTripTimeMax(String gridFreqHighTripTimeMax) {
        this.gridFreqHighTripTimeMax = gridFreqHighTripTimeMax;
    }

    public String getVoltLowMax() {
        return voltLowMax;
    }

    public void setVoltLowMax(String voltLowMax) {
        this.voltLowMax = voltLowMax;
    }

    public String getGridVoltHighTripTime2Max() {
        return gridVoltHighTripTime2Max;
    }

    public void setGridVoltHighTripTime2Max(String gridVoltHighTripTime2Max) {
        this.gridVoltHighTripTime2Max = gridVoltHighTripTime2Max;
    }

    /**
     * Filled from slice 66–70.
     */
    public String getGridFreqHighTripTime2Acturalvalue() {
        return gridFreqHighTripTime2Acturalvalue;
    }

    public void setGridFreqHighTripTime2Acturalvalue(String gridFreqHighTripTime2Acturalvalue) {
        this.gridFreqHighTripTime2Acturalvalue = gridFreqHighTripTime2Acturalvalue;
    }

    /**
     * setProtectParam sets this to "100" on each call, replacing any value stored through
     * setVoltLowMin.
     */
    public String getVoltLowMin() {
        return voltLowMin;
    }

    public void setVoltLowMin(String voltLowMin) {
        this.voltLowMin = voltLowMin;
    }

    /**
     * Filled from slice 62–66.
     */
    public String getGridFreqLowTripTimeActuralvalue() {
        return gridFreqLowTripTimeActuralvalue;
    }

    public void setGridFreqLowTripTimeActuralvalue(String gridFreqLowTripTimeActuralvalue) {
        this.gridFreqLowTripTimeActuralvalue = gridFreqLowTripTimeActuralvalue;
    }

    public String getGridVoltHighTripTimeMax() {
        return gridVoltHighTripTimeMax;
    }

    public void setGridVoltHighTripTimeMax(String gridVoltHighTripTimeMax) {
        this.gridVoltHighTripTimeMax = gridVoltHighTripTimeMax;
    }

    /**
     * setProtectParam sets this to "240".
     */
    public String getGridVolt10mHighMin() {
        return gridVolt10mHighMin;
    }

    public void setGridVolt10mHighMin(String gridVolt10mHighMin) {
        this.gridVolt10mHighMin = gridVolt10mHighMin;
    }

    public String getVoltLow2Max() {
        return voltLow2Max;
    }

    public void setVoltLow2Max(String voltLow2Max) {
        this.voltLow2Max = voltLow2Max;
    }

    /**
     * Filled from slice 18–22 through set2PointData, the first frequency slice in the layout.
     */
    public String getFreqHighActuralvalue() {
        return freqHighActuralvalue;
    }

    /**
     * Stores the value as given. setProtectParam passes it the set2PointData result, and other
     * callers can pass any string.
     */
    public void setFreqHighActuralvalue(String freqHighActuralvalue) {
        this.freqHighActuralvalue = freqHighActuralvalue;
    }

}
