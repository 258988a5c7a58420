/*
 * Turns hex-string frames from the device into grid, protection and feature settings, and packages
 * them for editing screens together with fixed minimum and maximum bounds. Three parse methods cut
 * fields out of the string at fixed character offsets. They convert each field with BleUtils
 * helpers or unit16TOTenInt and store the result as a string field. Four getters then copy those
 * fields into long-lived response holder objects, add bounds, some of which depend on
 * WifiUtils.DeviceType_sub, and wrap each holder in a one-element list. One shared instance comes
 * from getInstance, and the parse methods must run before the getters, or the copied values are
 * null.
 */
package com.norverio.localconnection.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every device value is held as a String in the form BleUtils returns. FunMask is the exception:
 * it keeps its raw hex characters. The getters copy these strings verbatim into the response
 * holders, so any value placed here through a setter should already be in that display form.
 */
public class WifiGridBean {
  //国家代码
    String Country;
//安规
    String SafetyType ;
//    功能使能
    String FunMask ;
//    PV电压上上限
    String PVVoltHigh ;
//    PV电压下下限
    String PVVoltLow ;
//    PV电流上限
    String PVCurrMax ;
//    母线电压上上限
    String BusVoltHigh ;
//    MPPT电压上上限
    String MpptVoltHigh ;
//    MPPT电压下下限
    String MpptVoltLow ;
//    逆变电流上限
    String InvCurrMax ;
//    交流注入直流分量上限
    String DCIMax ;
//    交流侧接地故障漏电流上限
    String GFCIMax ;
//    电压一致性参数
    String GVConsisMax ;
//    频率一致性参数
    String GFConsisMax ;
//    注入电流一致性参数
    String DCIConsisMax ;
//    漏电流一致性参数
    String GFCIConsisMax ;
//    启动电压
    String StartVolt ;
//   关机电压
    String ShutDownVolt ;
//    ISO阻抗
    String ISOLimit ;
//   重连时间
    String ReConnTime ;
//   故障清除时间
    String ErrClrTime ;
    // 有功功率限制系数
    String PowerLimited;
//   无功功率调节模式
    String ReactiveMode ;
//   无功功率系数
    String ReactiveValue ;
    //  10分钟电网电压上限
    String GridVolt10mHigh ;
//   电网电压上限
    String GridVoltHigh ;
//    电网电压下限
    String GridVoltLow ;
//    电网频率上限
    String GridFreqHigh ;
//    电网频率下限
    String GridFreqLow ;
//  电网电压上限2级
    String GridVoltHigh2 ;
//    电网电压下限2级
    String GridVoltLow2 ;
//    电网频率上限2级
    String GridFreqHigh2 ;
//    电网频率下限2级
    String GridFreqLow2 ;
//    电网电压上限跳闸时间
    String GridVoltHighTripTime ;
//    电网电压下限跳闸时间
    String GridVoltLowTripTime ;
//    电网电压上限2级跳闸时间
    String GridVoltHighTripTime2 ;
//    电网电压下限2级跳闸时间
    String GridVoltLowTripTime2 ;
//    电网频率上限跳闸时间
    String GridFreqHighTripTime ;
//    电网频率下限跳闸时间
    String GridFreqLowTripTime ;
//    电网频率上限2级跳闸时间
    String GridFreqHighTripTime2 ;
//    电网频率下限2级跳闸时间
    String GridFreqLowTripTime2 ;
//    无功功率调节电压上限参数
    String PowerAdjCoff1 ;
//  无功功率调节电压下限参数
    String PowerAdjCoff2 ;
//   无功功率滤波时间
    String PowerAdjCoff3 ;
//   有功功率调节比例系数
    String PowerAdjCoff4 ;

//    PV输入模式
    String  PVInputMode ;
    /**
     * This holder and the three below are created once per instance and reused by every
     * getBatteryParam, getProtectionParam, getFeatureParam and getRegulationParam call. Lists
     * returned earlier therefore point at the same object and see later updates.
     */
    ExpertBatteryResponse.PowerBattery powerBattery =new ExpertBatteryResponse.PowerBattery();
    ExpertProtectionResponse.ProtectionParam protectionParam=new ExpertProtectionResponse.ProtectionParam();
    ExpertFeatureResponse.FeatureParam featureParam=new ExpertFeatureResponse.FeatureParam();
    ExpertRegulationResponse.RegulationParam regulationParam=new ExpertRegulationResponse.RegulationParam();

    /**
     * The instance is created lazily by getInstance and reset to null by clear. Because the field
     * is public, other code can also replace it directly.
     */
    public static WifiGridBean wifiGridBean ;
    /**
     * Returns the existing instance. A new one is built only when the static field is null, which
     * happens on the first call or after clear. Values parsed earlier survive across calls until
     * then.
     */
    public static WifiGridBean getInstance() {
        if (wifiGridBean == null) {
            wifiGridBean = new WifiGridBean();
        }
        return wifiGridBean;
    }
    /**
     * The frame is read as hex text, two characters per byte, so a one-byte field spans 2
     * characters and a two-byte field spans 4. The string must be at least 138 characters long,
     * because the last read ends at character 138; a shorter string makes substring throw
     * StringIndexOutOfBoundsException before the later fields are set.
     */
    public  void setWifiGridParam_Part1(String data){

        // The byte at characters 4–5 is decoded only for the log. The offsets used below are fixed
        // and do not depend on it.
        Log.d("WifiGridBean","Part1 length: "+(BleUtils.unit16TO10_int(data.substring(4, 6))) );
        // Country and SafetyType are single bytes, at characters 6–7 and 8–9. They are decoded
        // straight to integers with no further formatting.
        Country=BleUtils.unit16TO10_int(data.substring(6, 8));
        Log.d("WifiGridBean","Country: "+Country );
        SafetyType=BleUtils.unit16TO10_int(data.substring(8, 10));
        Log.d("WifiGridBean","SafetyType: "+SafetyType );

        // FunMask keeps its four hex characters as they are, with no numeric conversion.
        // getFeatureParam forwards this raw text.
        FunMask=data.substring(10, 14);
        Log.d("WifiGridBean","FunMask: "+FunMask );
        PVVoltHigh=BleUtils.unit16TO10_int(data.substring(14, 18));
        Log.d("WifiGridBean","PVVoltHigh: "+PVVoltHigh );
        PVVoltLow=BleUtils.unit16TO10_int(data.substring(18, 22));
        Log.d("WifiGridBean","PVVoltLow: "+PVVoltLow );
        PVCurrMax=BleUtils.unit16TO10_int(data.substring(22, 26));
        Log.d("WifiGridBean","PVCurrMax: "+PVCurrMax );

        // Fields that pass through set1PointData, set2PointData or set3PointData are decoded first
        // and then reformatted by that helper. The result stored is the helper's output, not the
        // plain integer.
        BusVoltHigh=BleUtils.unit16TO10_int(data.substring(26, 30));
        BusVoltHigh=BleUtils.set1PointData(BusVoltHigh);
        Log.d("WifiGridBean","BusVoltHigh: "+BusVoltHigh );
        MpptVoltHigh=BleUtils.unit16TO10_int(data.substring(30, 34));
        MpptVoltHigh=BleUtils.set1PointData(MpptVoltHigh);
        Log.d("WifiGridBean","MpptVoltHigh: "+MpptVoltHigh );
        MpptVoltLow=BleUtils.unit16TO10_int(data.substring(34, 38));
        MpptVoltLow=BleUtils.set1PointData(MpptVoltLow);
        Log.d("WifiGridBean","MpptVoltLow: "+MpptVoltLow );
        InvCurrMax=BleUtils.unit16TO10_int(data.substring(38, 42));
        Log.d("WifiGridBean","InvCurrMax: "+InvCurrMax );
        DCIMax=BleUtils.unit16TO10_int(data.substring(42, 46));
        Log.d("WifiGridBean","DCIMax: "+DCIMax );
        GFCIMax=BleUtils.unit16TO10_int(data.substring(46, 50));
        Log.d("WifiGridBean","GFCIMax: "+GFCIMax );

        // Characters 50 to 65 are not read by this method; parsing resumes at character 66 with
        // StartVolt.
        StartVolt=BleUtils.unit16TO10_int(data.substring(66, 70));
        StartVolt=BleUtils.set1PointData(StartVolt);
        Log.d("WifiGridBean","StartVolt: "+StartVolt );
        ShutDownVolt=BleUtils.unit16TO10_int(data.substring(70, 74));
        ShutDownVolt=BleUtils.set1PointData(ShutDownVolt);
        Log.d("WifiGridBean","ShutDownVolt: "+ShutDownVolt );
        ISOLimit=BleUtils.unit16TO10_int(data.substring(74, 78));
        Log.d("WifiGridBean","ISOLimit: "+ISOLimit );
        ReConnTime=BleUtils.unit16TO10_int(data.substring(78, 82));
        Log.d("WifiGridBean","ReConnTime: "+ReConnTime );
        ErrClrTime=BleUtils.unit16TO10_int(data.substring(82, 86));
        Log.d("WifiGridBean","ErrClrTime: "+ErrClrTime );
        PowerLimited=BleUtils.unit16TO10_int(data.substring(86, 90));
        PowerLimited=BleUtils.set1PointData(PowerLimited);
        Log.d("WifiGridBean","PowerLimited: "+PowerLimited );
        ReactiveMode=BleUtils.unit16TO10_int(data.substring(90, 94));
        Log.d("WifiGridBean","ReactiveMode: "+ReactiveMode );
        ReactiveValue=BleUtils.unit16TO10_int(data.substring(94, 98));
        // ReactiveValue alone in this frame goes through set3PointData. getRegulationParam sends
        // it out as the value checked against the −0.8 to 1 bounds.
        ReactiveValue=BleUtils.set3PointData(ReactiveValue);
        Log.d("WifiGridBean","ReactiveValue: "+ReactiveValue );

        // Characters 98 to 117 are skipped, and the grid limits start at character 118. The last
        // field, GridFreqLow at characters 134–137, sets the 138-character minimum length.
        GridVolt10mHigh=BleUtils.unit16TO10_int(data.substring(118, 122));
        GridVolt10mHigh=BleUtils.set1PointData(GridVolt10mHigh);
        Log.d("WifiGridBean","GridVolt10mHigh: "+GridVolt10mHigh );
        GridVoltHigh=BleUtils.unit16TO10_int(data.substring(122, 126));
        GridVoltHigh=BleUtils.set1PointData(GridVoltHigh);
        Log.d("WifiGridBean","GridVoltHigh: "+GridVoltHigh );
        GridVoltLow=BleUtils.unit16TO10_int(data.substring(126, 130));
        GridVoltLow=BleUtils.set1PointData(GridVoltLow);
        Log.d("WifiGridBean","GridVoltLow: "+GridVoltLow );
        // Both grid frequency fields use set2PointData, while the voltage fields around them use
        // set1PointData.
        GridFreqHigh=BleUtils.unit16TO10_int(data.substring(130, 134));
        GridFreqHigh=BleUtils.set2PointData(GridFreqHigh);
        Log.d("WifiGridBean","GridFreqHigh: "+GridFreqHigh );
        GridFreqLow=BleUtils.unit16TO10_int(data.substring(134, 138));
        GridFreqLow=BleUtils.set2PointData(GridFreqLow);
        Log.d("WifiGridBean","GridFreqLow: "+GridFreqLow );
    }

    /**
     * The second frame must be at least 70 characters long, because PowerAdjCoff4 ends at
     * character 70. Its fields start at character 6 with no single-byte fields, so every value
     * here is a 4-character, two-byte field.
     */
    public  void setWifiGridParam_Part2(String data){
        Log.d("WifiGridBean","Part2 length: "+(BleUtils.unit16TO10_int(data.substring(4, 6))) );
        GridVoltHigh2=BleUtils.unit16TO10_int(data.substring(6, 10));
        GridVoltHigh2=BleUtils.set1PointData(GridVoltHigh2);
        Log.d("WifiGridBean","GridVoltHigh2: "+GridVoltHigh2 );
        GridVoltLow2=BleUtils.unit16TO10_int(data.substring(10, 14));
        GridVoltLow2=BleUtils.set1PointData(GridVoltLow2);
        Log.d("WifiGridBean","GridVoltLow2: "+GridVoltLow2 );
        GridFreqHigh2=BleUtils.unit16TO10_int(data.substring(14,18));
        GridFreqHigh2=BleUtils.set2PointData(GridFreqHigh2);
        Log.d("WifiGridBean","GridFreqHigh2: "+GridFreqHigh2 );
        GridFreqLow2=BleUtils.unit16TO10_int(data.substring(18,22));
        GridFreqLow2=BleUtils.set2PointData(GridFreqLow2);
        Log.d("WifiGridBean","GridFreqLow2: "+GridFreqLow2 );

        // Trip times use the local unit16TOTenInt rather than BleUtils and multiply the count by
        // 20. For example, "0032" gives 50, and 50 × 20 = "1000". Text that is not hex becomes 0
        // and is stored as "0". The largest 4-digit value, 65535, gives 1310700, which fits in an
        // int.
        GridVoltHighTripTime=String.valueOf(unit16TOTenInt(data.substring(22, 26))*20) ;
        Log.d("WifiGridBean","GridVoltHighTripTime: "+GridVoltHighTripTime );
        GridVoltLowTripTime=String.valueOf(unit16TOTenInt(data.substring(26, 30))*20);
        Log.d("WifiGridBean","GridVoltLowTripTime: "+GridVoltLowTripTime );
        GridVoltHighTripTime2=String.valueOf(unit16TOTenInt(data.substring(30, 34))*20);
        Log.d("WifiGridBean","GridVoltHighTripTime2: "+GridVoltHighTripTime2 );
        GridVoltLowTripTime2=String.valueOf(unit16TOTenInt(data.substring(34, 38))*20);
        Log.d("WifiGridBean","GridVoltLowTripTime2: "+GridVoltLowTripTime2 );
        GridFreqHighTripTime=String.valueOf(unit16TOTenInt(data.substring(38, 42))*20) ;
        Log.d("WifiGridBean","GridFreqHighTripTime: "+GridFreqHighTripTime );
        GridFreqLowTripTime=String.valueOf(unit16TOTenInt(data.substring(42, 46))*20) ;
        Log.d("WifiGridBean","GridFreqLowTripTime: "+GridFreqLowTripTime );
        GridFreqHighTripTime2 =String.valueOf(unit16TOTenInt(data.substring(46, 50))*20) ;
        Log.d("WifiGridBean","GridFreqHighTripTime2: "+GridFreqHighTripTime2 );
        GridFreqLowTripTime2  =String.valueOf(unit16TOTenInt(data.substring(50, 54))*20);
        Log.d("WifiGridBean","GridFreqLowTripTime2: "+GridFreqLowTripTime2 );

        // PowerAdjCoff1 and PowerAdjCoff2 go through set1PointData, PowerAdjCoff3 stays a plain
        // integer, and PowerAdjCoff4 uses set3PointData. getBatteryParam reads the first two, and
        // getFeatureParam reads the fourth.
        PowerAdjCoff1=BleUtils.unit16TO10_int(data.substring(54, 58));;
        PowerAdjCoff1=BleUtils.set1PointData(PowerAdjCoff1);
        Log.d("WifiGridBean","PowerAdjCoff1: "+PowerAdjCoff1 );
        PowerAdjCoff2=BleUtils.unit16TO10_int(data.substring(58, 62));
        PowerAdjCoff2=BleUtils.set1PointData(PowerAdjCoff2);
        Log.d("WifiGridBean","PowerAdjCoff2: "+PowerAdjCoff2 );
        PowerAdjCoff3=BleUtils.unit16TO10_int(data.substring(62, 66));
        Log.d("WifiGridBean","PowerAdjCoff3: "+PowerAdjCoff3 );
        PowerAdjCoff4=BleUtils.unit16TO10_int(data.substring(66, 70)); ;
        PowerAdjCoff4=BleUtils.set3PointData(PowerAdjCoff4);
        Log.d("WifiGridBean","PowerAdjCoff4: "+PowerAdjCoff4 );

    }
    /**
     * Parses the string as base-16 and returns 0 whenever parsing throws. That covers null, empty
     * text, characters that are not hex, and values beyond the int range, so a zero result cannot
     * be told apart from a real "0000". For example, "00FA" returns 250.
     */
    public int unit16TOTenInt(String unit16){
        int res=0;
        try {
            res=Integer.parseInt(unit16, 16);
        }catch(Exception e){
        }
        return res;

    }
    /**
     * Reads the PV input mode frame, which must be at least 10 characters long. Like the other
     * parse methods, it logs the length byte at characters 4–5 only for diagnostics, here under
     * the label "Part2 length".
     */
    public void setWifiGridPVmode(String data ){
        Log.d("WifiGridBean","Part2 length: "+(BleUtils.unit16TO10_int(data.substring(4, 6))) );
        // A two-byte field at characters 6–9, decoded to an integer string. getFeatureParam is the
        // only place that forwards it.
        PVInputMode=BleUtils.unit16TO10_int(data.substring(6, 10));
        Log.d("WifiGridBean","PVInputMode: "+PVInputMode );
    }
    /**
     * Copies PowerAdjCoff1 and PowerAdjCoff2 into the shared powerBattery holder, with bounds of
     * 200 to 300 for both. Each call returns a new list, but the element is always the same holder
     * object. The holder is null after clear, so this must be called on a fresh instance from
     * getInstance.
     */
    public List<ExpertBatteryResponse.PowerBattery> getBatteryParam() {
        List<ExpertBatteryResponse.PowerBattery> batteryList = new ArrayList<>();
        powerBattery.setPowerAdjCoff1Acturalvalue(getPowerAdjCoff1());
        powerBattery.setPowerAdjCoff2Acturalvalue(getPowerAdjCoff2());

        powerBattery.setPowerAdjCoff1Min("200");
        powerBattery.setPowerAdjCoff1Max("300");
        powerBattery.setPowerAdjCoff2Min("200");
        powerBattery.setPowerAdjCoff2Max("300");


        batteryList.add(powerBattery);
        return batteryList;
    }
    /**
     * Fills the shared protectionParam holder with every grid voltage, frequency and trip-time
     * value from both frames, plus BusVoltHigh and ISOLimit. The result is only complete after
     * setWifiGridParam_Part1 and setWifiGridParam_Part2 have both run. Like powerBattery, the
     * holder is null after clear.
     */
    public List<ExpertProtectionResponse.ProtectionParam> getProtectionParam(){
        List<ExpertProtectionResponse.ProtectionParam> protectionList = new ArrayList<>();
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
        protectionParam.setGridVoltHighTripTimeActuralvalue( getGridVoltHighTripTime());
        protectionParam.setGridVoltLowTripTimeActuralvalue(getGridVoltLowTripTime());
        protectionParam.setGridVoltHighTripTime2Acturalvalue(getGridVoltHighTripTime2());
        protectionParam.setGridVoltLowTripTime2Acturalvalue(getGridVoltLowTripTime2());
        protectionParam.setGridFreqHighTripTimeActuralvalue(getGridFreqHighTripTime());
        protectionParam.setGridFreqLowTripTimeActuralvalue(getGridFreqLowTripTime());
        protectionParam.setGridFreqHighTripTime2Acturalvalue(getGridFreqHighTripTime2());
        protectionParam.setGridFreqLowTripTime2Acturalvalue(getGridFreqLowTripTime2());

        // The bounds are constant strings. The holder carries them unchanged, and the parsed
        // values are not compared against them here.
        protectionParam.setISOLimitMin("30");
        protectionParam.setISOLimitMax("1000");

        // These bus voltage bounds are overwritten by the DeviceType_sub branch at the end of the
        // method, so the branch decides the final range.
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

        // The minimum of 20 equals one raw trip-time unit after the ×20 in setWifiGridParam_Part2.
        // The maximum of 1000000 lies below the largest value a 4-digit field can produce,
        // 1310700.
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

        // WifiUtils.DeviceType_sub must not be null, or equals throws. "S1" keeps the bus voltage
        // range at 500 to 600, and any other value, including an empty string, switches it to 900
        // to 1100.
        if(WifiUtils.DeviceType_sub.equals("S1")){
            protectionParam.setBusVoltHighMin("500");
            protectionParam.setBusVoltHighMax("600");

        }else{
            protectionParam.setBusVoltHighMin("900");
            protectionParam.setBusVoltHighMax("1100");
        }
        protectionList.add(protectionParam);
        return protectionList;
    }
    /**
     * Gathers feature values from the Part1 frame, PowerAdjCoff4 from Part2 and PVInputMode from
     * the PV mode frame. Fields whose frame has not been parsed yet are copied as null.
     */
    public List<ExpertFeatureResponse.FeatureParam> getFeatureParam() {
        List<ExpertFeatureResponse.FeatureParam> FeatureList = new ArrayList<>();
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

        // The PowerAdjCoff4 bounds of 0.9 to 1.1 are the same for every device type. They sit
        // outside the branch below.
        featureParam.setPowerAdjCoff4Min("0.9");
        featureParam.setPowerAdjCoff4Max("1.1");
        // The "S1" branch and the other branch set the same DCIMax, ReConnTime and ErrClrTime
        // bounds. The GFCIMax, MPPT voltage, StartVolt and ShutDownVolt ranges differ; for
        // example, MpptVoltHigh is 50 to 500 for "S1" and 160 to 950 otherwise.
        if(WifiUtils.DeviceType_sub.equals("S1")){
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
        FeatureList.add(featureParam);
        return FeatureList;
    }
    /**
     * Copies the power limit, reactive mode and reactive value into the shared regulationParam
     * holder. ReactiveMode is passed through with no bounds. The power limit allows 0 to 110, and
     * ReactiveValue is paired with bounds of −0.8 to 1.
     */
    public List<ExpertRegulationResponse.RegulationParam> getRegulationParam() {
        List<ExpertRegulationResponse.RegulationParam> RegulationList = new ArrayList<>();

        regulationParam.setPowerLimitedActuralvalue(getPowerLimited());
        regulationParam.setReactiveMode(getReactiveMode());
        regulationParam.setPowerLimitedMin("0");
        regulationParam.setPowerLimitedMax("110");
        regulationParam.setPFVALUEMin("-0.8");
        regulationParam.setPFVALUEMax("1");
        regulationParam.setPFVALUEActuralvalue(getReactiveValue());
        RegulationList.add(regulationParam);
        return RegulationList;
    }

    /**
     * Resets the static instance so the next getInstance call builds a new object with fresh
     * holders. powerBattery and protectionParam on this old object become null, while
     * featureParam, regulationParam and the parsed strings stay set. A caller keeping the old
     * reference must not call getBatteryParam or getProtectionParam on it afterward.
     */
    public void clear(){
        wifiGridBean=null;
        powerBattery =null;
        protectionParam=null;
    }


    /**
     * The getters and setters below read and write the fields directly, with no conversion. A
     * setter called after a parse overrides the parsed value until the next parse of the same
     * frame.
     */
    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getSafetyType() {
        return SafetyType;
    }

    public void setSafetyType(String safetyType) {
        SafetyType = safetyType;
    }

    public String getFunMask() {
        return FunMask;
    }

    public void setFunMask(String funMask) {
        FunMask = funMask;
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
     * The four consistency values (GVConsisMax, GFConsisMax, DCIConsisMax, GFCIConsisMax) are not
     * filled by any parse method and stay null unless their setters are called. None of the four
     * response getters reads them.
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
     * The trip-time getters return the already multiplied value as text, for example "1000" for a
     * raw count of 50. They do not return the raw count.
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
     * getBatteryParam reads PowerAdjCoff1 and PowerAdjCoff2, and getFeatureParam reads
     * PowerAdjCoff4.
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

    public String getPowerAdjCoff4() {
        return PowerAdjCoff4;
    }

    public void setPowerAdjCoff4(String powerAdjCoff4) {
        PowerAdjCoff4 = powerAdjCoff4;
    }

    /**
     * PVInputMode is filled only by setWifiGridPVmode or this setter, and getFeatureParam forwards
     * it unchanged.
     */
    public String getPVInputMode() {
        return PVInputMode;
    }

    public void setPVInputMode(String PVInputMode) {
        this.PVInputMode = PVInputMode;
    }
}
