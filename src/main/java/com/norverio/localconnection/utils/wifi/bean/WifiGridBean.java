/*
 * Parses hex-text register replies into string-valued grid, protection and feature settings held
 * on one shared instance, then packages them with fixed min/max bounds. Callers get the instance
 * from getInstance() and pass the three read-back replies to setWifiGridParam_Part1,
 * setWifiGridParam_Part2 and setWifiGridPVmode. Only after that should they call getBatteryParam,
 * getProtectionParam, getFeatureParam or getRegulationParam, which read the parsed fields through
 * the getters. Each builder fills one holder object owned by the instance, so every call returns a
 * new list wrapping the same mutable holder. Several bounds depend on WifiUtils.DeviceType_sub,
 * and clear() drops the shared instance.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.api.response.ExpertBatteryResponse;
import com.norverio.localconnection.api.response.ExpertFeatureResponse;
import com.norverio.localconnection.api.response.ExpertProtectionResponse;
import com.norverio.localconnection.api.response.ExpertRegulationResponse;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiGridBean {
    /**
     * The single shared instance, created lazily by getInstance() and reset to null by clear();
     * being public and static, any code can also read or replace it directly.
     */
    public static WifiGridBean wifiGridBean;
    /**
     * 电网设置参数代码如下
     */
    String Country;//国家代码
    /**
     * Parsed from the two characters at offsets 8..10 of the Part1 reply and kept unscaled; no
     * builder below copies it into a response holder, so it is reachable only through its getter.
     */
    String SafetyType;//安规类型
    /**
     * Kept as the raw four-character slice at offsets 10..14 of the Part1 reply, with no
     * conversion, so callers see the text exactly as it arrived.
     */
    String FunMask;//功能掩码
    /**
     * This field, PVVoltLow and PVCurrMax are parsed by setWifiGridParam_Part1 but are not copied
     * into any of the four response holders.
     */
    String PVVoltHigh;//PV 最高电压保护值
    String PVVoltLow;//PV 最低电压保护值
    String PVCurrMax;//PV 电流最大保护值
    String BusVoltHigh;//母线电压最高保护值
    String MpptVoltHigh;//MPPT电压上限
    String MpptVoltLow;//MPPT 电压下限
    /**
     * Parsed at offsets 38..42 of the Part1 reply with no scaling step; like the PV limits above,
     * it is exposed only through its getter.
     */
    String InvCurrMax;//逆变输出电流最大值
    String DCIMax;//额定直流分量最大值
    String GFCIMax;//对地故障电流最大值
    /**
     * None of the parse methods writes this field or the three below it; the Part1 slice 50..66
     * that lies where they would sit is skipped, so they stay null unless set through their
     * setters.
     */
    String GVConsisMax;//功率相关保护从机 等待 一致 的时间
    String GFConsisMax;
    String DCIConsisMax;
    String GFCIConsisMax;
    String StartVolt;//PV 启动电压
    String ShutDownVolt;//关机电压
    String ISOLimit;//ISO 保护值
    String ReConnTime;//并网重连等待时间
    String ErrClrTime;//错误清除时间
    String PowerLimited;//有功功率最大保护值
    String ReactiveMode;//无功指令给定方式
    String ReactiveValue;//无功功率值
    String GridVolt10mHigh;//10分钟并网电压上限值
    String GridVoltHigh;//并网电压上限值
    String GridVoltLow;//并网电压下限值
    String GridFreqHigh;//并网频率上限值
    String GridFreqLow;//并网频率下限值
    String GridVoltHigh2;//并网过电压保护值 2
    String GridVoltLow2;//并网低电压保护值 2
    String GridFreqHigh2;//并网过频率保护值
    String GridFreqLow2;//并网低频率保护值
    String GridVoltHighTripTime;//并网电压高跳闸时间
    String GridVoltLowTripTime;//并网电压低跳闸时间
    String GridVoltHighTripTime2;//并网电压高跳闸时间 2
    String GridVoltLowTripTime2;//并网电压低跳闸时间 2
    String GridFreqHighTripTime;//并网频率高跳闸时间
    String GridFreqLowTripTime;//并网频率低跳闸时间
    String GridFreqHighTripTime2;//并网频率高跳闸时间 2
    String GridFreqLowTripTime2;//并网频率低跳闸时间 2
    /**
     * PowerAdjCoff1 and PowerAdjCoff2 feed getBatteryParam, PowerAdjCoff4 feeds getFeatureParam,
     * and PowerAdjCoff3 is parsed but placed in no holder.
     */
    String PowerAdjCoff1;//userlmt 系数
    String PowerAdjCoff2;
    String PowerAdjCoff3;
    String PowerAdjCoff4;
    /**
     * Filled only by setWifiGridPVmode, so it stays null if that third reply is never parsed
     * before getFeatureParam runs.
     */
    String PVInputMode;//PV 输入模式


    /**
     * 电池参数设置
     */
    ExpertBatteryResponse.PowerBattery powerBattery = new ExpertBatteryResponse.PowerBattery();

    /**
     * 保护参数
     */
    ExpertProtectionResponse.ProtectionParam protectionParam = new ExpertProtectionResponse.ProtectionParam();

    /**
     * 特性参数
     */
    ExpertFeatureResponse.FeatureParam  featureParam=new ExpertFeatureResponse.FeatureParam();

    /**
     * 調整パラメータ
     */
    ExpertRegulationResponse.RegulationParam regulationParam=new ExpertRegulationResponse.RegulationParam();

    /**
     * Lazily creates the shared instance on first call and returns the same object afterwards
     * until clear() sets it back to null. The check and assignment are not synchronized, so calls
     * are expected from one thread.
     */
    public static WifiGridBean getInstance() {
        if (wifiGridBean == null) {
            wifiGridBean = new WifiGridBean();
        }
        return wifiGridBean;
    }

    /**
     * 读回第一部分寄存器信息
     */
    public void setWifiGridParam_Part1(String s) {

        // The two characters at offsets 4..6 are only logged as a length and never compared with
        // s.length(). The method reads up to offset 138, so a shorter reply throws
        // StringIndexOutOfBoundsException partway through and leaves earlier fields updated and
        // later ones unchanged.
        Log.d("WifiGridBean","Part1 length: "+ BleUtils.unit16TO10_int(s.substring(4, 6)));
        // Country and SafetyType take two-character slices; every value from PVVoltHigh on takes a
        // four-character slice, the slices lying end to end from offset 14.
        Country = BleUtils.unit16TO10_int(s.substring(6, 8));
        Log.d("WifiGridBean","Country: "+Country);
        SafetyType = BleUtils.unit16TO10_int(s.substring(8, 10));
        Log.d("WifiGridBean","SafetyType: "+SafetyType);
        FunMask = s.substring(10, 14);
        Log.d("WifiGridBean","FunMask: "+FunMask);
        PVVoltHigh = BleUtils.unit16TO10_int(s.substring(14, 18));
        Log.d("WifiGridBean","PVVoltHigh: "+PVVoltHigh);
        PVVoltLow = BleUtils.unit16TO10_int(s.substring(18, 22));
        Log.d("WifiGridBean","PVVoltLow: "+PVVoltLow);
        PVCurrMax = BleUtils.unit16TO10_int(s.substring(22, 26));
        Log.d("WifiGridBean","PVCurrMax: "+PVCurrMax);
        BusVoltHigh = BleUtils.unit16TO10_int(s.substring(26, 30));
        // Values that pass through set1PointData, set2PointData or set3PointData are stored in
        // that converted form; the getters and builders hand on exactly what is stored here, so
        // changing a scaling call changes what every screen shows.
        BusVoltHigh =BleUtils.set1PointData(BusVoltHigh);
        Log.d("WifiGridBean","BusVoltHigh: "+BusVoltHigh);
        MpptVoltHigh = BleUtils.unit16TO10_int(s.substring(30, 34));
        MpptVoltHigh =BleUtils.set1PointData(MpptVoltHigh);
        Log.d("WifiGridBean","MpptVoltHigh: "+MpptVoltHigh);
        MpptVoltLow = BleUtils.unit16TO10_int(s.substring(34, 38));
        MpptVoltLow =BleUtils.set1PointData(MpptVoltLow);
        Log.d("WifiGridBean","MpptVoltLow: "+MpptVoltLow);
        InvCurrMax = BleUtils.unit16TO10_int(s.substring(38, 42));
        Log.d("WifiGridBean","InvCurrMax: "+InvCurrMax);
        DCIMax = BleUtils.unit16TO10_int(s.substring(42, 46));
        Log.d("WifiGridBean","DCIMax: "+DCIMax);
        GFCIMax = BleUtils.unit16TO10_int(s.substring(46, 50));
        Log.d("WifiGridBean","GFCIMax: "+GFCIMax);

        // Offsets 50..66 are skipped, so StartVolt resumes at 66; the 16 skipped characters match
        // four four-character slices.
        StartVolt = BleUtils.unit16TO10_int(s.substring(66, 70));
        StartVolt =BleUtils.set1PointData(StartVolt);
        Log.d("WifiGridBean","StartVolt: "+StartVolt);
        ShutDownVolt = BleUtils.unit16TO10_int(s.substring(70, 74));
        ShutDownVolt =BleUtils.set1PointData(ShutDownVolt);
        Log.d("WifiGridBean","ShutDownVolt: "+ShutDownVolt);

        ISOLimit = BleUtils.unit16TO10_int(s.substring(74, 78));
        Log.d("WifiGridBean","ISOLimit: "+ISOLimit);
        ReConnTime = BleUtils.unit16TO10_int(s.substring(78, 82));
        Log.d("WifiGridBean","ReConnTime: "+ReConnTime);
        ErrClrTime = BleUtils.unit16TO10_int(s.substring(82, 86));
        Log.d("WifiGridBean","ErrClrTime: "+ErrClrTime);
        PowerLimited = BleUtils.unit16TO10_int(s.substring(86, 90));
        PowerLimited = BleUtils.set1PointData(PowerLimited);
        Log.d("WifiGridBean","PowerLimited: "+PowerLimited);
        // ReactiveMode is stored without a scaling step, while ReactiveValue just below goes
        // through set3PointData; getRegulationParam uses the first as a mode and the second as the
        // PF value.
        ReactiveMode = BleUtils.unit16TO10_int(s.substring(90, 94));
        Log.d("WifiGridBean","ReactiveMode: "+ReactiveMode);
        ReactiveValue = BleUtils.unit16TO10_int(s.substring(94, 98));
        ReactiveValue = BleUtils.set3PointData(ReactiveValue);
        Log.d("WifiGridBean","ReactiveValue: "+ReactiveValue);
        // Offsets 98..118 are skipped before the grid voltage and frequency limits, which run to
        // offset 138, the furthest read of this method.
        GridVolt10mHigh = BleUtils.unit16TO10_int(s.substring(118, 122));
        GridVolt10mHigh =BleUtils.set1PointData(GridVolt10mHigh);
        Log.d("WifiGridBean","GridVolt10mHigh: "+GridVolt10mHigh);
        GridVoltHigh = BleUtils.unit16TO10_int(s.substring(122, 126));
        GridVoltHigh =BleUtils.set1PointData(GridVoltHigh);
        Log.d("WifiGridBean","GridVoltHigh: "+GridVoltHigh);
        GridVoltLow = BleUtils.unit16TO10_int(s.substring(126, 130));
        GridVoltLow =BleUtils.set1PointData(GridVoltLow);
        Log.d("WifiGridBean","GridVoltLow: "+GridVoltLow);
        GridFreqHigh = BleUtils.unit16TO10_int(s.substring(130, 134));
        GridFreqHigh =BleUtils.set2PointData(GridFreqHigh);
        Log.d("WifiGridBean","GridFreqHigh: "+GridFreqHigh);
        GridFreqLow = BleUtils.unit16TO10_int(s.substring(134, 138));
        GridFreqLow =BleUtils.set2PointData(GridFreqLow);
        Log.d("WifiGridBean","GridFreqLow: "+GridFreqLow);
    }


    /**
     * 读回寄存器第二部分信息
     */
    public void setWifiGridParam_Part2(String s){
        // Reads up to offset 70, so the Part2 reply needs at least 70 characters or substring
        // throws; as in Part1 the length at 4..6 is logged only. The first four fields are the
        // second-stage grid voltage and frequency limits.
        Log.d("WifiGridBean","Part2 length: "+ BleUtils.unit16TO10_int(s.substring(4, 6)));
        GridVoltHigh2 = BleUtils.unit16TO10_int(s.substring(6, 10));
        GridVoltHigh2 =BleUtils.set1PointData(GridVoltHigh2);
        Log.d("WifiGridBean","GridVoltHigh2: "+GridVoltHigh2);
        GridVoltLow2 = BleUtils.unit16TO10_int(s.substring(10, 14));
        GridVoltLow2 =BleUtils.set1PointData(GridVoltLow2);
        Log.d("WifiGridBean","GridVoltLow2: "+GridVoltLow2);
        GridFreqHigh2 = BleUtils.unit16TO10_int(s.substring(14, 18));
        GridFreqHigh2 =BleUtils.set2PointData(GridFreqHigh2);
        Log.d("WifiGridBean","GridFreqHigh2: "+GridFreqHigh2);
        GridFreqLow2 = BleUtils.unit16TO10_int(s.substring(18, 22));
        GridFreqLow2 =BleUtils.set2PointData(GridFreqLow2);
        Log.d("WifiGridBean","GridFreqLow2: "+GridFreqLow2);

        // The eight trip times are parsed with unit16TOTenInt instead of BleUtils and multiplied
        // by 20 before being stored as decimal text. For example slice "0032" parses to 50 and is
        // stored as "1000"; the largest four-digit slice "FFFF" gives 65535 × 20 = 1310700, within
        // int range. A slice that fails to parse yields 0, stored as "0".
        GridVoltHighTripTime = String.valueOf(unit16TOTenInt(s.substring(22, 26)) * 20);
        Log.d("WifiGridBean","GridVoltHighTripTime: "+GridVoltHighTripTime);
        GridVoltLowTripTime = String.valueOf(unit16TOTenInt(s.substring(26, 30)) * 20);
        Log.d("WifiGridBean","GridVoltLowTripTime: "+GridVoltLowTripTime);
        GridVoltHighTripTime2 = String.valueOf(unit16TOTenInt(s.substring(30, 34)) * 20);
        Log.d("WifiGridBean","GridVoltHighTripTime2: "+GridVoltHighTripTime2);
        GridVoltLowTripTime2 = String.valueOf(unit16TOTenInt(s.substring(34, 38)) * 20);
        Log.d("WifiGridBean","GridVoltLowTripTime2: "+GridVoltLowTripTime2);
        GridFreqHighTripTime = String.valueOf(unit16TOTenInt(s.substring(38, 42)) * 20);
        Log.d("WifiGridBean","GridFreqHighTripTime: "+GridFreqHighTripTime);
        GridFreqLowTripTime = String.valueOf(unit16TOTenInt(s.substring(42, 46)) * 20);
        Log.d("WifiGridBean","GridFreqLowTripTime: "+GridFreqLowTripTime);
        GridFreqHighTripTime2 = String.valueOf(unit16TOTenInt(s.substring(46, 50)) * 20);
        Log.d("WifiGridBean","GridFreqHighTripTime2: "+GridFreqHighTripTime2);
        GridFreqLowTripTime2 = String.valueOf(unit16TOTenInt(s.substring(50, 54)) * 20);
        Log.d("WifiGridBean","GridFreqLowTripTime2: "+GridFreqLowTripTime2);

        // PowerAdjCoff1 and PowerAdjCoff2 get one-decimal scaling, PowerAdjCoff3 none and
        // PowerAdjCoff4 three-decimal scaling, matching how getBatteryParam and getFeatureParam
        // present them.
        PowerAdjCoff1 = BleUtils.unit16TO10_int(s.substring(54, 58));
        PowerAdjCoff1 =BleUtils.set1PointData(PowerAdjCoff1);
        Log.d("WifiGridBean","PowerAdjCoff1: "+PowerAdjCoff1);
        PowerAdjCoff2 = BleUtils.unit16TO10_int(s.substring(58, 62));
        PowerAdjCoff2 =BleUtils.set1PointData(PowerAdjCoff2);
        Log.d("WifiGridBean","PowerAdjCoff2: "+PowerAdjCoff2);
        PowerAdjCoff3 = BleUtils.unit16TO10_int(s.substring(62, 66));
        Log.d("WifiGridBean","PowerAdjCoff3: "+PowerAdjCoff3);
        PowerAdjCoff4 = BleUtils.unit16TO10_int(s.substring(66, 70));
        PowerAdjCoff4 =BleUtils.set3PointData(PowerAdjCoff4);
        Log.d("WifiGridBean","PowerAdjCoff4: "+PowerAdjCoff4);

    }

    /**
     * Parses str as base-16 with Integer.parseInt and returns the result, or 0 when parsing throws
     * (non-hex characters, empty text, null, or a value beyond int range). Since a failure and the
     * text "0000" both give 0, callers cannot tell them apart. A leading minus sign is accepted by
     * parseInt, so "-001" gives -1.
     */
    public int unit16TOTenInt(String str){//十六进制字符串转成int，无符号，解析失败返回0
        int radix = 16;
        int value = 0;
        try {
            value = Integer.parseInt(str,radix);
        } catch (Exception e) {
        }
        return value;
    }



    /**
     * 读取寄存器第三部分信息
     */
    public void setWifiGridPVmode(String s){
        // Needs at least 10 characters in s; only the four-character slice at offsets 6..10 is
        // kept, as PVInputMode.
        Log.d("WifiGridBean","Part2 length: "+ BleUtils.unit16TO10_int(s.substring(4, 6)));
        PVInputMode = BleUtils.unit16TO10_int(s.substring(6, 10));
        Log.d("WifiGridBean","PVInputMode: "+ PVInputMode);
    }


    /**
     * Copies the two parsed battery-related coefficients into the shared powerBattery holder with
     * fixed bounds of 200 to 300 for both, and returns a one-element list. Repeated calls return
     * new lists holding that same object, so a caller that edits it changes what later calls
     * return.
     */
    public List<ExpertBatteryResponse.PowerBattery> getBatteryParam() {
        List<ExpertBatteryResponse.PowerBattery> powerBatteryList=new ArrayList<>();

        // If setWifiGridParam_Part2 has not run, both values copied here are null.
        powerBattery.setPowerAdjCoff1Acturalvalue(getPowerAdjCoff1());
        powerBattery.setPowerAdjCoff2Acturalvalue(getPowerAdjCoff2());
        powerBattery.setPowerAdjCoff1Min("200");
        powerBattery.setPowerAdjCoff1Max("300");
        powerBattery.setPowerAdjCoff2Min("200");
        powerBattery.setPowerAdjCoff2Max("300");
        powerBatteryList.add(powerBattery);
        return powerBatteryList;
    }

    /**
     * Copies the grid voltage, frequency, trip-time, bus-voltage and ISO values into the shared
     * protectionParam holder, sets their fixed bounds, then overrides the bus-voltage bounds by
     * device subtype. The result is a one-element list around that holder.
     */
    public List<ExpertProtectionResponse.ProtectionParam> getProtectionParam() {
        List<ExpertProtectionResponse.ProtectionParam> protectionParamList = new ArrayList<>();
        protectionParam.setBusVoltHighActuralvalue(getBusVoltHigh());
        protectionParam.setISOLimitActuralvalue(getISOLimit());
        protectionParam.setGridVolt10mHighActuralvalue(getGridVolt10mHigh());
        protectionParam.setVoltHighActuralvalue(getGridVoltHigh());
        protectionParam.setVoltLowActuralvalue(getGridVoltLow());
        protectionParam.setFreqHighActuralvalue(getGridFreqHigh());
        protectionParam.setFreqLowActuralvalue(getGridFreqLow());
        protectionParam.setVoltHigh2Acturalvalue(getGridVoltHigh2());
        protectionParam.setVoltLow2Acturalvalue(getGridVoltLow2());
        protectionParam.setFreqHigh2Acturalvalue(getGridFreqHigh2());
        protectionParam.setFreqLow2Acturalvalue(getGridFreqLow2());
        protectionParam.setGridVoltHighTripTimeActuralvalue(getGridVoltHighTripTime());
        protectionParam.setGridVoltLowTripTimeActuralvalue(getGridVoltLowTripTime());
        protectionParam.setGridVoltHighTripTime2Acturalvalue(getGridVoltHighTripTime2());
        protectionParam.setGridVoltLowTripTime2Acturalvalue(getGridVoltLowTripTime2());
        protectionParam.setGridFreqHighTripTimeActuralvalue(getGridFreqHighTripTime());
        protectionParam.setGridFreqLowTripTimeActuralvalue(getGridFreqLowTripTime());
        protectionParam.setGridFreqHighTripTime2Acturalvalue(getGridFreqHighTripTime2());
        protectionParam.setGridFreqLowTripTime2Acturalvalue(getGridFreqLowTripTime2());
        protectionParam.setISOLimitMin("30");
        protectionParam.setISOLimitMax("1000");
        protectionParam.setBusVoltHighMin("500");
        protectionParam.setBusVoltHighMax("600");
        protectionParam.setGridVolt10mHighMin("160");
        protectionParam.setGridVolt10mHighMax("300");
        protectionParam.setVoltHighMin("160");
        protectionParam.setVoltHighMax("300");
        protectionParam.setVoltLowMin("110");
        protectionParam.setVoltLowMax("300");
        protectionParam.setFreqHighMin("45");
        protectionParam.setFreqHighMax("65");
        protectionParam.setFreqLowMin("45");
        protectionParam.setFreqLowMax("65");
        protectionParam.setVoltHigh2Min("160");
        protectionParam.setVoltHigh2Max("300");
        protectionParam.setVoltLow2Min("110");
        protectionParam.setVoltLow2Max("300");
        protectionParam.setFreqHigh2Min("45");
        protectionParam.setFreqHigh2Max("65");
        protectionParam.setFreqLow2Min("45");
        protectionParam.setFreqLow2Max("65");
        // The minimum of 20 for every trip time equals one raw step after the × 20 scaling in
        // setWifiGridParam_Part2, so a raw value of 1 is the smallest nonzero value that falls in
        // range.
        protectionParam.setGridVoltHighTripTimeMin("20");
        protectionParam.setGridVoltHighTripTimeMax("1000000");
        protectionParam.setGridVoltLowTripTimeMin("20");
        protectionParam.setGridVoltLowTripTimeMax("1000000");
        protectionParam.setGridVoltHighTripTime2Min("20");
        protectionParam.setGridVoltHighTripTime2Max("1000000");
        protectionParam.setGridVoltLowTripTime2Min("20");
        protectionParam.setGridVoltLowTripTime2Max("1000000");
        protectionParam.setGridFreqHighTripTimeMin("20");
        protectionParam.setGridFreqHighTripTimeMax("1000000");
        protectionParam.setGridFreqHighTripTime2Min("20");
        protectionParam.setGridFreqHighTripTime2Max("1000000");
        protectionParam.setGridFreqLowTripTimeMin("20");
        protectionParam.setGridFreqLowTripTimeMax("1000000");
        protectionParam.setGridFreqLowTripTime2Min("20");
        protectionParam.setGridFreqLowTripTime2Max("1000000");

        // DeviceType_sub must be non-null here or equals throws NullPointerException. For "S1" the
        // bus-voltage bounds stay 500 to 600; any other subtype, including an unexpected one, gets
        // 900 to 1100. This branch runs after the unconditional defaults above, so the values set
        // here are the ones callers see.
        if (WifiUtils.DeviceType_sub.equals("S1")){
            protectionParam.setBusVoltHighMin("500");
            protectionParam.setBusVoltHighMax("600");
        }else {
            protectionParam.setBusVoltHighMin("900");
            protectionParam.setBusVoltHighMax("1100");
        }

        protectionParamList.add(protectionParam);

        return protectionParamList;
    }

    /**
     * Copies feature values, including PVInputMode from the third reply, into the shared
     * featureParam holder and sets bounds by device subtype. PowerAdjCoff4 gets a fixed 0.9 to 1.1
     * range regardless of subtype.
     */
    public List<ExpertFeatureResponse.FeatureParam> getFeatureParam() {
        List<ExpertFeatureResponse.FeatureParam> featureParamList=new ArrayList<>();
        featureParam.setFunMaskActuralvalue(getFunMask());
        featureParam.setMpptVoltHighActuralvalue(getMpptVoltHigh());
        featureParam.setMpptVoltLowActuralvalue(getMpptVoltLow());
        featureParam.setDCIMaxActuralvalue(getDCIMax());
        featureParam.setGFCIMaxActuralvalue(getGFCIMax());
        featureParam.setReConnTimeActuralvalue(getReConnTime());
        featureParam.setErrClrTimeActuralvalue(getErrClrTime());
        featureParam.setStartVoltActuralvalue(getStartVolt());
        featureParam.setShutDownVoltActuralvalue(getShutDownVolt());
        featureParam.setPowerAdjCoff4Acturalvalue(getPowerAdjCoff4());
        featureParam.setPVInputModeActuralvalue(getPVInputMode());
        featureParam.setPowerAdjCoff4Min("0.9");
        featureParam.setPowerAdjCoff4Max("1.1");

        // Both branches give the same DCI, reconnect-time and error-clear-time bounds. They differ
        // in the GFCI range (0 to 300 for "S1", 100 to 1000 otherwise), the MPPT range (50 to 500
        // against 160 to 950), the start voltage (70 to 550 against 180 to 500) and the shutdown
        // voltage (50 to 550 against 100 to 500).
        if (WifiUtils.DeviceType_sub.equals("S1")){
            featureParam.setDCIMaxMin("100");
            featureParam.setDCIMaxMax("1000");
            featureParam.setGFCIMaxMin("0");
            featureParam.setGFCIMaxMax("300");
            featureParam.setMpptVoltHighMin("50");
            featureParam.setMpptVoltHighMax("500");
            featureParam.setMpptVoltLowMin("50");
            featureParam.setMpptVoltLowMax("500");
            featureParam.setStartVoltMin("70");
            featureParam.setStartVoltMax("550");
            featureParam.setShutDownVoltMin("50");
            featureParam.setShutDownVoltMax("550");
            featureParam.setReConnTimeMin("30");
            featureParam.setReConnTimeMax("600");
            featureParam.setErrClrTimeMin("5");
            featureParam.setErrClrTimeMax("100");
        }else {
            featureParam.setDCIMaxMin("100");
            featureParam.setDCIMaxMax("1000");
            featureParam.setGFCIMaxMin("100");
            featureParam.setGFCIMaxMax("1000");
            featureParam.setMpptVoltHighMin("160");
            featureParam.setMpptVoltHighMax("950");
            featureParam.setMpptVoltLowMin("160");
            featureParam.setMpptVoltLowMax("950");
            featureParam.setReConnTimeMin("30");
            featureParam.setReConnTimeMax("600");
            featureParam.setErrClrTimeMin("5");
            featureParam.setErrClrTimeMax("100");
            featureParam.setStartVoltMin("180");
            featureParam.setStartVoltMax("500");
            featureParam.setShutDownVoltMin("100");
            featureParam.setShutDownVoltMax("500");
        }
        featureParamList.add(featureParam);
        return featureParamList;
    }


    /**
     * Fills the shared regulationParam holder with the power limit (bounds 0 to 110), the reactive
     * mode (no bounds) and the PF value taken from ReactiveValue (bounds -0.8 to 1), and returns
     * it in a one-element list.
     */
    public List<ExpertRegulationResponse.RegulationParam> getRegulationParam() {
        List<ExpertRegulationResponse.RegulationParam> regulationParamList=new ArrayList<>();
        regulationParam.setPowerLimitedActuralvalue(getPowerLimited());
        regulationParam.setReactiveMode(getReactiveMode());
        regulationParam.setPowerLimitedMin("0");
        regulationParam.setPowerLimitedMax("110");
        regulationParam.setPFVALUEMin("-0.8");
        regulationParam.setPFVALUEMax("1");
        regulationParam.setPFVALUEActuralvalue(getReactiveValue());

        regulationParamList.add(regulationParam);
        return regulationParamList;
    }


    /**
     * Nulls the static instance so the next getInstance() builds a fresh object with all four
     * holders re-created. On this old instance it also nulls powerBattery and protectionParam, but
     * leaves featureParam and regulationParam in place. Callers should therefore fetch the bean
     * again through getInstance() after clearing instead of keeping the old reference.
     */
    public void clear(){
        wifiGridBean = null;
        powerBattery = null;
        protectionParam = null;

    }


    /**
     * The getters return the stored strings as parsed and scaled, and the setters store whatever
     * they receive without parsing or scaling. A value set directly must already be in the form
     * the builders pass on, for example the × 20 form for trip times.
     */
    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String getSafetyType() {
        return SafetyType;
    }

    public void setSafetyType(String safetyType) {
        this.SafetyType = safetyType;
    }

    public String getFunMask() {
        return FunMask;
    }

    public void setFunMask(String funMask) {
        this.FunMask = funMask;
    }

    public String getPVVoltHigh() {
        return PVVoltHigh;
    }

    public void setPVVoltHigh(String PVVoltHigh) {
        this.PVVoltHigh = PVVoltHigh;
    }

    public String getPVVoltLow() {
        return PVVoltLow;
    }

    public void setPVVoltLow(String PVVoltLow) {
        this.PVVoltLow = PVVoltLow;
    }

    public String getPVCurrMax() {
        return PVCurrMax;
    }

    public void setPVCurrMax(String PVCurrMax) {
        this.PVCurrMax = PVCurrMax;
    }

    /**
     * Returns the one-decimal form produced in setWifiGridParam_Part1. getProtectionParam checks
     * it against 500 to 600 or 900 to 1100, depending on the device subtype.
     */
    public String getBusVoltHigh() {
        return BusVoltHigh;
    }

    public void setBusVoltHigh(String busVoltHigh) {
        BusVoltHigh = busVoltHigh;
    }

    public String getMpptVoltHigh() {
        return MpptVoltHigh;
    }

    public void setMpptVoltHigh(String mpptVoltHigh) {
        MpptVoltHigh = mpptVoltHigh;
    }

    public String getMpptVoltLow() {
        return MpptVoltLow;
    }

    public void setMpptVoltLow(String mpptVoltLow) {
        MpptVoltLow = mpptVoltLow;
    }

    public String getInvCurrMax() {
        return InvCurrMax;
    }

    public void setInvCurrMax(String invCurrMax) {
        InvCurrMax = invCurrMax;
    }

    public String getDCIMax() {
        return DCIMax;
    }

    public void setDCIMax(String DCIMax) {
        this.DCIMax = DCIMax;
    }

    public String getGFCIMax() {
        return GFCIMax;
    }

    public void setGFCIMax(String GFCIMax) {
        this.GFCIMax = GFCIMax;
    }

    /**
     * Returns null unless setGVConsisMax was called, because no parse method in this class fills
     * it.
     */
    public String getGVConsisMax() {
        return GVConsisMax;
    }

    public void setGVConsisMax(String GVConsisMax) {
        this.GVConsisMax = GVConsisMax;
    }

    public String getGFConsisMax() {
        return GFConsisMax;
    }

    public void setGFConsisMax(String GFConsisMax) {
        this.GFConsisMax = GFConsisMax;
    }

    public String getDCIConsisMax() {
        return DCIConsisMax;
    }

    public void setDCIConsisMax(String DCIConsisMax) {
        this.DCIConsisMax = DCIConsisMax;
    }

    public String getGFCIConsisMax() {
        return GFCIConsisMax;
    }

    public void setGFCIConsisMax(String GFCIConsisMax) {
        this.GFCIConsisMax = GFCIConsisMax;
    }

    public String getStartVolt() {
        return StartVolt;
    }

    public void setStartVolt(String startVolt) {
        StartVolt = startVolt;
    }

    public String getShutDownVolt() {
        return ShutDownVolt;
    }

    public void setShutDownVolt(String shutDownVolt) {
        ShutDownVolt = shutDownVolt;
    }

    public String getISOLimit() {
        return ISOLimit;
    }

    public void setISOLimit(String ISOLimit) {
        this.ISOLimit = ISOLimit;
    }

    public String getReConnTime() {
        return ReConnTime;
    }

    public void setReConnTime(String reConnTime) {
        ReConnTime = reConnTime;
    }

    public String getErrClrTime() {
        return ErrClrTime;
    }

    public void setErrClrTime(String errClrTime) {
        ErrClrTime = errClrTime;
    }

    public String getPowerLimited() {
        return PowerLimited;
    }

    public void setPowerLimited(String powerLimited) {
        PowerLimited = powerLimited;
    }

    /**
     * Returns the value stored without scaling. getRegulationParam passes it through unchanged as
     * the reactive mode.
     */
    public String getReactiveMode() {
        return ReactiveMode;
    }

    public void setReactiveMode(String reactiveMode) {
        ReactiveMode = reactiveMode;
    }

    public String getReactiveValue() {
        return ReactiveValue;
    }

    public void setReactiveValue(String reactiveValue) {
        ReactiveValue = reactiveValue;
    }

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

    /**
     * Returns the raw parsed count multiplied by 20 as decimal text, as built in
     * setWifiGridParam_Part2, or "0" when that slice failed to parse.
     */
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

    /**
     * Returns the one-decimal value that getBatteryParam reports against the 200 to 300 bounds.
     */
    public String getPowerAdjCoff1() {
        return PowerAdjCoff1;
    }

    public void setPowerAdjCoff1(String powerAdjCoff1) {
        PowerAdjCoff1 = powerAdjCoff1;
    }

    public String getPowerAdjCoff2() {
        return PowerAdjCoff2;
    }

    public void setPowerAdjCoff2(String powerAdjCoff2) {
        PowerAdjCoff2 = powerAdjCoff2;
    }

    public String getPowerAdjCoff3() {
        return PowerAdjCoff3;
    }

    public void setPowerAdjCoff3(String powerAdjCoff3) {
        PowerAdjCoff3 = powerAdjCoff3;
    }

    /**
     * Returns the three-decimal value that getFeatureParam reports against its 0.9 to 1.1 range.
     */
    public String getPowerAdjCoff4() {
        return PowerAdjCoff4;
    }

    public void setPowerAdjCoff4(String powerAdjCoff4) {
        PowerAdjCoff4 = powerAdjCoff4;
    }

    /**
     * Returns null until setWifiGridPVmode has parsed the third reply or the setter below has been
     * called.
     */
    public String getPVInputMode() {
        return PVInputMode;
    }

    public void setPVInputMode(String PVInputMode) {
        this.PVInputMode = PVInputMode;
    }
}
