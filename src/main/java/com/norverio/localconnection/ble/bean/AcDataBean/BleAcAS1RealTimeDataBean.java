/*
 * Decodes fixed-layout response frames, passed in as strings, into display-ready text for PV
 * inputs, batteries, grid phases, load and energy totals, and keeps that text in String fields.
 * Each parse method handles one frame type. It skips a 6-character prefix (or more), reads
 * 4-character registers (8-character slots for energy totals) at fixed offsets, converts them
 * through BleUtils, and appends a unit unless the result is "N/A". The parse methods share no
 * state besides the fields they write, so they may run in any order, and each refreshes only its
 * own fields. Getters hand the stored strings out, and most fields keep their "N/A" default until
 * a frame fills them.
 */
package com.norverio.localconnection.ble.bean.AcDataBean;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

/**
 * One instance gathers readings across many frames. Nothing resets fields between calls, so a
 * value stays from the last frame that carried it until the same parse method or a setter replaces
 * it.
 */
public class BleAcAS1RealTimeDataBean {
    /**
     * Filled by parseDirectionData with the bare converted value and no unit suffix, unlike the
     * measurement fields below.
     */
    private String PV_direction="N/A";//PV 灯上信息

    private String Battery_direction="N/A";//Battery 灯上信息

    private String Grid_direction="N/A"; //GRID 灯上信息

    private String OutPut_direction="N/A"; //OUTPUT 灯上信息

    /**
     * Unlike every other field it has no initializer, so getMeterModeSet returns null until
     * parseMeterModeData succeeds or the setter is called.
     */
    private String MeterModeSet;//功率测量模式

    /**
     * Per-input PV readings, suffixed 1 to 3. parsePvData writes the voltage, current and watt
     * fields of each input with the unit already attached.
     */
    private String Meter_Pv_Volt1="N/A";

    private String Meter_Pv_Curr1="N/A";

    private String Meter_Pv_PowerWatt1="N/A";

    private String Meter_Pv_PowerVA1="N/A";

    private String Meter_Pv_PowerFactor1="N/A";

    private String Meter_Pv_Freq1="N/A";


    private String Meter_Pv_Volt2="N/A";

    private String Meter_Pv_Curr2="N/A";

    private String Meter_Pv_PowerWatt2="N/A";

    private String Meter_Pv_PowerVA2="N/A";

    private String Meter_Pv_PowerFactor2="N/A";

    private String Meter_Pv_Freq2="N/A";


    private String Meter_Pv_Volt3="N/A";

    private String Meter_Pv_Curr3="N/A";

    private String Meter_Pv_PowerWatt3="N/A";

    private String Meter_Pv_PowerVA3="N/A";

    private String Meter_Pv_PowerFactor3="N/A";

    private String Meter_Pv_Freq3="N/A";



    /**
     * Bare count text from parseBatteryNum. parseBatteryBaseInfo does not consult it and always
     * decodes five battery blocks.
     */
    private String BatNum="N/A";

    private String Bat1SOC="N/A";

    private String Bat1SOH="N/A";

    private String Bat1Voltage="N/A";

    private String Bat1Current="N/A";

    private String Bat1Temperature="N/A";

    private String Bat1CycleNum="N/A";


    private String Bat2SOC="N/A";

    private String Bat2SOH="N/A";

    private String Bat2Voltage="N/A";

    private String Bat2Current="N/A";

    private String Bat2Temperature="N/A";

    private String Bat2CycleNum="N/A";


    private String Bat3SOC="N/A";

    private String Bat3SOH="N/A";

    private String Bat3Voltage="N/A";

    private String Bat3Current="N/A";

    private String Bat3Temperature="N/A";

    private String Bat3CycleNum="N/A";


    private String Bat4SOC="N/A";

    private String Bat4SOH="N/A";

    private String Bat4Voltage="N/A";

    private String Bat4Current="N/A";

    private String Bat4Temperature="N/A";

    private String Bat4CycleNum="N/A";


    private String Bat5SOC="N/A";

    private String Bat5SOH="N/A";

    private String Bat5Voltage="N/A";

    private String Bat5Current="N/A";

    private String Bat5Temperature="N/A";

    private String Bat5CycleNum="N/A";




    /**
     * BatPower and BatEnergyPercent are written by parseBatteryPower, and TotalBatteryPower below
     * by parseBatteryPower2.
     */
    private String BatPower="N/A";

    private String BatTempC="N/A";

    private String BatEnergyPercent="N/A";



    private String TotalBatteryPower="N/A";





    /**
     * The Total_ charge and discharge fields are written by parseBatteryChgEnergy as kWh text.
     */
    private String Today_BatChgEnergy="N/A";

    private String Month_BatChgEnergy="N/A";

    private String Year_BatChgEnergy="N/A";

    private String Total_BatChgEnergy="N/A";

    private String Today_BatDisEnergy="N/A";

    private String Month_BatDisEnergy="N/A";

    private String Year_BatDisEnergy="N/A";

    private String Total_BatDisEnergy="N/A";


    /**
     * Written by parseLoadInfo as watt text.
     */
    private String SysTotalLoadWatt="N/A";



    /**
     * Per-phase grid readings, suffixed 1 to 3, written by parseGridPowerInfo. Here frequency is
     * read as well as voltage, current and power.
     */
    private String Meter_Grid_Volt1="N/A";

    private String Meter_Grid_Curr1="N/A";

    private String Meter_Grid_PowerWatt1="N/A";

    private String Meter_Grid_PowerVA1="N/A";

    private String Meter_Grid_PowerFactor1="N/A";

    private String Meter_Grid_Freq1="N/A";





    private String Meter_Grid_Volt2="N/A";

    private String Meter_Grid_Curr2="N/A";

    private String Meter_Grid_PowerWatt2="N/A";

    private String Meter_Grid_PowerVA2="N/A";

    private String Meter_Grid_PowerFactor2="N/A";

    private String Meter_Grid_Freq2="N/A";




    private String Meter_Grid_Volt3="N/A";

    private String Meter_Grid_Curr3="N/A";

    private String Meter_Grid_PowerWatt3="N/A";

    private String Meter_Grid_PowerVA3="N/A";

    private String Meter_Grid_PowerFactor3="N/A";

    private String Meter_Grid_Freq3="N/A";



    /**
     * Reads one register right after the 6-character prefix. It is the only parser wrapped in
     * try/catch: on any exception, such as a frame shorter than 10 characters, the error is logged
     * and MeterModeSet keeps its previous value (null if never set). The other parsers let the
     * exception reach the caller.
     */
    public void parseMeterModeData(String data){
        try{
            int index=6;
            // Stored bare, with no unit and no N/A check, unlike the measurement fields.
            MeterModeSet=BleUtils.unit16TO10_int(data.substring(index,index+4));
            AppLog.d("MeterModeSet:"+MeterModeSet);
        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }
    /**
     * Reads four consecutive registers at offsets 6, 10, 14 and 18, so the frame must be at least
     * 22 characters. With a shorter frame, substring throws StringIndexOutOfBoundsException after
     * the fields read before the failing slot have already been updated.
     */
    public void parseDirectionData(String data){
        int index=6;
        PV_direction=BleUtils.unit16TO10_int(data.substring(index,index+4));
        AppLog.d("PV_direction:"+PV_direction);
        index+=4;

        // Battery and grid go through int16To10, while PV and output use unit16TO10_int. The
        // converter decides how each register becomes text, so moving a field to another slot
        // means moving its converter with it.
        Battery_direction=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Battery_direction:"+Battery_direction);
        index+=4;

        Grid_direction=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Grid_direction:"+Grid_direction);
        index+=4;

        OutPut_direction=BleUtils.unit16TO10_int(data.substring(index,index+4));
        AppLog.d("OutPut_direction:"+OutPut_direction);

    }

    /**
     * Walks three six-register groups, one per PV input: voltage, current and power are read, then
     * three registers are stepped over. Group n starts at 6 + 24*(n-1), so the inputs begin at 6,
     * 30 and 54. The last power register ends at character 66, which is the minimum frame length;
     * a shorter frame throws after the earlier inputs are already stored.
     */
    public void parsePvData(String data){
        int index=6;
        // Voltage is set1PointData of unit16TO10_int, current is set2PointDataS of int16To10, and
        // power is int16To10 with no scaling call. The same pairing repeats for every input and in
        // parseGridPowerInfo.
        Meter_Pv_Volt1=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Pv_Volt1:"+Meter_Pv_Volt1);
        // The log above prints the value before the unit is added. An N/A result is kept bare, so
        // the display never shows text such as N/AV.
        Meter_Pv_Volt1="N/A".equals(Meter_Pv_Volt1)?"N/A":Meter_Pv_Volt1+"V";
        index+=4;

        Meter_Pv_Curr1=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Meter_Pv_Curr1:"+Meter_Pv_Curr1);
        Meter_Pv_Curr1="N/A".equals(Meter_Pv_Curr1)?"N/A":Meter_Pv_Curr1+"A";
        index+=4;

        Meter_Pv_PowerWatt1=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Meter_Pv_PowerWatt1:"+Meter_Pv_PowerWatt1);
        Meter_Pv_PowerWatt1="N/A".equals(Meter_Pv_PowerWatt1)?"N/A":Meter_Pv_PowerWatt1+"W";
        index+=4;

        // These three steps take index from 18 to 30, past the unread registers of input 1.
        // Dropping one would shift every later field by a register.
        index+=4;

        index+=4;

        index+=4;

        // Input 2 starts at character 30: voltage at 30-33, current at 34-37, power at 38-41.
        Meter_Pv_Volt2=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Pv_Volt2:"+Meter_Pv_Volt2);
        Meter_Pv_Volt2="N/A".equals(Meter_Pv_Volt2)?"N/A":Meter_Pv_Volt2+"V";
        index+=4;

        Meter_Pv_Curr2=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Meter_Pv_Curr2:"+Meter_Pv_Curr2);
        Meter_Pv_Curr2="N/A".equals(Meter_Pv_Curr2)?"N/A":Meter_Pv_Curr2+"A";
        index+=4;

        Meter_Pv_PowerWatt2=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Meter_Pv_PowerWatt2:"+Meter_Pv_PowerWatt2);
        Meter_Pv_PowerWatt2="N/A".equals(Meter_Pv_PowerWatt2)?"N/A":Meter_Pv_PowerWatt2+"W";
        index+=4;

        index+=4;

        index+=4;

        index+=4;

        // Input 3 starts at 54: voltage at 54-57, current at 58-61, power at 62-65.
        Meter_Pv_Volt3=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Pv_Volt3:"+Meter_Pv_Volt3);
        Meter_Pv_Volt3="N/A".equals(Meter_Pv_Volt3)?"N/A":Meter_Pv_Volt3+"V";
        index+=4;

        Meter_Pv_Curr3=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Meter_Pv_Curr3:"+Meter_Pv_Curr3);
        Meter_Pv_Curr3="N/A".equals(Meter_Pv_Curr3)?"N/A":Meter_Pv_Curr3+"A";
        index+=4;

        Meter_Pv_PowerWatt3=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Meter_Pv_PowerWatt3:"+Meter_Pv_PowerWatt3);
        // No index step follows the last read, because nothing further in the frame is parsed.
        Meter_Pv_PowerWatt3="N/A".equals(Meter_Pv_PowerWatt3)?"N/A":Meter_Pv_PowerWatt3+"W";
    }

    /**
     * Reads one register at 6-9 and stores it without a unit. Frames under 10 characters throw.
     */
    public void parseBatteryNum(String data) {
        int index=6;
        BatNum=BleUtils.unit16TO10_int(data.substring(index,index+4));
        AppLog.d("BatNum:"+BatNum);
    }


    /**
     * Always decodes all five battery blocks, whatever BatNum holds. A frame shorter than the full
     * layout makes substring throw partway, after the earlier batteries' fields have already been
     * overwritten.
     */
    public void parseBatteryBaseInfo(String data){
        // Battery blocks start at offset 14, not 6: the 6-character prefix and two leading
        // registers are passed over. Battery 1 takes 6 registers (voltage, current, one skipped,
        // cycle count, two skipped), the others 7 (two skipped before the cycle count). Bat5's
        // cycle count ends at character 142, so the frame holds 34 registers.
        int index=14;

        // Battery 1 voltage sits at 14-17 and current at 18-21. Characters 22-25 are stepped over
        // before the cycle count at 26-29.
        Bat1Voltage=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Bat1Voltage:"+Bat1Voltage);
        Bat1Voltage="N/A".equals(Bat1Voltage)?"N/A":Bat1Voltage+"V";
        index+=4;

        Bat1Current=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Bat1Current:"+Bat1Current);
        Bat1Current="N/A".equals(Bat1Current)?"N/A":Bat1Current+"A";
        index+=4;


        index+=4;


        Bat1CycleNum=BleUtils.unit16TO10_int(data.substring(index,index+4));
        AppLog.d("Bat1CycleNum:"+Bat1CycleNum);
        // The cycle-count suffix is read from R.string.local_times through
        // ConnectionSDK.getAppContext() on every parse. It therefore follows the app's current
        // locale and needs that context to be available when this runs.
        Bat1CycleNum="N/A".equals(Bat1CycleNum)?"N/A":Bat1CycleNum+ ConnectionSDK.getAppContext().getString(R.string.local_times);
        index+=4;

        index+=4;

        // The two steps after the cycle count take index from 30 to 38, where battery 2 begins.
        index+=4;

        // Battery n (n of 2 or more) starts at 38 + 28*(n-2), giving 38, 66, 94 and 122. Its cycle
        // count sits 16 characters after its voltage, for example 54 for battery 2 and 138 for
        // battery 5.
        Bat2Voltage=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Bat2Voltage:"+Bat2Voltage);
        Bat2Voltage="N/A".equals(Bat2Voltage)?"N/A":Bat2Voltage+"V";
        index+=4;

        Bat2Current=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Bat2Current:"+Bat2Current);
        Bat2Current="N/A".equals(Bat2Current)?"N/A":Bat2Current+"A";
        index+=4;

        // Two skipped registers here, against one for battery 1, are what make blocks 2 to 5 a
        // register wider than block 1.
        index+=4;

        index+=4;

        Bat2CycleNum=BleUtils.unit16TO10_int(data.substring(index,index+4));
        AppLog.d("Bat2CycleNum:"+Bat2CycleNum);
        Bat2CycleNum="N/A".equals(Bat2CycleNum)?"N/A":Bat2CycleNum+ ConnectionSDK.getAppContext().getString(R.string.local_times);
        index+=4;

        index+=4;

        index+=4;

        Bat3Voltage=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Bat3Voltage:"+Bat3Voltage);
        Bat3Voltage="N/A".equals(Bat3Voltage)?"N/A":Bat3Voltage+"V";
        index+=4;

        Bat3Current=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Bat3Current:"+Bat3Current);
        Bat3Current="N/A".equals(Bat3Current)?"N/A":Bat3Current+"A";
        index+=4;

        index+=4;

        index+=4;

        Bat3CycleNum=BleUtils.unit16TO10_int(data.substring(index,index+4));
        AppLog.d("Bat3CycleNum:"+Bat3CycleNum);
        Bat3CycleNum="N/A".equals(Bat3CycleNum)?"N/A":Bat3CycleNum+ ConnectionSDK.getAppContext().getString(R.string.local_times);
        index+=4;

        index+=4;

        index+=4;

        Bat4Voltage=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Bat4Voltage:"+Bat4Voltage);
        Bat4Voltage="N/A".equals(Bat4Voltage)?"N/A":Bat4Voltage+"V";
        index+=4;

        Bat4Current=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Bat4Current:"+Bat4Current);
        Bat4Current="N/A".equals(Bat4Current)?"N/A":Bat4Current+"A";
        index+=4;

        index+=4;

        index+=4;

        Bat4CycleNum=BleUtils.unit16TO10_int(data.substring(index,index+4));
        AppLog.d("Bat4CycleNum:"+Bat4CycleNum);
        Bat4CycleNum="N/A".equals(Bat4CycleNum)?"N/A":Bat4CycleNum+ ConnectionSDK.getAppContext().getString(R.string.local_times);
        index+=4;

        index+=4;

        index+=4;

        Bat5Voltage=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Bat5Voltage:"+Bat5Voltage);
        Bat5Voltage="N/A".equals(Bat5Voltage)?"N/A":Bat5Voltage+"V";
        index+=4;

        Bat5Current=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Bat5Current:"+Bat5Current);
        Bat5Current="N/A".equals(Bat5Current)?"N/A":Bat5Current+"A";
        index+=4;

        index+=4;

        index+=4;

        Bat5CycleNum=BleUtils.unit16TO10_int(data.substring(index,index+4));
        AppLog.d("Bat5CycleNum:"+Bat5CycleNum);
        // No index step follows; the cycle count at 138-141 is the end of the parsed layout.
        Bat5CycleNum="N/A".equals(Bat5CycleNum)?"N/A":Bat5CycleNum+ ConnectionSDK.getAppContext().getString(R.string.local_times);

    }

    /**
     * Reads power at 6-9, skips 10-13, and reads the percentage at 14-17, so frames under 18
     * characters throw. An exception there leaves BatPower already updated.
     */
    public void parseBatteryPower(String data){
        int index=6;
        BatPower=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("BatPower:"+BatPower);
        BatPower="N/A".equals(BatPower)?"N/A":BatPower+"W";
        index+=4;
        index+=4;
        // The percentage pairs unit16TO10_int with set2PointData, not set2PointDataS as the
        // currents do, and gets a % suffix.
        BatEnergyPercent=BleUtils.set2PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("BatEnergyPercent:"+BatEnergyPercent);
        BatEnergyPercent="N/A".equals(BatEnergyPercent)?"N/A":BatEnergyPercent+"%";
    }
    /**
     * Reads a single register at 6-9 into TotalBatteryPower with a W suffix. parseBatteryPower
     * does not touch this field.
     */
    public void parseBatteryPower2(String data){
        int index=6;
        TotalBatteryPower=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("TotalBatteryPower:"+TotalBatteryPower);
        TotalBatteryPower="N/A".equals(TotalBatteryPower)?"N/A":TotalBatteryPower+"W";
    }

    /**
     * Works on 8-character slots. It reads the charge total at 30-37, steps over three slots
     * (38-61), and reads the discharge total at 62-69, so the frame must be at least 70
     * characters.
     */
    public void parseBatteryChgEnergy(String data){
        // Offset 30 passes the 6-character prefix plus 24 characters, three 8-character slots,
        // that are not read.
        int index=30;
        // int32To10 takes the whole 8-character slot, and set2PointData works on its result before
        // kWh is appended. An N/A result stays bare.
        Total_BatChgEnergy= BleUtils.set2PointData(BleUtils.int32To10(data.substring(index,index+8)));
        AppLog.d("Total_BatChgEnergy:"+Total_BatChgEnergy);
        Total_BatChgEnergy="N/A".equals(Total_BatChgEnergy)?"N/A":Total_BatChgEnergy+"kWh";
        index+=8;

        // These three steps take index from 38 to 62. Each must be 8 characters wide; a
        // 4-character step here would put the discharge total on the wrong characters.
        index+=8;

        index+=8;

        index+=8;


        Total_BatDisEnergy= BleUtils.set2PointData(BleUtils.int32To10(data.substring(index,index+8)));
        AppLog.d("Total_BatDisEnergy:"+Total_BatDisEnergy);
        Total_BatDisEnergy="N/A".equals(Total_BatDisEnergy)?"N/A":Total_BatDisEnergy+"kWh";



    }
    /**
     * Reads one register at 6-9 through int16To10 and stores it with a W suffix. Frames under 10
     * characters throw.
     */
    public void parseLoadInfo(String data){
        int index=6;
        SysTotalLoadWatt= BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Total_BatChgEnergy:"+SysTotalLoadWatt);
        SysTotalLoadWatt="N/A".equals(SysTotalLoadWatt)?"N/A":SysTotalLoadWatt+"W";
    }

    /**
     * Reads three six-register phase groups at 6, 30 and 54: voltage, current and power, two
     * skipped registers, then frequency. The last frequency ends at character 78, the minimum
     * frame length. A short frame throws after the earlier phases are already updated.
     */
    public void parseGridPowerInfo(String data){
        int index=6;
        Meter_Grid_Volt1=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Volt1:"+Meter_Grid_Volt1);
        Meter_Grid_Volt1="N/A".equals(Meter_Grid_Volt1)?"N/A":Meter_Grid_Volt1+"V";
        index+=4;

        Meter_Grid_Curr1=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Curr1:"+Meter_Grid_Curr1);
        Meter_Grid_Curr1="N/A".equals(Meter_Grid_Curr1)?"N/A":Meter_Grid_Curr1+"A";
        index+=4;

        Meter_Grid_PowerWatt1=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Meter_Grid_PowerWatt1:"+Meter_Grid_PowerWatt1);
        Meter_Grid_PowerWatt1="N/A".equals(Meter_Grid_PowerWatt1)?"N/A":Meter_Grid_PowerWatt1+"W";
        index+=4;

        index+=4;

        index+=4;


        // Phase 1 frequency sits at 26-29, after the skipped 18-25. It uses set2PointData on
        // unit16TO10_int and gets Hz.
        Meter_Grid_Freq1= BleUtils.set2PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Freq1:"+Meter_Grid_Freq1);
        Meter_Grid_Freq1="N/A".equals(Meter_Grid_Freq1)?"N/A":Meter_Grid_Freq1+"Hz";
        index+=4;



        // Phase 2 begins at 30, directly after phase 1 frequency, with no skip step in between.
        // Its frequency lands at 50-53.
        Meter_Grid_Volt2=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Volt2:"+Meter_Grid_Volt2);
        Meter_Grid_Volt2="N/A".equals(Meter_Grid_Volt2)?"N/A":Meter_Grid_Volt2+"V";
        index+=4;

        Meter_Grid_Curr2=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Curr2:"+Meter_Grid_Curr2);
        Meter_Grid_Curr2="N/A".equals(Meter_Grid_Curr2)?"N/A":Meter_Grid_Curr2+"A";
        index+=4;

        Meter_Grid_PowerWatt2=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Meter_Grid_PowerWatt2:"+Meter_Grid_PowerWatt2);
        Meter_Grid_PowerWatt2="N/A".equals(Meter_Grid_PowerWatt2)?"N/A":Meter_Grid_PowerWatt2+"W";
        index+=4;

        index+=4;

        index+=4;


        Meter_Grid_Freq2= BleUtils.set2PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Freq2:"+Meter_Grid_Freq2);
        Meter_Grid_Freq2="N/A".equals(Meter_Grid_Freq2)?"N/A":Meter_Grid_Freq2+"Hz";
        index+=4;


        // Phase 3 begins at 54, and its frequency at 74-77 is the last field read.
        Meter_Grid_Volt3=BleUtils.set1PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Volt3:"+Meter_Grid_Volt3);
        Meter_Grid_Volt3="N/A".equals(Meter_Grid_Volt3)?"N/A":Meter_Grid_Volt3+"V";
        index+=4;

        Meter_Grid_Curr3=BleUtils.set2PointDataS(BleUtils.int16To10(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Curr3:"+Meter_Grid_Curr3);
        Meter_Grid_Curr3="N/A".equals(Meter_Grid_Curr3)?"N/A":Meter_Grid_Curr3+"A";
        index+=4;

        Meter_Grid_PowerWatt3=BleUtils.int16To10(data.substring(index,index+4));
        AppLog.d("Meter_Grid_PowerWatt3:"+Meter_Grid_PowerWatt3);
        Meter_Grid_PowerWatt3="N/A".equals(Meter_Grid_PowerWatt3)?"N/A":Meter_Grid_PowerWatt3+"W";
        index+=4;

        index+=4;

        index+=4;


        Meter_Grid_Freq3= BleUtils.set2PointData(BleUtils.unit16TO10_int(data.substring(index,index+4)));
        AppLog.d("Meter_Grid_Freq3:"+Meter_Grid_Freq3);
        Meter_Grid_Freq3="N/A".equals(Meter_Grid_Freq3)?"N/A":Meter_Grid_Freq3+"Hz";
    }

    /**
     * Returns the bare converted value from parseDirectionData, or N/A. Direction values carry no
     * unit.
     */
    public String getPV_direction() {
        return PV_direction;
    }

    /**
     * Setters store the string exactly as given, with no conversion or unit suffix. The next
     * matching parse call overwrites it.
     */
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

    /**
     * May return null, since MeterModeSet has no default and is set only by parseMeterModeData or
     * setMeterModeSet.
     */
    public String getMeterModeSet() {
        return MeterModeSet;
    }

    public void setMeterModeSet(String meterModeSet) {
        MeterModeSet = meterModeSet;
    }

    /**
     * Returns display text with V already appended, or N/A.
     */
    public String getMeter_Pv_Volt1() {
        return Meter_Pv_Volt1;
    }

    public void setMeter_Pv_Volt1(String meter_Pv_Volt1) {
        Meter_Pv_Volt1 = meter_Pv_Volt1;
    }

    public String getMeter_Pv_Curr1() {
        return Meter_Pv_Curr1;
    }

    public void setMeter_Pv_Curr1(String meter_Pv_Curr1) {
        Meter_Pv_Curr1 = meter_Pv_Curr1;
    }

    public String getMeter_Pv_PowerWatt1() {
        return Meter_Pv_PowerWatt1;
    }

    public void setMeter_Pv_PowerWatt1(String meter_Pv_PowerWatt1) {
        Meter_Pv_PowerWatt1 = meter_Pv_PowerWatt1;
    }

    public String getMeter_Pv_Volt2() {
        return Meter_Pv_Volt2;
    }

    public void setMeter_Pv_Volt2(String meter_Pv_Volt2) {
        Meter_Pv_Volt2 = meter_Pv_Volt2;
    }

    public String getMeter_Pv_Curr2() {
        return Meter_Pv_Curr2;
    }

    public void setMeter_Pv_Curr2(String meter_Pv_Curr2) {
        Meter_Pv_Curr2 = meter_Pv_Curr2;
    }

    public String getMeter_Pv_PowerWatt2() {
        return Meter_Pv_PowerWatt2;
    }

    public void setMeter_Pv_PowerWatt2(String meter_Pv_PowerWatt2) {
        Meter_Pv_PowerWatt2 = meter_Pv_PowerWatt2;
    }

    public String getMeter_Pv_Volt3() {
        return Meter_Pv_Volt3;
    }

    public void setMeter_Pv_Volt3(String meter_Pv_Volt3) {
        Meter_Pv_Volt3 = meter_Pv_Volt3;
    }

    public String getMeter_Pv_Curr3() {
        return Meter_Pv_Curr3;
    }

    public void setMeter_Pv_Curr3(String meter_Pv_Curr3) {
        Meter_Pv_Curr3 = meter_Pv_Curr3;
    }

    public String getMeter_Pv_PowerWatt3() {
        return Meter_Pv_PowerWatt3;
    }

    public void setMeter_Pv_PowerWatt3(String meter_Pv_PowerWatt3) {
        Meter_Pv_PowerWatt3 = meter_Pv_PowerWatt3;
    }

    /**
     * Bare count text without a unit, or N/A.
     */
    public String getBatNum() {
        return BatNum;
    }

    public void setBatNum(String batNum) {
        BatNum = batNum;
    }

    public String getBat1Voltage() {
        return Bat1Voltage;
    }

    public void setBat1Voltage(String bat1Voltage) {
        Bat1Voltage = bat1Voltage;
    }

    public String getBat1Current() {
        return Bat1Current;
    }

    public void setBat1Current(String bat1Current) {
        Bat1Current = bat1Current;
    }

    /**
     * Holds the number followed by the localized suffix from R.string.local_times, or N/A.
     */
    public String getBat1CycleNum() {
        return Bat1CycleNum;
    }

    public void setBat1CycleNum(String bat1CycleNum) {
        Bat1CycleNum = bat1CycleNum;
    }

    public String getBat2Voltage() {
        return Bat2Voltage;
    }

    public void setBat2Voltage(String bat2Voltage) {
        Bat2Voltage = bat2Voltage;
    }

    public String getBat2Current() {
        return Bat2Current;
    }

    public void setBat2Current(String bat2Current) {
        Bat2Current = bat2Current;
    }

    public String getBat2CycleNum() {
        return Bat2CycleNum;
    }

    public void setBat2CycleNum(String bat2CycleNum) {
        Bat2CycleNum = bat2CycleNum;
    }

    public String getBat3Voltage() {
        return Bat3Voltage;
    }

    public void setBat3Voltage(String bat3Voltage) {
        Bat3Voltage = bat3Voltage;
    }

    public String getBat3Current() {
        return Bat3Current;
    }

    public void setBat3Current(String bat3Current) {
        Bat3Current = bat3Current;
    }

    public String getBat3CycleNum() {
        return Bat3CycleNum;
    }

    public void setBat3CycleNum(String bat3CycleNum) {
        Bat3CycleNum = bat3CycleNum;
    }

    public String getBat4Voltage() {
        return Bat4Voltage;
    }

    public void setBat4Voltage(String bat4Voltage) {
        Bat4Voltage = bat4Voltage;
    }

    public String getBat4Current() {
        return Bat4Current;
    }

    public void setBat4Current(String bat4Current) {
        Bat4Current = bat4Current;
    }

    public String getBat4CycleNum() {
        return Bat4CycleNum;
    }

    public void setBat4CycleNum(String bat4CycleNum) {
        Bat4CycleNum = bat4CycleNum;
    }

    public String getBat5Voltage() {
        return Bat5Voltage;
    }

    public void setBat5Voltage(String bat5Voltage) {
        Bat5Voltage = bat5Voltage;
    }

    public String getBat5Current() {
        return Bat5Current;
    }

    public void setBat5Current(String bat5Current) {
        Bat5Current = bat5Current;
    }

    public String getBat5CycleNum() {
        return Bat5CycleNum;
    }

    public void setBat5CycleNum(String bat5CycleNum) {
        Bat5CycleNum = bat5CycleNum;
    }

    /**
     * Watt text from parseBatteryPower, or N/A.
     */
    public String getBatPower() {
        return BatPower;
    }

    public void setBatPower(String batPower) {
        BatPower = batPower;
    }

    public String getBatEnergyPercent() {
        return BatEnergyPercent;
    }

    public void setBatEnergyPercent(String batEnergyPercent) {
        BatEnergyPercent = batEnergyPercent;
    }

    /**
     * kWh text from parseBatteryChgEnergy, or N/A.
     */
    public String getTotal_BatChgEnergy() {
        return Total_BatChgEnergy;
    }

    public void setTotal_BatChgEnergy(String total_BatChgEnergy) {
        Total_BatChgEnergy = total_BatChgEnergy;
    }

    public String getTotal_BatDisEnergy() {
        return Total_BatDisEnergy;
    }

    public void setTotal_BatDisEnergy(String total_BatDisEnergy) {
        Total_BatDisEnergy = total_BatDisEnergy;
    }

    /**
     * Watt text from parseLoadInfo, or N/A.
     */
    public String getSysTotalLoadWatt() {
        return SysTotalLoadWatt;
    }

    public void setSysTotalLoadWatt(String sysTotalLoadWatt) {
        SysTotalLoadWatt = sysTotalLoadWatt;
    }

    public String getMeter_Grid_Volt1() {
        return Meter_Grid_Volt1;
    }

    public void setMeter_Grid_Volt1(String meter_Grid_Volt1) {
        Meter_Grid_Volt1 = meter_Grid_Volt1;
    }

    public String getMeter_Grid_Curr1() {
        return Meter_Grid_Curr1;
    }

    public void setMeter_Grid_Curr1(String meter_Grid_Curr1) {
        Meter_Grid_Curr1 = meter_Grid_Curr1;
    }

    public String getMeter_Grid_PowerWatt1() {
        return Meter_Grid_PowerWatt1;
    }

    public void setMeter_Grid_PowerWatt1(String meter_Grid_PowerWatt1) {
        Meter_Grid_PowerWatt1 = meter_Grid_PowerWatt1;
    }

    /**
     * Hz text from parseGridPowerInfo, or N/A.
     */
    public String getMeter_Grid_Freq1() {
        return Meter_Grid_Freq1;
    }

    public void setMeter_Grid_Freq1(String meter_Grid_Freq1) {
        Meter_Grid_Freq1 = meter_Grid_Freq1;
    }

    public String getMeter_Grid_Volt2() {
        return Meter_Grid_Volt2;
    }

    public void setMeter_Grid_Volt2(String meter_Grid_Volt2) {
        Meter_Grid_Volt2 = meter_Grid_Volt2;
    }

    public String getMeter_Grid_Curr2() {
        return Meter_Grid_Curr2;
    }

    public void setMeter_Grid_Curr2(String meter_Grid_Curr2) {
        Meter_Grid_Curr2 = meter_Grid_Curr2;
    }

    public String getMeter_Grid_PowerWatt2() {
        return Meter_Grid_PowerWatt2;
    }

    public void setMeter_Grid_PowerWatt2(String meter_Grid_PowerWatt2) {
        Meter_Grid_PowerWatt2 = meter_Grid_PowerWatt2;
    }

    public String getMeter_Grid_Freq2() {
        return Meter_Grid_Freq2;
    }

    public void setMeter_Grid_Freq2(String meter_Grid_Freq2) {
        Meter_Grid_Freq2 = meter_Grid_Freq2;
    }

    public String getMeter_Grid_Volt3() {
        return Meter_Grid_Volt3;
    }

    public void setMeter_Grid_Volt3(String meter_Grid_Volt3) {
        Meter_Grid_Volt3 = meter_Grid_Volt3;
    }

    public String getMeter_Grid_Curr3() {
        return Meter_Grid_Curr3;
    }

    public void setMeter_Grid_Curr3(String meter_Grid_Curr3) {
        Meter_Grid_Curr3 = meter_Grid_Curr3;
    }

    public String getMeter_Grid_PowerWatt3() {
        return Meter_Grid_PowerWatt3;
    }

    public void setMeter_Grid_PowerWatt3(String meter_Grid_PowerWatt3) {
        Meter_Grid_PowerWatt3 = meter_Grid_PowerWatt3;
    }

    public String getMeter_Grid_Freq3() {
        return Meter_Grid_Freq3;
    }

    public void setMeter_Grid_Freq3(String meter_Grid_Freq3) {
        Meter_Grid_Freq3 = meter_Grid_Freq3;
    }

    /**
     * Watt text from parseBatteryPower2, or N/A.
     */
    public String getTotalBatteryPower() {
        return TotalBatteryPower;
    }

    public void setTotalBatteryPower(String totalBatteryPower) {
        TotalBatteryPower = totalBatteryPower;
    }
}
