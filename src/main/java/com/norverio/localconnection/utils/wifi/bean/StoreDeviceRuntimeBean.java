/*
 * Turns fixed-offset slices of hex-character frames into display strings for three PV inputs, the
 * output and grid side, and the battery. Three parsers each read a different frame and fill only
 * their own fields: setInfoData sets voltages, currents, frequencies and powers, setPVStrCurr sets
 * the per-string current lists, and setBatInfo sets battery type and capacity. Each slice is
 * converted with BleUtils.unit16TO10_int, then scaled by set1PointData or set2PointData or left as
 * is. Fields a call does not touch keep their earlier values.
 */
package com.norverio.localconnection.utils.wifi.bean;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class StoreDeviceRuntimeBean {

    private String PV1Volt;
    private String PV1Curr;
    /**
     * Filled by setPVStrCurr as four formatted currents joined by "-", for example
     * "12.34A-0A-0.12A-N/A".
     */
    private String PV1StrCurr;

    private String PV2Volt;
    private String PV2Curr;
    private String PV2StrCurr;

    private String PV3Volt;
    private String PV3Curr;
    private String PV3StrCurr;

    private String ROutVolt;
    private String ROutCurr;
    private String ROutFreq;
    private String ROutPowerWatt;
    private String ROutPowerVA;

    private String RGridVolt;
    private String RGridFreq;
    private String RGridCurr;
    private String RGridPowerWatt;
    private String RGridPowerVA;

    private String BatPower;
    private String BatVolt;
    private String BatCurr;

    private String BatCapcity;
    private String BatType;

    /**
     * Each value is a 4-character slice between offsets 6 and 174, so receiveData must be at least
     * 174 characters long. A shorter frame makes substring throw StringIndexOutOfBoundsException,
     * with the earlier fields already updated. Voltages go through set1PointData; currents and
     * frequencies go through BleUtils.set2PointData.
     */
    public void setInfoData(String receiveData){
        // PV inputs sit 12 characters apart (6, 18, 30), with voltage first and then current. The
        // 4 characters after each current, at 14, 26 and 38, are not read here.
        PV1Volt = BleUtils.set1PointData(BleUtils.unit16TO10_int(receiveData.substring(6, 10)));

        PV1Curr = BleUtils.set2PointData(BleUtils.unit16TO10_int(receiveData.substring(10, 14)));


        PV2Volt = BleUtils.set1PointData(BleUtils.unit16TO10_int(receiveData.substring(18, 22)));

        PV2Curr = BleUtils.set2PointData(BleUtils.unit16TO10_int(receiveData.substring(22, 26)));


        PV3Volt = BleUtils.set1PointData(BleUtils.unit16TO10_int(receiveData.substring(30, 34)));


        PV3Curr = BleUtils.set2PointData(BleUtils.unit16TO10_int(receiveData.substring(34, 38)));

        BatVolt = BleUtils.set1PointData(BleUtils.unit16TO10_int(receiveData.substring(50, 54)));
        // Battery current and power are formatted with set1PointData, unlike the PV and output
        // currents, which use two decimals.
        BatCurr = BleUtils.set1PointData(BleUtils.unit16TO10_int(receiveData.substring(54, 58)));
        BatPower = BleUtils.set1PointData(BleUtils.unit16TO10_int(receiveData.substring(66, 70)));

        ROutVolt = BleUtils.set1PointData(BleUtils.unit16TO10_int(receiveData.substring(126, 130)));

        ROutCurr = BleUtils.set2PointData(BleUtils.unit16TO10_int(receiveData.substring(130, 134)));

        ROutFreq = BleUtils.set2PointData(BleUtils.unit16TO10_int(receiveData.substring(134, 138)));

        // Watt and VA readings for output and grid are stored as the converted integer string with
        // no decimal scaling.
        ROutPowerWatt = BleUtils.unit16TO10_int(receiveData.substring(142, 146));
        ROutPowerVA = BleUtils.unit16TO10_int(receiveData.substring(146, 150));

        RGridVolt = BleUtils.set1PointData(BleUtils.unit16TO10_int(receiveData.substring(150, 154)));

        RGridCurr = BleUtils.set2PointData(BleUtils.unit16TO10_int(receiveData.substring(154, 158)));

        RGridFreq = BleUtils.set2PointData(BleUtils.unit16TO10_int(receiveData.substring(158, 162)));

        RGridPowerWatt=BleUtils.unit16TO10_int(receiveData.substring(166, 170));

        RGridPowerVA=BleUtils.unit16TO10_int(receiveData.substring(170, 174));

    }


    /**
     * Reads three groups of four 4-character slices (6-22, 22-38 and 38-54), one group per PV
     * input, so it needs at least 54 characters. Each slice is formatted with this class's own
     * set2PointData rather than the BleUtils one.
     */
    public void setPVStrCurr(String receiveData) {

        if (receiveData.length() < 0) return;

        String curStr;
        StringBuffer curStrBuffer = new StringBuffer();

        String PVStr11 = receiveData.substring(6, 10);
        String PVStr12 = receiveData.substring(10, 14);
        String PVStr13 = receiveData.substring(14, 18);
        String PVStr14 = receiveData.substring(18, 22);

        curStr = set2PointData(BleUtils.unit16TO10_int(PVStr11)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr12)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr13)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr14));

        // Appending to a fresh StringBuffer yields a string equal to curStr.
        PV1StrCurr = curStrBuffer.append(curStr).toString();

        StringBuffer curStrBuffer2 = new StringBuffer();

        String PVStr21 = receiveData.substring(22, 26);
        String PVStr22 = receiveData.substring(26, 30);
        String PVStr23 = receiveData.substring(30, 34);
        String PVStr24 = receiveData.substring(34, 38);

        String curStr2 = set2PointData(BleUtils.unit16TO10_int(PVStr21)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr22)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr23)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr24));
        PV2StrCurr = curStrBuffer2.append(curStr2).toString();


        StringBuffer curStrBuffer3 = new StringBuffer();
        String PVStr31 = receiveData.substring(38, 42);
        String PVStr32 = receiveData.substring(42, 46);
        String PVStr33 = receiveData.substring(46, 50);
        String PVStr34 = receiveData.substring(50, 54);

        String curStr3 = set2PointData(BleUtils.unit16TO10_int(PVStr31)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr32)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr33)) + "-" +
                set2PointData(BleUtils.unit16TO10_int(PVStr34));
        PV3StrCurr = curStrBuffer3.append(curStr3).toString();

    }

    /**
     * The slice at 6-10 chooses the battery type label: a converted value of exactly "1" picks the
     * lithium string resource, and anything else picks the lead-acid one. Both are looked up
     * through the ConnectionSDK application context, so the label follows the app's locale.
     */
    public void setBatInfo(String receiveData) {
        if (BleUtils.unit16TO10_int(receiveData.substring(6, 10)).equals("1")) {
            BatType = ConnectionSDK.getAppContext().getString(R.string.lithium_battery);
        } else {
            BatType = ConnectionSDK.getAppContext().getString(R.string.lead_acid);
        }
        // Capacity from 10-14 is stored unscaled.
        BatCapcity = BleUtils.unit16TO10_int(receiveData.substring(10, 14));
    }

    public String getPV1Volt() {
        return PV1Volt;
    }


    public void setPV1Volt(String PV1Volt) {
        this.PV1Volt = PV1Volt;
    }


    public String getPV1Curr() {
        return PV1Curr;
    }


    public void setPV1Curr(String PV1Curr) {
        this.PV1Curr = PV1Curr;
    }


    public String getPV1StrCurr() {
        return PV1StrCurr;
    }


    public void setPV1StrCurr(String PV1StrCurr) {
        this.PV1StrCurr = PV1StrCurr;
    }


    public String getPV2Volt() {
        return PV2Volt;
    }


    public void setPV2Volt(String PV2Volt) {
        this.PV2Volt = PV2Volt;
    }


    public String getPV2Curr() {
        return PV2Curr;
    }


    public void setPV2Curr(String PV2Curr) {
        this.PV2Curr = PV2Curr;
    }


    public String getPV2StrCurr() {
        return PV2StrCurr;
    }


    public void setPV2StrCurr(String PV2StrCurr) {
        this.PV2StrCurr = PV2StrCurr;
    }


    public String getPV3Volt() {
        return PV3Volt;
    }


    public void setPV3Volt(String PV3Volt) {
        this.PV3Volt = PV3Volt;
    }


    public String getPV3Curr() {
        return PV3Curr;
    }


    public void setPV3Curr(String PV3Curr) {
        this.PV3Curr = PV3Curr;
    }


    public String getPV3StrCurr() {
        return PV3StrCurr;
    }


    public void setPV3StrCurr(String PV3StrCurr) {
        this.PV3StrCurr = PV3StrCurr;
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


    public String getROutFreq() {
        return ROutFreq;
    }


    public void setROutFreq(String ROutFreq) {
        this.ROutFreq = ROutFreq;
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


    public String getRGridFreq() {
        return RGridFreq;
    }


    public void setRGridFreq(String RGridFreq) {
        this.RGridFreq = RGridFreq;
    }


    public String getBatPower() {
        return BatPower;
    }


    public void setBatPower(String BatPower) {
        this.BatPower = BatPower;
    }


    public String getBatVolt() {
        return BatVolt;
    }


    public void setBatVolt(String BatVolt) {
        this.BatVolt = BatVolt;
    }


    public String getBatCurr() {
        return BatCurr;
    }


    public void setBatCurr(String BatCurr) {
        this.BatCurr = BatCurr;
    }


    public String getBatCapcity() {
        return BatCapcity;
    }


    public void setBatCapcity(String BatCapcity) {
        this.BatCapcity = BatCapcity;
    }


    public String getBatType() {
        return BatType;
    }


    public void setBatType(String BatType) {
        this.BatType = BatType;
    }


    /**
     * Formats a decimal integer string as a value with two implied decimals and an "A" suffix:
     * "1234" gives "12.34A", "12" gives "0.12A", "5" gives "0.05A" and "0" gives "0A". "65535",
     * "FFFF" in any case, or "N/A" return "N/A". So does any exception, such as null input or a
     * single non-digit character failing Integer.parseInt.
     */
    public static String set2PointData(String data) {
        try {
            if ("65535".equals(data) || "FFFF".equals(data.toUpperCase()) || "N/A".equals(data)) {
                return "N/" + "A";
            }
            // For more than two characters, the point goes before the last two, so "123" becomes
            // "1.23A".
            if (data.length() > 2) {
                String overtime_num = data.substring(0, data.length() - 2) + "." + data.substring(data.length() - 2, data.length());
                return overtime_num + "A";
            } else if (data.length() == 2) {
                return "0." + data + "A";
            } else {
                // For one character, "0" is special-cased to "0A"; any other digit is padded to
                // hundredths.
                return Integer.parseInt(data) == 0 ? ("0A") : ("0.0" + data) + "A";
            }
        } catch (Exception e) {
            return "N/A";
        }
    }



}
