/*
 * Decodes a hex-text meter frame into fifteen display strings: voltage, current, power, power
 * factor and frequency for each of the lines L1 to L3. The constructor and setWIFiMeterDataBean
 * both run refreshData, so the same object can be refilled from each new frame. Each slice is
 * converted by a BleUtils helper, scaled by set2PointData or set3PointData, and passed through
 * CheckData to get its unit. Every field starts as "N/A" and keeps that text until a frame
 * supplies a value for it.
 */
package com.norverio.localconnection.utils.wifi.bean;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class WIFiMeterDataBean {

    /**
     * Each field holds either "N/A" or a formatted number with its unit appended. A caller sees
     * the initial "N/A" for any field that no frame has set.
     */
    private String cT_l1_volt = "N/A";
    private String ct_l1_curr = "N/A";
    private String ct_l1_power = "N/A";
    private String ct_l1_pf = "N/A";
    private String ct_l1_freq = "N/A";

    private String ct_l2_volt = "N/A";
    private String ct_l2_curr = "N/A";
    private String ct_l2_power = "N/A";
    private String ct_l2_pf = "N/A";
    private String ct_l2_freq = "N/A";

    private String ct_l3_volt = "N/A";
    private String ct_l3_curr = "N/A";
    private String ct_l3_power = "N/A";
    private String ct_l3_pf = "N/A";
    private String ct_l3_freq = "N/A";

    public WIFiMeterDataBean(String data) {
        refreshData(data);
    }

    public void setWIFiMeterDataBean(String data) {
        refreshData(data);
    }

    /**
     * Reads hex text at two characters per byte. Chars 0-4 are not read, chars 4-6 hold a byte
     * count, and the data starts at char 6. Any exception, such as from a too-short string or null
     * data, is caught here. Fields assigned before the failure keep their new values, and the rest
     * keep what they held before.
     */
    private void refreshData(String data) {
        try {
            // The byte count picks the layout. A count of 16 covers L1 only: 4+4+4+2+2 = 16 bytes,
            // chars 6 to 38. Any other count reads all three lines, 48 bytes ending at char 102.
            int PHASE_NUMBER = Integer.parseInt(data.substring(4, 6), 16);

            cT_l1_volt = CheckData(BleUtils.set2PointData(BleUtils.int32To10(data.substring(6, 14))), "V");

            AppLog.d(cT_l1_volt);

            // Voltage, current and power are 32-bit values of 8 hex chars read with int32To10.
            // Power factor and frequency are 16-bit values of 4 chars read with unit16TO10_int.
            // Current and power factor go through set3PointData, and the other three through
            // set2PointData.
            ct_l1_curr = CheckData(BleUtils.set3PointData(BleUtils.int32To10(data.substring(14, 22))), "A");
            ct_l1_power = CheckData(BleUtils.set2PointData(BleUtils.int32To10(data.substring(22, 30))), "W");
            ct_l1_pf = CheckData(BleUtils.set3PointData(BleUtils.unit16TO10_int(data.substring(30, 34))), "");
            ct_l1_freq = CheckData(BleUtils.set2PointData(BleUtils.unit16TO10_int(data.substring(34, 38))), "Hz");

            if (PHASE_NUMBER == 16) {
                // 16 data bytes carry only the L1 phase
            } else {
                // L2 and L3 repeat the L1 layout, each shifted by a further 32 chars: L2 at chars
                // 38-70 and L3 at chars 70-102. When the count is 16 these fields are not
                // reassigned, so they keep their earlier values.
                ct_l2_volt = CheckData(BleUtils.set2PointData(BleUtils.int32To10(data.substring(38, 46))), "V");
                ct_l2_curr = CheckData(BleUtils.set3PointData(BleUtils.int32To10(data.substring(46, 54))), "A");
                ct_l2_power = CheckData(BleUtils.set2PointData(BleUtils.int32To10(data.substring(54, 62))), "W");
                ct_l2_pf = CheckData(BleUtils.set3PointData(BleUtils.unit16TO10_int(data.substring(62, 66))), "");
                ct_l2_freq = CheckData(BleUtils.set2PointData(BleUtils.unit16TO10_int(data.substring(66, 70))), "Hz");

                ct_l3_volt = CheckData(BleUtils.set2PointData(BleUtils.int32To10(data.substring(70, 78))), "V");
                ct_l3_curr = CheckData(BleUtils.set3PointData(BleUtils.int32To10(data.substring(78, 86))), "A");
                ct_l3_power = CheckData(BleUtils.set2PointData(BleUtils.int32To10(data.substring(86, 94))), "W");
                ct_l3_pf = CheckData(BleUtils.set3PointData(BleUtils.unit16TO10_int(data.substring(94, 98))), "");
                ct_l3_freq = CheckData(BleUtils.set2PointData(BleUtils.unit16TO10_int(data.substring(98, 102))), "Hz");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A helper result of "N/A", or exactly the text "0", counts as no reading, so a zero shows as
     * "N/A" rather than "0V". Only the exact text "0" matches; a result such as "0.00" would still
     * get its unit. Otherwise the unit is appended with no space, so "X" with "Hz" becomes "XHz".
     * Power factor passes an empty unit and stays a bare number.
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
     * The setters store the text exactly as given, without the CheckData filter and without a
     * unit.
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
