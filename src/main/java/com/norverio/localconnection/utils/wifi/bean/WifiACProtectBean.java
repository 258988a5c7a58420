/*
 * Decodes one protection-settings frame into seventeen string fields and republishes them, paired
 * with fixed minimum and maximum limits, as an ExpertProtectionResponse.ProtectionParam.
 * setProtectParam has to run first: it cuts fixed 4-character slots from offset 6 and stores each
 * decoded result. getACProtectionParam then reads those fields back through the getters. One
 * shared instance comes from getInstance() and lives until clear() drops it, so the parser and the
 * reader see the same values only while both go through that instance.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.api.response.ExpertProtectionResponse;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiACProtectBean {
    /**
     * Shared instance behind getInstance(). It is null until the first call and again after
     * clear().
     */
    public static WifiACProtectBean wifiACProtectBean;

    /**
     * Each threshold field holds the text returned by the BleUtils formatting step for its slot.
     * The Volt fields go through set1PointData and the Freq fields through set2PointData.
     */
    String GridVolt10mHigh;
    String GridVoltHigh;
    String GridVoltLow;
    String GridFreqHigh;
    String GridFreqLow;

    String GridVoltHigh2;
    String GridVoltLow2;
    String GridFreqHigh2;
    String GridFreqLow2;

    /**
     * Trip-time fields keep the BleUtils.unit16TO10_int result with no point formatting, unlike
     * the thresholds above.
     */
    String GridVoltHighTripTime;
    String GridVoltLowTripTime;

    String GridVoltHighTripTime2;
    String GridVoltLowTripTime2;

    String GridFreqHighTripTime;
    String GridFreqLowTripTime;

    String GridFreqHighTripTime2;
    String GridFreqLowTripTime2;

    /**
     * Created once per bean and refilled in place by every getACProtectionParam call, so every
     * list that call returns holds this same object.
     */
    ExpertProtectionResponse.ProtectionParam protectionParam = new ExpertProtectionResponse.ProtectionParam();

    /**
     * Builds the bean on the first call and returns the same object afterwards. After clear(), the
     * next call builds a fresh bean whose fields are all null.
     */
    public static WifiACProtectBean getInstance() {
        if (wifiACProtectBean == null) {
            wifiACProtectBean = new WifiACProtectBean();
        }
        return wifiACProtectBean;
    }


    /**
     * Expects at least 74 characters: a 2-character field at 4–6 that is only logged, then
     * seventeen 4-character slots from 6 to 74 in field order. substring throws
     * StringIndexOutOfBoundsException on a shorter string, and nothing here catches it. Fields
     * before the failing slot already hold the new values, while later ones keep the previous
     * frame's. A null argument throws NullPointerException at the first substring.
     */
    public void setProtectParam(String dataInfo) {
        Log.d("WifiACBatteryBean", "dataInfo : " + dataInfo);
        // Slot 4–6 is decoded for the log only; nothing compares it with the real length of
        // dataInfo.
        String string1 = BleUtils.unit16TO10_int(dataInfo.substring(4, 6));
        Log.d("WifiACBatteryBean", "ACBatParam1 length: " + string1);


        // Slot 6–10. Each threshold is decoded and then formatted in two steps that overwrite the
        // same field, so only the formatted text remains stored.
        String GridVolt10mHigh = dataInfo.substring(6, 10);
        this.GridVolt10mHigh = BleUtils.unit16TO10_int(GridVolt10mHigh);
        this.GridVolt10mHigh = BleUtils.set1PointData(this.GridVolt10mHigh);
        Log.d("WifiACBatteryBean", "GridVolt10mHigh: " + this.GridVolt10mHigh);

        // Offsets are hard-coded per field rather than derived from the length byte, so a frame
        // with a field added or removed misaligns every slot after it.
        String GridVoltHigh = dataInfo.substring(10, 14);
        this.GridVoltHigh = BleUtils.unit16TO10_int(GridVoltHigh);
        this.GridVoltHigh = BleUtils.set1PointData(this.GridVoltHigh);
        Log.d("WifiACBatteryBean", "GridVoltHigh: " + this.GridVoltHigh);

        String GridVoltLow = dataInfo.substring(14, 18);
        this.GridVoltLow = BleUtils.unit16TO10_int(GridVoltLow);
        this.GridVoltLow = BleUtils.set1PointData(this.GridVoltLow);
        Log.d("WifiACBatteryBean", "GridVoltLow: " + this.GridVoltLow);

        // Frequency slots go through set2PointData rather than set1PointData, so their text is
        // formatted differently from the voltage slots.
        String GridFreqHigh = dataInfo.substring(18, 22);
        this.GridFreqHigh = BleUtils.unit16TO10_int(GridFreqHigh);
        this.GridFreqHigh = BleUtils.set2PointData(this.GridFreqHigh);
        Log.d("WifiACBatteryBean", "GridFreqHigh: " + this.GridFreqHigh);

        String GridFreqLow = dataInfo.substring(22, 26);
        this.GridFreqLow = BleUtils.unit16TO10_int(GridFreqLow);
        this.GridFreqLow = BleUtils.set2PointData(this.GridFreqLow);
        Log.d("WifiACBatteryBean", "GridFreqLow: " + this.GridFreqLow);

        // The second threshold set repeats the first four in the same order, in slots 26 to 42.
        String GridVoltHigh2 = dataInfo.substring(26, 30);
        this.GridVoltHigh2 = BleUtils.unit16TO10_int(GridVoltHigh2);
        this.GridVoltHigh2 = BleUtils.set1PointData(this.GridVoltHigh2);
        Log.d("WifiACBatteryBean", "GridVoltHigh2: " + this.GridVoltHigh2);

        String GridVoltLow2 = dataInfo.substring(30, 34);
        this.GridVoltLow2 = BleUtils.unit16TO10_int(GridVoltLow2);
        this.GridVoltLow2 = BleUtils.set1PointData(this.GridVoltLow2);
        Log.d("WifiACBatteryBean", "GridVoltLow2: " + this.GridVoltLow2);

        String GridFreqHigh2 = dataInfo.substring(34, 38);
        this.GridFreqHigh2 = BleUtils.unit16TO10_int(GridFreqHigh2);
        this.GridFreqHigh2 = BleUtils.set2PointData(this.GridFreqHigh2);
        Log.d("WifiACBatteryBean", "GridFreqHigh2: " + this.GridFreqHigh2);

        String GridFreqLow2 = dataInfo.substring(38, 42);
        this.GridFreqLow2 = BleUtils.unit16TO10_int(GridFreqLow2);
        this.GridFreqLow2 = BleUtils.set2PointData(this.GridFreqLow2);
        Log.d("WifiACBatteryBean", "GridFreqLow2: " + this.GridFreqLow2);

        // Slots 42 to 74 hold eight trip times, each stored straight from unit16TO10_int.
        String dataV22 = dataInfo.substring(42, 46);
        String gridVoltHighTripTime = BleUtils.unit16TO10_int(dataV22);
        this.GridVoltHighTripTime = gridVoltHighTripTime;
        Log.d("WifiACBatteryBean", "GridVoltHighTripTime: " + this.GridVoltHighTripTime);

        String dataV23 = dataInfo.substring(46, 50);
        String gridVoltLowTripTime = BleUtils.unit16TO10_int(dataV23);
        this.GridVoltLowTripTime = gridVoltLowTripTime;
        Log.d("WifiACBatteryBean", "GridVoltLowTripTime: " + this.GridVoltLowTripTime);

        String dataV24 = dataInfo.substring(50, 54);
        String gridVoltHighTripTime2 = BleUtils.unit16TO10_int(dataV24);
        this.GridVoltHighTripTime2 = gridVoltHighTripTime2;
        Log.d("WifiACBatteryBean", "GridVoltHighTripTime2: " + this.GridVoltHighTripTime2);

        String dataV25 = dataInfo.substring(54, 58);
        String gridVoltLowTripTime2 = BleUtils.unit16TO10_int(dataV25);
        this.GridVoltLowTripTime2 = gridVoltLowTripTime2;
        Log.d("WifiACBatteryBean", "GridVoltLowTripTime2: " + this.GridVoltLowTripTime2);
        String dataV26 = dataInfo.substring(58, 62);
        String gridFreqHighTripTime = BleUtils.unit16TO10_int(dataV26);
        this.GridFreqHighTripTime = gridFreqHighTripTime;
        Log.d("WifiACBatteryBean", "GridFreqHighTripTime: " + this.GridFreqHighTripTime);

        String dataV27 = dataInfo.substring(62, 66);
        String gridFreqLowTripTime = BleUtils.unit16TO10_int(dataV27);
        this.GridFreqLowTripTime = gridFreqLowTripTime;
        Log.d("WifiACBatteryBean", "GridFreqLowTripTime: " + this.GridFreqLowTripTime);

        String dataV28 = dataInfo.substring(66, 70);
        String gridFreqHighTripTime2 = BleUtils.unit16TO10_int(dataV28);
        this.GridFreqHighTripTime2 = gridFreqHighTripTime2;
        Log.d("WifiACBatteryBean", "GridFreqHighTripTime2: " + this.GridFreqHighTripTime2);

        String dataV29 = dataInfo.substring(70, 74);
        String gridFreqLowTripTime2 = BleUtils.unit16TO10_int(dataV29);
        this.GridFreqLowTripTime2 = gridFreqLowTripTime2;
        Log.d("WifiACBatteryBean", "GridFreqLowTripTime2: " + this.GridFreqLowTripTime2);
    }

    /**
     * Parses the string as base 16 and returns 0 whenever parsing throws, for example on a null,
     * empty or non-hex string or a value past Integer.MAX_VALUE. Example: "00F0" gives 240, "zz"
     * gives 0, and "ffffffff" gives 0 because 4294967295 does not fit in an int.
     */
    public int unit16TO10_Int(String string) {
        int un16 = 0;
        try {
            un16 = Integer.parseInt(string, 16);
        } catch (Exception e) {
        }
        return un16;
    }


    /**
     * Copies the current decoded fields into the shared protectionParam together with fixed
     * limits, then returns a new one-element list around it. Any field that setProtectParam has
     * not filled is passed on as null. Each limit is built as "" plus an int, so the high-voltage
     * range arrives as the strings "240" and "280".
     */
    public List<ExpertProtectionResponse.ProtectionParam> getACProtectionParam() {
        List<ExpertProtectionResponse.ProtectionParam> list = new ArrayList<>();
        // Only the actual values come from the frame; every Min and Max below is a constant and
        // stays the same whatever the device reported.
        protectionParam.setGridVolt10mHighActuralvalue(getGridVolt10mHigh());
        protectionParam.setGridVolt10mHighMin("" + 240);
        protectionParam.setGridVolt10mHighMax("" + 280);

        protectionParam.setVoltHighActuralvalue(getGridVoltHigh());
        protectionParam.setVoltHighMin("" + 240);
        protectionParam.setVoltHighMax("" + 280);

        protectionParam.setVoltLowActuralvalue(getGridVoltLow());
        protectionParam.setVoltLowMin("" + 100);
        protectionParam.setVoltLowMax("" + 220);

        protectionParam.setFreqHighActuralvalue(getGridFreqHigh());
        protectionParam.setFreqHighMin("" + 50);
        protectionParam.setFreqHighMax("" + 65);

        protectionParam.setFreqLowActuralvalue(getGridFreqLow());
        protectionParam.setFreqLowMin("" + 45);
        protectionParam.setFreqLowMax("" + 65);

        // The second threshold set gets the same ranges as the first: 240–280, 100–220, 50–65 and
        // 45–65.
        protectionParam.setVoltHigh2Acturalvalue(getGridVoltHigh2());
        protectionParam.setVoltHigh2Min("" + 240);
        protectionParam.setVoltHigh2Max("" + 280);

        protectionParam.setVoltLow2Acturalvalue(getGridVoltLow2());
        protectionParam.setVoltLow2Min("" + 100);
        protectionParam.setVoltLow2Max("" + 220);

        protectionParam.setFreqHigh2Acturalvalue(getGridFreqHigh2());
        protectionParam.setFreqHigh2Min("" + 50);
        protectionParam.setFreqHigh2Max("" + 65);

        protectionParam.setFreqLow2Acturalvalue(getGridFreqLow2());
        protectionParam.setFreqLow2Min("" + 45);
        protectionParam.setFreqLow2Max("" + 65);

        // All eight trip times share the range 20 to 1000000.
        protectionParam.setGridVoltHighTripTimeActuralvalue(getGridVoltHighTripTime());
        protectionParam.setGridVoltHighTripTimeMin("" + 20);
        protectionParam.setGridVoltHighTripTimeMax("" + 1000000);

        protectionParam.setGridVoltLowTripTimeActuralvalue(getGridVoltLowTripTime());
        protectionParam.setGridVoltLowTripTimeMin("" + 20);
        protectionParam.setGridVoltLowTripTimeMax("" + 1000000);

        protectionParam.setGridVoltHighTripTime2Acturalvalue(getGridVoltHighTripTime2());
        protectionParam.setGridVoltHighTripTime2Min("" + 20);
        protectionParam.setGridVoltHighTripTime2Max("" + 1000000);

        protectionParam.setGridVoltLowTripTime2Acturalvalue(getGridVoltLowTripTime2());
        protectionParam.setGridVoltLowTripTime2Min("" + 20);
        protectionParam.setGridVoltLowTripTime2Max("" + 1000000);

        protectionParam.setGridFreqHighTripTimeActuralvalue(getGridFreqHighTripTime());
        protectionParam.setGridFreqHighTripTimeMin("" + 20);
        protectionParam.setGridFreqHighTripTimeMax("" + 1000000);

        protectionParam.setGridFreqLowTripTimeActuralvalue(getGridFreqLowTripTime());
        protectionParam.setGridFreqLowTripTimeMin("" + 20);
        protectionParam.setGridFreqLowTripTimeMax("" + 1000000);

        protectionParam.setGridFreqHighTripTime2Acturalvalue(getGridFreqHighTripTime2());
        protectionParam.setGridFreqHighTripTime2Min("" + 20);
        protectionParam.setGridFreqHighTripTime2Max("" + 1000000);

        protectionParam.setGridFreqLowTripTime2Acturalvalue(getGridFreqLowTripTime2());
        protectionParam.setGridFreqLowTripTime2Min("" + 20);
        protectionParam.setGridFreqLowTripTime2Max("" + 1000000);
        // The list is new on each call, but its element is always the same protectionParam, so a
        // change made through one returned list shows in every other.
        list.add(protectionParam);
        return list;
    }


    /**
     * Drops the shared instance and this bean's ProtectionParam. The next getInstance() call
     * builds a new bean with its own ProtectionParam and null fields.
     */
    public void clear() {
        wifiACProtectBean = null;
        protectionParam=null;
    }

    /**
     * The getters and setters below read and write the fields directly with no formatting. A value
     * set here is what the next getACProtectionParam call passes on.
     */
    public String getGridVolt10mHigh() {
        return GridVolt10mHigh;
    }

    public void setGridVolt10mHigh(String gridVolt10mHigh) {
        GridVolt10mHigh = gridVolt10mHigh;
    }

    public String getGridVoltHigh() {
        return GridVoltHigh;
    }

    public void setGridVoltHigh(String gridVoltHigh) {
        GridVoltHigh = gridVoltHigh;
    }

    public String getGridVoltLow() {
        return GridVoltLow;
    }

    public void setGridVoltLow(String gridVoltLow) {
        GridVoltLow = gridVoltLow;
    }

    public String getGridFreqHigh() {
        return GridFreqHigh;
    }

    public void setGridFreqHigh(String gridFreqHigh) {
        GridFreqHigh = gridFreqHigh;
    }

    public String getGridFreqLow() {
        return GridFreqLow;
    }

    public void setGridFreqLow(String gridFreqLow) {
        GridFreqLow = gridFreqLow;
    }

    public String getGridVoltHigh2() {
        return GridVoltHigh2;
    }

    public void setGridVoltHigh2(String gridVoltHigh2) {
        GridVoltHigh2 = gridVoltHigh2;
    }

    public String getGridVoltLow2() {
        return GridVoltLow2;
    }

    public void setGridVoltLow2(String gridVoltLow2) {
        GridVoltLow2 = gridVoltLow2;
    }

    public String getGridFreqHigh2() {
        return GridFreqHigh2;
    }

    public void setGridFreqHigh2(String gridFreqHigh2) {
        GridFreqHigh2 = gridFreqHigh2;
    }

    public String getGridFreqLow2() {
        return GridFreqLow2;
    }

    public void setGridFreqLow2(String gridFreqLow2) {
        GridFreqLow2 = gridFreqLow2;
    }

    public String getGridVoltHighTripTime() {
        return GridVoltHighTripTime;
    }

    public void setGridVoltHighTripTime(String gridVoltHighTripTime) {
        GridVoltHighTripTime = gridVoltHighTripTime;
    }

    public String getGridVoltLowTripTime() {
        return GridVoltLowTripTime;
    }

    public void setGridVoltLowTripTime(String gridVoltLowTripTime) {
        GridVoltLowTripTime = gridVoltLowTripTime;
    }

    public String getGridVoltHighTripTime2() {
        return GridVoltHighTripTime2;
    }

    public void setGridVoltHighTripTime2(String gridVoltHighTripTime2) {
        GridVoltHighTripTime2 = gridVoltHighTripTime2;
    }

    public String getGridVoltLowTripTime2() {
        return GridVoltLowTripTime2;
    }

    public void setGridVoltLowTripTime2(String gridVoltLowTripTime2) {
        GridVoltLowTripTime2 = gridVoltLowTripTime2;
    }

    public String getGridFreqHighTripTime() {
        return GridFreqHighTripTime;
    }

    public void setGridFreqHighTripTime(String gridFreqHighTripTime) {
        GridFreqHighTripTime = gridFreqHighTripTime;
    }

    public String getGridFreqLowTripTime() {
        return GridFreqLowTripTime;
    }

    public void setGridFreqLowTripTime(String gridFreqLowTripTime) {
        GridFreqLowTripTime = gridFreqLowTripTime;
    }

    public String getGridFreqHighTripTime2() {
        return GridFreqHighTripTime2;
    }

    public void setGridFreqHighTripTime2(String gridFreqHighTripTime2) {
        GridFreqHighTripTime2 = gridFreqHighTripTime2;
    }

    public String getGridFreqLowTripTime2() {
        return GridFreqLowTripTime2;
    }

    public void setGridFreqLowTripTime2(String gridFreqLowTripTime2) {
        GridFreqLowTripTime2 = gridFreqLowTripTime2;
    }
}
