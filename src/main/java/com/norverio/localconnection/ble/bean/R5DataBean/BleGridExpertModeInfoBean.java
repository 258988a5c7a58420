/*
 * Decodes an expert-mode settings frame, a string of hex characters, into named protection and
 * control values. All parsing happens in the constructor. It keeps the raw frame, then reads fixed
 * slices in ascending order and converts each to a decimal string. Many fields are then passed
 * through set1PointData, set2PointData or set3PointData, while FunMask becomes a bit string
 * instead. Any exception is printed and stops parsing, so fields read before the failure keep
 * their values and later ones stay null. The setters only store values; none of them reparses the
 * frame.
 */
package com.norverio.localconnection.ble.bean.R5DataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

/**
 * A frame must be at least 290 characters long for every field to be filled, because PVInputMode,
 * the last slice, sits at 286-290.
 */
public class  BleGridExpertModeInfoBean {
    /**
     * Raw frame as passed to the constructor. It is stored before any parsing, so getData and
     * getExpertData return it even when decoding fails.
     */
    private String ExpertData;
    /**
     * Decimal form of hex characters 4-6, not the length of ExpertData.
     */
    private String length;
    private String SafetyType;
    /**
     * Bit-string form of the four hex characters at 42-46, not a number.
     */
    private String FunMask;
    private String PowerLimited;
    private String Country;
    private String ReactiveValue;
    private String ReactiveMode;
    /**安规信息*/
    private String BusVoltHigh;  //母线过压
    private String MpptVoltHigh;   //MPPT过压
    private String MpptVoltLow;   //MPPT欠压
    private String DCIMax;  //直流电流注入上限
    private String GFCIMax;   //对地电流上限
    private String StartVolt;  //启动电压
    private String ShutDownVolt;  //关闭电压
    private String ISOLimit;  //绝缘阻抗
    private String ReConnTime;   //重连时间
    private String ErrClrTime;  //故障自清除时间
    private String GridVolt10mHigh; //10分钟过压点
    private String GridVoltHigh;    //过压保护点1
    private String GridVoltLow;    //欠压保护点1
    private String GridFreqHigh;   //高频保护点1
    private String GridFreqLow;   //低频保护点1
    private String GridVoltHigh2;   //过压保护点2
    private String GridVoltLow2;  //欠压保护点2
    private String GridFreqHigh2;  //高频保护点2
    private String GridFreqLow2;  //低频保护点2
    private String GridVoltHighTripTime;   //过压保护点1时间
    private String GridVoltLowTripTime;   //欠压保护点1时间
    private String GridVoltHighTripTime2;  //过压保护点2时间
    private String GridVoltLowTripTime2;   //欠压保护点2时间
    private String GridFreqHighTripTime;  //高频保护点1时间
    private String GridFreqLowTripTime;  //低频保护点1时间
    private String GridFreqHighTripTime2; //高频保护点2时间
    private String GridFreqLowTripTime2;   //低频保护点2时间
    private String PowerAdjCoff1;
    private String PowerAdjCoff2;
    private String PowerAdjCoff3;
    private String PowerAdjCoff4;
    private String PVInputMode;   //PV输入模式


    public BleGridExpertModeInfoBean(String data) {
        try {
            ExpertData = data;
            AppLog.d("data: " + data);
            String Length = data.substring(4,6);
            length = BleUtils.unit16TO10_int(Length);
            AppLog.d("length: " + length);
            // Characters 6-38 are not read apart from the length at 4-6. Country and safety type
            // are one byte each, at 38-40 and 40-42, and keep their plain decimal form.
            String country = data.substring(38,40);
            Country = BleUtils.unit16TO10_int(country);
            AppLog.d("Country: " + Country);
            String safeType = data.substring(40,42);
            SafetyType = BleUtils.unit16TO10_int(safeType);
            AppLog.d("SafetyType: " + SafetyType);
            String funMask = data.substring(42,46);
            // Four hex characters hold 16 bits, and toBinary16String is used here instead of
            // decimal conversion. The log line just before it prints the raw hex so the two forms
            // can be compared.
            FunMask = BleUtils.toBinary16String(funMask);
            AppLog.d("逆变器功能字: " + data.substring(42,46));
            AppLog.d("FunMask: " + FunMask);

            // Characters 46-58 are skipped. From here on, each slice is known by the field it is
            // assigned to, not by its local variable name. Bus and MPPT voltages go through
            // set1PointData.
            String pvValMax = data.substring(58,62);
            BusVoltHigh = BleUtils.unit16TO10_int(pvValMax);
            BusVoltHigh = BleUtils.set1PointData(BusVoltHigh);
            AppLog.d("BusVoltHigh: " + BusVoltHigh);
            String pvValMin = data.substring(62,66);
            MpptVoltHigh = BleUtils.unit16TO10_int(pvValMin);
            MpptVoltHigh = BleUtils.set1PointData(MpptVoltHigh);
            AppLog.d("MpptVoltHigh: " + MpptVoltHigh);
            // MpptVoltLow is the third of three back-to-back slices starting at 58; characters
            // 70-74 are then skipped before DCIMax.
            String agvValMax = data.substring(66,70);
            MpptVoltLow = BleUtils.unit16TO10_int(agvValMax);
            MpptVoltLow = BleUtils.set1PointData(MpptVoltLow);
            AppLog.d("MpptVoltLow: " + MpptVoltLow);
            String agvValMin = data.substring(74,78);
            // DCIMax and GFCIMax keep the plain decimal value with no set-point call, unlike the
            // voltage fields around them.
            DCIMax = BleUtils.unit16TO10_int(agvValMin);
            AppLog.d("DCIMax: " + DCIMax);
            String tmpValMax = data.substring(78,82);
            GFCIMax = BleUtils.unit16TO10_int(tmpValMax);
            AppLog.d("GFCIMax: " + GFCIMax);
            // Characters 82-98 are skipped. StartVolt and ShutDownVolt go through set1PointData,
            // like the bus and MPPT voltages.
            String tmpValMin = data.substring(98,102);
            StartVolt = BleUtils.unit16TO10_int(tmpValMin);
            StartVolt = BleUtils.set1PointData(StartVolt);
            AppLog.d("StartVolt: " + StartVolt);
            String constPowerValMax = data.substring(102,106);
            ShutDownVolt = BleUtils.unit16TO10_int(constPowerValMax);
            ShutDownVolt = BleUtils.set1PointData(ShutDownVolt);
            AppLog.d("ShutDownVolt: " + ShutDownVolt);
            String recoveryTimeValMax = data.substring(106,110);
            // ISOLimit, ReConnTime and ErrClrTime, at 106-118, are stored as plain decimal
            // strings.
            ISOLimit = BleUtils.unit16TO10_int(recoveryTimeValMax);
            AppLog.d("ISOLimit: " + ISOLimit);
            String recoveryTimeValMin = data.substring(110,114);
            ReConnTime = BleUtils.unit16TO10_int(recoveryTimeValMin);
            AppLog.d("ReConnTime: " + ReConnTime);
            String BatteryCapacityValMin = data.substring(114,118);
            ErrClrTime = BleUtils.unit16TO10_int(BatteryCapacityValMin);
            AppLog.d("ErrClrTime: " + ErrClrTime);

            // PowerLimited, at 118-122, is the only value between 106 and 130 that is passed
            // through set1PointData.
            String BatteryCapacityValMax = data.substring(118,122);
            PowerLimited = BleUtils.unit16TO10_int(BatteryCapacityValMax);
            PowerLimited = BleUtils.set1PointData(PowerLimited);
            AppLog.d("PowerLimited: " + PowerLimited);
            // ReactiveMode stays a plain decimal. ReactiveValue is logged both before and after
            // set3PointData, so only the log shows its unscaled form.
            String LowVoltageRideThroughMode = data.substring(122,126);
            ReactiveMode = BleUtils.unit16TO10_int(LowVoltageRideThroughMode);
            AppLog.d("ReactiveMode: " + ReactiveMode);
            String LowVoltageRideThroughTime = data.substring(126,130);
            ReactiveValue = BleUtils.unit16TO10_int(LowVoltageRideThroughTime);
            AppLog.d("ReactiveValue1111: " + ReactiveValue);
            ReactiveValue = BleUtils.set3PointData(ReactiveValue);
            AppLog.d("ReactiveValue2222: " + ReactiveValue);

            // Characters 130-150 are skipped. The grid protection block starts here with
            // four-character slices up to 186. Voltage thresholds use set1PointData and frequency
            // thresholds use set2PointData. The first set alternates volt high, volt low, freq
            // high, freq low, and the second set repeats that order.
            String recoveryTimeValMax10m = data.substring(150,154);
            GridVolt10mHigh = BleUtils.unit16TO10_int(recoveryTimeValMax10m);
            GridVolt10mHigh = BleUtils.set1PointData(GridVolt10mHigh);
            AppLog.d("GridVolt10mHigh: " + GridVolt10mHigh);
            String danceStartTime = data.substring(154,158);
            GridVoltHigh = BleUtils.unit16TO10_int(danceStartTime);
            GridVoltHigh = BleUtils.set1PointData(GridVoltHigh);
            AppLog.d("GridVoltHigh: " + GridVoltHigh);
            String danceControlType = data.substring(158,162);
            GridVoltLow = BleUtils.unit16TO10_int(danceControlType);
            GridVoltLow = BleUtils.set1PointData(GridVoltLow);
            AppLog.d("GridVoltLow: " + GridVoltLow);
            String danceControlTime = data.substring(162,166);
            GridFreqHigh = BleUtils.unit16TO10_int(danceControlTime);
            GridFreqHigh = BleUtils.set2PointData(GridFreqHigh);
            AppLog.d("GridFreqHigh: " + GridFreqHigh);
            String danceInsertData = data.substring(166,170);
            GridFreqLow = BleUtils.unit16TO10_int(danceInsertData);
            GridFreqLow = BleUtils.set2PointData(GridFreqLow);
            AppLog.d("GridFreqLow: " + GridFreqLow);
            String danceDeepDroop = data.substring(170,174);
            GridVoltHigh2 = BleUtils.unit16TO10_int(danceDeepDroop);
            GridVoltHigh2 = BleUtils.set1PointData(GridVoltHigh2);
            AppLog.d("GridVoltHigh2: " + GridVoltHigh2);
            String danceFreDroop = data.substring(174,178);
            GridVoltLow2 = BleUtils.unit16TO10_int(danceFreDroop);
            GridVoltLow2 = BleUtils.set1PointData(GridVoltLow2);
            AppLog.d("GridVoltLow2: " + GridVoltLow2);
            String danceIGrid = data.substring(178,182);
            GridFreqHigh2 = BleUtils.unit16TO10_int(danceIGrid);
            GridFreqHigh2 = BleUtils.set2PointData(GridFreqHigh2);
            AppLog.d("GridFreqHigh2: " + GridFreqHigh2);
            String danceIaPri = data.substring(182,186);
            GridFreqLow2 = BleUtils.unit16TO10_int(danceIaPri);
            GridFreqLow2 = BleUtils.set2PointData(GridFreqLow2);
            AppLog.d("GridFreqLow2: " + GridFreqLow2);

            // The eight trip times at 186-218 keep plain decimal values. Their order differs from
            // the thresholds: all four voltage times come first, then all four frequency times.
            String danceIbPri = data.substring(186,190);
            GridVoltHighTripTime = BleUtils.unit16TO10_int(danceIbPri);
            AppLog.d("GridVoltHighTripTime: " + GridVoltHighTripTime);
            String danceIcPri = data.substring(190,194);
            GridVoltLowTripTime = BleUtils.unit16TO10_int(danceIcPri);
            AppLog.d("GridVoltLowTripTime: " + GridVoltLowTripTime);
            String danceConCtrllTime = data.substring(194,198);
            GridVoltHighTripTime2 = BleUtils.unit16TO10_int(danceConCtrllTime);
            AppLog.d("GridVoltHighTripTime2: " + GridVoltHighTripTime2);
            String danceCapIaPri = data.substring(198,202);
            GridVoltLowTripTime2 = BleUtils.unit16TO10_int(danceCapIaPri);
            AppLog.d("GridVoltLowTripTime2: " + GridVoltLowTripTime2);
            String IND_OFFSET_Vgrid = data.substring(202,206);
            GridFreqHighTripTime = BleUtils.unit16TO10_int(IND_OFFSET_Vgrid);
            AppLog.d("GridFreqHighTripTime: " + GridFreqHighTripTime);
            String CAP_OFFSET_Vgrid = data.substring(206,210);
            GridFreqLowTripTime = BleUtils.unit16TO10_int(CAP_OFFSET_Vgrid);
            AppLog.d("GridFreqLowTripTime: " + GridFreqLowTripTime);
            String CONV_OFFSET_Vgrid = data.substring(210,214);
            GridFreqHighTripTime2 = BleUtils.unit16TO10_int(CONV_OFFSET_Vgrid);
            AppLog.d("GridFreqHighTripTime2: " + GridFreqHighTripTime2);
            String Vab_LPF_Angle = data.substring(214,218);
            GridFreqLowTripTime2 = BleUtils.unit16TO10_int(Vab_LPF_Angle);
            AppLog.d("GridFreqLowTripTime2: " + GridFreqLowTripTime2);

            // The four adjustment coefficients at 218-234 are handled differently from one
            // another. Coefficients 1 and 2 use set1PointData, 3 stays a plain decimal, and 4 uses
            // set3PointData.
            String CommPowerSlope = data.substring(218,222);
            PowerAdjCoff1 = BleUtils.unit16TO10_int(CommPowerSlope);
            PowerAdjCoff1 = BleUtils.set1PointData(PowerAdjCoff1);
            AppLog.d("PowerAdjCoff1: " + PowerAdjCoff1);
            String ThreadPower = data.substring(222,226);
            PowerAdjCoff2 = BleUtils.unit16TO10_int(ThreadPower);
            PowerAdjCoff2 = BleUtils.set1PointData(PowerAdjCoff2);
            AppLog.d("PowerAdjCoff2: " + PowerAdjCoff2);
            String PowerOnTime = data.substring(226,230);
            PowerAdjCoff3 = BleUtils.unit16TO10_int(PowerOnTime);
            AppLog.d("PowerAdjCoff3: " + PowerAdjCoff3);
            String ReversePower = data.substring(230,234);
            PowerAdjCoff4 = BleUtils.unit16TO10_int(ReversePower);
            PowerAdjCoff4 = BleUtils.set3PointData(PowerAdjCoff4);
            AppLog.d("PowerAdjCoff4: " + PowerAdjCoff4);
            // Characters 234-286 are skipped. PVInputMode is the final slice and keeps its plain
            // decimal value, so an exception anywhere earlier leaves it null.
            String VoltReactive = data.substring(286,290);
            PVInputMode = BleUtils.unit16TO10_int(VoltReactive);
            AppLog.d("PVInputMode: " + PVInputMode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw frame, the same value as getExpertData.
     */
    public String getData() {
        return ExpertData;
    }

    /**
     * Only replaces the stored raw frame; the decoded fields keep the values the constructor read.
     * setExpertData does the same.
     */
    public void setData(String expertData) {
        ExpertData = expertData;
    }

    /**
     * Decimal string read from characters 4-6 of the frame.
     */
    public String getLength() {
        return length;
    }

    /**
     * Like every setter here, it overwrites one field and leaves the raw frame and the other
     * fields as they are.
     */
    public void setLength(String length) {
        this.length = length;
    }

    public String getSafetyType() {
        return SafetyType;
    }

    public void setSafetyType(String safetyType) {
        SafetyType = safetyType;
    }

    /**
     * A bit string from toBinary16String; it is null if parsing stopped before 46.
     */
    public String getFunMask() {
        return FunMask;
    }

    public void setFunMask(String funMask) {
        FunMask = funMask;
    }

    /**
     * Value from 218-222 after set1PointData.
     */
    public String getPowerAdjCoff1() {
        return PowerAdjCoff1;
    }

    /**
     * Plain decimal from 226-230, with no set-point call.
     */
    public String getPowerAdjCoff3() {
        return PowerAdjCoff3;
    }

    public void setPowerAdjCoff3(String powerAdjCoff3) {
        PowerAdjCoff3 = powerAdjCoff3;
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

    /**
     * Value from 58-62 after set1PointData, not the raw decimal.
     */
    public String getBusVoltHigh() {
        return BusVoltHigh;
    }

    public void setBusVoltHigh(String busVoltHigh) {
        BusVoltHigh = busVoltHigh;
    }

    /**
     * Plain decimal from 106-110.
     */
    public String getISOLimit() {
        return ISOLimit;
    }

    public void setISOLimit(String ISOLimit) {
        this.ISOLimit = ISOLimit;
    }

    /**
     * Value from 150-154 after set1PointData.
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

    /**
     * Value from 162-166 after set2PointData; the voltage thresholds use set1PointData instead.
     */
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
     * Plain decimal from 186-190; none of the trip times go through a set-point call.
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

    /**
     * Plain decimal from 206-210, the sixth trip-time slice.
     */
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

    /**
     * Plain decimal from 74-78.
     */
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
     * Plain decimal from 110-114.
     */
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

    /**
     * Value from 98-102 after set1PointData.
     */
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

    /**
     * Value from 230-234 after set3PointData, the only coefficient scaled that way.
     */
    public String getPowerAdjCoff4() {
        return PowerAdjCoff4;
    }

    public void setPowerAdjCoff4(String powerAdjCoff4) {
        PowerAdjCoff4 = powerAdjCoff4;
    }

    /**
     * Null when the frame is shorter than 290 characters or parsing stopped earlier.
     */
    public String getPVInputMode() {
        return PVInputMode;
    }

    public void setPVInputMode(String PVInputMode) {
        this.PVInputMode = PVInputMode;
    }

    /**
     * Value from 118-122 after set1PointData.
     */
    public String getPowerLimited() {
        return PowerLimited;
    }

    public void setPowerLimited(String powerLimited) {
        PowerLimited = powerLimited;
    }

    /**
     * Decimal code from 38-40. No name lookup happens in this class, unlike
     * BleGridDataBean.setSafeTypeData.
     */
    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    /**
     * Value after set3PointData; the unscaled value only appears in the log.
     */
    public String getReactiveValue() {
        return ReactiveValue;
    }

    public void setReactiveValue(String reactiveValue) {
        ReactiveValue = reactiveValue;
    }

    /**
     * Plain decimal from 122-126.
     */
    public String getReactiveMode() {
        return ReactiveMode;
    }

    public void setReactiveMode(String reactiveMode) {
        ReactiveMode = reactiveMode;
    }

    public String getExpertData() {
        return ExpertData;
    }

    public void setExpertData(String expertData) {
        ExpertData = expertData;
    }
}
