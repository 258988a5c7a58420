/*
 * Parses a hex-character protection frame into seventeen string fields and republishes them, with
 * fixed lower and upper bounds, as one ExpertProtectionResponse.ProtectionParam. A caller gets the
 * shared instance through getInstance, feeds a frame to setProtectParam, then reads the result
 * with getACProtectionParam. The order matters because getACProtectionParam copies whatever the
 * fields hold at that moment, which is null for any field not yet parsed or set. The parsed values
 * live in package-private fields beside their getters and setters, and clear drops both the static
 * instance and the held ProtectionParam.
 */
package com.norverio.localconnection.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder: the static reference below is the instance every getInstance caller shares,
 * so values parsed by one caller are seen by all until clear runs.
 */
public class WifiACProtectBean {
    /**
     * Created once per instance and refilled in place by getACProtectionParam, so each returned
     * list wraps this same object rather than a fresh one.
     */
    ExpertProtectionResponse.ProtectionParam protectionParam = new ExpertProtectionResponse.ProtectionParam();
    /**
     * Null until the first getInstance call, and null again after clear.
     */
    public static WifiACProtectBean wifiACProtectBean;

    /**
     * Lazily builds the instance on first use. After clear has nulled the reference, the next call
     * makes a new instance with empty fields and a new ProtectionParam.
     */
    public static WifiACProtectBean getInstance() {
        if (wifiACProtectBean == null) {
            wifiACProtectBean = new WifiACProtectBean();
        }
        return wifiACProtectBean;
    }

    /**
     * Reads fixed offsets of dataInfo. Characters 4 to 6 hold a length byte, then seventeen
     * four-character fields follow back to back from offset 6, with field k starting at 6 + 4k, so
     * the last one ends at 74. A shorter string makes substring throw
     * StringIndexOutOfBoundsException, which is not caught here. Fields assigned before the
     * failing offset keep their new values, and later ones keep their old values.
     */
    public void setProtectParam(String dataInfo) {
        Log.d("WifiACBatteryBean", "dataInfo : " + dataInfo);

        // The length value is only logged; it does not limit or check the offsets read below.
        String length = BleUtils.unit16TO10_int(dataInfo.substring(4, 6));
        Log.d("WifiACBatteryBean", "ACBatParam1"+" length: " + length);
        // The nine voltage and frequency fields occupy offsets 6 to 42. After the hex conversion,
        // voltages go through set1PointData and frequencies go through set2PointData.
        GridVolt10mHigh = BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(6, 10)));
        Log.d("WifiACBatteryBean", "GridVolt10mHigh: " + GridVolt10mHigh);

        GridVoltHigh = BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(10, 14)));
        Log.d("WifiACBatteryBean", "GridVoltHigh: " + GridVoltHigh);

        GridVoltLow = BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(14, 18)));
        Log.d("WifiACBatteryBean", "GridVoltLow: " + GridVoltLow);

        // For example, GridFreqHigh is field k = 3, so it reads characters 6 + 4·3 = 18 up to 22.
        GridFreqHigh = BleUtils.set2PointData(BleUtils.unit16TO10_int(dataInfo.substring(18, 22)));
        Log.d("WifiACBatteryBean", "GridFreqHigh: " + GridFreqHigh);

        GridFreqLow = BleUtils.set2PointData(BleUtils.unit16TO10_int(dataInfo.substring(22, 26)));
        Log.d("WifiACBatteryBean", "GridFreqLow: " + GridFreqLow);

        GridVoltHigh2 = BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(26, 30)));
        Log.d("WifiACBatteryBean", "GridVoltHigh2: " + GridVoltHigh2);

        GridVoltLow2 = BleUtils.set1PointData(BleUtils.unit16TO10_int(dataInfo.substring(30, 34)));
        Log.d("WifiACBatteryBean", "GridVoltLow2: " + GridVoltLow2);

        GridFreqHigh2 = BleUtils.set2PointData(BleUtils.unit16TO10_int(dataInfo.substring(34, 38)));
        Log.d("WifiACBatteryBean", "GridFreqHigh2: " + GridFreqHigh2);

        GridFreqLow2 = BleUtils.set2PointData(BleUtils.unit16TO10_int(dataInfo.substring(38, 42)));
        Log.d("WifiACBatteryBean", "GridFreqLow2: " + GridFreqLow2);

        // The eight trip-time fields at offsets 42 to 74 are stored as the converted number, with
        // no set1PointData or set2PointData step.
        GridVoltHighTripTime = BleUtils.unit16TO10_int(dataInfo.substring(42,46));
        Log.d("WifiACBatteryBean", "GridVoltHighTripTime: " + GridVoltHighTripTime);

        GridVoltLowTripTime = BleUtils.unit16TO10_int(dataInfo.substring(46,50));
        Log.d("WifiACBatteryBean", "GridVoltLowTripTime: " + GridVoltLowTripTime);

        GridVoltHighTripTime2 = BleUtils.unit16TO10_int(dataInfo.substring(50,54));
        Log.d("WifiACBatteryBean", "GridVoltHighTripTime2: " + GridVoltHighTripTime2);

        GridVoltLowTripTime2 = BleUtils.unit16TO10_int(dataInfo.substring(54,58));
        Log.d("WifiACBatteryBean", "GridVoltLowTripTime2: " + GridVoltLowTripTime2);

        GridFreqHighTripTime = BleUtils.unit16TO10_int(dataInfo.substring(58,62));
        Log.d("WifiACBatteryBean", "GridFreqHighTripTime: " + GridFreqHighTripTime);

        GridFreqLowTripTime = BleUtils.unit16TO10_int(dataInfo.substring(62,66));
        Log.d("WifiACBatteryBean", "GridFreqLowTripTime: " + GridFreqLowTripTime);

        GridFreqHighTripTime2 = BleUtils.unit16TO10_int(dataInfo.substring(66,70));
        Log.d("WifiACBatteryBean", "GridFreqHighTripTime2: " + GridFreqHighTripTime2);

        GridFreqLowTripTime2 = BleUtils.unit16TO10_int(dataInfo.substring(70,74));
        Log.d("WifiACBatteryBean", "GridFreqLowTripTime2: " + GridFreqLowTripTime2);
    }

    /**
     * Parses str16 as base 16 with Integer.parseInt, so "00F0" gives 240 and "FFFF" gives 65535.
     * Any exception, including one from a null or non-hex input, yields 0, so a parse failure
     * cannot be told apart from the input "0".
     */
    public int unit16TO10_Int(String str16) {
        // 16进制转10进制，失败返回0
        try {
            return Integer.parseInt(str16, 16);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Copies each current field into the shared protectionParam as its actual value and pairs it
     * with constant minimum and maximum strings. It then returns a new one-element list holding
     * that object. Because the object is reused, a list returned earlier changes when this runs
     * again. After clear, protectionParam is null, so this must only be called on an instance that
     * has not been cleared.
     */
    public List<ExpertProtectionResponse.ProtectionParam> getACProtectionParam() {
        List<ExpertProtectionResponse.ProtectionParam> arrayList = new ArrayList<>();

        /** 过压过频保护*/
        protectionParam.setGridVolt10mHighActuralvalue(getGridVolt10mHigh());
        // The bounds are fixed strings written on every call and do not depend on the parsed
        // frame.
        protectionParam.setGridVolt10mHighMin("240");
        protectionParam.setGridVolt10mHighMax("280");

        protectionParam.setVoltHighActuralvalue(getGridVoltHigh());
        protectionParam.setVoltHighMin("240");
        protectionParam.setVoltHighMax("280");

        protectionParam.setVoltLowActuralvalue(getGridVoltLow());
        protectionParam.setVoltLowMin("100");
        protectionParam.setVoltLowMax("220");

        protectionParam.setFreqHighActuralvalue(getGridFreqHigh());
        protectionParam.setFreqHighMin("50");
        protectionParam.setFreqHighMax("65");

        protectionParam.setFreqLowActuralvalue(getGridFreqLow());
        protectionParam.setFreqLowMin("45");
        protectionParam.setFreqLowMax("65");

        protectionParam.setVoltHigh2Acturalvalue(getGridVoltHigh2());
        protectionParam.setVoltHigh2Min("240");
        protectionParam.setVoltHigh2Max("280");

        protectionParam.setVoltLow2Acturalvalue(getGridVoltLow2());
        protectionParam.setVoltLow2Min("100");
        protectionParam.setVoltLow2Max("220");

        protectionParam.setFreqHigh2Acturalvalue(getGridFreqHigh2());
        protectionParam.setFreqHigh2Min("50");
        protectionParam.setFreqHigh2Max("65");

        protectionParam.setFreqLow2Acturalvalue(getGridFreqLow2());
        protectionParam.setFreqLow2Min("45");
        protectionParam.setFreqLow2Max("65");

        /** 过压过频保护时间*/
        protectionParam.setGridVoltHighTripTimeActuralvalue(getGridVoltHighTripTime());
        // All eight trip-time entries share the same bounds, 20 and 1000000.
        protectionParam.setGridVoltHighTripTimeMin("20");
        protectionParam.setGridVoltHighTripTimeMax("1000000");

        protectionParam.setGridVoltLowTripTimeActuralvalue(getGridVoltLowTripTime());
        protectionParam.setGridVoltLowTripTimeMin("20");
        protectionParam.setGridVoltLowTripTimeMax("1000000");

        protectionParam.setGridVoltHighTripTime2Acturalvalue(getGridVoltHighTripTime2());
        protectionParam.setGridVoltHighTripTime2Min("20");
        protectionParam.setGridVoltHighTripTime2Max("1000000");

        protectionParam.setGridVoltLowTripTime2Acturalvalue(getGridVoltLowTripTime2());
        protectionParam.setGridVoltLowTripTime2Min("20");
        protectionParam.setGridVoltLowTripTime2Max("1000000");

        protectionParam.setGridFreqHighTripTimeActuralvalue(getGridFreqHighTripTime());
        protectionParam.setGridFreqHighTripTimeMin("20");
        protectionParam.setGridFreqHighTripTimeMax("1000000");

        protectionParam.setGridFreqLowTripTimeActuralvalue(getGridFreqLowTripTime());
        protectionParam.setGridFreqLowTripTimeMin("20");
        protectionParam.setGridFreqLowTripTimeMax("1000000");

        protectionParam.setGridFreqHighTripTime2Acturalvalue(getGridFreqHighTripTime2());
        protectionParam.setGridFreqHighTripTime2Min("20");
        protectionParam.setGridFreqHighTripTime2Max("1000000");

        protectionParam.setGridFreqLowTripTime2Acturalvalue(getGridFreqLowTripTime2());
        protectionParam.setGridFreqLowTripTime2Min("20");
        protectionParam.setGridFreqLowTripTime2Max("1000000");

        // Only one element is ever added, so callers reading index 0 get every value.
        arrayList.add(protectionParam);
        return arrayList;
    }

    /**
     * Nulls the static reference so that getInstance builds a fresh instance. The instance this
     * runs on keeps its parsed strings but loses protectionParam.
     */
    public void clear(){
        wifiACProtectBean = null;
        protectionParam = null;
    }

    public String getGridVolt10mHigh() {
        return GridVolt10mHigh;
    }

    public void setGridVolt10mHigh(String gridVolt10mHigh) {
        GridVolt10mHigh = gridVolt10mHigh;
    }

    /**
     * Like the other value fields, holds the string set by setProtectParam or by the setter, and
     * is null before either has run.
     */
    String GridVolt10mHigh;

    public String getGridVoltHigh() {
        return GridVoltHigh;
    }

    public void setGridVoltHigh(String gridVoltHigh) {
        GridVoltHigh = gridVoltHigh;
    }

    String GridVoltHigh;

    public String getGridVoltLow() {
        return GridVoltLow;
    }

    public void setGridVoltLow(String gridVoltLow) {
        GridVoltLow = gridVoltLow;
    }

    String GridVoltLow;

    public String getGridFreqHigh() {
        return GridFreqHigh;
    }

    public void setGridFreqHigh(String gridFreqHigh) {
        GridFreqHigh = gridFreqHigh;
    }

    String GridFreqHigh;

    public String getGridFreqLow() {
        return GridFreqLow;
    }

    public void setGridFreqLow(String gridFreqLow) {
        GridFreqLow = gridFreqLow;
    }

    String GridFreqLow;

    public String getGridVoltHigh2() {
        return GridVoltHigh2;
    }

    public void setGridVoltHigh2(String gridVoltHigh2) {
        GridVoltHigh2 = gridVoltHigh2;
    }

    String GridVoltHigh2;

    public String getGridVoltLow2() {
        return GridVoltLow2;
    }

    public void setGridVoltLow2(String gridVoltLow2) {
        GridVoltLow2 = gridVoltLow2;
    }

    String GridVoltLow2;

    public String getGridFreqHigh2() {
        return GridFreqHigh2;
    }

    public void setGridFreqHigh2(String gridFreqHigh2) {
        GridFreqHigh2 = gridFreqHigh2;
    }

    String GridFreqHigh2;

    public String getGridFreqLow2() {
        return GridFreqLow2;
    }

    public void setGridFreqLow2(String gridFreqLow2) {
        GridFreqLow2 = gridFreqLow2;
    }

    String GridFreqLow2;

    public String getGridVoltHighTripTime() {
        return GridVoltHighTripTime;
    }

    public void setGridVoltHighTripTime(String gridVoltHighTripTime) {
        GridVoltHighTripTime = gridVoltHighTripTime;
    }

    String GridVoltHighTripTime;

    public String getGridVoltLowTripTime() {
        return GridVoltLowTripTime;
    }

    public void setGridVoltLowTripTime(String gridVoltLowTripTime) {
        GridVoltLowTripTime = gridVoltLowTripTime;
    }

    String GridVoltLowTripTime;

    public String getGridVoltHighTripTime2() {
        return GridVoltHighTripTime2;
    }

    public void setGridVoltHighTripTime2(String gridVoltHighTripTime2) {
        GridVoltHighTripTime2 = gridVoltHighTripTime2;
    }

    String GridVoltHighTripTime2;

    public String getGridVoltLowTripTime2() {
        return GridVoltLowTripTime2;
    }

    public void setGridVoltLowTripTime2(String gridVoltLowTripTime2) {
        GridVoltLowTripTime2 = gridVoltLowTripTime2;
    }

    String GridVoltLowTripTime2;

    public String getGridFreqHighTripTime() {
        return GridFreqHighTripTime;
    }

    public void setGridFreqHighTripTime(String gridFreqHighTripTime) {
        GridFreqHighTripTime = gridFreqHighTripTime;
    }

    String GridFreqHighTripTime;

    public String getGridFreqLowTripTime() {
        return GridFreqLowTripTime;
    }

    public void setGridFreqLowTripTime(String gridFreqLowTripTime) {
        GridFreqLowTripTime = gridFreqLowTripTime;
    }

    String GridFreqLowTripTime;

    public String getGridFreqHighTripTime2() {
        return GridFreqHighTripTime2;
    }

    public void setGridFreqHighTripTime2(String gridFreqHighTripTime2) {
        GridFreqHighTripTime2 = gridFreqHighTripTime2;
    }

    String GridFreqHighTripTime2;

    public String getGridFreqLowTripTime2() {
        return GridFreqLowTripTime2;
    }

    public void setGridFreqLowTripTime2(String gridFreqLowTripTime2) {
        GridFreqLowTripTime2 = gridFreqLowTripTime2;
    }

    /**
     * Last field read by setProtectParam, taken from characters 70 to 74 as field k = 16.
     */
    String GridFreqLowTripTime2;

}
