/*
 * Holds one shared, lazily created object that parses device record strings into text fields for a
 * storage operating mode and its charge and discharge schedules. setUserMode fills only the mode
 * value. setModeParam fills every other field from fixed character offsets, passing each slice
 * through BleUtils.unit16TO10_int and, for times and weekdays, through str2TimeFormat or
 * getWeekDaystr. Callers normally reach the data through getInstance, so whatever one parse writes
 * is seen by every later reader until the next parse or setter call. The getters and setters read
 * or overwrite single fields with no conversion.
 */
package com.norverio.localconnection.wifi.bean;

import android.text.TextUtils;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

/**
 * All fields are Strings that stay null until a parse or setter assigns them, and nothing here
 * resets them, so calling setUserMode leaves schedule fields from an earlier setModeParam in
 * place.
 */
public class StoreModeBean {

    /**
     * Shared instance behind getInstance; setStoreModeBean can replace it or set it to null, and
     * after null the next getInstance call builds a fresh, empty object.
     */
    private static StoreModeBean storeModeBean=null;

    /**
     * Synchronized so two threads calling this for the first time at once cannot each create a
     * separate instance; only creation is guarded, not reads and writes on the returned object.
     */
    public static synchronized StoreModeBean getInstance(){
        if (storeModeBean==null) {
            storeModeBean = new StoreModeBean();
        }

        return storeModeBean;
    }


    /**
     * Filled only by setUserMode or setAppMode, never by setModeParam.
     */
    private String AppMode;

    //Grid_Chag_Enable储能并网充电使能
    private String GridChargEnable;

    //DisChag_Enable储能放电使能
    private String DisChargEnable;

    //-------Load 负载
    private String Loader;

    //-------Exc_Sell_Energy 余电上网
    private String Exc_Sell_Energy;

    //充电总时间段数
    private String Charg_Setting_Num;

    //放电总时间段数
    private String DisCharg_Setting_Num;

    //-------------------充电段1
    private String Charg_Start_Time_Record1;
    private String Charg_EndTime_Record1;
    /**
     * Stored as whatever BleUtils.unit16TO10_int returns, without the time or weekday formatting
     * applied to the other three fields of the segment.
     */
    private String Charg_BuyPower_Record1;
    /**
     * Holds the seven-character 0/1 string from getWeekDaystr, or an empty string when the value
     * does not fit in seven bits or cannot be parsed.
     */
    private String Charg_WorkDay_Record1;

    //-------------------充电段2
    private String Charg_Start_Time_Record2;
    private String Charg_EndTime_Record2;
    private String Charg_BuyPower_Record2;
    private String Charg_WorkDay_Record2;

    //-------------------充电段3
    private String Charg_Start_Time_Record3;
    private String Charg_EndTime_Record3;
    private String Charg_BuyPower_Record3;
    private String Charg_WorkDay_Record3;

    //-------------------放电段1
    private String DisCharg_Start_Time_Record1;
    private String DisCharg_EndTime_Record1;
    private String DisCharg_WorkDay_Record1;

    //-------------------放电段2
    private String DisCharg_Start_Time_Record2;
    private String DisCharg_EndTime_Record2;
    private String DisCharg_WorkDay_Record2;

    //-------------------放电段3
    private String DisCharg_Start_Time_Record3;
    private String DisCharg_EndTime_Record3;
    private String DisCharg_WorkDay_Record3;

    //逆流防逆
    private String Prevent_Reverse_Flow;

    //电表地址
    private String Meter_Addr;

    /**
     * Characters 4 to 6 are converted and logged as a length, and characters 6 to 10 become
     * AppMode, so dataInfo must be at least 10 characters long or substring throws
     * StringIndexOutOfBoundsException; a null dataInfo throws NullPointerException at the first
     * substring.
     */
    public void setUserMode(String dataInfo) {
        AppLog.d("setUserMode, dataInfo : " + dataInfo);

        // The length is only logged; every offset read after it is fixed and does not depend on
        // it.
        String modeLength = dataInfo.substring(4, 6);
        String lengths = BleUtils.unit16TO10_int(modeLength);
        AppLog.d("setUserMode,ModeParam length: " + lengths);

        AppMode = BleUtils.unit16TO10_int(dataInfo.substring(6, 10));
        AppLog.d("WifiBatteryBean,AppMode: " + AppMode);
    }

    /**
     * Reads 4-character fields after a 6-character header: enables and counts at 6 to 30, three
     * 16-character charge segments at 30 to 78, three 12-character discharge segments at 78 to
     * 114, then two values at 114 to 122. dataInfo must be at least 122 characters; a shorter
     * string throws StringIndexOutOfBoundsException part way through, leaving earlier fields with
     * new values and later ones with their old values.
     */
    public void setModeParam(String dataInfo) {
        AppLog.d("StoreModeBean,dataInfo : " + dataInfo);

        String modeLength = dataInfo.substring(4, 6);
        String lengths = BleUtils.unit16TO10_int(modeLength);
        AppLog.d("StoreModeBean,ModeParam length: " + lengths);

        // Each single-value field is read the same way: four characters go through
        // BleUtils.unit16TO10_int and the returned text is stored.
        GridChargEnable= BleUtils.unit16TO10_int(dataInfo.substring(6, 10));
        AppLog.d("StoreModeBean,GridChargEnable : " + GridChargEnable);

        DisChargEnable= BleUtils.unit16TO10_int(dataInfo.substring(10, 14));
        AppLog.d("StoreModeBean,DisChargEnable : " + DisChargEnable);

        Loader= BleUtils.unit16TO10_int(dataInfo.substring(14, 18));
        AppLog.d("StoreModeBean,Loader : " + Loader);

        Exc_Sell_Energy= BleUtils.unit16TO10_int(dataInfo.substring(18, 22));
        AppLog.d("StoreModeBean,Exc_Sell_Energy : " + Exc_Sell_Energy);

        //充电时间段数
        Charg_Setting_Num= BleUtils.unit16TO10_int(dataInfo.substring(22, 26));
        // The segment counts are stored but not consulted: all three charge and all three
        // discharge segments are parsed whatever the counts say, so unused segments hold whatever
        // the device sent in those positions.
        AppLog.d("WifiACModeBean, Charg_Setting_Num : " + Charg_Setting_Num);

        //放电时间段数
        DisCharg_Setting_Num= BleUtils.unit16TO10_int(dataInfo.substring(26, 30));
        AppLog.d("WifiACModeBean, DisCharg_Setting_Num : " + DisCharg_Setting_Num);

        //充电时间段1
        Charg_Start_Time_Record1 = dataInfo.substring(30, 34);
        // The raw four characters are overwritten at once by their formatted form, so no field
        // keeps the unformatted time.
        Charg_Start_Time_Record1 = str2TimeFormat(Charg_Start_Time_Record1);
        AppLog.d("WifiACModeBean, Charg_Start_Time_Record1 : " + Charg_Start_Time_Record1);

        Charg_EndTime_Record1 = dataInfo.substring(34, 38);
        Charg_EndTime_Record1 = str2TimeFormat(Charg_EndTime_Record1);
        AppLog.d("WifiACModeBean, Charg_EndTime_Record1 : " + Charg_EndTime_Record1);

        // Buy power is the one charge-segment value stored without time or weekday formatting.
        Charg_BuyPower_Record1= BleUtils.unit16TO10_int(dataInfo.substring(38, 42));
        AppLog.d("StoreModeBean,Charg_BuyPower_Record1 : " + Charg_BuyPower_Record1);

        Charg_WorkDay_Record1 = dataInfo.substring(42, 46);
        // The order matters: the converter must run first because getWeekDaystr parses its
        // argument with Integer.valueOf, and raw characters holding anything other than decimal
        // digits would make that throw, leaving the field empty.
        Charg_WorkDay_Record1 = BleUtils.unit16TO10_int(Charg_WorkDay_Record1);
        Charg_WorkDay_Record1 = getWeekDaystr(Charg_WorkDay_Record1);
        AppLog.d("StoreModeBean,Charg_WorkDay_Record1 : " + Charg_WorkDay_Record1);

        //充电时间段2
        Charg_Start_Time_Record2 = dataInfo.substring(46, 50);
        Charg_Start_Time_Record2 = str2TimeFormat(Charg_Start_Time_Record2);
        AppLog.d("StoreModeBean,Charg_Start_Time_Record2 : " + Charg_Start_Time_Record2);

        Charg_EndTime_Record2 = dataInfo.substring(50, 54);
        Charg_EndTime_Record2 = str2TimeFormat(Charg_EndTime_Record2);
        AppLog.d("StoreModeBean,Charg_EndTime_Record2 : " + Charg_EndTime_Record2);

        Charg_BuyPower_Record2= BleUtils.unit16TO10_int(dataInfo.substring(54, 58));
        AppLog.d("StoreModeBean,Charg_BuyPower_Record2 : " + Charg_BuyPower_Record2);

        Charg_WorkDay_Record2 = dataInfo.substring(58, 62);
        Charg_WorkDay_Record2 = BleUtils.unit16TO10_int(Charg_WorkDay_Record2);
        Charg_WorkDay_Record2 = getWeekDaystr(Charg_WorkDay_Record2);
        AppLog.d("StoreModeBean,Charg_WorkDay_Record2 : " + Charg_WorkDay_Record2);

        //充电时间段3
        Charg_Start_Time_Record3 = dataInfo.substring(62, 66);
        Charg_Start_Time_Record3 = str2TimeFormat(Charg_Start_Time_Record3);
        AppLog.d("StoreModeBean,Charg_Start_Time_Record3 : " + Charg_Start_Time_Record3);

        Charg_EndTime_Record3 = dataInfo.substring(66, 70);
        Charg_EndTime_Record3 = str2TimeFormat(Charg_EndTime_Record3);
        AppLog.d("StoreModeBean,Charg_EndTime_Record3 : " + Charg_EndTime_Record3);

        Charg_BuyPower_Record3= BleUtils.unit16TO10_int(dataInfo.substring(70, 74));
        AppLog.d("StoreModeBean,Charg_BuyPower_Record3 : " + Charg_BuyPower_Record3);

        Charg_WorkDay_Record3 = dataInfo.substring(74, 78);
        Charg_WorkDay_Record3 = BleUtils.unit16TO10_int(Charg_WorkDay_Record3);
        Charg_WorkDay_Record3 = getWeekDaystr(Charg_WorkDay_Record3);
        AppLog.d("StoreModeBean,Charg_WorkDay_Record3 : " + Charg_WorkDay_Record3);

        //放电时间段1
        DisCharg_Start_Time_Record1 = dataInfo.substring(78, 82);
        DisCharg_Start_Time_Record1 = str2TimeFormat(DisCharg_Start_Time_Record1);
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record1 : " + DisCharg_Start_Time_Record1);

        DisCharg_EndTime_Record1 = dataInfo.substring(82, 86);
        DisCharg_EndTime_Record1 = str2TimeFormat(DisCharg_EndTime_Record1);
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record1 : " + DisCharg_EndTime_Record1);

        // Discharge segments have no buy-power field, so each is 12 characters wide and starts 12
        // characters after the previous one (78, 90, 102).
        DisCharg_WorkDay_Record1 = dataInfo.substring(86, 90);
        DisCharg_WorkDay_Record1 = BleUtils.unit16TO10_int(DisCharg_WorkDay_Record1);
        DisCharg_WorkDay_Record1 = getWeekDaystr(DisCharg_WorkDay_Record1);
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record1 : " + DisCharg_WorkDay_Record1);

        //放电时间段2
        DisCharg_Start_Time_Record2 = dataInfo.substring(90, 94);
        DisCharg_Start_Time_Record2 = str2TimeFormat(DisCharg_Start_Time_Record2);
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record2 : " + DisCharg_Start_Time_Record2);

        DisCharg_EndTime_Record2 = dataInfo.substring(94, 98);
        DisCharg_EndTime_Record2 = str2TimeFormat(DisCharg_EndTime_Record2);
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record2 : " + DisCharg_EndTime_Record2);

        DisCharg_WorkDay_Record2 = dataInfo.substring(98, 102);
        DisCharg_WorkDay_Record2 = BleUtils.unit16TO10_int(DisCharg_WorkDay_Record2);
        DisCharg_WorkDay_Record2 = getWeekDaystr(DisCharg_WorkDay_Record2);
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record2 : " + DisCharg_WorkDay_Record2);

        //放电时间段3
        DisCharg_Start_Time_Record3 = dataInfo.substring(102, 106);
        DisCharg_Start_Time_Record3 = str2TimeFormat(DisCharg_Start_Time_Record3);
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record3 : " + DisCharg_Start_Time_Record3);

        DisCharg_EndTime_Record3 = dataInfo.substring(106, 110);
        DisCharg_EndTime_Record3 = str2TimeFormat(DisCharg_EndTime_Record3);
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record3 : " + DisCharg_EndTime_Record3);

        DisCharg_WorkDay_Record3 = dataInfo.substring(110, 114);
        DisCharg_WorkDay_Record3 = BleUtils.unit16TO10_int(DisCharg_WorkDay_Record3);
        DisCharg_WorkDay_Record3 = getWeekDaystr(DisCharg_WorkDay_Record3);
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record3 : " + DisCharg_WorkDay_Record3);

        //逆流防逆
        Prevent_Reverse_Flow= BleUtils.unit16TO10_int(dataInfo.substring(114, 118));
        AppLog.d("StoreModeBean,Prevent_Reverse_Flow : " + Prevent_Reverse_Flow);

        //电表
        Meter_Addr= BleUtils.unit16TO10_int(dataInfo.substring(118, 122));
        // Meter_Addr is the last field read and ends at character 122, which sets the minimum
        // record length.
        AppLog.d("StoreModeBean,Meter_Addr : " + Meter_Addr);
    }

    /**
     * Characters 0 to 2 and 2 to the end are converted separately, and each result shorter than
     * two characters gets one leading zero. Example: if the converter returns "8" for the hour
     * part and "5" for the minute part, the result is "08:05", while results of two or more
     * characters are kept as they are. Null or empty input returns "" without calling the
     * converter, and non-empty input shorter than two characters throws from substring.
     */
    private String str2TimeFormat(String dataStr){
        if (!TextUtils.isEmpty(dataStr)) {
            String hour = BleUtils.unit16TO10_int(dataStr.substring(0,2));
            if (hour.length()<2){
                hour = "0"+hour;
            }
            String mini = BleUtils.unit16TO10_int(dataStr.substring(2));
            if (mini.length()<2){
                mini = "0"+mini;
            }
            dataStr = hour+":"+mini;
        }else {
            dataStr = "";
        }
        return dataStr;
    }

    /**
     * Turns decimal text into a seven-character bit string, most significant bit first. Traced:
     * "5" gives "101", padded to "0000101"; "127" gives "1111111", returned as is; "128" gives
     * "10000000", eight characters, so "" is returned. Null, unparsable text and any negative
     * number (whose binary form has 32 characters) also end up as "".
     */
    private String getWeekDaystr(String hex){
        try {
            String mWeekDayStr=Integer.toBinaryString(Integer.valueOf(hex));
            if (mWeekDayStr.length()>7){
                mWeekDayStr="";
            } else if (mWeekDayStr.length()<7){
                int padCount = 7-mWeekDayStr.length();
                // One zero is prepended per missing character so bit positions line up from the
                // left; an input of "0" becomes "0000000".
                for (int i=0;i<padCount;i++){
                    mWeekDayStr="0"+mWeekDayStr;
                }
            }
            return mWeekDayStr;
        } catch (Exception e) {
            return "";
        }

    }

    public String getAppMode() {
        return AppMode;
    }

    public void setAppMode(String appMode) {
        AppMode = appMode;
    }

    /**
     * Returns the field directly without creating it, so this yields null before the first
     * getInstance call or after setStoreModeBean(null).
     */
    public static StoreModeBean getStoreModeBean() {
        return storeModeBean;
    }

    /**
     * Replaces the object that every later getInstance call returns.
     */
    public static void setStoreModeBean(StoreModeBean storeModeBean) {
        StoreModeBean.storeModeBean = storeModeBean;
    }

    public String getGridChargEnable() {
        return GridChargEnable;
    }

    public void setGridChargEnable(String gridChargEnable) {
        GridChargEnable = gridChargEnable;
    }

    public String getDisChargEnable() {
        return DisChargEnable;
    }

    public void setDisChargEnable(String disChargEnable) {
        DisChargEnable = disChargEnable;
    }

    public String getLoader() {
        return Loader;
    }

    public void setLoader(String loader) {
        Loader = loader;
    }

    public String getExc_Sell_Energy() {
        return Exc_Sell_Energy;
    }

    public void setExc_Sell_Energy(String exc_Sell_Energy) {
        Exc_Sell_Energy = exc_Sell_Energy;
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

    public String getCharg_BuyPower_Record1() {
        return Charg_BuyPower_Record1;
    }

    public void setCharg_BuyPower_Record1(String charg_BuyPower_Record1) {
        Charg_BuyPower_Record1 = charg_BuyPower_Record1;
    }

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
}
