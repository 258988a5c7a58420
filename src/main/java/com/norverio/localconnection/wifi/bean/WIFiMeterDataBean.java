/*
 * Turns one hex-encoded meter frame into display strings for up to three phases. Each phase has
 * voltage, current, active power, power factor and frequency. The constructor and
 * setWIFiMeterDataBean both hand the frame to refreshData. refreshData cuts fixed-width fields,
 * converts them through BleUtils and passes each result through CheckData, which adds a unit or
 * falls back to "N/A". Fields start as "N/A" and keep their last value whenever a frame stops
 * short of them.
 */
package com.norverio.localconnection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

public class WIFiMeterDataBean {
    private String cT_l1_volt = "N/A";  //1相电压
    private String ct_l1_curr = "N/A";  //1相电流
    private String ct_l1_power = "N/A"; //1相有功功率
    private String ct_l1_pf = "N/A"; //1相功率因数
    private String ct_l1_freq = "N/A"; //1相频率
    private String ct_l2_volt = "N/A";  //2相电压
    private String ct_l2_curr = "N/A";  //2相电流
    private String ct_l2_power = "N/A"; //2相有功功率
    private String ct_l2_pf = "N/A"; //2相功率因数
    private String ct_l2_freq = "N/A"; //2相频率
    private String ct_l3_volt = "N/A";  //3相电压
    private String ct_l3_curr = "N/A";  //3相电流
    private String ct_l3_power = "N/A"; //3相有功功率
    private String ct_l3_pf = "N/A"; //3相功率因数
    private String ct_l3_freq = "N/A"; //3相频率

    public WIFiMeterDataBean(String meterDataHex) {
        refreshData(meterDataHex);
    }

    public void setWIFiMeterDataBean(String meterDataHex) {
        refreshData(meterDataHex);
    }

    /**
     * Reads a frame laid out as hex characters. Chars 4–6 hold the phase byte, then each phase
     * takes 32 chars: voltage 8, current 8, power 8, power factor 4, frequency 4. So L1 spans
     * 6–38, L2 38–70 and L3 70–102. Any exception, such as a null frame or one shorter than a
     * substring end, is caught and printed. Fields already assigned in this call keep their new
     * values and the rest keep their old ones.
     */
    private void refreshData(String meterDataHex) {
        try {
            String phaseHex = meterDataHex.substring(4, 6);
            // Parsed as base 16, so "10" gives 16, the single-phase marker checked below.
            int phase = Integer.parseInt(phaseHex, 16);
            String l1_volt = meterDataHex.substring(6, 14); //电压
            String l1_curr = meterDataHex.substring(14, 22); //电流
            String l1_power = meterDataHex.substring(22, 30); //功率
            String l1_pf = meterDataHex.substring(30, 34); //功率因数

            String l1_freq = meterDataHex.substring(34, 38); //频率
            // The 8-char voltage, current and power fields go through int32To10 and the 4-char
            // power factor and frequency through unit16TO10_int. Voltage, power and frequency then
            // use set2PointData, while current and power factor use set3PointData.
            cT_l1_volt = CheckData(BleUtils.set2PointData(BleUtils.int32To10(l1_volt)), "V");
            AppLog.d(cT_l1_volt);
            ct_l1_curr = CheckData(BleUtils.set3PointData(BleUtils.int32To10(l1_curr)), "A");
            ct_l1_power = CheckData(BleUtils.set2PointData(BleUtils.int32To10(l1_power)), "W");
            ct_l1_pf = CheckData(BleUtils.set3PointData(BleUtils.unit16TO10_int(l1_pf)), "");
            ct_l1_freq = CheckData(BleUtils.set2PointData(BleUtils.unit16TO10_int(l1_freq)), "Hz");
            // single-phase meter: only L1 data present
            if (phase == 0x10) {
                // Returning here leaves the L2 and L3 fields untouched: "N/A" on a new object, or
                // the previous frame's values if this object was refreshed before. Any other phase
                // byte goes on and needs a frame of at least 102 chars.
                return;
            }

            // Same 32-char layout as L1, shifted on by 32 characters.
            String l2_volt = meterDataHex.substring(38, 46); //电压
            String l2_curr = meterDataHex.substring(46, 54); //电流
            String l2_power = meterDataHex.substring(54, 62); //功率
            String l2_pf = meterDataHex.substring(62, 66); //功率因数
            String l2_freq = meterDataHex.substring(66, 70); //频率
            ct_l2_volt = CheckData(BleUtils.set2PointData(BleUtils.int32To10(l2_volt)), "V");
            ct_l2_curr = CheckData(BleUtils.set3PointData(BleUtils.int32To10(l2_curr)), "A");
            ct_l2_power = CheckData(BleUtils.set2PointData(BleUtils.int32To10(l2_power)), "W");
            ct_l2_pf = CheckData(BleUtils.set3PointData(BleUtils.unit16TO10_int(l2_pf)), "");
            ct_l2_freq = CheckData(BleUtils.set2PointData(BleUtils.unit16TO10_int(l2_freq)), "Hz");

            // L3 follows L2 directly, so a frame between 70 and 101 chars long updates L2, then
            // throws here and leaves L3 unchanged.
            String l3_volt = meterDataHex.substring(70, 78); //电压
            String l3_curr = meterDataHex.substring(78, 86); //电流
            String l3_power = meterDataHex.substring(86, 94); //功率
            String l3_pf = meterDataHex.substring(94, 98); //功率因数
            String l3_freq = meterDataHex.substring(98, 102); //频率

            ct_l3_volt = CheckData(BleUtils.set2PointData(BleUtils.int32To10(l3_volt)), "V");
            ct_l3_curr = CheckData(BleUtils.set3PointData(BleUtils.int32To10(l3_curr)), "A");
            ct_l3_power = CheckData(BleUtils.set2PointData(BleUtils.int32To10(l3_power)), "W");
            ct_l3_pf = CheckData(BleUtils.set3PointData(BleUtils.unit16TO10_int(l3_pf)), "");
            ct_l3_freq = CheckData(BleUtils.set2PointData(BleUtils.unit16TO10_int(l3_freq)), "Hz");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the exact strings "N/A" and "0" to "N/A" and appends the unit to anything else. For
     * example, "230.50" with "V" gives "230.50V", and the empty unit leaves a power factor bare.
     * The match is exact, so "0.00" would become "0.00V". A null data throws, which refreshData
     * catches.
     */
    private String CheckData(String data, String unit) {
        if (data.equals("N/A") || data.equals("0")) {
            return "N/A";
        }
        return data + unit;
    }

    public String getcT_l1_volt() {
        return cT_l1_volt;
    }

    /**
     * Setters store the given string as is, with no unit or "N/A" check. The next refresh that
     * reaches the field overwrites it.
     */
    public void setcT_l1_volt(String cT_l1_volt) {
        this.cT_l1_volt = cT_l1_volt;
    }

    public String getCt_l1_curr() {
        return ct_l1_curr;
    }

    public void setCt_l1_curr(String ct_l1_curr) {
        this.ct_l1_curr = ct_l1_curr;
    }

    public String getCt_l1_power() {
        return ct_l1_power;
    }

    public void setCt_l1_power(String ct_l1_power) {
        this.ct_l1_power = ct_l1_power;
    }

    public String getCt_l1_pf() {
        return ct_l1_pf;
    }

    public void setCt_l1_pf(String ct_l1_pf) {
        this.ct_l1_pf = ct_l1_pf;
    }

    public String getCt_l1_freq() {
        return ct_l1_freq;
    }

    public void setCt_l1_freq(String ct_l1_freq) {
        this.ct_l1_freq = ct_l1_freq;
    }

    /**
     * L2 and L3 getters change only after frames whose phase byte is not 0x10.
     */
    public String getCt_l2_volt() {
        return ct_l2_volt;
    }

    public void setCt_l2_volt(String ct_l2_volt) {
        this.ct_l2_volt = ct_l2_volt;
    }

    public String getCt_l2_curr() {
        return ct_l2_curr;
    }

    public void setCt_l2_curr(String ct_l2_curr) {
        this.ct_l2_curr = ct_l2_curr;
    }

    public String getCt_l2_power() {
        return ct_l2_power;
    }

    public void setCt_l2_power(String ct_l2_power) {
        this.ct_l2_power = ct_l2_power;
    }

    public String getCt_l2_pf() {
        return ct_l2_pf;
    }

    public void setCt_l2_pf(String ct_l2_pf) {
        this.ct_l2_pf = ct_l2_pf;
    }

    public String getCt_l2_freq() {
        return ct_l2_freq;
    }

    public void setCt_l2_freq(String ct_l2_freq) {
        this.ct_l2_freq = ct_l2_freq;
    }

    public String getCt_l3_volt() {
        return ct_l3_volt;
    }

    public void setCt_l3_volt(String ct_l3_volt) {
        this.ct_l3_volt = ct_l3_volt;
    }

    public String getCt_l3_curr() {
        return ct_l3_curr;
    }

    public void setCt_l3_curr(String ct_l3_curr) {
        this.ct_l3_curr = ct_l3_curr;
    }

    public String getCt_l3_power() {
        return ct_l3_power;
    }

    public void setCt_l3_power(String ct_l3_power) {
        this.ct_l3_power = ct_l3_power;
    }

    public String getCt_l3_pf() {
        return ct_l3_pf;
    }

    public void setCt_l3_pf(String ct_l3_pf) {
        this.ct_l3_pf = ct_l3_pf;
    }

    public String getCt_l3_freq() {
        return ct_l3_freq;
    }

    public void setCt_l3_freq(String ct_l3_freq) {
        this.ct_l3_freq = ct_l3_freq;
    }
}
