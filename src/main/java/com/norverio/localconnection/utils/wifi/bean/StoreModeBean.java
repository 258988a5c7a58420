/*
 * Holds one process-wide copy of a storage device's mode settings, decoded from hex-text frames.
 * getInstance lazily creates the shared object; setUserMode fills only the app mode, while
 * setModeParam walks one fixed-offset frame and fills every other field in order: the enable
 * flags, the two setting counts, three charge groups, three discharge groups, the reverse-flow
 * flag and the meter address. Time fields are reformatted by str2TimeFormat into "HH:mm" and
 * weekday fields by getWeekDaystr into seven-character binary text, so getters return
 * display-ready strings rather than raw frame slices. Plain setters and getters let other code
 * read or overwrite any field between parses.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.text.TextUtils;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class StoreModeBean {

    /**
     * Shared instance created by getInstance; setStoreModeBean can replace it or set it back to
     * null, after which the next getInstance call builds a fresh object with every field null.
     */
    private static StoreModeBean storeModeBean;
    //AppMode    用户设置模式
    private String AppMode;
    //GridChargEnable 电网充电
    private String GridChargEnable;
    //电池放电
    private String DisChargEnable;
    //带载模式使能
    private String Loader;
    //能源出售
    private String Exc_Sell_Energy;
    //充电时间设置数量
    private String Charg_Setting_Num;
    //放电时间设置数量
    private String DisCharg_Setting_Num;

    //充电第一组时间/星期
    private String Charg_Start_Time_Record1;
    /**
     * Like every time field here, holds the "HH:mm" text produced by str2TimeFormat once
     * setModeParam has run, not the raw four hex characters.
     */
    private String Charg_EndTime_Record1;
    /**
     * Holds the helper's converted text as is, with no scaling or unit applied in this class.
     */
    private String Charg_BuyPower_Record1;
    /**
     * Holds the seven-character binary text from getWeekDaystr, or an empty string when the
     * decoded value needs more than seven bits or does not parse.
     */
    private String Charg_WorkDay_Record1;
    //充电第二组时间/星期
    private String Charg_Start_Time_Record2;
    private String Charg_EndTime_Record2;
    private String Charg_BuyPower_Record2;
    private String Charg_WorkDay_Record2;
    //充电第三组时间/星期
    private String Charg_Start_Time_Record3;
    private String Charg_EndTime_Record3;
    private String Charg_BuyPower_Record3;
    private String Charg_WorkDay_Record3;

    //放电第一组时间/星期
    private String DisCharg_Start_Time_Record1;
    /**
     * Discharge groups have no buy-power field, so each one spans twelve frame characters instead
     * of the sixteen a charge group uses.
     */
    private String DisCharg_EndTime_Record1;
    private String DisCharg_WorkDay_Record1;
    //放电第二组时间/星期
    private String DisCharg_Start_Time_Record2;
    private String DisCharg_EndTime_Record2;
    private String DisCharg_WorkDay_Record2;
    //放电第三组时间/星期
    private String DisCharg_Start_Time_Record3;
    private String DisCharg_EndTime_Record3;
    private String DisCharg_WorkDay_Record3;

    //Prevent_Reverse_Flow  逆流防止使能          0：关闭
    //1：开启
    private String Prevent_Reverse_Flow;
    //Meter_Addr       电网表地址
    private String Meter_Addr;

    /**
     * Creation happens under the class lock, so concurrent first calls receive the same object;
     * the fields themselves are read and written without that lock.
     */
    public static synchronized StoreModeBean getInstance(){
        //多个线程同时调用是互斥的
        if(storeModeBean == null){
            storeModeBean = new StoreModeBean();
        }
        return storeModeBean;
    }

    /**
     * Expects at least ten characters: the two at offset 4 are only logged as the length, and the
     * four at offset 6 become AppMode. Shorter text throws StringIndexOutOfBoundsException and
     * null throws NullPointerException, in both cases before AppMode changes.
     */
    public void setUserMode(String dataInfo){
        AppLog.d("setUserMode, dataInfo : " + dataInfo);
        //内容长度
        String lengthStr = dataInfo.substring(4,6);
        AppLog.d("setUserMode,ModeParam length: "+ BleUtils.unit16TO10_int(lengthStr));
        //模式命令
        String ac_mode = dataInfo.substring(6,10);
        AppMode = BleUtils.unit16TO10_int(ac_mode);
        AppLog.d("WifiBatteryBean,AppMode: " + AppMode);
    }

    /**
     * Decodes one frame whose fields are four characters each, running from offset 6 to offset
     * 122, so dataInfo must be at least 122 characters long. Fields are assigned one after
     * another, so input that is too short throws StringIndexOutOfBoundsException part way, leaving
     * earlier fields with new values and later ones with whatever the previous parse or setter
     * left.
     */
    public void setModeParam(String dataInfo){
        AppLog.d("StoreModeBean,dataInfo : " + dataInfo);
        //内容长度
        String lengthStr = dataInfo.substring(4,6);
        // The decoded length is only logged; nothing checks it against the real text length or
        // uses it to pick offsets.
        AppLog.d("StoreModeBean,ModeParam length: "+ BleUtils.unit16TO10_int(lengthStr));

        //GridChargEnable  电网充电使能       0：关闭              1：开启
        String GridChargEnableStr = dataInfo.substring(6,10);
        GridChargEnable = BleUtils.unit16TO10_int(GridChargEnableStr);
        AppLog.d("StoreModeBean,GridChargEnable : " + GridChargEnable);

        //DisChargEnable  电池放电使能       0：关闭              1：开启
        String DisChargEnableStr = dataInfo.substring(10,14);
        DisChargEnable = BleUtils.unit16TO10_int(DisChargEnableStr);
        AppLog.d("StoreModeBean,DisChargEnable : " + DisChargEnable);

        //Loader  带载模式使能           0：关闭              1：开启
        String LoaderStr = dataInfo.substring(14,18);
        Loader= BleUtils.unit16TO10_int(LoaderStr);
        AppLog.d("StoreModeBean,Loader : " + Loader);

        //Exc_Sell_Energy  能源出售使能            0：关闭              1：开启
        String Exc_Sell_EnergyStr = dataInfo.substring(18,22);
        Exc_Sell_Energy= BleUtils.unit16TO10_int(Exc_Sell_EnergyStr);
        AppLog.d("StoreModeBean,Exc_Sell_Energy : " + Exc_Sell_Energy);

        //Charg_Setting_Num   充电时间设置数量
        String Charg_Setting_NumStr = dataInfo.substring(22,26);
        // The charge and discharge setting counts are stored but not consulted below: all three
        // charge groups and all three discharge groups are decoded whatever their values.
        Charg_Setting_Num= BleUtils.unit16TO10_int(Charg_Setting_NumStr);
        AppLog.d("WifiACModeBean, Charg_Setting_Num : " + Charg_Setting_Num);

        //DisCharg_Setting_Num   放电时间设置数量
        String DisCharg_Setting_NumStr = dataInfo.substring(26,30);
        DisCharg_Setting_Num= BleUtils.unit16TO10_int(DisCharg_Setting_NumStr);
        AppLog.d("WifiACModeBean, DisCharg_Setting_Num : " + DisCharg_Setting_Num);

        //Charg_Start_Time_Record1 充电第一组开始时间    转换成10进制数
        Charg_Start_Time_Record1 = dataInfo.substring(30,34);
        // The raw four-character slice is stored first and then replaced by its formatted form, so
        // only the "HH:mm" text survives; every time field follows this pattern.
        Charg_Start_Time_Record1 = str2TimeFormat(Charg_Start_Time_Record1);
        AppLog.d("WifiACModeBean, Charg_Start_Time_Record1 : " + Charg_Start_Time_Record1);

        //Charg_EndTime_Record1   充电第一组结束时间
        Charg_EndTime_Record1 = dataInfo.substring(34,38);
        Charg_EndTime_Record1 = str2TimeFormat(Charg_EndTime_Record1);
        AppLog.d("WifiACModeBean, Charg_EndTime_Record1 : " + Charg_EndTime_Record1);

        //Charg_BuyPower_Record1  充电第一组购买功率
        String Charg_BuyPower_Record1Str = dataInfo.substring(38,42);
        Charg_BuyPower_Record1 = BleUtils.unit16TO10_int(Charg_BuyPower_Record1Str);
        AppLog.d("StoreModeBean,Charg_BuyPower_Record1 : " + Charg_BuyPower_Record1);

        //Charg_WorkDay_Record1  充电第一组星期配置
        String Charg_WorkDay_Record1Str = dataInfo.substring(42,46);
        // The decoded number is kept only until the next line replaces it with binary text, so the
        // numeric weekday value is not retained anywhere.
        Charg_WorkDay_Record1= BleUtils.unit16TO10_int(Charg_WorkDay_Record1Str);
        Charg_WorkDay_Record1 = getWeekDaystr(Charg_WorkDay_Record1);   //*********注意 ，这里转换了一次数据
        AppLog.d("StoreModeBean,Charg_WorkDay_Record1 : " + Charg_WorkDay_Record1);

        //Charg_Start_Time_Record2 充电第二组开始时间
        Charg_Start_Time_Record2 = dataInfo.substring(46,50);
        // Group two's slices sit exactly sixteen characters after group one's (start time at 46
        // versus 30), since each charge group packs start, end, buy power and weekdays at four
        // characters each; group three follows at 62.
        Charg_Start_Time_Record2 = str2TimeFormat(Charg_Start_Time_Record2);
        AppLog.d("StoreModeBean,Charg_Start_Time_Record2 : " + Charg_Start_Time_Record2);

        //Charg_EndTime_Record2   充电第二组结束时间
        Charg_EndTime_Record2 = dataInfo.substring(50,54);
        Charg_EndTime_Record2 = str2TimeFormat(Charg_EndTime_Record2);
        AppLog.d("StoreModeBean,Charg_EndTime_Record2 : " + Charg_EndTime_Record2);

        //Charg_BuyPower_Record2  充电第二组购买功率
        String Charg_BuyPower_Record2Str = dataInfo.substring(54,58);
        Charg_BuyPower_Record2 = BleUtils.unit16TO10_int(Charg_BuyPower_Record2Str);
        AppLog.d("StoreModeBean,Charg_BuyPower_Record2 : " + Charg_BuyPower_Record2);

        //Charg_WorkDay_Record2  充电第二组星期配置
        String Charg_WorkDay_Record2Str = dataInfo.substring(58,62);
        Charg_WorkDay_Record2= BleUtils.unit16TO10_int(Charg_WorkDay_Record2Str);
        Charg_WorkDay_Record2 = getWeekDaystr(Charg_WorkDay_Record2);  //*********注意 ，这里转换了一次数据
        AppLog.d("StoreModeBean,Charg_WorkDay_Record2 : " + Charg_WorkDay_Record2);

        //Charg_Start_Time_Record3 充电第三组开始时间    转换成10进制数
        Charg_Start_Time_Record3 = dataInfo.substring(62,66);
        Charg_Start_Time_Record3 = str2TimeFormat(Charg_Start_Time_Record3);
        AppLog.d("StoreModeBean,Charg_Start_Time_Record3 : " + Charg_Start_Time_Record3);

        //Charg_EndTime_Record3   充电第三组结束时间
        Charg_EndTime_Record3 = dataInfo.substring(66,70);
        Charg_EndTime_Record3 = str2TimeFormat(Charg_EndTime_Record3);
        AppLog.d("StoreModeBean,Charg_EndTime_Record3 : " + Charg_EndTime_Record3);

        //Charg_BuyPower_Record3  充电第三组购买功率
        String Charg_BuyPower_Record3Str = dataInfo.substring(70,74);
        Charg_BuyPower_Record3 = BleUtils.unit16TO10_int(Charg_BuyPower_Record3Str);
        AppLog.d("StoreModeBean,Charg_BuyPower_Record3 : " + Charg_BuyPower_Record3);

        //Charg_WorkDay_Record3  充电第三组星期配置
        String Charg_WorkDay_Record3Str = dataInfo.substring(74,78);
        Charg_WorkDay_Record3= BleUtils.unit16TO10_int(Charg_WorkDay_Record3Str);
        Charg_WorkDay_Record3 = getWeekDaystr(Charg_WorkDay_Record3); //*********注意 ，这里转换了一次数据
        AppLog.d("StoreModeBean,Charg_WorkDay_Record3 : " + Charg_WorkDay_Record3);

        //DisCharg_Start_Time_Record1 放电第一组开始时间    转换成10进制数
        DisCharg_Start_Time_Record1 = dataInfo.substring(78,82);
        // Discharge groups begin at offset 78, right where the third charge group ends, and the
        // next group starts twelve characters later at 90.
        DisCharg_Start_Time_Record1 = str2TimeFormat(DisCharg_Start_Time_Record1);
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record1 : " + DisCharg_Start_Time_Record1);

        //DisCharg_EndTime_Record1   放电第一组结束时间
        DisCharg_EndTime_Record1 = dataInfo.substring(82,86);
        DisCharg_EndTime_Record1 = str2TimeFormat(DisCharg_EndTime_Record1);
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record1 : " + DisCharg_EndTime_Record1);

        //DisCharg_WorkDay_Record1  放电第一组星期配置
        String DisCharg_WorkDay_Record1Str = dataInfo.substring(86,90);
        DisCharg_WorkDay_Record1= BleUtils.unit16TO10_int(DisCharg_WorkDay_Record1Str);
        DisCharg_WorkDay_Record1 = getWeekDaystr(DisCharg_WorkDay_Record1);  //*********注意 ，这里转换了一次数据
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record1 : " + DisCharg_WorkDay_Record1);

        //DisCharg_Start_Time_Record2 放电第二组开始时间
        DisCharg_Start_Time_Record2 = dataInfo.substring(90,94);
        DisCharg_Start_Time_Record2 = str2TimeFormat(DisCharg_Start_Time_Record2);
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record2 : " + DisCharg_Start_Time_Record2);

        //DisCharg_EndTime_Record2   放电第二组结束时间
        DisCharg_EndTime_Record2 = dataInfo.substring(94,98);
        DisCharg_EndTime_Record2 = str2TimeFormat(DisCharg_EndTime_Record2);
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record2 : " + DisCharg_EndTime_Record2);

        //DisCharg_WorkDay_Record2  放电第二组星期配置
        String DisCharg_WorkDay_Record2Str = dataInfo.substring(98,102);
        DisCharg_WorkDay_Record2= BleUtils.unit16TO10_int(DisCharg_WorkDay_Record2Str);
        DisCharg_WorkDay_Record2 = getWeekDaystr(DisCharg_WorkDay_Record2);//*********注意 ，这里转换了一次数据
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record2 : " + DisCharg_WorkDay_Record2);


        //DisCharg_Start_Time_Record3 放电第三组开始时间    转换成10进制数
        DisCharg_Start_Time_Record3 = dataInfo.substring(102,106);
        DisCharg_Start_Time_Record3 = str2TimeFormat(DisCharg_Start_Time_Record3);
        AppLog.d("StoreModeBean,DisCharg_Start_Time_Record3 : " + DisCharg_Start_Time_Record3);

        //DisCharg_EndTime_Record3   放电第三组结束时间
        DisCharg_EndTime_Record3 = dataInfo.substring(106,110);
        DisCharg_EndTime_Record3 = str2TimeFormat(DisCharg_EndTime_Record3);
        AppLog.d("StoreModeBean,DisCharg_EndTime_Record3 : " + DisCharg_EndTime_Record3);

        //DisCharg_WorkDay_Record3  放电第三组星期配置
        String DisCharg_WorkDay_Record3Str = dataInfo.substring(110,114);
        DisCharg_WorkDay_Record3= BleUtils.unit16TO10_int(DisCharg_WorkDay_Record3Str);
        DisCharg_WorkDay_Record3 = getWeekDaystr(DisCharg_WorkDay_Record3);//*********注意 ，这里转换了一次数据
        AppLog.d("StoreModeBean,DisCharg_WorkDay_Record3 : " + DisCharg_WorkDay_Record3);


        //Prevent_Reverse_Flow  逆流防止使能           0：关闭              1：开启
        String Prevent_Reverse_FlowStr = dataInfo.substring(114,118);
        // Stored as the helper's text; nothing here limits it to 0 or 1.
        Prevent_Reverse_Flow= BleUtils.unit16TO10_int(Prevent_Reverse_FlowStr);
        AppLog.d("StoreModeBean,Prevent_Reverse_Flow : " + Prevent_Reverse_Flow);


        //Meter_Addr       电网表地址
        String Meter_AddrStr = dataInfo.substring(118,122);
        // Last field read, ending at character 122; any characters past that offset are ignored.
        Meter_Addr = BleUtils.unit16TO10_int(Meter_AddrStr);
        AppLog.d("StoreModeBean,Meter_Addr : " + Meter_Addr);
    }

    /**
     * 将十六进制时间（前两位为小时，其余为分钟）转换为 "HH:mm" 格式
     */
    private String str2TimeFormat(String timeStr){
        // Expects at least two characters: the first two are hours and everything from index 2 on
        // is minutes, so a longer string folds its extra characters into the minutes and a
        // one-character string throws at substring(0,2). Each part is left-padded with one zero
        // only when the helper returns a single character; if it returns "9" and "5" the result is
        // "09:05", while longer output passes through unpadded.
        if(!TextUtils.isEmpty(timeStr)){
            String hourTemp = BleUtils.unit16TO10_int(timeStr.substring(0,2));
            String hourTime = (hourTemp.length()) < 2?("0"+hourTemp):(hourTemp);
            String minTemp = BleUtils.unit16TO10_int(timeStr.substring(2));
            String minTime = (minTemp.length()) < 2?("0"+minTemp):(minTemp);

            return hourTime+":"+minTime;
        }else {
            // Null or empty input yields an empty time instead of throwing; the calls in
            // setModeParam always pass exactly four characters, so they do not reach this branch.
            return "";
        }
    }

    /**
     * 将星期配置转换为7位二进制字符串，超过7位或解析失败时返回空字符串
     */
    private String getWeekDaystr(String weekDaystr){
        try{
            // Parses the helper's text as a decimal integer; null or non-numeric text throws
            // NumberFormatException, which the catch below turns into an empty string.
            int weekDayInt = Integer.valueOf(weekDaystr);
            // A negative value gives 32 characters of two's-complement text, so it falls into the
            // longer-than-seven branch.
            String weekDayBinary = Integer.toBinaryString(weekDayInt);
            String weekDay = weekDayBinary;
            // For example 200 becomes "11001000", eight characters, so the method returns an empty
            // string.
            if (weekDayBinary.length() > 7) {
                return "";
            }
            // Left-pads with zeros to exactly seven characters: 5 gives "101", which becomes
            // "0000101".
            if (weekDayBinary.length() < 7) {
                int count = 7 - weekDayBinary.length();
                for (int i = 0; i < count; i++) {
                    weekDay = "0" + weekDay;
                }
            }
            return weekDay;
        }catch (Exception e){
            return "";
        }

    }

    public String getAppMode() {
        return AppMode;
    }

    /**
     * Stores the given text directly, bypassing the decoding done in setUserMode.
     */
    public void setAppMode(String appMode) {
        AppMode = appMode;
    }

    /**
     * Returns the current shared instance without creating one, so the result is null until
     * getInstance has run or after setStoreModeBean(null).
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

    /**
     * Setters store text as given; no "HH:mm" formatting is applied, unlike values coming from
     * setModeParam.
     */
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

    /**
     * Stored as given; no conversion to the seven-character binary form happens here.
     */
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
