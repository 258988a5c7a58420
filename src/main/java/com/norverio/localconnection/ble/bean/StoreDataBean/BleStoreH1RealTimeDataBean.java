/*
 * Holds one snapshot of inverter real-time readings as display strings. Five parse methods fill
 * it, each taking a hex reply string, skipping its first six characters and cutting fixed
 * four-character words at offset 6 + 4k for word k. Every reading field starts as "N/A", so a
 * group that has not been parsed yet reads as "N/A" through its getter. Each parse method writes
 * only its own group of fields, so the methods can be called in any order and more than once, with
 * the last call winning. Most readings go through a BleUtils conversion, then an optional point
 * helper, then a unit suffix that is added only when the value is not "N/A".
 */
package com.norverio.localconnection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

public class BleStoreH1RealTimeDataBean {

    /**
     * Has no default value and no parse method assigns it, so its getter returns null until
     * setMeterModeSet is called.
     */
    private String MeterModeSet;//电表模式

    //当前流向
    private String PV_direction="N/A";
    private String Battery_direction="N/A";
    private String Grid_direction="N/A";
    private String OutPut_direction="N/A";

    //光伏      PV 1
    private String PV1Volt="N/A";
    private String PV1Curr="N/A";
    private String PV1Power="N/A";
    //光伏      PV 2
    private String PV2Volt="N/A";
    private String PV2Curr="N/A";
    private String PV2Power="N/A";
    //电池类型与容量
    private String BatType="N/A";
    private String BatCapcity="N/A";
    //电池信息
    private String BatVolt="N/A";
    private String BatCurr="N/A";
    /**
     * parseBatteryPower skips words 2, 3 and 5 of its reply, so BatCurr1, BatCurr2 and BatTempC
     * keep "N/A" unless their setters are called.
     */
    private String BatCurr1="N/A";
    private String BatCurr2="N/A";
    private String BatPower="N/A";
    private String BatTempC="N/A";
    private String BatEnergyPercent="N/A";
    //输出回路（负载）
    private String ROutVolt="N/A";
    private String ROutCurr="N/A";
    private String ROutFreq="N/A";
    /**
     * parseLoadInfo skips word 3 (chars 18 to 22), so ROutDVI keeps "N/A" unless its setter is
     * called.
     */
    private String ROutDVI="N/A";
    private String ROutPowerWatt="N/A"; //负载有功功率
    private String ROutPowerVA="N/A";   //负载视在功率
    //市电表      R相    Meter
    private String RGridVolt="N/A";
    private String RGridCurr="N/A";
    private String RGridFreq="N/A";
    /**
     * In every phase block parseGridPowerInfo reads only words 0, 1, 2 and 4, so the DCI, VA and
     * PF fields of the R, S and T phases keep "N/A" unless their setters are called.
     */
    private String RGridDCI="N/A";
    private String RGridPowerWatt="N/A"; //市电表有功功率
    private String RGridPowerVA="N/A";   //市电表视在功率
    private String RGridPowerPF="N/A";
    //市电表      S相    Meter
    private String SGridVolt="N/A";
    private String SGridCurr="N/A";
    private String SGridFreq="N/A";
    private String SGridDCI="N/A";
    private String SGridPowerWatt="N/A"; //市电表有功功率
    private String SGridPowerVA="N/A";   //市电表视在功率
    private String SGridPowerPF="N/A";
    //市电表      T相    Meter
    private String TGridVolt="N/A";
    private String TGridCurr="N/A";
    private String TGridFreq="N/A";
    private String TGridDCI="N/A";
    private String TGridPowerWatt="N/A"; //市电表有功功率
    private String TGridPowerVA="N/A";   //市电表视在功率
    private String TGridPowerPF="N/A";


    /**
     * 解析流向的数据
     */
    public void parseDirectionData(String value){
        //  下标
        //   01030E
        //   00  00     PV流向
        //   00  00     电池流向
        //   FF  FF     市电流向
        //   00  00     负载流向
        PV_direction = BleUtils.unit16TO10_int(value.substring(6, 10));
        // Direction words are stored as converted, with no point helper and no unit. The reply
        // must hold at least 22 characters (6 + 4 words × 4), or substring throws
        // StringIndexOutOfBoundsException.
        AppLog.d("PV_direction:"+ PV_direction);

        // Battery and grid directions (words 1 and 2) go through int16To10, while PV and output
        // directions (words 0 and 3) go through unit16TO10_int. Keep each word on its own helper
        // when editing.
        Battery_direction = BleUtils.int16To10(value.substring(10,14));
        AppLog.d("Battery_direction:"+Battery_direction);

        Grid_direction = BleUtils.int16To10(value.substring(14,18));
        AppLog.d("Grid_direction:"+Grid_direction);

        OutPut_direction = BleUtils.unit16TO10_int(value.substring(18,22));
        AppLog.d("OutPut_direction:"+ OutPut_direction);
    }
    /**
     * 解析光伏的数据
     */
    public void parsePvData(String value){
        //  下标
        //   0103242
        //   00 E1      PV1电压
        //   00 06      PV1电流
        //   00 4A      PV1功率
        //   00 00      PV2电压
        //   00 00      PV2电流
        //   00 00      PV2功率
        PV1Volt = BleUtils.unit16TO10_int(value.substring(6, 10));
        // PV1 voltage is word 0 (chars 6 to 10). Voltages go through set1PointData, currents
        // through set2PointData, and power gets no point helper.
        PV1Volt= BleUtils.set1PointData(PV1Volt);
        // The unit is appended only when the chain gives something other than "N/A", so a missing
        // value shows as "N/A" and not "N/AV".
        PV1Volt = "N/A".equals(PV1Volt)?"N/A":PV1Volt+"V";
        AppLog.d("PV1Volt:"+PV1Volt);

        // PV1 current is word 1 (chars 10 to 14). It is read with int16To10, unlike the voltage
        // and power words of the same reply.
        PV1Curr = BleUtils.int16To10(value.substring(10,14));
        PV1Curr= BleUtils.set2PointData(PV1Curr);
        PV1Curr = "N/A".equals(PV1Curr)?"N/A":PV1Curr+"A";
        AppLog.d("PV1Curr:"+PV1Curr);

        // PV1 power is word 2 (6 + 2×4 = 14 to 18). It is kept as converted, with only the "W"
        // suffix added.
        PV1Power = BleUtils.unit16TO10_int(value.substring(14,18));
        PV1Power = "N/A".equals(PV1Power)?"N/A":PV1Power+"W";
        AppLog.d("PV1Power:"+ PV1Power);

        // PV2 repeats the PV1 layout three words later: voltage at word 3 (18 to 22), current at
        // word 4 (22 to 26) and power at word 5 (26 to 30). The reply therefore needs at least 30
        // characters.
        PV2Volt = BleUtils.unit16TO10_int(value.substring(18,22));
        PV2Volt= BleUtils.set1PointData(PV2Volt);
        PV2Volt = "N/A".equals(PV2Volt)?"N/A":PV2Volt+"V";
        AppLog.d("PV2Volt:"+PV2Volt);

        PV2Curr = BleUtils.int16To10(value.substring(22,26));
        PV2Curr= BleUtils.set2PointData(PV2Curr);
        PV2Curr = "N/A".equals(PV2Curr)?"N/A":PV2Curr+"A";
        AppLog.d("PV2Curr:"+PV2Curr);

        PV2Power = BleUtils.unit16TO10_int(value.substring(26,30));
        PV2Power = "N/A".equals(PV2Power)?"N/A":PV2Power+"W";
        AppLog.d("PV2Power:"+ PV2Power);

    }
    /**
     * 电池类型与容量
     */
    public void parseBatteryTypeAndCapcityData(String value){
        //  下标
        //   01030402
        //   00  02       电池类型
        //   00  64       电池容量
        BatType = BleUtils.unit16TO10_int(value.substring(6, 10));
        // Battery type is word 0 and is stored as the converted number, with no point helper and
        // no unit.
        AppLog.d("BatType:"+ BatType);

        // Capacity is word 1 (chars 10 to 14), read with int16To10 and given an "Ah" suffix. The
        // reply needs at least 14 characters.
        BatCapcity = BleUtils.int16To10(value.substring(10,14));
        BatCapcity = "N/A".equals(BatCapcity)?"N/A":BatCapcity+"Ah";
        AppLog.d("BatCapcity:"+BatCapcity);
    }
    /**
     * 电池电量
     */
    public void parseBatteryPower(String value){
        //  下标
        //   0103240A
        //   00  EF    电池电压
        //   00  04    电池电流
        //   8589      电池电流1
        //   8513      电池电流2
        //   00  00    电池功率
        //   00  00    电池温度
        //   00  00    电池SOC
        BatVolt = BleUtils.unit16TO10_int(value.substring(6, 10));
        // Battery voltage is word 0 and uses the same one-point helper and "V" suffix as the PV
        // voltages.
        BatVolt= BleUtils.set1PointData(BatVolt);
        BatVolt = "N/A".equals(BatVolt)?"N/A":BatVolt+"V";
        AppLog.d("BatVolt:"+BatVolt);

        // Battery current is word 1 and goes through set2PointDataS, the same helper the grid
        // currents use, rather than the set2PointData used for PV currents.
        BatCurr = BleUtils.int16To10(value.substring(10,14));
        BatCurr= BleUtils.set2PointDataS(BatCurr);
        BatCurr = "N/A".equals(BatCurr)?"N/A":BatCurr+"A";
        AppLog.d("BatCurr:"+BatCurr);

        // Battery power is word 4 (6 + 4×4 = 22 to 26). Words 2 and 3 at chars 14 to 22 are
        // skipped.
        BatPower = BleUtils.int16To10(value.substring(22,26));
        BatPower = "N/A".equals(BatPower)?"N/A":BatPower+"W";
        AppLog.d("BatPower:"+BatPower);

        // SOC is word 6 (6 + 6×4 = 30 to 34), so the reply needs at least 34 characters. Word 5 at
        // 26 to 30 is skipped.
        BatEnergyPercent = BleUtils.unit16TO10_int(value.substring(30,34));
        // The SOC goes through the two-point helper before "%" is added, so the suffix follows the
        // helper's output.
        BatEnergyPercent = BleUtils.set2PointData(BatEnergyPercent);
        BatEnergyPercent = "N/A".equals(BatEnergyPercent)?"N/A":BatEnergyPercent+"%";
        AppLog.d("BatEnergyPercent:"+BatEnergyPercent);
    }
    /**
     * 负载信息
     */
    public void parseLoadInfo(String value){
        //  下标
        //   0103281A
        //   00  E7    负载 R相电压
        //   00  00    负载 R相电流
        //   00  00    负载 R相频率
        //   00  00    负载 R相DVI
        //   00  00    负载 R相有功功率
        //   00  00    负载 R相视在功率
        ROutVolt = BleUtils.unit16TO10_int(value.substring(6, 10));
        // Load voltage is word 0 and uses the one-point helper.
        ROutVolt = BleUtils.set1PointData(ROutVolt);
        // In this method the log runs before the unit is appended, unlike parsePvData, so the log
        // shows the bare value.
        AppLog.d("ROutVolt:"+ROutVolt);
        ROutVolt = "N/A".equals(ROutVolt)?"N/A":ROutVolt+"V";

        // Load current is word 1, read with unit16TO10_int. Grid currents are read with int16To10
        // instead.
        ROutCurr = BleUtils.unit16TO10_int(value.substring(10,14));
        ROutCurr = BleUtils.set2PointData(ROutCurr);
        AppLog.d("ROutCurr:"+ROutCurr);
        ROutCurr = "N/A".equals(ROutCurr)?"N/A":ROutCurr+"A";

        // Load frequency is word 2 (chars 14 to 18), given two points and an "Hz" suffix.
        ROutFreq = BleUtils.unit16TO10_int(value.substring(14,18));
        ROutFreq = BleUtils.set2PointData(ROutFreq);
        AppLog.d("ROutFreq:"+ROutFreq);
        ROutFreq = "N/A".equals(ROutFreq)?"N/A":ROutFreq+"Hz";

        // Active power is word 4 (6 + 4×4 = 22 to 26). The code jumps over word 3 at chars 18 to
        // 22.
        ROutPowerWatt = BleUtils.unit16TO10_int(value.substring(22,26));
        AppLog.d("ROutPowerWatt:"+ ROutPowerWatt);
        ROutPowerWatt = "N/A".equals(ROutPowerWatt)?"N/A":ROutPowerWatt+"W";

        // Apparent power is word 5 (26 to 30), so the reply needs at least 30 characters. No point
        // helper is applied before "VA".
        ROutPowerVA = BleUtils.unit16TO10_int(value.substring(26,30));
        AppLog.d("ROutPowerVA:"+ ROutPowerVA);
        ROutPowerVA = "N/A".equals(ROutPowerVA)?"N/A":ROutPowerVA+"VA";

    }

    /**
     * 电网信息
     */
    public void parseGridPowerInfo(String value){
        //  下标
        //   01035A00
        //   00  F4     市电表R相电压
        //   00  00     市电表R相电流
        //   00  00     市电表R相频率
        //   00  00     市电表R相DCI
        //   00  00     市电表R相有功功率
        //   00  00     市电表R相视在功率
        //   00  00     市电表R相功率因素
        //   00 F4      市电表S相电压
        //   00 00      市电表S相电流
        //   00 00      市电表S相频率
        //   00 00      市电表S相DCI
        //   00 00      市电表S相有功功率
        //   00 00      市电表S相视在功率
        //   00 00      市电表S相功率因素
        //   00 F5      市电表T相电压
        //   00 00      市电表T相电流
        //   00 00      市电表T相频率
        //   00 00      市电表T相DCI
        //   00 00      市电表T相有功功率
        //   00 00      市电表T相视在功率
        //   00 00      市电表T相功率因素
        //
        RGridVolt = BleUtils.unit16TO10_int(value.substring(6, 10));
        // Each phase block is seven words, or 28 characters: R starts at 6, S at 6 + 28 = 34 and T
        // at 34 + 28 = 62. Inside each block the code reads words 0, 1, 2 and 4 at the same
        // relative offsets.
        RGridVolt = BleUtils.set1PointData(RGridVolt);
        AppLog.d("Meter_Grid_Volt1:"+RGridVolt);
        RGridVolt = "N/A".equals(RGridVolt)?"N/A":RGridVolt+"V";

        // R current is block word 1 (10 to 14), read with int16To10 and given two points by
        // set2PointDataS.
        RGridCurr = BleUtils.int16To10(value.substring(10,14));
        RGridCurr = BleUtils.set2PointDataS(RGridCurr);
        AppLog.d("RGridCurr:"+RGridCurr);
        RGridCurr = "N/A".equals(RGridCurr)?"N/A":RGridCurr+"A";

        // R frequency is block word 2 (14 to 18), read with unit16TO10_int, unlike the current and
        // power words.
        RGridFreq = BleUtils.unit16TO10_int(value.substring(14,18));
        RGridFreq = BleUtils.set2PointData(RGridFreq);
        AppLog.d("RGridFreq:"+RGridFreq);
        RGridFreq = "N/A".equals(RGridFreq)?"N/A":RGridFreq+"Hz";

        // R active power is block word 4 (6 + 16 = 22 to 26), read with int16To10 and given no
        // point helper.
        RGridPowerWatt = BleUtils.int16To10(value.substring(22,26));
        AppLog.d("RGridPowerWatt:"+ RGridPowerWatt);
        RGridPowerWatt = "N/A".equals(RGridPowerWatt)?"N/A":RGridPowerWatt+"W";

        // The S block starts at 34, one full block of 28 characters after R, with voltage as its
        // word 0.
        SGridVolt = BleUtils.unit16TO10_int(value.substring(34,38));
        SGridVolt = BleUtils.set1PointData(SGridVolt);
        AppLog.d("SGridVolt:"+SGridVolt);
        SGridVolt = "N/A".equals(SGridVolt)?"N/A":SGridVolt+"V";

        // S current is block word 1 (34 + 4 = 38 to 42).
        SGridCurr = BleUtils.int16To10(value.substring(38,42));
        SGridCurr = BleUtils.set2PointDataS(SGridCurr);
        AppLog.d("SGridCurr:"+SGridCurr);
        SGridCurr = "N/A".equals(SGridCurr)?"N/A":SGridCurr+"A";

        // S frequency is block word 2 (34 + 8 = 42 to 46).
        SGridFreq = BleUtils.unit16TO10_int(value.substring(42,46));
        SGridFreq = BleUtils.set2PointData(SGridFreq);
        AppLog.d("SGridFreq:"+SGridFreq);
        SGridFreq = "N/A".equals(SGridFreq)?"N/A":SGridFreq+"Hz";

        // S active power is block word 4 (34 + 16 = 50 to 54).
        SGridPowerWatt = BleUtils.int16To10(value.substring(50,54));
        AppLog.d("SGridPowerWatt:"+ SGridPowerWatt);
        SGridPowerWatt = "N/A".equals(SGridPowerWatt)?"N/A":SGridPowerWatt+"W";

        // The T block starts at 62 (34 + 28), with voltage as its word 0.
        TGridVolt = BleUtils.unit16TO10_int(value.substring(62,66));
        TGridVolt = BleUtils.set1PointData(TGridVolt);
        AppLog.d("TGridVolt:"+TGridVolt);
        TGridVolt = "N/A".equals(TGridVolt)?"N/A":TGridVolt+"V";

        // T current is block word 1 (62 + 4 = 66 to 70).
        TGridCurr = BleUtils.int16To10(value.substring(66,70));
        TGridCurr = BleUtils.set2PointDataS(TGridCurr);
        AppLog.d("TGridCurr:"+TGridCurr);
        TGridCurr = "N/A".equals(TGridCurr)?"N/A":TGridCurr+"A";

        // T frequency is block word 2 (62 + 8 = 70 to 74).
        TGridFreq = BleUtils.unit16TO10_int(value.substring(70,74));
        TGridFreq = BleUtils.set2PointData(TGridFreq);
        AppLog.d("TGridFreq:"+TGridFreq);
        TGridFreq = "N/A".equals(TGridFreq)?"N/A":TGridFreq+"Hz";

        // T active power is block word 4 (62 + 16 = 78 to 82), so the reply must hold at least 82
        // characters or substring throws StringIndexOutOfBoundsException.
        TGridPowerWatt = BleUtils.int16To10(value.substring(78,82));
        AppLog.d("TGridPowerWatt:"+ TGridPowerWatt);
        TGridPowerWatt = "N/A".equals(TGridPowerWatt)?"N/A":TGridPowerWatt+"W";
    }


    public String getMeterModeSet() {
        return MeterModeSet;
    }

    public void setMeterModeSet(String meterModeSet) {
        MeterModeSet = meterModeSet;
    }

    /**
     * Getters return the stored display string, with the unit included where the parser added one.
     * Setters replace it exactly as given, with no conversion or suffix.
     */
    public String getPV_direction() {
        return PV_direction;
    }

    public void setPV_direction(String PV_direction) {
        this.PV_direction = PV_direction;
    }

    public String getBattery_direction() {
        return Battery_direction;
    }

    public void setBattery_direction(String battery_direction) {
        Battery_direction = battery_direction;
    }

    public String getGrid_direction() {
        return Grid_direction;
    }

    public void setGrid_direction(String grid_direction) {
        Grid_direction = grid_direction;
    }

    public String getOutPut_direction() {
        return OutPut_direction;
    }

    public void setOutPut_direction(String outPut_direction) {
        OutPut_direction = outPut_direction;
    }

    public String getBatType() {
        return BatType;
    }

    public void setBatType(String batType) {
        BatType = batType;
    }

    public String getBatCapcity() {
        return BatCapcity;
    }

    public void setBatCapcity(String batCapcity) {
        BatCapcity = batCapcity;
    }

    public String getBatVolt() {
        return BatVolt;
    }

    public void setBatVolt(String batVolt) {
        BatVolt = batVolt;
    }

    public String getBatCurr() {
        return BatCurr;
    }

    public void setBatCurr(String batCurr) {
        BatCurr = batCurr;
    }

    public String getBatCurr1() {
        return BatCurr1;
    }

    public void setBatCurr1(String batCurr1) {
        BatCurr1 = batCurr1;
    }

    public String getBatCurr2() {
        return BatCurr2;
    }

    public void setBatCurr2(String batCurr2) {
        BatCurr2 = batCurr2;
    }

    public String getBatPower() {
        return BatPower;
    }

    public void setBatPower(String batPower) {
        BatPower = batPower;
    }

    public String getBatTempC() {
        return BatTempC;
    }

    public void setBatTempC(String batTempC) {
        BatTempC = batTempC;
    }

    public String getBatEnergyPercent() {
        return BatEnergyPercent;
    }

    public void setBatEnergyPercent(String batEnergyPercent) {
        BatEnergyPercent = batEnergyPercent;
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

    public String getROutFreq() {
        return ROutFreq;
    }

    public void setROutFreq(String ROutFreq) {
        this.ROutFreq = ROutFreq;
    }

    public String getROutDVI() {
        return ROutDVI;
    }

    public void setROutDVI(String ROutDVI) {
        this.ROutDVI = ROutDVI;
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

    public String getRGridFreq() {
        return RGridFreq;
    }

    public void setRGridFreq(String RGridFreq) {
        this.RGridFreq = RGridFreq;
    }

    public String getRGridDCI() {
        return RGridDCI;
    }

    public void setRGridDCI(String RGridDCI) {
        this.RGridDCI = RGridDCI;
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

    public String getRGridPowerPF() {
        return RGridPowerPF;
    }

    public void setRGridPowerPF(String RGridPowerPF) {
        this.RGridPowerPF = RGridPowerPF;
    }

    public String getSGridVolt() {
        return SGridVolt;
    }

    public void setSGridVolt(String SGridVolt) {
        this.SGridVolt = SGridVolt;
    }

    public String getSGridCurr() {
        return SGridCurr;
    }

    public void setSGridCurr(String SGridCurr) {
        this.SGridCurr = SGridCurr;
    }

    public String getSGridFreq() {
        return SGridFreq;
    }

    public void setSGridFreq(String SGridFreq) {
        this.SGridFreq = SGridFreq;
    }

    public String getSGridDCI() {
        return SGridDCI;
    }

    public void setSGridDCI(String SGridDCI) {
        this.SGridDCI = SGridDCI;
    }

    public String getSGridPowerWatt() {
        return SGridPowerWatt;
    }

    public void setSGridPowerWatt(String SGridPowerWatt) {
        this.SGridPowerWatt = SGridPowerWatt;
    }

    public String getSGridPowerVA() {
        return SGridPowerVA;
    }

    public void setSGridPowerVA(String SGridPowerVA) {
        this.SGridPowerVA = SGridPowerVA;
    }

    public String getSGridPowerPF() {
        return SGridPowerPF;
    }

    public void setSGridPowerPF(String SGridPowerPF) {
        this.SGridPowerPF = SGridPowerPF;
    }

    public String getTGridVolt() {
        return TGridVolt;
    }

    public void setTGridVolt(String TGridVolt) {
        this.TGridVolt = TGridVolt;
    }

    public String getTGridCurr() {
        return TGridCurr;
    }

    public void setTGridCurr(String TGridCurr) {
        this.TGridCurr = TGridCurr;
    }

    public String getTGridFreq() {
        return TGridFreq;
    }

    public void setTGridFreq(String TGridFreq) {
        this.TGridFreq = TGridFreq;
    }

    public String getTGridDCI() {
        return TGridDCI;
    }

    public void setTGridDCI(String TGridDCI) {
        this.TGridDCI = TGridDCI;
    }

    public String getTGridPowerWatt() {
        return TGridPowerWatt;
    }

    public void setTGridPowerWatt(String TGridPowerWatt) {
        this.TGridPowerWatt = TGridPowerWatt;
    }

    public String getTGridPowerVA() {
        return TGridPowerVA;
    }

    public void setTGridPowerVA(String TGridPowerVA) {
        this.TGridPowerVA = TGridPowerVA;
    }

    public String getTGridPowerPF() {
        return TGridPowerPF;
    }

    public void setTGridPowerPF(String TGridPowerPF) {
        this.TGridPowerPF = TGridPowerPF;
    }

    /**
     * PV1 and PV2 fields are all written by one parsePvData call, so after that call they come
     * from the same reply.
     */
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

    public String getPV1Power() {
        return PV1Power;
    }

    public void setPV1Power(String PV1Power) {
        this.PV1Power = PV1Power;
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

    public String getPV2Power() {
        return PV2Power;
    }

    public void setPV2Power(String PV2Power) {
        this.PV2Power = PV2Power;
    }
}
