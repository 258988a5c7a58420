/*
 * Holds the AC-coupled inverter's local-link command codes as string constants, with no methods
 * and no state. The constants come in two kinds. Hex request frames start with unit 01. A read is
 * 03, then a four-digit start register and a four-digit register count. A write is 10, then start
 * register, count and a byte count. Tag strings, mostly prefixed UDP_ or AC_, are plain names and
 * not frames. Many read and write frames here address the same registers.
 */
package com.norverio.connection.common.param;

/**
 * 本地连接之AC/AS1命令码
 */
public class BleAcAs1Param {
    public static final String AC_SEND_SAFETY = "UDP_AC_SEND_SAFETY";
    public static final String AC_GET_BackupTotalLoadPowerWatt = "UDP_AC_GET_BackupTotalLoadPowerWatt";
    /**
     * Reads two registers starting at 0x40AB; the last four hex digits of a read frame are the
     * register count, here 0x0002.
     */
    public static final String AC_BackupTotalLoadPowerWatt = "010340AB0002";

    //读取设备状态
    /**
     * Function flag word 4 of the AC-coupled inverter. Its run data share the storage models'
     * 0x40xx block (status 4004, directions 4095, battery 4069), and there flag 4 is 0x4020
     * (BleStoreParam.getFunFlag4).
     */
    public static final String GET_FUN_KEY_4 = "010340200001";
    /**
     * Same frame as AC_AS1_GET_DEVICE_STATUS: one register at 0x4004, the status address named in
     * the comment above.
     */
    public static final String AC_GET_DEVICE_STATUS = "010340040001";
    public static final String AC_DEVICE_STATUS = "UDP_AC_DEVICE_STATUS";

    //DRM
    public static final String AC_WRITE_DRM = "01108027000102";
    /**
     * Reads one register at 0x4018, while AC_WRITE_DRM above writes 0x8027: 10, start register,
     * count 0x0001 and byte count 0x02, twice the count; the register value itself is not part of
     * that constant.
     */
    public static final String AC_GET_DRM = "010340180001";
    public static final String AC_DRM = "UDP_AC_DRM";
    public static final String AC_SET_DRM = "UDP_AC_SET_DRM";

    public static final String AC_RUN_direction = "UDP_AC_RUN_direction";

    //AS1码流读取
    public static final String AC_AS1_GET_GRID_info = "0103A03D0012";
    public static final String AC_AS1_GRID_info = "AC_AS1_GRID_info";
    public static final String AC_AS1_GET_SysTotalLoadWatt = "010340A00001";
    public static final String AC_AS1_SysTotalLoadWatt = "AC_AS1_SysTotalLoadWatt";//负载功率
    public static final String AC_BATTERY_TYPE2 = "AC_BATTERY_TYPE2";
    /**
     * Reads 0x1E = 30 registers, 0xA00C to 0xA029. That covers the four six-register
     * AC_GET_BATTETRY_DEVICE1 to 4 blocks at 0xA00C, 0xA012, 0xA018 and 0xA01E, plus six more from
     * 0xA024.
     */
    public static final String AC_AS1_GET_BATTERY_DATA = "0103A00C001E";
    public static final String AC_AS1_BATTERY_DATA = "AC_AS1_BATTERY_DATA";
    /**
     * Reads seven registers, 0x4069 to 0x406F; AC_AS1_GET_BATTERY_REAL reads the last three of
     * them, 0x406D to 0x406F.
     */
    public static final String AC_GET_BATTETRY_REATIME_DATA = "010340690007";
    public static final String AC_Meter_B = "UDP_AC_Meter_B";
    public static final String AC_AS1_GET_TotalBatteryPower = "010340A60001";
    public static final String AC_AS1_TotalBatteryPower = "AC_AS1_TotalBatteryPower";
    /**
     * Same frame as AC_GET_BATTETRY_NUM: one register at 0xA000.
     */
    public static final String AC_AS1_GET_BATTERY_NUM = "0103A0000001";
    public static final String AC_AS1_GET_BATTERY_REAL = "0103406D0003";
    public static final String AC_AS1_BATTERY_REAL = "AC_AS1_BATTERY_REAL";
    /**
     * Reads four registers, 0x40A1 to 0x40A4, directly after the single 0x40A0 register that
     * AC_AS1_GET_SysTotalLoadWatt reads.
     */
    public static final String AC_GET_CT_Power = "010340A10004";
    public static final String AC_AS1_GET_Meter_Pv_info = "0103A0540012";
    /**
     * Identical to AC_AS1_GET_RUN_direction: four registers from 0x4095, the directions address
     * named at GET_FUN_KEY_4.
     */
    public static final String AC_GET_RUN_direction = "010340950004";
    public static final String AC_AS1_GET_RUN_direction = "010340950004";
    public static final String AC_AS1_RUN_direction = "AC_AS1_RUN_direction";
    public static final String AC_AS1_Meter_Pv_info = "AC_AS1_Meter_Pv_info";
    public static final String AC_AS1_BATTERY_NUM = "AC_AS1_BATTERY_NUM";
    public static final String AC_BATTERY_SOC = "UDP_AC_BATTERY_SOC";
    /**
     * Reads the one register at 0x3377 that AC_WRITE_BATTERY_SOC writes.
     */
    public static final String AC_GET_BATTERY_SOC = "010333770001";
    public static final String AC_AS1_GET_MeterModeSet = "010340300001";
    public static final String AC_AS1_MeterModeSet = "AC_AS1_MeterModeSet";
    public static final String AC_CT_Power = "UDP_AC_CT_Power";//CT_power
    /**
     * Same frame as AC_AS1_GET_BATTERY_ChgEnergy: 0x10 = 16 registers from 0x40C7.
     */
    public static final String AC_GET_BATTERY_AMOUNT = "010340C70010";
    public static final String AC_BATTERY_AMOUNT = "UDP_AC_BATTERY_AMOUNT";
    public static final String AC_AS1_GET_BATTERY_ChgEnergy = "010340C70010";
    public static final String AC_AS1_BATTERY_ChgEnergy = "AC_AS1_BATTERY_ChgEnergy";
    public static final String AC_AS1_GET_DEVICE_STATUS = "010340040001";
    public static final String AC_AS1_DEVICE_STATUS = "AC_AS1_DEVICE_STATUS";
    public static final String AC_BAT_NUM = "UDP_AC_BAT_NUM";
    /**
     * Reads one register at 0x8F1D, the same frame as BleGridParam.read_485; it is also the first
     * register after the range that AC_GET_DEVICEINFO02 reads.
     */
    public static final String AC_GET_BAT_NUM = "01038F1D0001";
    public static final String AC_BMS_INFO1 = "UDP_AC_BMS_INFO1";
    /**
     * The four BMS reads take 0x14 = 20 registers each, at 0x8E00, 0x8E14, 0x8E28 and 0x8E3C.
     * Together they cover 80 contiguous registers, 0x8E00 to 0x8E4F.
     */
    public static final String AC_GET_BMS_INFO1 = "01038E000014";
    public static final String AC_BMS_INFO2 = "UDP_AC_BMS_INFO2";
    public static final String AC_GET_BMS_INFO2 = "01038E140014";
    public static final String AC_BMS_INFO3 = "UDP_AC_BMS_INFO3";
    public static final String AC_GET_BMS_INFO3 = "01038E280014";
    public static final String AC_BMS_INFO4 = "UDP_AC_BMS_INFO4";
    public static final String AC_GET_BMS_INFO4 = "01038E3C0014";
    public static final String AC_RS485 = "UDP_GRID_RS485";
    /**
     * Reads the two registers, 0x3633 and 0x3634, that AC_WRITE_485PORT writes.
     */
    public static final String AC_GET_RS485 = "010336330002";
    public static final String AC_BATTETRY_NUM = "UDP_AC_BATTETRY_NUM";
    public static final String AC_GET_BATTETRY_NUM = "0103A0000001";
    public static final String AC_BATTETRY_REATIME_DATA = "UDP_AC_BATTETRY_REATIME_DATA";

    //AC_PCS/电池
    public static final String AC_BATTERY_TYPE1_EXPERT = "AC_BATTERY_TYPE1_EXPERT";
    public static final String AC_GET_BATTERY_TYPE1 = "0103334A000B";
    public static final String AC_BATTETRY_DEVICE1 = "UDP_AC_BATTETRY_DEVICE1";
    public static final String AC_GET_BATTETRY_DEVICE1 = "0103A00C0006";
    public static final String AC_BATTETRY_DEVICE2 = "UDP_AC_BATTETRY_DEVICE2";
    public static final String AC_GET_BATTETRY_DEVICE2 = "0103A0120006";
    public static final String AC_BATTETRY_DEVICE3 = "UDP_AC_BATTETRY_DEVICE3";
    public static final String AC_GET_BATTETRY_DEVICE3 = "0103A0180006";
    public static final String AC_BATTETRY_DEVICE4 = "UDP_AC_BATTETRY_DEVICE4";
    public static final String AC_GET_BATTETRY_DEVICE4 = "0103A01E0006";
    public static final String AC_BATTETRY_CAPACITY = "UDP_AC_BATTETRY_CAPACITY";
    public static final String AC_GET_BATTETRY_CAPACITY = "0103334B0001";

    //设备信息读取
    public static final String AC_DEVICEINF01_BASE = "UDP_AC_DEVICEINF01_BASE";//deviceInfo_base1+expand
    /**
     * Reads 13 registers from 0x8F00; AC_GET_DEVICEINFO02 continues at 0x8F0D with 16 more, ending
     * at 0x8F1C.
     */
    public static final String AC_GET_DEVICEINFO1 = "01038F00000D";
    public static final String AC_DEVICEINF02_BASE = "UDP_AC_DEVICEINF02_BASE"; //deviceInfo_base2
    public static final String AC_GET_DEVICEINFO02 = "01038F0D0010";
    public static final String AC_DEVICEINF03 = "UDP_AC_DEVICEINF03";
    public static final String AC_GET_DEVICEINFO03 = "01038F280016";

    //AC_POWER_PRO
    public static final String read_ac_SafetyType = "010333080001";
    /**
     * Reads seven registers, 0x4031 to 0x4037, right after the 0x4030 register of
     * AC_AS1_GET_MeterModeSet.
     */
    public static final String AC_GET_RGrid = "010340310007";
    public static final String AC_RGrid = "UDP_AC_RGrid";
    public static final String AC_GET_ROut = "010340550006";
    public static final String AC_ROut = "UDP_AC_ROut";
    public static final String AC_SAFETY_TYPE = "UDP_AC_SAFETY_TYPE";
    public static final String AC_GET_SafetyModeCtrl = "010333760001";
    public static final String AC_SafetyModeCtrl = "AC_SafetyModeCtrl";
    /**
     * Writes the one register at 0x3376 that AC_GET_SafetyModeCtrl reads.
     */
    public static final String AC_SET_SafetyModeCtrl = "01103376000102";
    public static final String AC_WHITE_SafetyModeCtrl = "AC_WHITE_SafetyModeCtrl";
    /**
     * Reads four registers, 0x3371 to 0x3374. AC_GET_USER_EPS reads the first two of them,
     * AC_WRITE_USER_MODE writes 0x3371, and AC_WRITE_ACC_BatSetSOC_H_L writes 0x3373 and 0x3374.
     */
    public static final String AC_GET_BATTERY_TYPE2 = "010333710004";

    /**
     * Reads 0x2C = 44 registers from 0x3604, exactly the span written by the ten time-of-use
     * frames below. That is 2 + 3 + seven blocks of 5 + 4 = 44, ending at 0x362F, just before the
     * meter-enable register 0x3630.
     */
    public static final String AC_GET_WORK_DAYS = "01033604002C";
    public static final String AC_WORK_DAYS = "UDP_AC_WORK_DAYS";

    /**
     * Reads the first three of the 18 registers that AC_AS1_GET_Meter_Pv_info reads from 0xA054.
     */
    public static final String AC_GET_Meter_B = "0103A0540003";
    public static final String AC_GET_METER_INFO = "0103A03D0015";
    public static final String AC_METER_INFO = "UDP_AC_METER_INFO";
    public static final String AC_GET_USER_EPS = "010333710002";
    public static final String AC_READ_USER_EPS = "UDP_AC_READ_USER_EPS";

    //修改时间
    public static final String AC_SEND_DEVICETIME = "01108020000408";
    public static final String AC_SET_DEVICETIME = "UDP_AC_SET_DEVICETIME";

    //修改安规
    public static final String AC_SEND_SET_SAFETY = "01103308000102";

    /**
     * 无功模式
     */

    public static final String AC_WRITE_ReactiveMode_ReactiveValue = "0110331D000204";
    /**
     * Reads the two registers 0x331D and 0x331E that AC_WRITE_ReactiveMode_ReactiveValue writes
     * with byte count 0x04.
     */
    public static final String AC_GET_ReactiveMode_ReactiveValue = "0103331D0002";
    public static final String AC_ReactiveMode_ReactiveValue = "UDP_AC_ReactiveMode_ReactiveValue";
    public static final String AC_SET_ReactiveMode_ReactiveValue = "UDP_AC_SET_ReactiveMode_ReactiveValue";


    public static final String AC_SET_USER_MODE = "UDP_AC_SET_USER_MODE";
    public static final String AC_WRITE_USER_MODE = "01103371000102";

    /**
     * Reads four registers from 0x4000. AC_SEND_DEVICETIME writes four from 0x8020 with byte count
     * 0x08, the same header as BleGridParam.write_inverter_time.
     */
    public static final String AC_GET_DEVICETIME = "010340000004";
    public static final String AC_DEVICETIME = "UPD_AC_DEVICETIME";//设备时间

    /**
     * 工作模式及模式配置透传
     */

    public static final String AC_GET_Meter_enable = "010336300001";
    public static final String AC_Meter_enable_KEY = "AC_Meter_enable_KEY";
    /**
     * Writes the one register at 0x3630 that AC_GET_Meter_enable reads; the passive-power and
     * battery-protocol pairs below follow the same read/write pattern at 0x3637, 0x3638 and
     * 0x363B.
     */
    public static final String AC_WHITE_Meter_enable = "01103630000102";
    public static final String AC_WHITE_Meter_enable_KEY = "AC_WHITE_Meter_enable_KEY";

    public static final String AC_GET_Passive_GridChargePower = "010336370001";
    public static final String AC_GET_Passive_GridChargePower_KEY = "AC_GET_Passive_GridChargePower_KEY";
    public static final String AC_WRITE_Passive_GridChargePower = "01103637000102";
    public static final String AC_WRITE_Passive_GridChargePower_KEY = "AC_WRITE_Passive_GridChargePower_KEY";

    public static final String AC_GET_Passive_GridDisChargePower = "010336380001";
    public static final String AC_GET_Passive_GridDisChargePower_KEY = "AC_GET_Passive_GridDisChargePower_KEY";
    public static final String AC_WRITE_Passive_GridDisChargePower = "01103638000102";
    public static final String AC_WRITE_Passive_GridDisChargePower_KEY = "AC_WRITE_Passive_GridDisChargePower_KEY";


    public static final String AC_GET_Battery_protocol = "0103363B0001";
    public static final String AC_GET_Battery_protocol_KEY = "AC_GET_Battery_protocol_KEY";
    public static final String AC_SET_Battery_protocol = "0110363B000102";
    public static final String AC_SET_Battery_protocol_KEY = "AC_SET_Battery_protocol_KEY";

    /**
     * 485 协议和 485波特率设置
     */
    public static final String AC_SET_485PORT = "UDP_WRITE_485PORT";
    /**
     * Byte count 0x04 is twice the register count 0x0002; under Modbus function 16 the four data
     * bytes for 0x3633 and 0x3634 follow it.
     */
    public static final String AC_WRITE_485PORT = "01103633000204";


    /**
     * 工作模式时段设置
     */
    public static final String AC_WRITE_TIME_OF_USER_MODE0 = "01103604000204";//正常模式时间
    /**
     * Each of these writes starts where the previous one ends. MODE0's two registers from 0x3604
     * lead to 0x3606 here, and three more lead to 0x3609. Steps of five then run up to 0x362C,
     * whose four registers end at 0x362F. The byte count is twice the register count, for example
     * 0x0A for five.
     */
    public static final String AC_WRITE_TIME_OF_USER_MODE1 = "01103606000306";//时段充放（自发自用）
    public static final String AC_WRITE_TIME_OF_USER_MODE2 = "0110360900050A";//后备模式时间
    public static final String AC_WRITE_TIME_OF_USER_MODE3 = "0110360E00050A"; //手动模式时间
    public static final String AC_WRITE_TIME_OF_USER_MODE4 = "0110361300050A"; //时段充放（后备模式）
    public static final String AC_WRITE_TIME_OF_USER_MODE5 = "0110361800050A";//孤网模式
    public static final String AC_WRITE_TIME_OF_USER_MODE6 = "0110361D00050A";//微网模式
    public static final String AC_WRITE_TIME_OF_USER_MODE7 = "0110362200050A";
    public static final String AC_WRITE_TIME_OF_USER_MODE8 = "0110362700050A";
    public static final String AC_WRITE_TIME_OF_USER_MODE9 = "0110362C000408";
    /**
     * These tags pair by number with the MODE0 to MODE9 write frames above; they are names, not
     * frames.
     */
    public static final String AC_SET_TIME_OF_USER_MODE0 = "UDP_AC_SET_TIME_OF_USER_MODE0";//正常模式时间
    public static final String AC_SET_TIME_OF_USER_MODE1 = "UDP_AC_SET_TIME_OF_USER_MODE1";//时段充放（自发自用）
    public static final String AC_SET_TIME_OF_USER_MODE2 = "UDP_AC_SET_TIME_OF_USER_MODE2";//后备模式时间
    public static final String AC_SET_TIME_OF_USER_MODE3 = "UDP_AC_SET_TIME_OF_USER_MODE3"; //手动模式时间
    public static final String AC_SET_TIME_OF_USER_MODE4 = "UDP_AC_SET_TIME_OF_USER_MODE4"; //时段充放（后备模式）
    public static final String AC_SET_TIME_OF_USER_MODE5 = "UDP_AC_SET_TIME_OF_USER_MODE5";//孤网模式
    public static final String AC_SET_TIME_OF_USER_MODE6 = "UDP_AC_SET_TIME_OF_USER_MODE6";//微网模式
    public static final String AC_SET_TIME_OF_USER_MODE7 = "UDP_AC_SET_TIME_OF_USER_MODE7";
    public static final String AC_SET_TIME_OF_USER_MODE8 = "UDP_AC_SET_TIME_OF_USER_MODE8";
    public static final String AC_SET_TIME_OF_USER_MODE9 = "UDP_AC_SET_TIME_OF_USER_MODE9";

    /**
     * 电池SOC及充放电设置
     */

    public static final String AC_SET_ACC_BatSetSOC_H_L = "AC_SET_ACC_BatSetSOC_H_L";
    /**
     * Writes two registers, 0x3373 and 0x3374, inside the range that AC_GET_BATTERY_TYPE2 reads.
     */
    public static final String AC_WRITE_ACC_BatSetSOC_H_L = "01103373000204";
    public static final String AC_SET_BAT_DISDEPTH = "AC_SET_BAT_DISDEPTH";
    /**
     * Writes one register at 0x3350, byte count 0x02.
     */
    public static final String AC_WRITE_BAT_DISDEPTH = "01103350000102";
    public static final String AC_SET_BAT_CHARGE_DIS_CUEELIMIT = "AC_SET_BAT_CHARGE_DIS_CUEELIMIT";
    /**
     * Writes two registers, 0x3353 and 0x3354, byte count 0x04.
     */
    public static final String AC_WRITE_BAT_CHARGE_DIS_CUEELIMIT = "01103353000204";
    public static final String AC_SET_BATTERY_SOC = "UDP_AC_SET_BATTERY_SOC";
    public static final String AC_WRITE_BATTERY_SOC = "01103377000102";


    /**
     * Reads one register at 0x3378, the same register that AC_WRITE_DRMCertification writes.
     */
    public static final String AC_GET_DRMCertification = "010333780001";
    public static final String AC_DRMCertification = "DRMCertification";
    public static final String AC_SET_DRMCertification = "AC_SET_DRMCertification";
    public static final String AC_WRITE_DRMCertification = "01103378000102";
}
