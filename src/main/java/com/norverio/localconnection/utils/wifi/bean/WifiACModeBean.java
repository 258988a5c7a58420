/*
 * Decodes hex-encoded AC mode frames into string fields on one shared instance and repackages them
 * as a single ModeParam for the expert-mode response. setACUserMode and setACModeParam cut fixed
 * four-character slices out of the frame and pass most of them through BleUtils.unit16TO10_int.
 * Time slices become "hh:mm" text and work-day slices become seven-digit binary masks.
 * getACModeParam then copies the decoded values into the reused modeParam and wraps it in a
 * one-element list. Callers reach the state through getInstance, and clear discards both the
 * shared instance and its modeParam, so getInstance has to be called again after a clear.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.api.response.ExpertModeParamResponse;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field stays null until a parse method or its setter writes it, and each parse overwrites
 * its fields unconditionally. If a frame is too short, substring throws partway through, leaving
 * the earlier fields from the new frame and the later ones from the previous frame.
 */
public class WifiACModeBean {

    /**
     * Public static slot that getInstance fills lazily and clear resets to null; because it is
     * public, outside code can also read or replace it directly.
     */
    public static WifiACModeBean wifiACModeBean;
    /**
     * ACC_UserMode and ACC_EPSEn are written by setACUserMode; all the fields below come from
     * setACModeParam.
     */
    String ACC_UserMode;//当前模式设置
    String ACC_EPSEn;//使能功能
    String Charg_Setting_Num;//两个字节表示
    String DisCharg_Setting_Num;//两个字节表示
    String Charg_Start_Time_Record1;// 两个字节表示
    String Charg_EndTime_Record1;// 两个字节表示
    String Charg_BuyPower_Record1;// 两个字节表示
    String Charg_WorkDay_Record1;// 两个字节表示
    String Charg_Start_Time_Record2;// 两个字节表示
    String Charg_EndTime_Record2;// 两个字节表示
    String Charg_BuyPower_Record2;// 两个字节表示
    String Charg_WorkDay_Record2;// 两个字节表示
    String Charg_Start_Time_Record3;// 两个字节表示
    String Charg_EndTime_Record3;// 两个字节表示
    String Charg_BuyPower_Record3;// 两个字节表示
    String Charg_WorkDay_Record3;// 两个字节表示
    String DisCharg_Start_Time_Record1;// 两个字节表示
    String DisCharg_EndTime_Record1;// 两个字节表示
    String DisCharg_WorkDay_Record1;// 两个字节表示
    String DisCharg_Start_Time_Record2;// 两个字节表示
    String DisCharg_EndTime_Record2;// 两个字节表示
    String DisCharg_WorkDay_Record2;// 两个字节表示
    String DisCharg_Start_Time_Record3;// 两个字节表示
    String DisCharg_EndTime_Record3;// 两个字节表示
    String DisCharg_WorkDay_Record3;// 两个字节表示
    String Prevent_Reverse_Flow;// 两个字节表示
    String Meter_Addr;// 两个字节表示
    String DisCharg_SellPower_Record1;// 两个字节表示
    String DisCharg_SellPower_Record2;// 两个字节表示
    String DisCharg_SellPower_Record3;// 两个字节表示
    String Buzzer_on_off;// 两个字节表示

    /**
     * Created once per instance and reused by every getACModeParam call, so all returned lists
     * share this one object and a later call overwrites what earlier callers hold.
     */
    ExpertModeParamResponse.ModeParam modeParam = new ExpertModeParamResponse.ModeParam();

    /**
     * Returns the existing instance when there is one; otherwise it builds one with every field
     * null and a fresh modeParam, which also happens on the first call after clear.
     */
    public static WifiACModeBean getInstance() {
        if (wifiACModeBean == null) {
            wifiACModeBean = new WifiACModeBean();
        }
        return wifiACModeBean;
    }

    /**
     * dataInfo is hex text with two characters per byte. Characters 4 to 6 hold a length byte that
     * is only logged, characters 6 to 10 the user mode and 10 to 14 the EPS flag. Input shorter
     * than 14 characters makes substring throw StringIndexOutOfBoundsException, and null throws
     * NullPointerException at the first substring.
     */
    public void setACUserMode(String dataInfo) {
        Log.d("setACUserMode", "dataInfo : " + dataInfo);
        Log.d("setACUserMode", "ACModeParam length: " + BleUtils.unit16TO10_int(dataInfo.substring(4, 6)));
        ACC_UserMode = BleUtils.unit16TO10_int(dataInfo.substring(6, 10));
        Log.d("WifiACBatteryBean", "ACC_UserMode: " + ACC_UserMode);
        ACC_EPSEn = BleUtils.unit16TO10_int(dataInfo.substring(10, 14));
        Log.d("WifiACBatteryBean", "ACC_EPSEn: " + ACC_EPSEn);
    }

    /**
     * Uses the same header as setACUserMode. From character 14 come three charge records of 16
     * characters each (start, end, buy power, work day), ending at 62, then three discharge
     * records of 12 characters each (start, end, work day), ending at 98. After those come
     * four-character slots for reverse flow, meter address, three sell powers and the buzzer,
     * ending at 122. Input needs at least 122 characters; anything beyond that is ignored.
     */
    public void setACModeParam(String dataInfo) {
        Log.d("WifiACModeBean", "dataInfo : " + dataInfo);
        Log.d("WifiACModeBean", "ACModeParam length: " + BleUtils.unit16TO10_int(dataInfo.substring(4, 6)));
        // Both counts are stored, but they do not limit parsing: all three charge and all three
        // discharge records are decoded whatever the counts say.
        Charg_Setting_Num = BleUtils.unit16TO10_int(dataInfo.substring(6, 10));
        Log.d("WifiACModeBean", "Charg_Setting_Num : " + Charg_Setting_Num);
        DisCharg_Setting_Num = BleUtils.unit16TO10_int(dataInfo.substring(10, 14));
        Log.d("WifiACModeBean", "DisCharg_Setting_Num : " + DisCharg_Setting_Num);
        // The raw four hex characters are stored first and then replaced by "hh:mm" text; every
        // time slot below repeats this two-step pattern.
        Charg_Start_Time_Record1 = dataInfo.substring(14, 18);
        Charg_Start_Time_Record1 = str2TimeFormat(Charg_Start_Time_Record1);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record1 : " + Charg_Start_Time_Record1);
        Charg_EndTime_Record1 = dataInfo.substring(18, 22);
        Charg_EndTime_Record1 = str2TimeFormat(Charg_EndTime_Record1);
        Log.d("WifiACModeBean", "Charg_EndTime_Record1 : " + Charg_EndTime_Record1);
        Charg_BuyPower_Record1 = BleUtils.unit16TO10_int(dataInfo.substring(22, 26));
        Log.d("WifiACModeBean", "Charg_BuyPower_Record1 : " + Charg_BuyPower_Record1);
        Charg_WorkDay_Record1 = BleUtils.unit16TO10_int(dataInfo.substring(26, 30));
        // Work-day slots are converted by BleUtils first and then parsed as a decimal number by
        // getWeekDaystr, so a result that is not a plain decimal integer ends up as "".
        Charg_WorkDay_Record1 = getWeekDaystr(Charg_WorkDay_Record1);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record1 : " + Charg_WorkDay_Record1);
        Charg_Start_Time_Record2 = dataInfo.substring(30, 34);
        Charg_Start_Time_Record2 = str2TimeFormat(Charg_Start_Time_Record2);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record2 : " + Charg_Start_Time_Record2);
        Charg_EndTime_Record2 = dataInfo.substring(34, 38);
        Charg_EndTime_Record2 = str2TimeFormat(Charg_EndTime_Record2);
        Log.d("WifiACModeBean", "Charg_EndTime_Record2 : " + Charg_EndTime_Record2);
        Charg_BuyPower_Record2 = BleUtils.unit16TO10_int(dataInfo.substring(38, 42));
        Log.d("WifiACModeBean", "Charg_BuyPower_Record2 : " + Charg_BuyPower_Record2);
        Charg_WorkDay_Record2 = BleUtils.unit16TO10_int(dataInfo.substring(42, 46));
        Charg_WorkDay_Record2 = getWeekDaystr(Charg_WorkDay_Record2);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record2 : " + Charg_WorkDay_Record2);
        Charg_Start_Time_Record3 = dataInfo.substring(46, 50);
        Charg_Start_Time_Record3 = str2TimeFormat(Charg_Start_Time_Record3);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record3 : " + Charg_Start_Time_Record3);
        Charg_EndTime_Record3 = dataInfo.substring(50, 54);
        Charg_EndTime_Record3 = str2TimeFormat(Charg_EndTime_Record3);
        Log.d("WifiACModeBean", "Charg_EndTime_Record3 : " + Charg_EndTime_Record3);
        Charg_BuyPower_Record3 = BleUtils.unit16TO10_int(dataInfo.substring(54, 58));
        Log.d("WifiACModeBean", "Charg_BuyPower_Record3 : " + Charg_BuyPower_Record3);
        Charg_WorkDay_Record3 = BleUtils.unit16TO10_int(dataInfo.substring(58, 62));
        Charg_WorkDay_Record3 = getWeekDaystr(Charg_WorkDay_Record3);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record3 : " + Charg_WorkDay_Record3);
        // Discharge records have no power slot, so each is 12 characters wide. Their sell powers
        // sit after Meter_Addr, at characters 106 to 118.
        DisCharg_Start_Time_Record1 = dataInfo.substring(62, 66);
        DisCharg_Start_Time_Record1 = str2TimeFormat(DisCharg_Start_Time_Record1);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record1 : " + DisCharg_Start_Time_Record1);
        DisCharg_EndTime_Record1 = dataInfo.substring(66, 70);
        DisCharg_EndTime_Record1 = str2TimeFormat(DisCharg_EndTime_Record1);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record1 : " + DisCharg_EndTime_Record1);
        DisCharg_WorkDay_Record1 = BleUtils.unit16TO10_int(dataInfo.substring(70, 74));
        DisCharg_WorkDay_Record1 = getWeekDaystr(DisCharg_WorkDay_Record1);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record1 : " + DisCharg_WorkDay_Record1);
        DisCharg_Start_Time_Record2 = dataInfo.substring(74, 78);
        DisCharg_Start_Time_Record2 = str2TimeFormat(DisCharg_Start_Time_Record2);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record2 : " + DisCharg_Start_Time_Record2);
        DisCharg_EndTime_Record2 = dataInfo.substring(78, 82);
        DisCharg_EndTime_Record2 = str2TimeFormat(DisCharg_EndTime_Record2);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record2 : " + DisCharg_EndTime_Record2);
        DisCharg_WorkDay_Record2 = BleUtils.unit16TO10_int(dataInfo.substring(82, 86));
        DisCharg_WorkDay_Record2 = getWeekDaystr(DisCharg_WorkDay_Record2);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record2 : " + DisCharg_WorkDay_Record2);
        DisCharg_Start_Time_Record3 = dataInfo.substring(86, 90);
        DisCharg_Start_Time_Record3 = str2TimeFormat(DisCharg_Start_Time_Record3);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record3 : " + DisCharg_Start_Time_Record3);
        DisCharg_EndTime_Record3 = dataInfo.substring(90, 94);
        DisCharg_EndTime_Record3 = str2TimeFormat(DisCharg_EndTime_Record3);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record3 : " + DisCharg_EndTime_Record3);
        DisCharg_WorkDay_Record3 = BleUtils.unit16TO10_int(dataInfo.substring(94, 98));
        DisCharg_WorkDay_Record3 = getWeekDaystr(DisCharg_WorkDay_Record3);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record3 : " + DisCharg_WorkDay_Record3);
        // Prevent_Reverse_Flow and Meter_Addr are decoded here, but getACModeParam does not copy
        // them, so only their getters expose them.
        Prevent_Reverse_Flow = BleUtils.unit16TO10_int(dataInfo.substring(98, 102));
        Log.d("WifiACModeBean", "Prevent_Reverse_Flow : " + Prevent_Reverse_Flow);
        Meter_Addr = BleUtils.unit16TO10_int(dataInfo.substring(102, 106));
        Log.d("WifiACModeBean", "Meter_Addr : " + Meter_Addr);
        DisCharg_SellPower_Record1 = BleUtils.unit16TO10_int(dataInfo.substring(106, 110));
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record1 : " + DisCharg_SellPower_Record1);
        DisCharg_SellPower_Record2 = BleUtils.unit16TO10_int(dataInfo.substring(110, 114));
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record2 : " + DisCharg_SellPower_Record2);
        DisCharg_SellPower_Record3 = BleUtils.unit16TO10_int(dataInfo.substring(114, 118));
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record3 : " + DisCharg_SellPower_Record3);
        // The buzzer slot, characters 118 to 122, is the last one read and sets the 122-character
        // minimum length.
        Buzzer_on_off = BleUtils.unit16TO10_int(dataInfo.substring(118, 122));
        Log.d("WifiACModeBean", "Buzzer_on_off : " + Buzzer_on_off);

    }

    /**
     * Creates a new list on each call but fills it with the shared modeParam. It copies the user
     * mode, the EPS flag, every charge and discharge record, the sell powers and the buzzer, and
     * leaves out both setting counts, reverse flow and meter address. Fields not parsed yet are
     * passed on as null. clear sets modeParam to null, so call this only on an instance fetched
     * from getInstance after the latest clear.
     */
    public List<ExpertModeParamResponse.ModeParam> getACModeParam() {
        List<ExpertModeParamResponse.ModeParam> modeParams = new ArrayList<>();
        modeParam.setACC_UserMode(getACC_UserMode());
        modeParam.setACC_EPSEn(getACC_EPSEn());
        modeParam.setChargStartTimeRecord1Acturalvalue(getCharg_Start_Time_Record1());
        modeParam.setChargEndTimeRecord1Acturalvalue(getCharg_EndTime_Record1());
        modeParam.setChargBuyPowerRecord1Acturalvalue(getCharg_BuyPower_Record1());
        modeParam.setChargWorkDayRecord1Acturalvalue(getCharg_WorkDay_Record1());
        modeParam.setChargStartTimeRecord2Acturalvalue(getCharg_Start_Time_Record2());
        modeParam.setChargEndTimeRecord2Acturalvalue(getCharg_EndTime_Record2());
        modeParam.setChargBuyPowerRecord2Acturalvalue(getCharg_BuyPower_Record2());
        modeParam.setChargWorkDayRecord2Acturalvalue(getCharg_WorkDay_Record2());
        modeParam.setChargStartTimeRecord3Acturalvalue(getCharg_Start_Time_Record3());
        modeParam.setChargEndTimeRecord3Acturalvalue(getCharg_EndTime_Record3());
        modeParam.setChargBuyPowerRecord3Acturalvalue(getCharg_BuyPower_Record3());
        modeParam.setChargWorkDayRecord3Acturalvalue(getCharg_WorkDay_Record3());
        modeParam.setDisChargStartTimeRecord1Acturalvalue(getDisCharg_Start_Time_Record1());
        modeParam.setDisChargEndTimeRecord1Acturalvalue(getDisCharg_EndTime_Record1());
        modeParam.setDisChargWorkDayRecord1Acturalvalue(getDisCharg_WorkDay_Record1());
        modeParam.setDisChargStartTimeRecord2Acturalvalue(getDisCharg_Start_Time_Record2());
        modeParam.setDisChargEndTimeRecord2Acturalvalue(getDisCharg_EndTime_Record2());
        modeParam.setDisChargWorkDayRecord2Acturalvalue(getDisCharg_WorkDay_Record2());
        modeParam.setDisChargStartTimeRecord3Acturalvalue(getDisCharg_Start_Time_Record3());
        modeParam.setDisChargEndTimeRecord3Acturalvalue(getDisCharg_EndTime_Record3());
        modeParam.setDisChargWorkDayRecord3Acturalvalue(getDisCharg_WorkDay_Record3());
        modeParam.setDisCharg_SellPower_Record1(getDisCharg_SellPower_Record1());
        modeParam.setDisCharg_SellPower_Record2(getDisCharg_SellPower_Record2());
        modeParam.setDisCharg_SellPower_Record3(getDisCharg_SellPower_Record3());
        modeParam.setBuzzer_on_off(getBuzzer_on_off());

        // The list always holds exactly one element, the same shared object on every call.
        modeParams.add(modeParam);

        return modeParams;
    }

    // Hex "HHMM" (one byte each) -> "hh:mm"
    private String str2TimeFormat(String mHex) {
        // Takes the first two characters as the hour and everything after them as the minutes, and
        // converts each through BleUtils. For example, results "8" and "5" give "08:05", while
        // "12" and "30" give "12:30". Null or empty input gives "" via TextUtils.isEmpty.
        // Non-empty input shorter than two characters throws from substring.
        String hour, minutes;
        String time;
        if (!TextUtils.isEmpty(mHex)) {
            hour = BleUtils.unit16TO10_int(mHex.substring(0, 2));
            // Only one zero is prepended, so the padding covers one-character results only; longer
            // results pass through unchanged.
            if (hour.length() < 2) {
                hour = "0" + hour;
            }
            minutes = BleUtils.unit16TO10_int(mHex.substring(2));
            if (minutes.length() < 2) {
                minutes = "0" + minutes;
            }
            time = hour + ":" + minutes;
        } else {
            time = "";
        }
        return time;

    }

    // Decimal bit mask -> 7-character binary string, "" if out of range or unparsable
    private String getWeekDaystr(String weektr) {
        // Integer.valueOf parses in base 10 and toBinaryString renders the bits, with the
        // rightmost character as bit 0. For example, 5 gives "101", padded to "0000101", and 127
        // gives "1111111". 128 gives eight digits and so returns "". A negative value renders as
        // 32 digits and also returns "". Null or non-numeric input throws NumberFormatException,
        // which the catch turns into "".
        try {
            String strString = Integer.toBinaryString(Integer.valueOf(weektr));
            if (strString.length() > 7) {
                strString = "";
            } else if (strString.length() < 7) {
                // The pad count is fixed before the loop because strString grows inside it.
                int length = 7 - strString.length();
                for (int i = 0; i < length; i++) {
                    strString = "0" + strString;
                }
            }
            return strString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Nulling the static slot makes the next getInstance build a fresh instance with null fields.
     * This object's modeParam is also nulled, so it can no longer produce a list; its parsed
     * fields stay as they were.
     */
    public void clear() {
        wifiACModeBean = null;
        modeParam = null;
    }

    public String getACC_UserMode () {
        return ACC_UserMode;
    }

    /**
     * Setters store values verbatim with no decoding. getACModeParam forwards them unchanged, so
     * to match what the parsers produce, times should be "hh:mm" and work days seven binary
     * digits.
     */
    public void setACC_UserMode(String ACC_UserMode) {
        this.ACC_UserMode = ACC_UserMode;
    }

    public String getACC_EPSEn () {
        return ACC_EPSEn;
    }

    public void setACC_EPSEn(String ACC_EPSEn) {
        this.ACC_EPSEn = ACC_EPSEn;
    }

    /**
     * The setting counts are exposed only through these accessors, since getACModeParam skips
     * them.
     */
    public String getCharg_Setting_Num () {
        return Charg_Setting_Num;
    }

    public void setCharg_Setting_Num(String charg_Setting_Num) {
        Charg_Setting_Num = charg_Setting_Num;
    }

    public String getDisCharg_Setting_Num () {
        return DisCharg_Setting_Num;
    }

    public void setDisCharg_Setting_Num(String disCharg_Setting_Num) {
        DisCharg_Setting_Num = disCharg_Setting_Num;
    }

    /**
     * Holds "hh:mm" after setACModeParam has run, or whatever setCharg_Start_Time_Record1 last
     * stored, and null before either.
     */
    public String getCharg_Start_Time_Record1 () {
        return Charg_Start_Time_Record1;
    }

    public void setCharg_Start_Time_Record1(String charg_Start_Time_Record1) {
        Charg_Start_Time_Record1 = charg_Start_Time_Record1;
    }

    public String getCharg_EndTime_Record1 () {
        return Charg_EndTime_Record1;
    }

    public void setCharg_EndTime_Record1(String charg_EndTime_Record1) {
        Charg_EndTime_Record1 = charg_EndTime_Record1;
    }

    public String getCharg_BuyPower_Record1 () {
        return Charg_BuyPower_Record1;
    }

    public void setCharg_BuyPower_Record1(String charg_BuyPower_Record1) {
        Charg_BuyPower_Record1 = charg_BuyPower_Record1;
    }

    /**
     * Returns a seven-digit binary mask, "" when the slot did not decode, or null before any
     * parse.
     */
    public String getCharg_WorkDay_Record1 () {
        return Charg_WorkDay_Record1;
    }

    public void setCharg_WorkDay_Record1(String charg_WorkDay_Record1) {
        Charg_WorkDay_Record1 = charg_WorkDay_Record1;
    }

    public String getCharg_Start_Time_Record2 () {
        return Charg_Start_Time_Record2;
    }
    public void setCharg_Start_Time_Record2(String charg_Start_Time_Record2) {
        Charg_Start_Time_Record2 = charg_Start_Time_Record2;
    }
    public String getCharg_EndTime_Record2 () {
        return Charg_EndTime_Record2;
    }

    public void setCharg_EndTime_Record2(String charg_EndTime_Record2) {
        Charg_EndTime_Record2 = charg_EndTime_Record2;
    }

    public String getCharg_BuyPower_Record2 () {
        return Charg_BuyPower_Record2;
    }

    public void setCharg_BuyPower_Record2(String charg_BuyPower_Record2) {
        Charg_BuyPower_Record2 = charg_BuyPower_Record2;
    }

    public String getCharg_WorkDay_Record2 () {
        return Charg_WorkDay_Record2;
    }

    public void setCharg_WorkDay_Record2(String charg_WorkDay_Record2) {
        Charg_WorkDay_Record2 = charg_WorkDay_Record2;
    }

    public String getCharg_Start_Time_Record3 () {
        return Charg_Start_Time_Record3;
    }

    public void setCharg_Start_Time_Record3(String charg_Start_Time_Record3) {
        Charg_Start_Time_Record3 = charg_Start_Time_Record3;
    }

    public String getCharg_EndTime_Record3 () {
        return Charg_EndTime_Record3;
    }

    public void setCharg_EndTime_Record3(String charg_EndTime_Record3) {
        Charg_EndTime_Record3 = charg_EndTime_Record3;
    }

    public String getCharg_BuyPower_Record3() {
        return Charg_BuyPower_Record3;
    }

    public void setCharg_BuyPower_Record3(String charg_BuyPower_Record3) {
        Charg_BuyPower_Record3 = charg_BuyPower_Record3;
    }

    /**
     * This work-day mask follows the same rules as the first record: seven binary digits, "" on a
     * failed decode, or null before parsing.
     */
    public String getCharg_WorkDay_Record3() {
        return Charg_WorkDay_Record3;
    }

    public void setCharg_WorkDay_Record3(String charg_WorkDay_Record3) {
        Charg_WorkDay_Record3 = charg_WorkDay_Record3;
    }

    public String getDisCharg_Start_Time_Record1() {
        return DisCharg_Start_Time_Record1;
    }

    public void setDisCharg_Start_Time_Record1(String disCharg_Start_Time_Record1) {
        DisCharg_Start_Time_Record1 = disCharg_Start_Time_Record1;
    }

    public String getDisCharg_EndTime_Record1() {
        return DisCharg_EndTime_Record1;
    }

    public void setDisCharg_EndTime_Record1(String disCharg_EndTime_Record1) {
        DisCharg_EndTime_Record1 = disCharg_EndTime_Record1;
    }

    public String getDisCharg_WorkDay_Record1() {
        return DisCharg_WorkDay_Record1;
    }

    public void setDisCharg_WorkDay_Record1(String disCharg_WorkDay_Record1) {
        DisCharg_WorkDay_Record1 = disCharg_WorkDay_Record1;
    }

    public String getDisCharg_Start_Time_Record2() {
        return DisCharg_Start_Time_Record2;
    }

    public void setDisCharg_Start_Time_Record2(String disCharg_Start_Time_Record2) {
        DisCharg_Start_Time_Record2 = disCharg_Start_Time_Record2;
    }

    public String getDisCharg_EndTime_Record2() {
        return DisCharg_EndTime_Record2;
    }

    public void setDisCharg_EndTime_Record2(String disCharg_EndTime_Record2) {
        DisCharg_EndTime_Record2 = disCharg_EndTime_Record2;
    }

    public String getDisCharg_WorkDay_Record2() {
        return DisCharg_WorkDay_Record2;
    }

    public void setDisCharg_WorkDay_Record2(String disCharg_WorkDay_Record2) {
        DisCharg_WorkDay_Record2 = disCharg_WorkDay_Record2;
    }

    public String getDisCharg_Start_Time_Record3() {
        return DisCharg_Start_Time_Record3;
    }

    public void setDisCharg_Start_Time_Record3(String disCharg_Start_Time_Record3) {
        DisCharg_Start_Time_Record3 = disCharg_Start_Time_Record3;
    }

    public String getDisCharg_EndTime_Record3() {
        return DisCharg_EndTime_Record3;
    }

    public void setDisCharg_EndTime_Record3(String disCharg_EndTime_Record3) {
        DisCharg_EndTime_Record3 = disCharg_EndTime_Record3;
    }

    /**
     * The last discharge work-day mask, decoded from characters 94 to 98 by getWeekDaystr.
     */
    public String getDisCharg_WorkDay_Record3() {
        return DisCharg_WorkDay_Record3;
    }

    public void setDisCharg_WorkDay_Record3(String disCharg_WorkDay_Record3) {
        DisCharg_WorkDay_Record3 = disCharg_WorkDay_Record3;
    }

    /**
     * This getter is the only route to the reverse-flow value, because getACModeParam leaves it
     * out.
     */
    public String getPrevent_Reverse_Flow() {
        return Prevent_Reverse_Flow;
    }

    public void setPrevent_Reverse_Flow(String prevent_Reverse_Flow) {
        Prevent_Reverse_Flow = prevent_Reverse_Flow;
    }

    /**
     * The meter address is also left out of getACModeParam, so only this getter exposes it.
     */
    public String getMeter_Addr() {
        return Meter_Addr;
    }

    public void setMeter_Addr(String meter_Addr) {
        Meter_Addr = meter_Addr;
    }

    /**
     * These sell-power values are BleUtils results for characters 106 to 118, and getACModeParam
     * copies them into modeParam.
     */
    public String getDisCharg_SellPower_Record1() {
        return DisCharg_SellPower_Record1;
    }

    public void setDisCharg_SellPower_Record1(String disCharg_SellPower_Record1) {
        DisCharg_SellPower_Record1 = disCharg_SellPower_Record1;
    }

    public String getDisCharg_SellPower_Record2() {
        return DisCharg_SellPower_Record2;
    }

    public void setDisCharg_SellPower_Record2(String disCharg_SellPower_Record2) {
        DisCharg_SellPower_Record2 = disCharg_SellPower_Record2;
    }

    public String getDisCharg_SellPower_Record3() {
        return DisCharg_SellPower_Record3;
    }

    public void setDisCharg_SellPower_Record3(String disCharg_SellPower_Record3) {
        DisCharg_SellPower_Record3 = disCharg_SellPower_Record3;
    }

    /**
     * Holds the BleUtils result for characters 118 to 122, which getACModeParam copies into
     * modeParam as the last field.
     */
    public String getBuzzer_on_off() {
        return Buzzer_on_off;
    }

    public void setBuzzer_on_off(String buzzer_on_off) {
        Buzzer_on_off = buzzer_on_off;
    }
}
