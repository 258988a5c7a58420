/*
 * Holds AC mode and charge/discharge schedule settings decoded from hex-style device frames and
 * passes them on as an ExpertModeParamResponse.ModeParam. Callers share one instance obtained
 * through getInstance. setACUserMode and setACModeParam each cut fixed 4-character slots out of a
 * frame, convert them with BleUtils.unit16TO10_int and store the results as strings. Time slots
 * become colon-joined two-digit pairs and weekday slots become 7-digit binary text. getACModeParam
 * then copies most of these strings into one reused ModeParam, so both frames should be parsed
 * first or the copied values are null.
 */
package com.norverio.localconnection.wifi.bean;

import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.localconnection.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiACModeBean {
    /**
     * Shared instance behind getInstance; it is public and static, so it can be replaced from
     * outside, and clear() sets it back to null.
     */
    public static WifiACModeBean wifiACModeBean;
    /**
     * Creates the object on the first call and returns that same object until the static field is
     * nulled, after which a fresh object with empty fields is built.
     */
    public static WifiACModeBean getInstance() {
        if (wifiACModeBean == null) {
            wifiACModeBean = new WifiACModeBean();
        }
        return wifiACModeBean;
    }
    /**
     * Single ModeParam reused by every getACModeParam call, so an object a caller got earlier is
     * overwritten by later calls; clear() sets it to null.
     */
    ExpertModeParamResponse.ModeParam modeParam =new ExpertModeParamResponse.ModeParam();
    //  ACC_UserMode 和 ACC_EPSEn  开发者模式 在高级用户模式设置有关
    public void setACUserMode(String str){
        // Frame layout read here: characters 0-3 are skipped, 4-5 carry a length byte that is only
        // logged, 6-9 hold the user mode and 10-13 the EPS enable flag. A frame of 10 to 13
        // characters sets ACC_UserMode and then throws StringIndexOutOfBoundsException before
        // ACC_EPSEn is set.
        Log.d("setACUserMode","dataInfo : " + str);
        Log.d("setACUserMode","ACModeParam length: " +BleUtils.unit16TO10_int(str.substring(4, 6)));
        String stringUserMode = str.substring(6, 10);
        ACC_UserMode = BleUtils.unit16TO10_int(stringUserMode);
        Log.d("WifiACBatteryBean", "ACC_UserMode: " + ACC_UserMode);
        String accEPSEnDat = str.substring(10, 14);
        ACC_EPSEn = BleUtils.unit16TO10_int(accEPSEnDat);
        Log.d("WifiACBatteryBean", "ACC_EPSEn: " + ACC_EPSEn);
    }

    /**
     * Decodes one settings frame. After a 4-character prefix and a 2-character length byte that is
     * only logged, every field is a 4-character slot starting at offset 6, with 29 slots in all
     * ending at offset 122. Each slot goes through BleUtils.unit16TO10_int, str2TimeFormat or
     * getWeekDaystr depending on its kind. Fields are assigned in order, so a frame shorter than
     * 122 characters throws StringIndexOutOfBoundsException part way and leaves earlier fields
     * updated and later ones from the previous frame.
     */
    public void setACModeParam(String str) {
        Log.d("WifiACModeBean", "dataInfo : " + str);
        //点到点设置索引号
        Log.d("WifiACModeBean", "ACModeParam length: " + BleUtils.unit16TO10_int(str.substring(4, 6)));
        // Slot n starts at 6 + 4*n; for example slot f2 starts at 6 + 8 = 14 and ends at 18, so
        // every substring advances by exactly 4.
        String f0 = str.substring(6, 10);
        Charg_Setting_Num = BleUtils.unit16TO10_int(f0);
        Log.d("WifiACModeBean", "Charg_Setting_Num : " + Charg_Setting_Num);

        //放到点设置索引号
        String f1 = str.substring(10, 14);
        DisCharg_Setting_Num = BleUtils.unit16TO10_int(f1);
        Log.d("WifiACModeBean", "DisCharg_Setting_Num : " + DisCharg_Setting_Num);

        //充电时段1开始时间
        String f2 = str.substring(14, 18);
        // Times are not converted as one number; str2TimeFormat splits the slot into two
        // 2-character halves and joins them with a colon.
        Charg_Start_Time_Record1 = str2TimeFormat(f2);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record1 : " + Charg_Start_Time_Record1);

        //充电时段1结束时间
        String f3 = str.substring(18, 22);
        Charg_EndTime_Record1 = str2TimeFormat(f3);
        Log.d("WifiACModeBean", "Charg_EndTime_Record1 : " + Charg_EndTime_Record1);

        //充电时段1充电终止SOC
        String f4 = str.substring(22, 26);
        Charg_BuyPower_Record1 = BleUtils.unit16TO10_int(f4);
        Log.d("WifiACModeBean", "Charg_BuyPower_Record1 : " + Charg_BuyPower_Record1);

        //充电时段1工作日属性
        String f5 = str.substring(26, 30);
        // The slot is converted first and the result is stored back in f5, because getWeekDaystr
        // parses its argument with Integer.valueOf as a decimal number.
        f5 = BleUtils.unit16TO10_int(f5);
        Charg_WorkDay_Record1 = getWeekDaystr(f5);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record1 : " + Charg_WorkDay_Record1);

        //充电时段2开始时间
        String f6 = str.substring(30, 34);
        Charg_Start_Time_Record2 = str2TimeFormat(f6);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record2 : " + Charg_Start_Time_Record2);

        //充电时段2结束时间
        String f7 = str.substring(34, 38);
        Charg_EndTime_Record2 = str2TimeFormat(f7);
        Log.d("WifiACModeBean", "Charg_EndTime_Record2 : " + Charg_EndTime_Record2);

        //充电时段2充电终止SOC
        String f8 = str.substring(38, 42);
        Charg_BuyPower_Record2 = BleUtils.unit16TO10_int(f8);
        Log.d("WifiACModeBean", "Charg_BuyPower_Record2 : " + Charg_BuyPower_Record2);

        //充电时段2工作日属性
        String f9 = str.substring(42, 46);
        f9 = BleUtils.unit16TO10_int(f9);
        Charg_WorkDay_Record2 = getWeekDaystr(f9);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record2 : " + Charg_WorkDay_Record2);

        //充电时段3开始时间
        String f10 = str.substring(46, 50);
        Charg_Start_Time_Record3 = str2TimeFormat(f10);
        Log.d("WifiACModeBean", "Charg_Start_Time_Record3 : " + Charg_Start_Time_Record3);

        //充电时段3结束时间
        String f11 = str.substring(50, 54);
        Charg_EndTime_Record3 = str2TimeFormat(f11);
        Log.d("WifiACModeBean", "Charg_EndTime_Record3 : " + Charg_EndTime_Record3);

        //充电时段3充电终止SOC
        String f12 = str.substring(54, 58);
        Charg_BuyPower_Record3 = BleUtils.unit16TO10_int(f12);
        Log.d("WifiACModeBean", "Charg_BuyPower_Record3 : " + Charg_BuyPower_Record3);

        //充电时段3工作日属性
        String f13 = str.substring(58, 62);
        f13 = BleUtils.unit16TO10_int(f13);
        Charg_WorkDay_Record3 = getWeekDaystr(f13);
        Log.d("WifiACModeBean", "Charg_WorkDay_Record3 : " + Charg_WorkDay_Record3);

        //放电时段1开始时间
        String f14 = str.substring(62, 66);
        // Discharge periods have no SOC slot next to their times; their sell-power targets come
        // later, in the slots from offset 106 to 118.
        DisCharg_Start_Time_Record1 = str2TimeFormat(f14);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record1 : " + DisCharg_Start_Time_Record1);

        //放电时段1结束时间
        String f15 = str.substring(66, 70);
        DisCharg_EndTime_Record1 = str2TimeFormat(f15);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record1 : " + DisCharg_EndTime_Record1);

        //放电时段1工作日属性
        String f16 = str.substring(70, 74);
        f16 = BleUtils.unit16TO10_int(f16);
        DisCharg_WorkDay_Record1 = getWeekDaystr(f16);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record1 : " + DisCharg_WorkDay_Record1);

        //放电时段2开始时间
        String f17 = str.substring(74, 78);
        DisCharg_Start_Time_Record2 = str2TimeFormat(f17);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record2 : " + DisCharg_Start_Time_Record2);

        //放电时段2结束时间
        String f18 = str.substring(78, 82);
        DisCharg_EndTime_Record2 = str2TimeFormat(f18);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record2 : " + DisCharg_EndTime_Record2);

        //放电时段2工作日属性
        String f19 = str.substring(82, 86);
        f19 = BleUtils.unit16TO10_int(f19);
        DisCharg_WorkDay_Record2 = getWeekDaystr(f19);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record2 : " + DisCharg_WorkDay_Record2);

        //放电时段3开始时间
        String f20 = str.substring(86, 90);
        DisCharg_Start_Time_Record3 = str2TimeFormat(f20);
        Log.d("WifiACModeBean", "DisCharg_Start_Time_Record3 : " + DisCharg_Start_Time_Record3);

        //放电时段3结束时间
        String f21 = str.substring(90, 94);
        DisCharg_EndTime_Record3 = str2TimeFormat(f21);
        Log.d("WifiACModeBean", "DisCharg_EndTime_Record3 : " + DisCharg_EndTime_Record3);

        //放电时段3工作日属性
        String f22 = str.substring(94, 98);
        f22 = BleUtils.unit16TO10_int(f22);
        DisCharg_WorkDay_Record3 = getWeekDaystr(f22);
        Log.d("WifiACModeBean", "DisCharg_WorkDay_Record3 : " + DisCharg_WorkDay_Record3);

        //防逆流
        String f23 = str.substring(98, 102);
        // Prevent_Reverse_Flow and Meter_Addr are stored and exposed by getters, but
        // getACModeParam does not copy them into ModeParam.
        Prevent_Reverse_Flow = BleUtils.unit16TO10_int(f23);
        Log.d("WifiACModeBean", "Prevent_Reverse_Flow : " + Prevent_Reverse_Flow);

        //电表地址
        String f24 = str.substring(102, 106);
        Meter_Addr = BleUtils.unit16TO10_int(f24);
        Log.d("WifiACModeBean", "Meter_Addr : " + Meter_Addr);

        //放电时段1售电目标SOC
        String f25 = str.substring(106, 110);
        // The three sell-power targets sit in consecutive slots after the meter address, in period
        // order 1, 2, 3.
        DisCharg_SellPower_Record1 = BleUtils.unit16TO10_int(f25);
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record1 : " + DisCharg_SellPower_Record1);

        //放电时段2售电目标SOC
        String f26 = str.substring(110, 114);
        DisCharg_SellPower_Record2 = BleUtils.unit16TO10_int(f26);
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record2 : " + DisCharg_SellPower_Record2);

        //放电时段3售电目标SOC
        String f27 = str.substring(114, 118);
        DisCharg_SellPower_Record3 = BleUtils.unit16TO10_int(f27);
        Log.d("WifiACModeBean", "DisCharg_SellPower_Record3 : " + DisCharg_SellPower_Record3);

        //报警蜂鸣器
        String f28 = str.substring(118, 122);
        // Last slot read, ending at offset 122; any characters after it are ignored.
        Buzzer_on_off = BleUtils.unit16TO10_int(f28);
        Log.d("WifiACModeBean", "Buzzer_on_off : " + Buzzer_on_off);
    }


    /**
     * Copies the current field values into the shared modeParam and wraps it in a new one-element
     * list, so each call returns a new list around the same ModeParam object. Values are copied as
     * stored, including null for any field whose frame has not been parsed yet. Charg_Setting_Num,
     * DisCharg_Setting_Num, Prevent_Reverse_Flow and Meter_Addr are not copied.
     */
    public List<ExpertModeParamResponse.ModeParam> getACModeParam(){
        List<ExpertModeParamResponse.ModeParam> params = new ArrayList<>();
        // User mode and EPS flag come from setACUserMode rather than setACModeParam, so both
        // frames must be decoded for a complete ModeParam.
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

        params.add(modeParam);
        return params;
    }

    /**
     * Turns a 4-character slot into two numbers joined by a colon. The first 2 characters and the
     * remainder are each converted by BleUtils.unit16TO10_int and left-padded to two digits. For
     * example, halves converting to 8 and 5 give "08:05", while 12 and 30 give "12:30". Null or
     * empty input returns an empty string. A non-empty input shorter than 2 characters makes
     * substring throw.
     */
    private String str2TimeFormat(String hex) {
        if (!TextUtils.isEmpty(hex)) {
            String start = BleUtils.unit16TO10_int(hex.substring(0, 2));
            // Only a one-character result gets a leading zero; a result of 3 or more characters is
            // kept whole.
            start = start.length() < 2 ? "0" + start : start;
            // substring(2) takes every remaining character, so a longer input would put all of
            // them into the second part.
            String end = BleUtils.unit16TO10_int(hex.substring(2));
            end = end.length() < 2 ? "0" + end : end;
            return start + ":" + end;
        }
        return "";
    }

    /**
     * Parses s as a decimal int and renders it as exactly 7 binary digits, left-padded with zeros,
     * most significant bit first. For example, 5 gives "101", padded to "0000101", and 127 gives
     * "1111111". Values above 127 need 8 or more digits and return an empty string. Negative
     * values also return an empty string, because their two's-complement form is 32 digits long.
     * Null or non-numeric input throws NumberFormatException, which the catch turns into an empty
     * string.
     */
    private String getWeekDaystr(String s) {
        try {
            String mS = Integer.toBinaryString(Integer.valueOf(s));
            if (mS.length() > 7) {
                return "";
            }
            if (mS.length() < 7) {
                int padCount = 7 - mS.length();
                // Prepends one zero per missing digit; for example, 10 gives the 4-digit "1010",
                // which gets 3 zeros and becomes "0001010".
                for (int i = 0; i < padCount; i++) {
                    mS = "0" + mS;
                }
            }
            return mS;
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Nulls the static instance so the next getInstance builds a fresh object with a new ModeParam
     * and all fields null. Existing references to this object can still use its getters, but its
     * modeParam is now null, so getACModeParam on it throws NullPointerException at the first
     * setter call.
     */
    public void clear(){
        wifiACModeBean = null;
        modeParam = null;
    }

    /**
     * Every field holds a string. Numeric slots hold what BleUtils.unit16TO10_int returns, time
     * slots hold str2TimeFormat text, and WorkDay slots hold a 7-digit mask or an empty string.
     * Each field stays null until the frame that carries it is parsed.
     */
    String ACC_UserMode;
    String ACC_EPSEn;
    String Charg_Setting_Num;//点到点设置索引号
    String DisCharg_Setting_Num;//放电点到设置索引号
    String Charg_Start_Time_Record1;//充电时段1开始时间
    String Charg_EndTime_Record1;//充电时段1结束时间
    String Charg_BuyPower_Record1;//充电时段1充电终止SOC
    String Charg_WorkDay_Record1;//充电时段1工作日属性
    String Charg_Start_Time_Record2;//充电时段2开始时间
    String Charg_EndTime_Record2;//充电时段2结束时间
    String Charg_BuyPower_Record2;//充电时段2充电终止SOC
    String Charg_WorkDay_Record2;//充电时段2工作日属性
    String Charg_Start_Time_Record3;//充电时段3开始时间
    String Charg_EndTime_Record3;//充电时段3结束时间
    String Charg_BuyPower_Record3;//充电时段3充电终止SOC
    String Charg_WorkDay_Record3;//充电时段3工作日属性
    String DisCharg_Start_Time_Record1;//放电时段1开始时间
    String DisCharg_EndTime_Record1;//放电时段1结束时间
    String DisCharg_WorkDay_Record1;//放电时段1工作日属性
    String DisCharg_Start_Time_Record2;//放电时段2开始时间
    String DisCharg_EndTime_Record2;//放电时段2结束时间
    String DisCharg_WorkDay_Record2;//放电时段2工作日属性
    String DisCharg_Start_Time_Record3;//放电时段3开始时间
    String DisCharg_EndTime_Record3;//放电时段3结束时间
    String DisCharg_WorkDay_Record3;//放电时段3工作日属性
    String Prevent_Reverse_Flow;//防逆流
    String Meter_Addr;//电表地址
    String DisCharg_SellPower_Record1;//放电时段1售电目标SOC
    String DisCharg_SellPower_Record2;//放电时段2售电目标SOC
    String DisCharg_SellPower_Record3;//放电时段3售电目标SOC
    String Buzzer_on_off;//报警蜂鸣器


    /**
     * Getters and setters below read and write the fields directly with no conversion or range
     * check; a value set here is what getACModeParam copies, until the next parsed frame
     * overwrites it.
     */
    public String getACC_UserMode() {
        return ACC_UserMode;
    }

    public void setACC_UserMode(String ACC_UserMode) {
        this.ACC_UserMode = ACC_UserMode;
    }

    public String getACC_EPSEn() {
        return ACC_EPSEn;
    }

    public void setACC_EPSEn(String ACC_EPSEn) {
        this.ACC_EPSEn = ACC_EPSEn;
    }

    public String getCharg_Setting_Num() {
        return Charg_Setting_Num;
    }

    public void setCharg_Setting_Num(String charg_Setting_Num) {
        Charg_Setting_Num = charg_Setting_Num;
    }

    public String getDisCharg_Setting_Num() {
        return DisCharg_Setting_Num;
    }

    public void setDisCharg_Setting_Num(String disCharg_Setting_Num) {
        DisCharg_Setting_Num = disCharg_Setting_Num;
    }

    /**
     * Returns the colon-joined text from str2TimeFormat, not a numeric time value.
     */
    public String getCharg_Start_Time_Record1() {
        return Charg_Start_Time_Record1;
    }

    public void setCharg_Start_Time_Record1(String charg_Start_Time_Record1) {
        Charg_Start_Time_Record1 = charg_Start_Time_Record1;
    }

    public String getCharg_EndTime_Record1() {
        return Charg_EndTime_Record1;
    }

    public void setCharg_EndTime_Record1(String charg_EndTime_Record1) {
        Charg_EndTime_Record1 = charg_EndTime_Record1;
    }

    /**
     * Holds the converted slot value as text; the matching setter accepts any string, including
     * values outside a percentage range.
     */
    public String getCharg_BuyPower_Record1() {
        return Charg_BuyPower_Record1;
    }

    public void setCharg_BuyPower_Record1(String charg_BuyPower_Record1) {
        Charg_BuyPower_Record1 = charg_BuyPower_Record1;
    }

    /**
     * Returns the 7-digit binary mask text, or an empty string when the decoded value did not fit
     * in 7 bits or could not be parsed.
     */
    public String getCharg_WorkDay_Record1() {
        return Charg_WorkDay_Record1;
    }

    public void setCharg_WorkDay_Record1(String charg_WorkDay_Record1) {
        Charg_WorkDay_Record1 = charg_WorkDay_Record1;
    }

    public String getCharg_Start_Time_Record2() {
        return Charg_Start_Time_Record2;
    }

    public void setCharg_Start_Time_Record2(String charg_Start_Time_Record2) {
        Charg_Start_Time_Record2 = charg_Start_Time_Record2;
    }

    public String getCharg_EndTime_Record2() {
        return Charg_EndTime_Record2;
    }

    public void setCharg_EndTime_Record2(String charg_EndTime_Record2) {
        Charg_EndTime_Record2 = charg_EndTime_Record2;
    }

    public String getCharg_BuyPower_Record2() {
        return Charg_BuyPower_Record2;
    }

    public void setCharg_BuyPower_Record2(String charg_BuyPower_Record2) {
        Charg_BuyPower_Record2 = charg_BuyPower_Record2;
    }

    public String getCharg_WorkDay_Record2() {
        return Charg_WorkDay_Record2;
    }

    public void setCharg_WorkDay_Record2(String charg_WorkDay_Record2) {
        Charg_WorkDay_Record2 = charg_WorkDay_Record2;
    }

    public String getCharg_Start_Time_Record3() {
        return Charg_Start_Time_Record3;
    }

    public void setCharg_Start_Time_Record3(String charg_Start_Time_Record3) {
        Charg_Start_Time_Record3 = charg_Start_Time_Record3;
    }

    public String getCharg_EndTime_Record3() {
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

    public String getDisCharg_WorkDay_Record3() {
        return DisCharg_WorkDay_Record3;
    }

    public void setDisCharg_WorkDay_Record3(String disCharg_WorkDay_Record3) {
        DisCharg_WorkDay_Record3 = disCharg_WorkDay_Record3;
    }

    public String getPrevent_Reverse_Flow() {
        return Prevent_Reverse_Flow;
    }

    public void setPrevent_Reverse_Flow(String prevent_Reverse_Flow) {
        Prevent_Reverse_Flow = prevent_Reverse_Flow;
    }

    public String getMeter_Addr() {
        return Meter_Addr;
    }

    public void setMeter_Addr(String meter_Addr) {
        Meter_Addr = meter_Addr;
    }

    /**
     * getACModeParam copies the sell-power values through setDisCharg_SellPower_RecordN, not
     * through the Acturalvalue setters it uses for the times.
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
     * Decoded from the final slot of the settings frame and copied into ModeParam by
     * getACModeParam.
     */
    public String getBuzzer_on_off() {
        return Buzzer_on_off;
    }

    /**
     * A new value reaches ModeParam only when getACModeParam runs afterwards, because that method
     * copies values at call time.
     */
    public void setBuzzer_on_off(String buzzer_on_off) {
        Buzzer_on_off = buzzer_on_off;
    }
}
