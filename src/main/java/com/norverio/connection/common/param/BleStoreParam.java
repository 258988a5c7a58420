/*
 * Holds Modbus request text for the storage devices, plus five methods that pick a read request by
 * the type of the connected device. Some fields are hex literals laid out as unit 01, function 03
 * (read registers) or 10 (write registers), a four-digit register address, a four-digit register
 * count and, for writes, a byte count; others are built from an address and count by
 * ModbusCmdFactory when the class is initialised. A third group holds tag strings whose text is
 * not a frame at all. Many reads and writes are paired on the same register, and several wide
 * reads span registers that narrower writes set piece by piece. The five methods ask the
 * BleDataManager singleton for the device type code on every call, so their result follows
 * whichever device is connected at that moment.
 */
package com.norverio.connection.common.param;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.utils.DeviceTypeUtil;

/**
 * Holds no instance state; every declared member is static. Hex digits in the literal frames are
 * written in upper case, and counts are hex too, so "0012" asks for 18 registers, not 12.
 */
public class BleStoreParam {
    /**
     * Complete request: unit 01, function 10, start 0x8015, one register, byte count 02, value
     * 0001. Because the value is already in the text, nothing has to be appended before it is
     * sent. STORE_US_SET_CLEAR_ERROR_MSG is built for the same register 0x8015.
     */
    public static final String STORE_CLEAR_HISTORY = "011080150001020001";
    /**
     * 通过序列号获取服务器信息
     */
    public static final String STORE_GET_SERVERINFO = "STORE_GET_SERVERINFO";

    /**
     * Complete single-register writes of 0001 to 0x801B, 0x801C and 0x801A in turn; only the four
     * address digits tell the three apart, so editing one digit sends the same value to a
     * different register.
     */
    public static final String STORE_SEND_CLEARPOWER = "0110801B0001020001";
    public static final String STORE_SEND_CLEARDATA = "0110801C0001020001";
    public static final String STORE_SEND_INVERTER_RESTART = "0110801A0001020001";
    /**
     * 获取当前的时间
     */
    public static final String STORE_GET_DEVICE_TIME = "010340000004";
    /**
     * Count 0x12 is 18 registers, covering 0x4055 to 0x4066.
     */
    public static final String STORE_GET_LOAD_INFO = "010340550012";
    /**
     * Register 0x3271 is the one STORE_WRITE_BATTERY_SOC writes, so a read after that write
     * returns the new value.
     */
    public static final String STORE_GET_BATTERY_SOC = "010332710001";

    /**
     * Write prefix that stops at byte count 02: a full request still needs the two data bytes of
     * the one register after it. STORE_GET_SAFETY_TYPE reads that same register 0x3208.
     */
    public static final String STORE_SEND_SET_SAFETY = "01103208000102";
    public static final String STORE_GET_SAFETY_TYPE = "010332080001";
    /**
     * 0x3276 and 0x3277 are adjacent registers; STORE_SET_SafetyModeCtrl and
     * STORE_WRITE_DRMCertification write the same two addresses one at a time.
     */
    public static final String STORE_GET_SafetyModeCtrl = "010332760001";
    public static final String STORE_GET_DRMCertification = "010332770001";

    /**
     * Count 0x15 is 21 registers, 0x4031 to 0x4045.
     */
    public static final String STORE_GET_GRID_info = "010340310015";
    /**
     * Reads 14 registers from 0x40A0 up to 0x40AD; STORE_GET_POWER_INFO_HIGH starts at the same
     * address with 23, so the first 14 registers of its reply match this one.
     */
    public static final String STORE_GET_POWER_INFO = "010340A0000E";
    /**
     * Seven registers from 0x4069 to 0x406F. STORE_GET_BATTERY_GROUP_VCP_1 reads the first five of
     * them and STORE_GET_BATTERY_GROUP_P_1 the fifth alone (0x4069 + 4 = 0x406D).
     */
    public static final String STORE_GET_BATTERY_REAL = "010340690007";
    /**
     * Fourteen registers, 0x3211 to 0x321E. The range holds the two registers
     * STORE_WRITE_FEATURE_PARAM2 sets at 0x3211, the two STORE_WRITE_FEATURE_PARAM3 sets at 0x321A
     * and the two STORE_WRITE_ReactiveMode_ReactiveValue sets at 0x321D.
     */
    public static final String STORE_GET_FEATURE_POWER = "01033211000E";
    public static final String STORE_GET_BATTERY_NUM = "0103A0000001";
    /**
     * Single register 0x3209, the one STORE_WRITE_FEATURE_PARAM1 writes.
     */
    public static final String STORE_GET_FEATUREPARAM = "010332090001";

    /**
     * Register 0x3272 is the target of STORE_SET_EPS as well.
     */
    public static final String STORE_GET_EPS = "010332720001";

    /**
     * 0x4004 lies inside the 15-register block 0x4000..0x400E that STORE_GET_BMS_EVENT reads, so
     * that reply holds this value too.
     */
    public static final String STORE_GET_DEVICE_STATUS = "010340040001";
    /**
     * Same text as STORE_GET_EVENT_05; anything that matches on the request text cannot tell these
     * two apart.
     */
    public static final String STORE_GET_DEVICEEVENT = "010324000032";
    /**
     * The first two device-info reads join up: 13 registers from 0x8F00 end at 0x8F0C and 16
     * registers from 0x8F0D end at 0x8F1C. The third covers 22 registers, 0x8F28..0x8F3D, which
     * ends just before the 0x8F3E block of STORE_SEND_GET_SERVERINFO_BLE.
     */
    public static final String STORE_GET_DEVICEINFO1 = "01038F00000D";
    public static final String STORE_GET_DEVICEINFO02 = "01038F0D0010";
    public static final String STORE_GET_DEVICEINFO03 = "01038F280016";
    /**
     * Fifteen registers from 0x4000 to 0x400E; the replies of STORE_GET_DEVICE_TIME,
     * STORE_GET_DEVICE_STATUS and the default branch of getInverterRealTimeError all fall inside
     * it.
     */
    public static final String STORE_GET_BMS_EVENT = "01034000000F";
    /**
     * Count 0x50 is 80 registers: 0x8E00..0x8E4F here and 0x8D00..0x8D4F for INFO2.
     * STORE_H2_GET_BMS_INFO1 starts at the same 0x8E00 with 0x64, i.e. 100 registers.
     */
    public static final String STORE_GET_BMS_INFO1 = "01038E000050";
    public static final String STORE_GET_BMS_INFO2 = "01038D000050";
    /**
     * Tag strings equal to their field names, not frames.
     */
    public static final String STORE_GET_BatUnit_Voltage1 = "STORE_GET_BatUnit_Voltage1";
    public static final String STORE_GET_BatUnit_Voltage2 = "STORE_GET_BatUnit_Voltage2";
    /**
     * Same text as STORE_GET_BATTETRY_CAPACITY, a single read of 0x324B; the register also sits
     * inside the 11-register STORE_GET_BATTERY_TYPE1 block.
     */
    public static final String STORE_GET_BATTERY_CAPCITY = "0103324B0001";
    public static final String STORE_GET_BATTERY_CAPCIPY_KEY = "STORE_GET_BATTERY_CAPCIPY_KEY";
    public static final String STORE_GET_BATTERY_GROUP_VCP_KEY = "STORE_GET_BATTERY_GROUP_VCP_KEY";
    public static final String STORE_GET_EX_FEATURE_PARAM = "STORE_GET_EX_FEATURE_PARAM";
    public static final String STORE_SET_EX_FEATURE_PARAM = "STORE_SET_EX_FEATURE_PARAM";
    /**
     * Register 0x3630 is the one STORE_WHITE_Meter_enable writes.
     */
    public static final String STORE_GET_Meter_enable = "010336300001";
    public static final String STORE_Meter_enable_KEY = "STORE_Meter_enable_KEY";
    /**
     * Count 0x11 is 17 registers, 0x3224..0x3234. STORE_SET_PROTECTPARAM1, 2 and 3 write 6, 6 and
     * 5 of them back to back (0x3224, 0x322A, 0x3230), which adds up to the whole 17.
     */
    public static final String STORE_GET_PROTECT = "010332240011";
    public static final String STORE_GET_PROTECT_KEY = "STORE_GET_PROTECT_KEY";
    /**
     * Read and write of the same register 0x3635; the write is a prefix waiting for its two data
     * bytes.
     */
    public static final String STORE_GET_PreventReverseFlow_enable = "010336350001";
    public static final String STORE_GET_PreventReverseFlow_enable_KEY = "STORE_GET_PreventReverseFlow_enable_KEY";
    public static final String STORE_SET_PreventReverseFlow_enable = "01103635000102";
    public static final String STORE_SET_PreventReverseFlow_enable_KEY = "STORE_SET_PreventReverseFlow_enable_KEY";
    /**
     * Two registers from 0x3633, the same span STORE_WRITE_485PORT writes with byte count 04.
     */
    public static final String STORE_GET_RS485 = "010336330002";
    /**
     * Its text drops the STORE_ prefix of its field name, so a match on the text must use
     * "DRMCertification".
     */
    public static final String STORE_DRMCertification = "DRMCertification";
    public static final String STORE_KEY_GROUP_INFO_1 = "STORE_KEY_GROUP_INFO_1";
    public static final String STORE_KEY_GROUP_INFO_2 = "STORE_KEY_GROUP_INFO_2";

    /**
     * Twenty event pages, each reading 0x32 = 50 registers; each start is 0x32 above the one
     * before, e.g. 0x2400, 0x2432, 0x2464, 0x2496. The numeric suffixes climb by 5 while the
     * address climbs by 50 registers.
     */
    public static final String STORE_GET_EVENT_05 = "010324000032";
    public static final String STORE_GET_EVENT_10 = "010324320032";
    public static final String STORE_GET_EVENT_15 = "010324640032";
    public static final String STORE_GET_EVENT_20 = "010324960032";
    public static final String STORE_GET_EVENT_25 = "010324C80032";
    public static final String STORE_GET_EVENT_30 = "010324FA0032";
    public static final String STORE_GET_EVENT_35 = "0103252C0032";
    public static final String STORE_GET_EVENT_40 = "0103255E0032";
    public static final String STORE_GET_EVENT_45 = "010325900032";
    public static final String STORE_GET_EVENT_50 = "010325C20032";
    public static final String STORE_GET_EVENT_55 = "010325F40032";
    public static final String STORE_GET_EVENT_60 = "010326260032";
    public static final String STORE_GET_EVENT_65 = "010326580032";
    public static final String STORE_GET_EVENT_70 = "0103268A0032";
    public static final String STORE_GET_EVENT_75 = "010326BC0032";
    public static final String STORE_GET_EVENT_80 = "010326EE0032";
    public static final String STORE_GET_EVENT_85 = "010327200032";
    public static final String STORE_GET_EVENT_90 = "010327520032";
    public static final String STORE_GET_EVENT_95 = "010327840032";
    /**
     * Last page: 0x2400 + 19 × 0x32 = 0x2400 + 0x3B6 = 0x27B6, ending at 0x27E7, so the twenty
     * pages together cover 1000 registers, 0x2400..0x27E7, with no gap.
     */
    public static final String STORE_GET_EVENT_100 = "010327B60032";

    /**
     * Twenty-one slots: slot 0 holds an empty string rather than a frame, so page n (1 to 20) sits
     * at index n. An index of 21 or more, or a negative one, throws
     * ArrayIndexOutOfBoundsException. The elements are compile-time constants, so their values are
     * fixed regardless of field order. Being a final array field, only the reference is fixed: the
     * slots themselves can still be reassigned by any caller.
     */
    public static final String STORE_GET_EVENT_ARRAYs[] =
            {
                    "",
                    BleStoreParam.STORE_GET_EVENT_05,
                    BleStoreParam.STORE_GET_EVENT_10,
                    BleStoreParam.STORE_GET_EVENT_15,
                    BleStoreParam.STORE_GET_EVENT_20,
                    BleStoreParam.STORE_GET_EVENT_25,
                    BleStoreParam.STORE_GET_EVENT_30,
                    BleStoreParam.STORE_GET_EVENT_35,
                    BleStoreParam.STORE_GET_EVENT_40,
                    BleStoreParam.STORE_GET_EVENT_45,
                    BleStoreParam.STORE_GET_EVENT_50,
                    BleStoreParam.STORE_GET_EVENT_55,
                    BleStoreParam.STORE_GET_EVENT_60,
                    BleStoreParam.STORE_GET_EVENT_65,
                    BleStoreParam.STORE_GET_EVENT_70,
                    BleStoreParam.STORE_GET_EVENT_75,
                    BleStoreParam.STORE_GET_EVENT_80,
                    BleStoreParam.STORE_GET_EVENT_85,
                    BleStoreParam.STORE_GET_EVENT_90,
                    BleStoreParam.STORE_GET_EVENT_95,
                    BleStoreParam.STORE_GET_EVENT_100,

            };

    /**
     * Tag string equal to its field name, unlike STORE_H2_GET_FEATURE_PARAM_3, which is a built
     * frame for register 0x36E7.
     */
    public static final String KEY_H2_GET_FEATURE_PARAM_3 = "KEY_H2_GET_FEATURE_PARAM_3";

    /**
     * Three tag strings; their text is their field names.
     */
    public static final String STORE_WRITE_SERVERINFO1 = "STORE_WRITE_SERVERINFO1";
    public static final String STORE_WRITE_SERVERINFO2 = "STORE_WRITE_SERVERINFO2";
    public static final String STORE_WRITE_SERVERINFO3 = "STORE_WRITE_SERVERINFO3";
    /**
     * Write prefix for four registers from 0x8020 with byte count 08, so a full request carries
     * eight data bytes after it.
     */
    public static final String STORE_SEND_DEVICETIME = "01108020000408";
    /**
     * Its text is "STORE_STORE_SET_DEVICETIME", not its field name; code comparing tags by text
     * has to use the value, not the name.
     */
    public static final String STORE_SET_DEVICETIME = "STORE_STORE_SET_DEVICETIME";
    /**
     * Count 0x11 is 17 registers, 0x8F3E..0x8F4E, just after the third device-info block.
     */
    public static final String STORE_SEND_GET_SERVERINFO_BLE = "01038F3E0011";
    /**
     * 修改IP
     */
    public static final String STORE_SEND_WRITE_SERVERINFO_BLE_IP = "0110802D0001";
    /**
     * 修改PORT
     */
    public static final String STORE_SEND_WRITE_SERVERINFO_BLE_PORT = "0110803D000102";
    /**
     * 获取LCD版本号
     */
    public static final String STORE_GET_LCD_VERSION = ModbusCmdFactory.readCmd("8F1F", 2);
    /**
     * Tag strings in lower case here, upper case elsewhere; the text is what any match has to use.
     */
    public static final String SYS_INFO_KEY_US = "sys_info_key_us";
    public static final String STORE_GET_LOAD_INFO_KEY = "STORE_GET_LOAD_INFO_KEY";
    public static final String STORE_GET_POWER_INFO_KEY = "STORE_GET_POWER_INFO_KEY";
    /**
     * Single read of 0x4018; the DRM tags below carry a UDP_ prefix in their text that their field
     * names lack.
     */
    public static final String STORE_H2_READ_DRM = "010340180001";
    public static final String STORE_READ_DRM = "UDP_STORE_READ_DRM";
    public static final String STORE_SET_DRM = "UDP_STORE_SET_DRM";
    public static final String STORE_READ_DRMCertification = "STORE_READ_DRMCertification";
    public static final String STORE_SET_DRMCertification = "STORE_SET_DRMCertification";
    /**
     * Write prefix for 0x3277, the register STORE_GET_DRMCertification reads.
     */
    public static final String STORE_WRITE_DRMCertification = "01103277000102";
    /**
     * Same text as STORE_GET_Battery_protocol; STORE_SET_Battery_protocol writes this 0x363B
     * register.
     */
    public static final String STORE_GET_BATTERY_TYPE = "0103363B0001";
    /**
     * Count 0x0B is 11 registers, 0x324A..0x3254. The range holds the single registers that the
     * capacity (0x324B), protection-low (0x324D), low-voltage (0x324F), discharge-depth (0x3250)
     * and float-voltage (0x3251) writes set, and the two-register charge/discharge limit at
     * 0x3253.
     */
    public static final String STORE_GET_BATTERY_TYPE1 = "0103324A000B";
    public static final String STORE_GET_BATTETRY_CAPACITY = "0103324B0001";
    /**
     * Two registers from 0x3273, the span STORE_WRITE_ACC_BatSetSOC_H_L writes with byte count 04.
     */
    public static final String STORE_GET_BATTERY_TYPE2 = "010332730002";
    public static final String STORE_GET_Battery_protocol = "0103363B0001";
    public static final String STORE_SET_Battery_protocol = "0110363B000102";
    /**
     * Built frames for 0x3639 and 0x3636; with the literal reads of 0x3637 and 0x3638 further
     * down, the four adjacent registers 0x3636..0x3639 are covered.
     */
    public static final String STORE_H2_GET_Passive_GridChargePower = ModbusCmdFactory.readCmd("3639", 1);
    public static final String STORE_H2_SET_Passive_GridChargePower = ModbusCmdFactory.writeCmd("3639", 1);
    public static final String STORE_H2_GET_PASSIVE_CHARGE_ENABLE = ModbusCmdFactory.readCmd("3636", 1);
    public static final String STORE_H2_SET_PASSIVE_CHARGE_ENABLE = ModbusCmdFactory.writeCmd("3636", 1);
    public static final String STORE_GET_BATTERY_TYPE_KEY = "STORE_GET_BATTERY_TYPE_KEY";
    public static final String STORE_GET_BATTERY_TYPE_KEY_BASIC = "STORE_GET_BATTERY_TYPE_KEY_BASIC";
    public static final String STORE_GET_BAT_ONLINE_KEY = "STORE_GET_BAT_ONLINE_KEY";
    /**
     * Built read of one register at 0xF102.
     */
    public static final String STORE_GET_BAT_ONLINE = ModbusCmdFactory.readCmd("F102", 1);
    public static final String STORE_GET_BatteryBrand_KEY = "STORE_GET_BatteryBrand_KEY";
    public static final String STORE_SET_BatteryBrand_KEY = "STORE_SET_BatteryBrand_KEY";
    /**
     * Same start as STORE_GET_POWER_INFO but 23 registers, 0x40A0..0x40B6;
     * STORE_GET_TOTAL_SMART_LOAD_POWER begins right after at 0x40B7.
     */
    public static final String STORE_GET_POWER_INFO_HIGH = ModbusCmdFactory.readCmd("40A0", 23);
    /**
     * Read/write pairs share address and count, 0x3255 and 0x3237, one register each.
     */
    public static final String STORE_GET_H1_BATTERY_WAKE_UP = ModbusCmdFactory.readCmd("3255", 1);
    public static final String STORE_SET_H1_BATTERY_WAKE_UP = ModbusCmdFactory.writeCmd("3255", 1);
    public static final String STORE_GET_H1_ON_OFF = ModbusCmdFactory.readCmd("3237", 1);
    public static final String STORE_SET_H1_ON_OFF = ModbusCmdFactory.writeCmd("3237", 1);
    /**
     * 电池信息平均值
     */
    public static final String STORE_GET_AVERAGE_BATTERY_INFO = ModbusCmdFactory.readCmd("51B6", 21);
    /**
     * 批次-电池电压/电流
     */
    public static final String STORE_GET_BATTERY_GROUP_VC_1 = ModbusCmdFactory.read33Cmd("0489", 2);//(33)
    public static final String STORE_GET_BATTERY_GROUP_VC_2 = ModbusCmdFactory.read33Cmd("04BB", 2);//(33)
    public static final String STORE_GET_BATTERY_GROUP_VC_3 = ModbusCmdFactory.read33Cmd("04ED", 2);//(33)
    /**
     * 批次-电池功率(锂电)
     */
    public static final String STORE_GET_BATTERY_GROUP_P_1 = ModbusCmdFactory.readCmd("406D", 1);
    public static final String STORE_GET_BATTERY_GROUP_P_2 = ModbusCmdFactory.readCmd("5101", 2);
    public static final String STORE_GET_BATTERY_GROUP_P_3 = ModbusCmdFactory.readCmd("5108", 2);
    /**
     * 批次-电池电压/电流/功率
     */
    public static final String STORE_GET_BATTERY_GROUP_VCP_1 = ModbusCmdFactory.readCmd("4069", 5);
    public static final String STORE_GET_BATTERY_GROUP_VCP_2 = ModbusCmdFactory.readCmd("5101", 4);
    public static final String STORE_GET_BATTERY_GROUP_VCP_3 = ModbusCmdFactory.readCmd("5108", 4);
    /**
     * 智享负载总功率
     */
    public static final String STORE_GET_TOTAL_SMART_LOAD_POWER = ModbusCmdFactory.readCmd("40B7", 2);
    /**
     * CH2 reads sit in a 0x7Bxx block and do not follow the 0x40xx block by one fixed shift:
     * device time moves from 0x4000 to 0x7B00, yet getFunFlag1 moves from 0x401D to 0x7B23.
     */
    public static final String STORE_GET_CH2_DEVICE_STATUS = ModbusCmdFactory.readCmd("7B04", 1);
    public static final String STORE_GET_CH2_RUN_direction = ModbusCmdFactory.readCmd("7BEE", 4);
    /**
     * 32 registers, 0x7B99..0x7BB8.
     */
    public static final String STORE_GET_CH2_PV_INFO = ModbusCmdFactory.readCmd("7B99", 32);
    public static final String STORE_GET_CH2_LOAD_INFO = ModbusCmdFactory.readCmd("7B67", 24);
    /**
     * 27 registers, while the non-CH2 grid read takes 21, so the two replies differ in length.
     */
    public static final String STORE_GET_CH2_GRID_info = ModbusCmdFactory.readCmd("7B37", 27);
    public static final String STORE_GET_CH2_POWER_INFO = ModbusCmdFactory.readCmd("7BF2", 28);
    public static final String STORE_GET_CH2_BATTERY_REAL = ModbusCmdFactory.readCmd("7B81", 24);
    /**
     * Both CH2 device time and CH2 BMS event start at 0x7B00, so the four time registers are also
     * the first four of the 15-register event reply, the same layout as 0x4000 uses.
     */
    public static final String STORE_GET_CH2_DEVICE_TIME = ModbusCmdFactory.readCmd("7B00", 4);
    public static final String STORE_GET_CH2_BMS_EVENT = ModbusCmdFactory.readCmd("7B00", 15);
    /**
     * Two registers from 0x3657, the span STORE_H2_WRITE_BAT_CHARGE_DIS_CUEELIMIT writes.
     */
    public static final String STORE_H2_GET_CHARGE_DISCHARGE = ModbusCmdFactory.readCmd("3657", 2);
    public static final String STORE_H2_GET_CHARGE_DISCHARGE_KEY = "STORE_H2_GET_CHARGE_DISCHARGE_KEY";
    /**
     * Each get/set pair here is built with the same address and count: 0x3248 and 0x364F take two
     * registers, 0x340B one.
     */
    public static final String STORE_GET_GRID_POWER_LIMIT = ModbusCmdFactory.readCmd("3248", 2);
    public static final String STORE_SET_GRID_POWER_LIMIT = ModbusCmdFactory.writeCmd("3248", 2);
    public static final String STORE_GET_GRID_POWER_LIMIT_KEY = "STORE_GET_GRID_POWER_LIMIT_KEY";
    public static final String STORE_SET_GRID_POWER_LIMIT_KEY = "STORE_SET_GRID_POWER_LIMIT_KEY";
    public static final String STORE_H2_GET_GRID_POWER_LIMIT = ModbusCmdFactory.readCmd("364F", 2);
    public static final String STORE_H2_SET_GRID_POWER_LIMIT = ModbusCmdFactory.writeCmd("364F", 2);
    public static final String STORE_H2_GET_POWER_LIMIT = ModbusCmdFactory.readCmd("340B", 1);
    public static final String STORE_H2_SET_POWER_LIMIT = ModbusCmdFactory.writeCmd("340B", 1);
    /**
     * One register each at 0x3699 and 0x36D2, read and write alike.
     */
    public static final String STORE_GET_DOD = ModbusCmdFactory.readCmd("3699", 1);
    public static final String STORE_SET_DOD = ModbusCmdFactory.writeCmd("3699", 1);
    public static final String STORE_GET_EXPORT_MODE_AUS = ModbusCmdFactory.readCmd("36D2", 1);
    public static final String STORE_SET_EXPORT_MODE_AUS = ModbusCmdFactory.writeCmd("36D2", 1);

    /**
     * Tag string, paired by name only with the write prefix for 0x3250 below.
     */
    public static final String STORE_SET_BAT_DISDEPTH = "STORE_SET_BAT_DISDEPTH";
    public static final String STORE_WRITE_BAT_DISDEPTH = "01103250000102";
    /**
     * Write prefixes for 0x324D, 0x3251, 0x324F and 0x324B, each one register inside the
     * STORE_GET_BATTERY_TYPE1 range; the _KEY fields beside them are tag strings.
     */
    public static final String STORE_SET_BatProtLow = "0110324D000102";
    public static final String STORE_SET_BatProtLow_KEY = "STORE_SET_BatProtLow_KEY";
    public static final String STORE_SET_BatFloatVolt = "01103251000102";
    public static final String STORE_SET_BatFloatVolt_KEY = "STORE_SET_BatFloatVolt_KEY";
    public static final String STORE_SET_BatLowVolt = "0110324F000102";
    public static final String STORE_SET_BatLowVolt_KEY = "STORE_SET_BatLowVolt_KEY";
    public static final String STORE_SET_BatCapcity = "0110324B000102";
    public static final String STORE_SET_BatCapcity_KEY = "STORE_SET_BatCapcity_KEY";
    public static final String STORE_SET_BAT_CHARGE_DIS_CUEELIMIT = "STORE_SET_BAT_CHARGE_DIS_CUEELIMIT";
    /**
     * Two registers, 0x3253..0x3254, with byte count 04, so four data bytes follow.
     */
    public static final String STORE_WRITE_BAT_CHARGE_DIS_CUEELIMIT = "01103253000204";
    public static final String STORE_SET_ACC_BatSetSOC_H_L = "STORE_SET_ACC_BatSetSOC_H_L";
    /**
     * Writes 0x3273..0x3274, the registers STORE_GET_BATTERY_TYPE2 reads.
     */
    public static final String STORE_WRITE_ACC_BatSetSOC_H_L = "01103273000204";
    /**
     * One register, 0x367D, read and written.
     */
    public static final String STORE_GET_GRID_UNBALANCE_INFO = ModbusCmdFactory.readCmd("367D", 1);
    public static final String STORE_SET_GRID_UNBALANCE_INFO = ModbusCmdFactory.writeCmd("367D", 1);
    public static final String STORE_GET_GRID_UNBALANCE_INFO_KEY = "STORE_GET_GRID_UNBALANCE_INFO_KEY";
    public static final String STORE_SET_GRID_UNBALANCE_INFO_KEY = "STORE_SET_GRID_UNBALANCE_INFO_KEY";
    /**
     * 22 registers, 0x369C..0x36B1. The four writes cover 0x369C, 0x369D, 0x36A0..0x36A8 and
     * 0x36AF..0x36B1; 0x369E..0x369F and 0x36A9..0x36AE are read here but not written by them.
     * GET_CLS_PARAM starts right after at 0x36B2.
     */
    public static final String STORE_GET_SMART_LOAD_INFO = ModbusCmdFactory.readCmd("369C", 22);
    /**
     * Built with the same arguments as STORE_H2_GET_EXTEND_FEATURE_PARAM, register 0x366F, so a
     * write through either name changes what both read.
     */
    public static final String STORE_GET_SMART_LOAD_SWITCH = ModbusCmdFactory.readCmd("366F", 1);
    public static final String STORE_SET_SMART_LOAD_SWITCH = ModbusCmdFactory.writeCmd("366F", 1);
    public static final String STORE_SET_SMART_LOAD_INFO_1 = ModbusCmdFactory.writeCmd("369C", 1);
    public static final String STORE_SET_SMART_LOAD_INFO_2 = ModbusCmdFactory.writeCmd("369D", 1);
    public static final String STORE_SET_SMART_LOAD_INFO_3 = ModbusCmdFactory.writeCmd("36A0", 9);
    public static final String STORE_SET_SMART_LOAD_INFO_4 = ModbusCmdFactory.writeCmd("36AF", 3);
    /**
     * Five registers, 0x51B9..0x51BD, inside the average-info range.
     */
    public static final String STORE_GET_BATTERY_5_MIN_INFO_1 = ModbusCmdFactory.readCmd("51B9", 5);
    /**
     * Tag strings; several carry a doubled STORE_ prefix in their text that their field names
     * lack.
     */
    public static final String STORE_SET_BATTERY_SOC = "STORE_STORE_SET_BATTERY_SOC";
    public static final String STORE_WRITE_BATTERY_SOC = "01103271000102";
    public static final String STORE_READ_BATTERY_WAKE_UP = "STORE_READ_BATTERY_WAKE_UP";
    public static final String STORE_WRITE_BATTERY_WAKE_UP = "STORE_WRITE_BATTERY_WAKE_UP";
    public static final String STORE_READ_EPS = "STORE_STORE_READ_EPS";
    /**
     * Write prefix for 0x3272, the register STORE_GET_EPS reads; the tag after it is a plain
     * string.
     */
    public static final String STORE_SET_EPS = "01103272000102";
    public static final String STORE_SET_EPS_KEY = "STORE_SET_EPS_KEY";
    public static final String STORE_READ_FLOAT_CHARGE_VOLT = "STORE_READ_FLOAT_CHARGE_VOLT";
    /**
     * Built write for 0x324B, the same register the literal STORE_SET_BatCapcity prefix targets.
     */
    public static final String STORE_WRITE_LITHIUM_BAT_CAPACITY = ModbusCmdFactory.writeCmd("324B", 1);
    /**
     * Eight registers, 0x3652..0x3659. Write 1 covers 0x3652..0x3657 and write 2 covers
     * 0x3658..0x3659, so the two together span the whole read; 0x368B and 0x3696 are single
     * registers read and written on their own.
     */
    public static final String STORE_READ_ACID_INFO_1 = ModbusCmdFactory.readCmd("3652", 8);
    public static final String STORE_READ_ACID_INFO_2 = ModbusCmdFactory.readCmd("368B", 1);
    public static final String STORE_READ_ACID_INFO_3 = ModbusCmdFactory.readCmd("3696", 1);
    public static final String STORE_WRITE_ACID_INFO_1 = ModbusCmdFactory.writeCmd("3652", 6);
    public static final String STORE_WRITE_ACID_INFO_2 = ModbusCmdFactory.writeCmd("3658", 2);
    public static final String STORE_WRITE_ACID_INFO_3 = ModbusCmdFactory.writeCmd("368B", 1);
    public static final String STORE_WRITE_ACID_INFO_4 = ModbusCmdFactory.writeCmd("3696", 1);
    /**
     * Register 0x4829 is read under several names: this one, STORE_US_GET_SAFETY_FUN_FLAG_L and
     * the first parameter of the ride-through, over-voltage and reactive-power groups, all built
     * as readCmd("4829", 1); STORE_H2_HIGH_GET_SafetyModeCtrl reads it as a literal. A write
     * through any of them changes what all the others read.
     */
    public static final String STORE_GET_ENABLE_ITALY_TEST = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_SET_ENABLE_ITALY_TEST = ModbusCmdFactory.writeCmd("4829", 1);
    /**
     * One register, 0x3674; the US counterpart lives at 0x3716.
     */
    public static final String STORE_GET_GRID_TYPE = ModbusCmdFactory.readCmd("3674", 1);
    public static final String STORE_SET_GRID_TYPE = ModbusCmdFactory.writeCmd("3674", 1);
    /**
     * Brand 2 and brand 3 sit 0x21 apart (0x4457 and 0x4478); the battery-info 2 and 3 reads and
     * writes below keep that same 0x21 gap.
     */
    public static final String STORE_GET_BATTERY_BRAND_2 = ModbusCmdFactory.readCmd("4457", 1);
    public static final String STORE_SET_BATTERY_BRAND_2 = ModbusCmdFactory.writeCmd("4457", 1);
    public static final String STORE_GET_BATTERY_BRAND_3 = ModbusCmdFactory.readCmd("4478", 1);
    public static final String STORE_SET_BATTERY_BRAND_3 = ModbusCmdFactory.writeCmd("4478", 1);
    /**
     * Two on/off registers: 0x3677 for the HIGH family, 0x340C otherwise.
     */
    public static final String STORE_H2_HIGH_GET_ON_OFF = ModbusCmdFactory.readCmd("3677", 1);
    public static final String STORE_H2_HIGH_SET_ON_OFF = ModbusCmdFactory.writeCmd("3677", 1);
    public static final String STORE_H2_GET_ON_OFF = ModbusCmdFactory.readCmd("340C", 1);
    public static final String STORE_H2_SET_ON_OFF = ModbusCmdFactory.writeCmd("340C", 1);
    /**
     * Reads two registers, 0x365F..0x3660, but STORE_H2_SET_TIME_EXCEPT writes only 0x365F; 0x3660
     * is written by STORE_H2_SET_SELL_POWER_GRID.
     */
    public static final String STORE_H2_GET_TIME_EXCEPT = ModbusCmdFactory.readCmd("365F", 2);
    public static final String STORE_H2_SET_TIME_EXCEPT = ModbusCmdFactory.writeCmd("365F", 1);
    public static final String STORE_H2_GET_TIME_EXCEPT_KEY = "STORE_H2_GET_TIME_EXCEPT_KEY";
    public static final String STORE_H2_SET_TIME_EXCEPT_KEY = "STORE_H2_SET_TIME_EXCEPT_KEY";
    public static final String STORE_H2_SET_SELL_POWER_GRID = ModbusCmdFactory.writeCmd("3660", 1);
    public static final String STORE_H2_SET_SELL_POWER_GRID_KEY = "STORE_H2_SET_SELL_POWER_GRID_KEY";
    public static final String STORE_H2_GET_EXTEND_FEATURE_PARAM = ModbusCmdFactory.readCmd("366F", 1);
    public static final String STORE_H2_SET_EXTEND_FEATURE_PARAM = ModbusCmdFactory.writeCmd("366F", 1);
    /**
     * Register 0x36E7 comes right after the meter CT and CT-ratio registers 0x36E4..0x36E6.
     */
    public static final String STORE_H2_GET_FEATURE_PARAM_3 = ModbusCmdFactory.readCmd("36E7", 1);
    public static final String STORE_H2_SET_FEATURE_PARAM_3 = ModbusCmdFactory.writeCmd("36E7", 1);
    /**
     * Four registers, 0x36BA..0x36BD, read and written as one span.
     */
    public static final String STORE_H2_GET_RCR_SETTING_LEVEL = ModbusCmdFactory.readCmd("36BA", 4);
    public static final String STORE_H2_SET_RCR_SETTING_LEVEL = ModbusCmdFactory.writeCmd("36BA", 4);
    /**
     * 0x3663 is the last of the three registers STORE_H2_HIGH_GET_Parallel_param reads from
     * 0x3661; 0x3664 is its neighbour.
     */
    public static final String STORE_H2_HIGH_SET_PARALLEL_MODE = ModbusCmdFactory.writeCmd("3663", 1);
    public static final String STORE_H2_GET_PARALLEL_WIRING_MODE = ModbusCmdFactory.readCmd("3664", 1);
    public static final String STORE_H2_SET_PARALLEL_WIRING_MODE = ModbusCmdFactory.writeCmd("3664", 1);
    /**
     * Built read of one register at 0x4028.
     */
    public static final String STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL = ModbusCmdFactory.readCmd("4028", 1);
    /**
     * Single read of 0x3408, the register STORE_H2_WRITE_FEATURE_PARAM1 writes. The power read
     * that follows covers five registers, 0x340D..0x3411, which include the two
     * STORE_H2_WRITE_FEATURE_PARAM2 writes and the one STORE_H2_WRITE_FEATURE_PARAM3 writes.
     */
    public static final String STORE_H2_GET_FEATUREPARAM = "010334080001";
    public static final String STORE_H2_GET_FEATURE_POWER = "0103340D0005";
    /**
     * Reads 0x3421 and 0x3445; STORE_H2_SEND_SET_SAFETY and STORE_H2_SET_SafetyModeCtrl write the
     * same two registers.
     */
    public static final String STORE_H2_GET_SAFETY_TYPE = "010334210001";
    public static final String STORE_H2_GET_SafetyModeCtrl = "010334450001";
    /**
     * Read and write prefix both for 0x367F.
     */
    public static final String STORE_H2_GET_DRMCertification = "0103367F0001";
    public static final String STORE_H2_WRITE_DRMCertification = "0110367F000102";
    /**
     * Read/write pairs for 0x343A, 0x3433 and 0x8017; each _KEY beside them is a tag string.
     */
    public static final String STORE_H2_GET_PVInputMode = "0103343A0001";
    public static final String STORE_H2_GET_PVInputMode_KEY = "STORE_H2_GET_PVInputMode_KEY";
    public static final String STORE_H2_SET_PVInputMode = "0110343A000102";
    public static final String STORE_H2_SET_PVInputMode_KEY = "STORE_H2_SET_PVInputMode_KEY";
    public static final String STORE_H2_GET_ReConnTime = "010334330001";
    public static final String STORE_H2_GET_ReConnTime_KEY = "STORE_H2_GET_ReConnTime_KEY";
    public static final String STORE_H2_SET_ReConnTime = "01103433000102";
    public static final String STORE_H2_SET_ReConnTime_KEY = "STORE_H2_SET_ReConnTime_KEY";
    public static final String STORE_H2_GET_Led_switch = "010380170001";
    /**
     * Its text lacks the _KEY suffix its field name has.
     */
    public static final String STORE_H2_GET_Led_switch_KEY = "STORE_H2_GET_Led_switch";
    public static final String STORE_H2_SET_Led_switch = "01108017000102";
    public static final String STORE_H2_SET_Led_switch_KEY = "STORE_H2_SET_Led_switch_KEY";
    /**
     * Count 0x11 is 17 registers, 0x3422..0x3432; the three writes below cover 6 + 6 + 5 of them
     * back to back, starting at 0x3422, 0x3428 and 0x342E.
     */
    public static final String STORE_H2_GET_PROTECT = "010334220011";
    public static final String STORE_H2_SET_PROTECTPARAM1 = "0110342200060C";
    public static final String STORE_H2_SET_PROTECTPARAM2 = "0110342800060C";
    public static final String STORE_H2_SET_PROTECTPARAM3 = "0110342E00050A";
    public static final String STORE_H2_WRITE_FEATURE_PARAM1 = "01103408000102";
    public static final String STORE_H2_WRITE_FEATURE_PARAM2 = "0110340D000204";
    public static final String STORE_H2_WRITE_FEATURE_PARAM3 = "01103411000102";
    public static final String STORE_H2_SEND_SET_SAFETY = "01103421000102";
    public static final String STORE_H2_SET_SafetyModeCtrl = "01103445000102";
    /**
     * 0x365A, 0x365B and 0x365C are adjacent: feed-control limit, anti-reflux limit and
     * anti-reflux mode, each read and written one register at a time.
     */
    public static final String STORE_H2_GET_AntiRefluxCurrentLimit = "0103365B0001";
    public static final String STORE_H2_GET_AntiRefluxCurrentLimit_KEY = "STORE_H2_GET_AntiRefluxCurrentLimit_KEY";
    public static final String STORE_H2_SET_AntiRefluxCurrentLimit = "0110365B000102";
    public static final String STORE_H2_SET_AntiRefluxCurrentLimit_KEY = "STORE_H2_SET_AntiRefluxCurrentLimit_KEY";
    public static final String STORE_H2_WRITE_DRM = "0110367E000102";
    public static final String STORE_H2_WRITE_USER_MODE = "01103647000102";
    public static final String STORE_H2_GET_AntiRefluxCurrentmode = "0103365C0001";
    /**
     * The text has no H2 in it although the field name does; a match on the tag must use the
     * value.
     */
    public static final String STORE_H2_GET_AntiRefluxCurrentmode_KEY = "STORE_GET_AntiRefluxCurrentmode_KEY";
    public static final String STORE_H2_SET_AntiRefluxCurrentmode = "0110365C000102";
    public static final String STORE_H2_SET_AntiRefluxCurrentmode_KEY = "STORE_SET_AntiRefluxCurrentmode_KEY";
    public static final String STORE_H2_GET_FeedCtrlPowerLimit = "0103365A0001";
    public static final String STORE_GET_FeedCtrlPowerLimit_KEY = "STORE_GET_FeedCtrlPowerLimit_KEY";
    public static final String STORE_H2_SET_FeedCtrlPowerLimit = "0110365A000102";
    /**
     * Three registers from 0x3644 with byte count 06; STORE_H2_GET_BATTERY_TYPE2 reads the same
     * three.
     */
    public static final String STORE_H2_WRITE_ACC_BatSetSOC_H_L = "01103644000306";
    /**
     * Read and write of the same register, 0x3643.
     */
    public static final String STORE_H2_WRITE_BATTERY_WAKE_UP = "01103643000102";
    public static final String STORE_H2_READ_BATTERY_WAKE_UP = "010336430001";
    /**
     * Read and write of the same register, 0x3651.
     */
    public static final String STORE_H2_WRITE_BATTERY_SOC = "01103651000102";
    public static final String STORE_H2_GET_BATTERY_SOC = "010336510001";
    /**
     * Same two-register span, 0x3657..0x3658, that STORE_H2_GET_CHARGE_DISCHARGE reads.
     */
    public static final String STORE_H2_WRITE_BAT_CHARGE_DIS_CUEELIMIT = "01103657000204";
    public static final String STORE_H2_SET_BatFloatVolt = "01103653000102";
    public static final String STORE_H2_SET_BatLowVolt = "01103654000102";
    /**
     * Register 0x3659 is also the last of the seven STORE_H2_GET_BATTERY_TYPE1 reads.
     */
    public static final String STORE_H2_GET_BATTETRY_CAPACITY_lead_acid = "010336590001";
    public static final String STORE_H2_SET_BATTETRY_CAPACITY_lead_acid = "01103659000102";
    public static final String STORE_H2_SET_BATTETRY_CAPACITY_KEY = "STORE_H2_SET_BATTETRY_CAPACITY_KEY";
    public static final String STORE_H2_SET_BatProtLow = "01103656000102";
    /**
     * Five registers from 0x0534; the tag below it is a plain string.
     */
    public static final String STORE_H2_GET_BATTERY_TYPE1_Lithium = "010305340005";
    public static final String STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY = "STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY";
    public static final String STORE_H2_GET_BATTETRY_CAPACITY_Lithium = "0103A0010001";
    public static final String STORE_H2_GET_BATTERY_TYPE2 = "010336440003";
    /**
     * Seven registers, 0x3653..0x3659, covering float voltage 0x3653, low voltage 0x3654,
     * protection low 0x3656, the two charge/discharge registers and the lead-acid capacity 0x3659;
     * 0x3655 is read here but no prefix above writes it.
     */
    public static final String STORE_H2_GET_BATTERY_TYPE1 = "010336530007";
    /**
     * Read and write prefix for the same register, 0x3446.
     */
    public static final String STORE_H2_GET_EPS = "010334460001";
    public static final String STORE_H2_SET_EPS = "01103446000102";
    /**
     * Same start as STORE_GET_BMS_INFO1 but 0x64 = 100 registers instead of 80.
     */
    public static final String STORE_H2_GET_BMS_INFO1 = "01038E000064";
    /**
     * Eight tag strings equal to their field names.
     */
    public static final String STORE_H2_BMS_INFO1 = "STORE_H2_BMS_INFO1";
    public static final String STORE_H2_BMS_INFO2 = "STORE_H2_BMS_INFO2";
    public static final String STORE_H2_BMS_INFO3 = "STORE_H2_BMS_INFO3";
    public static final String STORE_H2_BMS_INFO4 = "STORE_H2_BMS_INFO4";
    public static final String STORE_H2_BMS_INFO5 = "STORE_H2_BMS_INFO5";
    public static final String STORE_H2_BMS_INFO6 = "STORE_H2_BMS_INFO6";
    public static final String STORE_H2_BMS_INFO7 = "STORE_H2_BMS_INFO7";
    public static final String STORE_H2_BMS_INFO8 = "STORE_H2_BMS_INFO8";
    /**
     * Count 0x50 is 80 registers from 0xA08E; the H1 reads take 0x40 = 64 registers from 0xA08E
     * and from 0xA128.
     */
    public static final String STORE_H2_GET_BatUnit_Voltage1_5 = "0103A08E0050";
    public static final String STORE_H1_GET_BatUnit_Voltage1_4 = "0103A08E0040";
    public static final String STORE_H1_GET_BatUnit_Voltage5_8 = "0103A1280040";
    /**
     * 0x14 = 20 registers from 0xE100; the battery read after it starts at 0xE114, right where
     * this one ends, and runs 100 registers to 0xE177.
     */
    public static final String STORE_H2_HIGH_GET_BMS_INFO = "0103E1000014";
    public static final String STORE_H2_HIGH_GET_BMS_INFO_KEY = "STORE_H2_HIGH_GET_BMS_INFO_KEY";
    public static final String STORE_H2_HIGH_GET_BAT_INFO = "0103E1140064";
    public static final String STORE_H2_HIGH_GET_BAT_INFO_KEY = "STORE_H2_HIGH_GET_BAT_INFO_KEY";
    /**
     * Reads only the first register of the 0x8E00 BMS block.
     */
    public static final String STORE_H2_HIGH_GET_BMS1_TYPE = "01038E000001";
    public static final String STORE_H2_HIGH_GET_BMS1_TYPE_KEY = "STORE_H2_HIGH_GET_BMS1_TYPE_KEY";
    /**
     * Same text as STORE_US_GET_BATTERY_TYPE1_Lithium.
     */
    public static final String STORE_H2_HIGH_GET_BATTERY_PARAM = "0103A0330005";
    public static final String STORE_US_GET_BATTERY_TYPE1_Lithium = "0103A0330005";
    /**
     * Read/write pairs for 0x366E, 0x3668 and the three registers 0x3661..0x3663; the parallel
     * write's byte count 06 means six data bytes.
     */
    public static final String STORE_H2_HIGH_GET_FEATUREPARAM = "0103366E0001";
    public static final String STORE_H2_HIGH_SET_FEATUREPARAM = "0110366E000102";
    public static final String STORE_H2_HIGH_GET_EPS = "010336680001";
    public static final String STORE_H2_HIGH_SET_EPS = "01103668000102";
    public static final String STORE_H2_HIGH_GET_Parallel_param = "010336610003";
    public static final String STORE_H2_HIGH_SET_Parallel_param = "01103661000306";
    /**
     * Read and write prefix for 0x3675.
     */
    public static final String STORE_H2_HIGH_GET_Led_switch = "010336750001";
    public static final String STORE_H2_HIGH_SET_Led_switch = "01103675000102";
    /**
     * Read 0x17 = 23 registers, 0x480B..0x4821. The four writes set 0x480B..0x4810,
     * 0x4811..0x4813, 0x4818..0x481B and 0x481E..0x4821, so 0x4814..0x4817 and 0x481C..0x481D are
     * read but not written by these frames.
     */
    public static final String STORE_H2_HIGH_SET_PROTECTPARAM1 = "0110480B00060C";
    public static final String STORE_H2_HIGH_SET_PROTECTPARAM2 = "01104811000306";
    public static final String STORE_H2_HIGH_SET_PROTECTPARAM3 = "01104818000408";
    public static final String STORE_H2_HIGH_SET_PROTECTPARAM4 = "0110481E000408";
    public static final String STORE_H2_HIGH_GET_PROTECT = "0103480B0017";
    /**
     * Read/write pairs for 0x3670 and 0x3673.
     */
    public static final String STORE_H2_HIGH_GET_MaxDciVla = "010336700001";
    public static final String STORE_H2_HIGH_SET_MaxDciVla = "01103670000102";
    public static final String STORE_H2_HIGH_GET_MaxDciVla_KEY = "STORE_H2_HIGH_GET_MaxDciVla_KEY";
    public static final String STORE_H2_HIGH_GET_MaxGfci = "010336730001";
    public static final String STORE_H2_HIGH_GET_MaxGfci_KEY = "STORE_H2_HIGH_GET_MaxGfci_KEY";
    public static final String STORE_H2_HIGH_SET_MaxGfci = "01103673000102";
    /**
     * Read and write prefix for 0x3667.
     */
    public static final String STORE_H2_HIGH_GET_PVInputMode = "010336670001";
    public static final String STORE_H2_HIGH_SET_PVInputMode = "01103667000102";
    /**
     * Register 0x48E3, the same one STORE_US_GET_RECONNECT_PARAM_3 and
     * STORE_SET_NS_PROTECT_PARAM_7_2_C6 reach.
     */
    public static final String STORE_H2_HIGH_GET_FaultReConnectDownSecond = "010348E30001";
    public static final String STORE_H2_HIGH_GET_FaultReConnectDownSecond_KEY = "STORE_H2_HIGH_GET_FaultReConnectDownSecond_KEY";
    public static final String STORE_H2_HIGH_SET_FaultReConnectDownSecond = "011048E3000102";
    /**
     * Register 0x4829, shared with every other readCmd("4829", 1) field.
     */
    public static final String STORE_H2_HIGH_GET_SafetyModeCtrl = "010348290001";
    public static final String STORE_H2_HIGH_GET_SafetyModeCtrl_KEY = "STORE_H2_HIGH_GET_SafetyModeCtrl_KEY";
    public static final String STORE_H2_HIGH_SET_SafetyModeCtrl = "01104829000102";
    /**
     * Read and write prefix for 0x4804.
     */
    public static final String STORE_H2_HIGH_GET_SAFETY_TYPE = "010348040001";
    public static final String STORE_H2_HIGH_SEND_SET_SAFETY = "01104804000102";
    /**
     * Five registers, 0x4858..0x485C. Writes set both 0x4858..0x4859, the mode at 0x4858 alone,
     * the fixed value at 0x4859 and the factor at 0x485C; 0x485A..0x485B are only read.
     */
    public static final String STORE_H2_HIGH_GET_ReactiveMode_ReactiveValue = "010348580005";
    public static final String STORE_H2_HIGH_SET_ReactiveMode_ReactiveValue = "01104858000204";
    public static final String STORE_H2_HIGH_SET_ReactiveMode_ReactiveValue_Mode = "01104858000102";
    public static final String STORE_H2_HIGH_SET_ReactiveMode_ReactiveValue_FIXED = "01104859000102";
    public static final String STORE_H2_HIGH_SET_ReactiveMode_ReactiveValue_FACTOR = "0110485C000102";

    /*US*/
    public static final String STORE_US_GET_BATTERY_INFO1 = "010337340015";
    public static final String STORE_US_GET_BATTERY_INFO1_KEY = "STORE_US_GET_BATTERY_INFO1_KEY";
    public static final String STORE_US_SET_BATTERY_INFO1_KEY = "STORE_US_SET_BATTERY_INFO1_KEY";
    /**
     * Two registers from 0x372D, the span STORE_US_SET_BATTERY_INFO4 writes.
     */
    public static final String STORE_US_GET_BATTERY_INFO2 = "0103372D0002";
    public static final String STORE_US_GET_BATTERY_INFO2_KEY = "STORE_US_GET_BATTERY_INFO2_KEY";
    /**
     * Read of 0x3C23, the register STORE_US_WRITE_BATTERY_SOC writes.
     */
    public static final String STORE_US_GET_BATTERY_SOC = "01033C230001";
    public static final String STORE_US_READ_BATTERY_WAKE_UP = "010337290001";
    /**
     * Two registers from 0x3712, the same span STORE_US_GET_RS485 reads.
     */
    public static final String STORE_US_WRITE_485PORT = "01103712000204";
    /**
     * The off and on frames are complete: both write one register 0x370A, off with 0001 and on
     * with 0000, so the on/off sense is opposite to those values.
     */
    public static final String STORE_US_READ_ON_OFF = "0103370A0001";
    public static final String STORE_US_WRITE_OFF = "0110370A0001020001";
    public static final String STORE_US_WRITE_ON = "0110370A0001020000";
    /**
     * 0x3C0B..0x3C0E hold mode, feed-control limit, anti-reflux limit and reverse-flow enable,
     * each read and written one at a time.
     */
    public static final String STORE_US_GET_AntiRefluxCurrentLimit = "01033C0D0001";
    public static final String STORE_US_SET_AntiRefluxCurrentLimit = "01103C0D000102";
    public static final String STORE_US_GET_AntiRefluxCurrentmode = "01033C0B0001";
    public static final String STORE_US_SET_AntiRefluxCurrentmode = "01103C0B000102";
    public static final String STORE_US_GET_PreventReverseFlow_enable = "01033C0E0001";
    public static final String STORE_US_SET_PreventReverseFlow_enable = "01103C0E000102";
    public static final String STORE_US_GET_FeedCtrlPowerLimit = "01033C0C0001";
    public static final String STORE_US_SET_FeedCtrlPowerLimit = "01103C0C000102";
    /**
     * Write prefix for 0x3630, matching STORE_GET_Meter_enable; the US meter enable is the built
     * pair for 0x3714 further down.
     */
    public static final String STORE_WHITE_Meter_enable = "01103630000102";
    public static final String STORE_WHITE_Meter_enable_KEY = "STORE_WHITE_Meter_enable_KEY";
    /**
     * Read/write pairs for 0x371D, 0x370C, 0x3750 and 0x3753.
     */
    public static final String STORE_US_GET_Battery_protocol = "0103371D0001";
    public static final String STORE_US_SET_Battery_protocol = "0110371D000102";
    public static final String STORE_US_SET_FEATUREPARAM = "0110370C000102";
    public static final String STORE_US_GET_FEATUREPARAM = "0103370C0001";
    public static final String STORE_US_SET_MaxDciVla = "01103750000102";
    public static final String STORE_US_GET_MaxDciVla = "010337500001";
    public static final String STORE_US_SET_MaxGfci = "01103753000102";
    public static final String STORE_US_GET_MaxGfci = "010337530001";
    /**
     * Reads five registers, 0x375E..0x3762; the two writes set 0x375E and 0x3761..0x3762, leaving
     * 0x375F..0x3760 read only.
     */
    public static final String STORE_US_SET_Parallel_param = "0110375E000102";
    public static final String STORE_US_SET_Parallel_param2 = "01103761000204";
    public static final String STORE_US_GET_Parallel_param = "0103375E0005";
    /**
     * Read 0x19 = 25 registers, 0x480B..0x4823; the five writes set 6 + 6 + 6 + 6 + 1 back to back
     * from 0x480B, 0x4811, 0x4817, 0x481D and 0x4823, covering all 25. PROTECTPARAM1 has the same
     * text as STORE_H2_HIGH_SET_PROTECTPARAM1.
     */
    public static final String STORE_US_SET_PROTECTPARAM1 = "0110480B00060C";
    public static final String STORE_US_SET_PROTECTPARAM2 = "0110481100060C";
    public static final String STORE_US_SET_PROTECTPARAM3 = "0110481700060C";
    public static final String STORE_US_SET_PROTECTPARAM4 = "0110481D00060C";
    public static final String STORE_US_SET_PROTECTPARAM5 = "01104823000102";
    public static final String STORE_US_GET_PROTECT = "0103480B0019";
    public static final String STORE_US_GET_PROTECT_KEY = "STORE_US_GET_PROTECT_KEY";
    public static final String STORE_US_GET_RS485 = "010337120002";
    /**
     * Write and read of 0x374A.
     */
    public static final String STORE_US_SET_PVInputMode = "0110374A000102";
    public static final String STORE_US_GET_PVInputMode = "0103374A0001";
    public static final String STORE_US_WRITE_BATTERY_SOC = "01103C23000102";
    /**
     * Three registers from 0x372A; STORE_US_GET_BATTERY_LITHIUM_2 and its setter cover five from
     * the same start.
     */
    public static final String STORE_US_WRITE_ACC_BatSetSOC_H_L = "0110372A000306";
    /**
     * Write of 0x3729, the register STORE_US_READ_BATTERY_WAKE_UP reads.
     */
    public static final String STORE_US_WRITE_BATTERY_WAKE_UP = "01103729000102";
    public static final String STORE_US_STORE_GET_BATTERY_CAPACITY_lead_acid = "010337340001";
    public static final String STORE_US_SET_BATTERY_INFO4 = "0110372D000204";
    public static final String STORE_US_SET_BATTERY_INFO4_KEY = "STORE_US_SET_BATTERY_INFO4_KEY";
    /**
     * Built with read33Cmd, 13 registers from 0x0011.
     */
    public static final String STORE_GET_BATTERY_GROUP_COUNT_INFO = ModbusCmdFactory.read33Cmd("0011", 13);
    /**
     * Set 2 reads 0x4463..0x4469, 0x445B..0x445D, 0x445E and 0x4460. Set 3 uses the same counts at
     * each address plus 0x21, e.g. 0x4463 + 0x21 = 0x4484.
     */
    public static final String STORE_GET_BATTERY_INFO_2_1 = ModbusCmdFactory.readCmd("4463", 7);
    public static final String STORE_GET_BATTERY_INFO_2_2 = ModbusCmdFactory.readCmd("445B", 3);
    public static final String STORE_GET_BATTERY_INFO_2_3 = ModbusCmdFactory.readCmd("445E", 1);
    public static final String STORE_GET_BATTERY_INFO_2_4 = ModbusCmdFactory.readCmd("4460", 1);
    public static final String STORE_SET_BATTERY_INFO_2_4 = ModbusCmdFactory.writeCmd("4460", 1);
    public static final String STORE_GET_BATTERY_INFO_3_1 = ModbusCmdFactory.readCmd("4484", 7);
    public static final String STORE_GET_BATTERY_INFO_3_2 = ModbusCmdFactory.readCmd("447C", 3);
    public static final String STORE_GET_BATTERY_INFO_3_3 = ModbusCmdFactory.readCmd("447F", 1);
    public static final String STORE_GET_BATTERY_INFO_3_4 = ModbusCmdFactory.readCmd("4481", 1);
    public static final String STORE_SET_BATTERY_INFO_3_4 = ModbusCmdFactory.writeCmd("4481", 1);
    /**
     * Set-2 writes all fall inside the set-2 reads: capacity 0x4469, float 0x4463, protection low
     * 0x4466, low voltage 0x4464, charge/discharge 0x4467..0x4468, SOC high/low 0x445B..0x445D,
     * SOC 0x445E.
     */
    public static final String STORE_SET_BATTETRY_CAPACITY_lead_acid_2 = ModbusCmdFactory.writeCmd("4469", 1);
    public static final String STORE_SET_BatFloatVolt_2 = ModbusCmdFactory.writeCmd("4463", 1);
    public static final String STORE_SET_BatProtLow_2 = ModbusCmdFactory.writeCmd("4466", 1);
    public static final String STORE_SET_BatLowVolt_2 = ModbusCmdFactory.writeCmd("4464", 1);
    public static final String STORE_SET_BAT_CHARGE_DIS_CUEELIMIT_2 = ModbusCmdFactory.writeCmd("4467", 2);
    public static final String STORE_SET_ACC_BatSetSOC_H_L_2 = ModbusCmdFactory.writeCmd("445B", 3);
    public static final String STORE_SET_BATTERY_SOC_2 = ModbusCmdFactory.writeCmd("445E", 1);
    /**
     * Set-3 writes are the set-2 writes moved up by 0x21, e.g. capacity 0x4469 + 0x21 = 0x448A,
     * and keep the same register counts.
     */
    public static final String STORE_SET_BATTETRY_CAPACITY_lead_acid_3 = ModbusCmdFactory.writeCmd("448A", 1);
    public static final String STORE_SET_BatFloatVolt_3 = ModbusCmdFactory.writeCmd("4484", 1);
    public static final String STORE_SET_BatProtLow_3 = ModbusCmdFactory.writeCmd("4487", 1);
    public static final String STORE_SET_BatLowVolt_3 = ModbusCmdFactory.writeCmd("4485", 1);
    public static final String STORE_SET_BAT_CHARGE_DIS_CUEELIMIT_3 = ModbusCmdFactory.writeCmd("4488", 2);
    public static final String STORE_SET_ACC_BatSetSOC_H_L_3 = ModbusCmdFactory.writeCmd("447C", 3);
    public static final String STORE_SET_BATTERY_SOC_3 = ModbusCmdFactory.writeCmd("447F", 1);
    /**
     * Built with read33Cmd and read35Cmd rather than readCmd, so their frames come from different
     * factory methods than the reads around them.
     */
    public static final String STORE_H2_GET_BATTERY_TOTAL_INFO = ModbusCmdFactory.read33Cmd("0400", 7);
    public static final String StORE_H2_GET_DCDC_COUNT_INFO = ModbusCmdFactory.read35Cmd("0004", 31);
    /**
     * Group n's two reads sit 0x32 × (n − 1) above group 1's, the same stride as the VC reads:
     * 0x04A2, 0x04D4, 0x0506 and 0x048B, 0x04BD, 0x04EF (0x048B + 2 × 0x32 = 0x04EF).
     */
    public static final String STORE_H2_GET_GROUP_1_INFO_1 = ModbusCmdFactory.read33Cmd("04A2", 1);
    public static final String STORE_H2_GET_GROUP_1_INFO_2 = ModbusCmdFactory.read33Cmd("048B", 4);
    public static final String STORE_H2_GET_GROUP_2_INFO_1 = ModbusCmdFactory.read33Cmd("04D4", 1);
    public static final String STORE_H2_GET_GROUP_2_INFO_2 = ModbusCmdFactory.read33Cmd("04BD", 4);
    public static final String STORE_H2_GET_GROUP_3_INFO_1 = ModbusCmdFactory.read33Cmd("0506", 1);
    public static final String STORE_H2_GET_GROUP_3_INFO_2 = ModbusCmdFactory.read33Cmd("04EF", 4);
    public static final String STORE_H2_GET_BATTERY_GROUP_PROTOCOL = ModbusCmdFactory.read33Cmd("0480", 1);

    /**
     * Built with the same arguments as STORE_READ_ACID_INFO_2, register 0x368B.
     */
    public static final String STORE_H2_READ_FLOAT_CHARGE_VOLT = ModbusCmdFactory.readCmd("368B", 1);
    public static final String STORE_H2_WRITE_FLOAT_CHARGE_VOLT = ModbusCmdFactory.writeCmd("368B", 1);
    /**
     * 72 registers, 0x4404..0x444B; the write spans the same registers, so a full request carries
     * 144 data bytes.
     */
    public static final String STORE_GET_MPPT_SCAN_TIME_SETTING = ModbusCmdFactory.readCmd("4404", 72);
    public static final String STORE_SET_MPPT_SCAN_TIME_SETTING = ModbusCmdFactory.writeCmd("4404", 72);

    /**
     * Register 0x367E is also the target of the literal STORE_H2_WRITE_DRM prefix, so both names
     * write one register.
     */
    public static final String STORE_GET_GRID_RELAY = ModbusCmdFactory.readCmd("367E", 1);
    public static final String STORE_SET_GRID_RELAY = ModbusCmdFactory.writeCmd("367E", 1);

    /**
     * Read and write prefix for 0x3279; the tag after them is a plain string.
     */
    public static final String STORE_GET_FeedCtrlPowerLimit = "010332790001";
    public static final String STORE_SET_FeedCtrlPowerLimit = "01103279000102";
    public static final String STORE_SET_FeedCtrlPowerLimit_KEY = "STORE_SET_FeedCtrlPowerLimit_KEY";

    /**
     * Reads 0x3637 and 0x3638; the literal write prefixes below target the same two registers.
     */
    public static final String STORE_GET_Passive_GridChargePower = "010336370001";
    public static final String STORE_GET_Passive_GridDisChargePower = "010336380001";
    public static final String STORE_GET_Passive_GridChargePower_KEY = "STORE_GET_Passive_GridChargePower_KEY";
    public static final String STORE_GET_Passive_GridDisChargePower_KEY = "STORE_GET_Passive_GridDisChargePower_KEY";
    public static final String STORE_GET_Passive_CHARGE_ENABLE_KEY = "STORE_GET_Passive_CHARGE_ENABLE_KEY";
    public static final String STORE_SET_Passive_CHARGE_ENABLE_KEY = "STORE_SET_Passive_CHARGE_ENABLE_KEY";
    public static final String STORE_WRITE_Passive_GridChargePower = "01103637000102";
    public static final String STORE_WRITE_Passive_GridChargePower_KEY = "STORE_WRITE_Passive_GridChargePower_KEY";
    public static final String STORE_WRITE_Passive_GridDisChargePower = "01103638000102";
    public static final String STORE_WRITE_Passive_GridDisChargePower_KEY = "STORE_WRITE_Passive_GridDisChargePower_KEY";

    /**
     * 0x2C = 44 registers, 0x3604..0x362F, exactly the span covered by the ten
     * STORE_WRITE_TIME_OF_USER_MODE prefixes together.
     */
    public static final String STORE_GET_WORK_DAYS = "01033604002C";
    public static final String STORE_WORK_DAYS = "STORE_STORE_WORK_DAYS";
    /**
     * Two registers from 0x321D, matching STORE_WRITE_ReactiveMode_ReactiveValue; the H2 pair does
     * the same at 0x3416.
     */
    public static final String STORE_GET_ReactiveMode_ReactiveValue = "0103321D0002";
    public static final String STORE_ReactiveMode_ReactiveValue = "STORE_STORE_ReactiveMode_ReactiveValue";
    public static final String STORE_SET_ReactiveMode_ReactiveValue = "STORE_STORE_SET_ReactiveMode_ReactiveValue";
    public static final String STORE_H2_GET_ReactiveMode_ReactiveValue = "010334160002";
    public static final String STORE_H2_SET_ReactiveMode_ReactiveValue = "01103416000204";
    public static final String STORE_WRITE_ReactiveMode_ReactiveValue = "0110321D000204";
    /**
     * Its text has a doubled STORE_ prefix that its field name lacks.
     */
    public static final String STORE_H2_SET_ReactiveMode_ReactiveValue_Mode = "STORE_STORE_H2_SET_ReactiveMode_ReactiveValue_Mode";

    /**
     * Four registers, 0x4095..0x4098.
     */
    public static final String STORE_GET_RUN_direction = "010340950004";
    public static final String STORE_GET_V_VAR = "STORE_GET_V_VAR";
    public static final String STORE_GET_V_WATT = "STORE_GET_V_WATT";
    /**
     * 12 registers each, from 0x4866 and from 0x4830.
     */
    public static final String STORE_H2_HIGH_GET_V_VAR = "01034866000C";
    public static final String STORE_H2_HIGH_GET_V_WATT = "01034830000C";

    /**
     * 0x3247 is written by STORE_WRITE_USER_MODE and 0x3647 by STORE_H2_WRITE_USER_MODE.
     */
    public static final String STORE_GET_USER_MODE = "010332470001";
    public static final String STORE_READ_USER_MODE = "STORE_READ_USER_MODE";
    public static final String STORE_SET_USER_MODE = "STORE_STORE_SET_USER_MODE";
    public static final String STORE_WRITE_USER_MODE = "01103247000102";
    public static final String STORE_H2_GET_USER_MODE = "010336470001";
    /**
     * Ten tag strings whose text adds a second STORE_ prefix to the field name.
     */
    public static final String STORE_SET_TIME_OF_USER_MODE0 = "STORE_STORE_SET_TIME_OF_USER_MODE0";
    public static final String STORE_SET_TIME_OF_USER_MODE1 = "STORE_STORE_SET_TIME_OF_USER_MODE1";
    public static final String STORE_SET_TIME_OF_USER_MODE2 = "STORE_STORE_SET_TIME_OF_USER_MODE2";
    public static final String STORE_SET_TIME_OF_USER_MODE3 = "STORE_STORE_SET_TIME_OF_USER_MODE3";
    public static final String STORE_SET_TIME_OF_USER_MODE4 = "STORE_STORE_SET_TIME_OF_USER_MODE4";
    public static final String STORE_SET_TIME_OF_USER_MODE5 = "STORE_STORE_SET_TIME_OF_USER_MODE5";
    public static final String STORE_SET_TIME_OF_USER_MODE6 = "STORE_STORE_SET_TIME_OF_USER_MODE6";
    public static final String STORE_SET_TIME_OF_USER_MODE7 = "STORE_STORE_SET_TIME_OF_USER_MODE7";
    public static final String STORE_SET_TIME_OF_USER_MODE8 = "STORE_STORE_SET_TIME_OF_USER_MODE8";
    public static final String STORE_SET_TIME_OF_USER_MODE9 = "STORE_STORE_SET_TIME_OF_USER_MODE9";

    /**
     * USER——MODE
     */
    public static final String STORE_WRITE_TIME_OF_USER_MODE0 = "01103604000204";
    public static final String STORE_WRITE_TIME_OF_USER_MODE1 = "01103606000306";
    public static final String STORE_WRITE_TIME_OF_USER_MODE2 = "0110360900050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE3 = "0110360E00050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE4 = "0110361300050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE5 = "0110361800050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE6 = "0110361D00050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE7 = "0110362200050A";
    public static final String STORE_WRITE_TIME_OF_USER_MODE8 = "0110362700050A";
    /**
     * Ends at 0x362C + 3 = 0x362F; counts 2 + 3 + 7 × 5 + 4 = 44, the STORE_GET_WORK_DAYS range.
     */
    public static final String STORE_WRITE_TIME_OF_USER_MODE9 = "0110362C000408";
    /**
     * Tag strings equal to their field names.
     */
    public static final String STORE_WRITE_FEATURE1 = "STORE_WRITE_FEATURE1";
    public static final String STORE_WRITE_FEATURE2 = "STORE_WRITE_FEATURE2";
    public static final String STORE_WRITE_FEATURE3 = "STORE_WRITE_FEATURE3";
    /**
     * Prefixes for 0x3209 (one register), 0x3211 and 0x321A (two each), all inside the feature
     * reads.
     */
    public static final String STORE_WRITE_FEATURE_PARAM1 = "01103209000102";
    public static final String STORE_WRITE_FEATURE_PARAM2 = "01103211000204";
    public static final String STORE_WRITE_FEATURE_PARAM3 = "0110321A000204";

    /**
     * Tag strings equal to their field names.
     */
    public static final String STORE_SET_PROTECT1 = "STORE_SET_PROTECT1";
    public static final String STORE_SET_PROTECT2 = "STORE_SET_PROTECT2";
    public static final String STORE_SET_PROTECT3 = "STORE_SET_PROTECT3";
    public static final String STORE_SET_PROTECT4 = "STORE_SET_PROTECT4";
    /**
     * Back to back: 0x3224..0x3229, 0x322A..0x322F, 0x3230..0x3234, which is the whole
     * STORE_GET_PROTECT range.
     */
    public static final String STORE_SET_PROTECTPARAM1 = "0110322400060C";
    public static final String STORE_SET_PROTECTPARAM2 = "0110322A00060C";
    public static final String STORE_SET_PROTECTPARAM3 = "0110323000050A";

    /**
     * 0x112F is read and the write prefix targets 0x112E, the register just below it.
     */
    public static final String STORE_READ_Self_CheckState = "0103112F0001";
    public static final String STORE_READ_Self_CheckState_KEY = "STORE_READ_Self_CheckState_KEY";
    public static final String STORE_WHRITE_Self_CheckCmd = "0110112E000102";
    public static final String STORE_WHRITE_Self_CheckCmd_KEY = "STORE_WHRITE_Self_CheckCmd_KEY";
    /**
     * Eight nine-register reads whose starts step by 0x0A: 0x1130, 0x113A, 0x1144 and so on to
     * 0x1176. Each block ends one register before the next start, e.g. 0x1130 + 8 = 0x1138, so
     * registers like 0x1139 are never read.
     */
    public static final String STORE_READ_Ovp1_Value = "010311300009";
    public static final String STORE_READ_Ovp1_Value_KEY = "STORE_READ_Ovp1_Value_KEY";
    public static final String STORE_READ_Ovp2_Value = "0103113A0009";
    public static final String STORE_READ_Ovp2_Value_KEY = "STORE_READ_Ovp2_Value_KEY";
    public static final String STORE_READ_Uvp1_Value = "010311440009";
    public static final String STORE_READ_Uvp1_Value_KEY = "STORE_READ_Uvp1_Value_KEY";
    public static final String STORE_READ_Uvp2_Value = "0103114E0009";
    public static final String STORE_READ_Uvp2_Value_KEY = "STORE_READ_Uvp2_Value_KEY";
    public static final String STORE_READ_Ofp1_Value = "010311580009";
    public static final String STORE_READ_Ofp1_Value_KEY = "STORE_READ_Ofp1_Value_KEY";
    public static final String STORE_READ_Ofp2_Value = "010311620009";
    public static final String STORE_READ_Ofp2_Value_KEY = "STORE_READ_Ofp2_Value_KEY";
    public static final String STORE_READ_Ufp1_Value = "0103116C0009";
    public static final String STORE_READ_Ufp1_Value_KEY = "STORE_READ_Ufp1_Value_KEY";
    public static final String STORE_READ_Ufp2_Value = "010311760009";
    public static final String STORE_READ_Ufp2_Value_KEY = "STORE_READ_Ufp2_Value_KEY";

    /**
     * 同步时间的指令集合
     */
    public static final String STORE_DEVICE_TIME = "UPD_STORE_DEVICETIME";
    public static final String STORE_FEATURE_POWER = "STORE_FEATURE_POWER";
    public static final String STORE_SAFETY_TYPE = "STORE_STORE_SAFETY_TYPE";
    public static final String STORE_SafetyModeCtrl = "STORE_SafetyModeCtrl";
    /**
     * Write prefix for 0x3276, the register STORE_GET_SafetyModeCtrl reads.
     */
    public static final String STORE_SET_SafetyModeCtrl = "01103276000102";
    public static final String STORE_WHITE_SafetyModeCtrl = "STORE_WHITE_SafetyModeCtrl";
    public static final String STORE_SEND_SAFETY = "STORE_STORE_SEND_SAFETY";
    public static final String STORE_SET_485PORT = "STORE_SET_485PORT";
    public static final String STORE_RS485 = "STORE_RS485";
    /**
     * Two registers from 0x3633 with four data bytes to follow.
     */
    public static final String STORE_WRITE_485PORT = "01103633000204";
    /**
     * Its text ends in _EXPERT, unlike its field name.
     */
    public static final String STORE_BATTERY_TYPE1 = "STORE_BATTERY_TYPE1_EXPERT";

    public static final String STORE_BATTERY_TYPE2 = "STORE_BATTERY_TYPE2";
    public static final String STORE_BATTETRY_CAPACITY = "STORE_BATTETRY_CAPACITY";
    public static final String STORE_BATTERY_NUM = "STORE_BATTERY_NUM";
    public static final String STORE_BATTERY_REAL = "STORE_BATTERY_REAL";
    public static final String STORE_BATTERY_SOC = "STORE_STORE_BATTERY_SOC";
    public static final String STORE_FEATUREPARAM = "STORE_FEATUREPARAM";
    public static final String STORE_DEVICE_EVENT = "STORE_DEVICE_EVENT";
    public static final String STORE_EVENT_WITH_PAGE = "STORE_EVENT_WITH_PAGE";
    public static final String STORE_DEVICEINF01_BASE = "STORE_DEVICEINF01_BASE";
    public static final String STORE_DEVICEINF02_BASE = "STORE_DEVICEINF02_BASE";
    public static final String STORE_DEVICEINF03 = "STORE_DEVICEINF03";
    /**
     * 获取电池组信息
     */
    public static final String STORE_BMS_INFO1 = "STORE_STORE_BMS_INFO1";
    public static final String STORE_BMS_INFO2 = "STORE_STORE_BMS_INFO2";
    public static final String STORE_BMS_EVENT = "STORE_BMS_EVENT";
    public static final String STORE_DEVICE_STATUS = "STORE_DEVICE_STATUS";
    public static final String STORE_GRID_info = "STORE_GRID_info";
    public static final String STORE_RUN_direction = "STORE_RUN_direction";
    /**
     * 0x0C = 12 registers, 0x4071..0x407C.
     */
    public static final String STORE_RUN_PV = "01034071000C";
    public static final String STORE_RUN_PV_KEY = "STORE_RUN_PV_KEY";
    /**
     * One register, 0x3714, read and written.
     */
    public static final String STORE_US_WHITE_Meter_enable = ModbusCmdFactory.writeCmd("3714", 1);
    public static final String STORE_US_GET_Meter_enable = ModbusCmdFactory.readCmd("3714", 1);
    public static final String STORE_US_GET_EXTEND_FEATURE_PARAM = ModbusCmdFactory.readCmd("370D", 1);
    public static final String STORE_US_SET_EXTEND_FEATURE_PARAM = ModbusCmdFactory.writeCmd("370D", 1);
    /**
     * Each pair here uses one register: 0x3716, 0x3757 and 0x3759.
     */
    public static final String STORE_US_GET_GRID_TYPE = ModbusCmdFactory.readCmd("3716", 1);
    public static final String STORE_US_SET_GRID_TYPE = ModbusCmdFactory.writeCmd("3716", 1);
    public static final String STORE_US_GET_SBU_MODE = ModbusCmdFactory.readCmd("3757", 1);
    public static final String STORE_US_SET_SBU_MODE = ModbusCmdFactory.writeCmd("3757", 1);
    public static final String STORE_US_GET_CT_RATIO = ModbusCmdFactory.readCmd("3759", 1);
    public static final String STORE_US_SET_CT_RATIO = ModbusCmdFactory.writeCmd("3759", 1);
    /**
     * The read takes 0x3719 alone, while the write covers 0x3718..0x3719, so its first data
     * register is one the read does not return.
     */
    public static final String STORE_US_GET_GRID_SELL_POWER_MAX = ModbusCmdFactory.readCmd("3719", 1);
    public static final String STORE_US_SET_GRID_SELL_POWER_MAX = ModbusCmdFactory.writeCmd("3718", 2);
    /**
     * 0x3C08..0x3C0A (app mode, fixed discharge, grid charge) sit just below the anti-reflux
     * registers 0x3C0B..0x3C0E.
     */
    public static final String STORE_US_GET_OFF_GRID_MODE = ModbusCmdFactory.readCmd("3755", 1);
    public static final String STORE_US_SET_OFF_GRID_MODE = ModbusCmdFactory.writeCmd("3755", 1);
    public static final String STORE_US_GET_FIXED_DISCHARGE_POWER = ModbusCmdFactory.readCmd("3C09", 1);
    public static final String STORE_US_SET_FIXED_DISCHARGE_POWER = ModbusCmdFactory.writeCmd("3C09", 1);
    public static final String STORE_US_GET_GRID_CHARGE = ModbusCmdFactory.readCmd("3C0A", 1);
    public static final String STORE_US_SET_GRID_CHARGE = ModbusCmdFactory.writeCmd("3C0A", 1);
    public static final String STORE_US_GET_BACK_UP_VOLT = ModbusCmdFactory.readCmd("3C24", 1);
    public static final String STORE_US_SET_BACK_UP_VOLT = ModbusCmdFactory.writeCmd("3C24", 1);
    public static final String STORE_US_GET_APP_MODE = ModbusCmdFactory.readCmd("3C08", 1);
    public static final String STORE_US_SET_APP_MODE = ModbusCmdFactory.writeCmd("3C08", 1);
    /**
     * 0x3C21..0x3C24 are adjacent: peak shaving, backup charge power, the SOC register and backup
     * voltage.
     */
    public static final String STORE_US_GET_BACKUP_MODE_GRID_CHARGE_POWER = ModbusCmdFactory.readCmd("3C22", 1);
    public static final String STORE_US_SET_BACKUP_MODE_GRID_CHARGE_POWER = ModbusCmdFactory.writeCmd("3C22", 1);
    /**
     * Extra info at 0x3C6D, power info 16 registers 0x3C77..0x3C86, date info six registers
     * 0x3CA0..0x3CA5; each read has a write of the same span.
     */
    public static final String STORE_US_GET_TIME_BASED_EXTRA_INFO = ModbusCmdFactory.readCmd("3C6D", 1);
    public static final String STORE_US_SET_TIME_BASED_EXTRA_INFO = ModbusCmdFactory.writeCmd("3C6D", 1);
    public static final String STORE_US_GET_TIME_BASED_DATE_INFO = ModbusCmdFactory.readCmd("3CA0", 6);
    public static final String STORE_US_SET_TIME_BASED_DATE_INFO = ModbusCmdFactory.writeCmd("3CA0", 6);
    public static final String STORE_US_GET_TIME_BASED_POWER_INFO = ModbusCmdFactory.readCmd("3C77", 16);
    public static final String STORE_US_SET_TIME_BASED_POWER_INFO = ModbusCmdFactory.writeCmd("3C77", 16);
    /**
     * 0x3CCD + 0x60 = 0x3D2D, so the two 96-register reads join into 192 registers,
     * 0x3CCD..0x3D8C. Each stays within the 125-register limit Modbus puts on one function 03
     * request.
     */
    public static final String STORE_US_GET_TIME_BASED_TIME_INFO_1 = ModbusCmdFactory.readCmd("3CCD", 96);
    public static final String STORE_US_GET_TIME_BASED_TIME_INFO_2 = ModbusCmdFactory.readCmd("3D2D", 96);
    public static final String STORE_US_GET_PEAK_SHAVING_POWER = ModbusCmdFactory.readCmd("3C21", 1);
    public static final String STORE_US_SET_PEAK_SHAVING_POWER = ModbusCmdFactory.writeCmd("3C21", 1);
    /**
     * One register, 0x3749, read and written.
     */
    public static final String STORE_US_GET_Led_switch = ModbusCmdFactory.readCmd("3749", 1);
    public static final String STORE_US_SET_Led_switch = ModbusCmdFactory.writeCmd("3749", 1);
    /**
     * Each REPEAT write block sits directly below the plain one of the same size: 0x48DC − 4 =
     * 0x48D8, 0x48E1 − 1 = 0x48E0, 0x48E3 − 1 = 0x48E2.
     */
    public static final String STORE_US_GET_RECONNECT_PARAM_1 = ModbusCmdFactory.readCmd("48DC", 4);
    public static final String STORE_US_GET_RECONNECT_PARAM_2 = ModbusCmdFactory.readCmd("48E1", 1);
    public static final String STORE_US_GET_RECONNECT_PARAM_3 = ModbusCmdFactory.readCmd("48E3", 1);
    public static final String STORE_US_SET_RECONNECT_PARAM_1_REPEAT = ModbusCmdFactory.writeCmd("48D8", 4);
    public static final String STORE_US_SET_RECONNECT_PARAM_2_REPEAT = ModbusCmdFactory.writeCmd("48E0", 1);
    public static final String STORE_US_SET_RECONNECT_PARAM_3_REPEAT = ModbusCmdFactory.writeCmd("48E2", 1);
    public static final String STORE_US_SET_RECONNECT_PARAM_1 = ModbusCmdFactory.writeCmd("48DC", 4);
    public static final String STORE_US_SET_RECONNECT_PARAM_2 = ModbusCmdFactory.writeCmd("48E1", 1);
    public static final String STORE_US_SET_RECONNECT_PARAM_3 = ModbusCmdFactory.writeCmd("48E3", 1);
    /**
     * 20 registers, 0x482C..0x483F. The three writes set two registers each at 0x482C, 0x4831 and
     * 0x4839; the LOW write sets the whole 20.
     */
    public static final String STORE_US_GET_OVER_VOLTAGE_CURVE_PARAM = ModbusCmdFactory.readCmd("482C", 20);
    public static final String STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_1 = ModbusCmdFactory.writeCmd("482C", 2);
    public static final String STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_2 = ModbusCmdFactory.writeCmd("4831", 2);
    public static final String STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_3 = ModbusCmdFactory.writeCmd("4839", 2);
    public static final String STORE_US_SET_OVER_VOLTAGE_CURVE_LOW_PARAM = ModbusCmdFactory.writeCmd("482C", 20);
    /**
     * Over-frequency reads 0x4895..0x489C with its enable at 0x4892; under-frequency reads
     * 0x48A2..0x48A9 with its enable at 0x489F. The LOW writes cover nine registers from each
     * enable, 0x4892..0x489A and 0x489F..0x48A7.
     */
    public static final String STORE_US_GET_OVER_FREQ_PARAM = ModbusCmdFactory.readCmd("4895", 8);
    public static final String STORE_US_GET_OVER_FREQ_PARAM_ENABLE = ModbusCmdFactory.readCmd("4892", 1);
    public static final String STORE_US_GET_UNDER_FREQ_PARAM = ModbusCmdFactory.readCmd("48A2", 8);
    public static final String STORE_US_GET_UNDER_FREQ_PARAM_ENABLE = ModbusCmdFactory.readCmd("489F", 1);
    public static final String STORE_US_GET_RATE_FREQ_LOW = ModbusCmdFactory.readCmd("4806", 1);
    public static final String STORE_US_SET_OVER_FREQ_PARAM_ENABLE = ModbusCmdFactory.writeCmd("4892", 1);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_ENABLE = ModbusCmdFactory.writeCmd("489F", 1);
    /**
     * Write the first three and the last register of each eight-register read: 0x4895..0x4897 and
     * 0x489C, 0x48A2..0x48A4 and 0x48A9.
     */
    public static final String STORE_US_SET_OVER_FREQ_PARAM_1 = ModbusCmdFactory.writeCmd("4895", 3);
    public static final String STORE_US_SET_OVER_FREQ_PARAM_2 = ModbusCmdFactory.writeCmd("489C", 1);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_1 = ModbusCmdFactory.writeCmd("48A2", 3);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_2 = ModbusCmdFactory.writeCmd("48A9", 1);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_LOW_1 = ModbusCmdFactory.writeCmd("4892", 9);
    public static final String STORE_US_SET_UNDER_FREQ_PARAM_LOW_2 = ModbusCmdFactory.writeCmd("489F", 9);
    /**
     * Reads 0x4858..0x485C, 0x4857, 22 registers 0x4861..0x4876 and 16 registers 0x487E..0x488D.
     */
    public static final String STORE_US_GET_POWER_CONTROL_PARAM_1 = ModbusCmdFactory.readCmd("4858", 5);
    public static final String STORE_US_GET_POWER_CONTROL_PARAM_2 = ModbusCmdFactory.readCmd("4857", 1);
    public static final String STORE_US_GET_POWER_CONTROL_PARAM_3 = ModbusCmdFactory.readCmd("4861", 22);
    public static final String STORE_US_GET_POWER_CONTROL_PARAM_4 = ModbusCmdFactory.readCmd("487E", 16);
    public static final String STORE_US_GET_SAFETY_FUN_FLAG_L = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_US_SET_SAFETY_FUN_FLAG_L = ModbusCmdFactory.writeCmd("4829", 1);
    /**
     * Writes mode 0x4858, reactive 0x4859, reactive LOW 0x485A..0x485B, factor 0x485C and factor
     * LOW 0x485D..0x485E.
     */
    public static final String STORE_US_SET_POWER_CONTROL_MODE = ModbusCmdFactory.writeCmd("4858", 1);
    public static final String STORE_US_SET_POWER_CONTROL_REACTIVE_POWER = ModbusCmdFactory.writeCmd("4859", 1);
    public static final String STORE_US_SET_POWER_CONTROL_REACTIVE_POWER_LOW = ModbusCmdFactory.writeCmd("485A", 2);
    public static final String STORE_US_SET_POWER_CONTROL_POWER_FACTOR = ModbusCmdFactory.writeCmd("485C", 1);
    public static final String STORE_US_SET_POWER_CONTROL_POWER_FACTOR_LOW = ModbusCmdFactory.writeCmd("485D", 2);
    /**
     * Curve writes set pieces of 0x4857 and 0x4861..0x4876; the LOW write sets all 22 registers
     * from 0x4861 at once.
     */
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_1 = ModbusCmdFactory.writeCmd("4857", 1);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_2 = ModbusCmdFactory.writeCmd("4861", 1);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_3 = ModbusCmdFactory.writeCmd("4862", 1);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_4 = ModbusCmdFactory.writeCmd("4866", 4);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_5 = ModbusCmdFactory.writeCmd("486E", 4);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_6 = ModbusCmdFactory.writeCmd("4876", 1);
    public static final String STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_LOW = ModbusCmdFactory.writeCmd("4861", 22);
    /**
     * Both writes end at 0x488D: 0x487E + 15 and 0x487A + 19, so the second also rewrites the four
     * registers 0x487A..0x487D.
     */
    public static final String STORE_US_SET_POWER_FACTOR_CURVE_PARAM_1 = ModbusCmdFactory.writeCmd("487E", 16);
    public static final String STORE_US_SET_REACTIVE_POWER_MODE_PARAM_1 = ModbusCmdFactory.writeCmd("487A", 20);
    /**
     * Reads 0x1505..0x150B and 36 registers from 0x1558; writes set 0x1505, 0x1507..0x150B and the
     * full 0x1558 block, leaving 0x1506 read only.
     */
    public static final String STORE_US_GET_AFCI_1_PARAM_1 = ModbusCmdFactory.readCmd("1505", 7);
    public static final String STORE_US_GET_AFCI_1_PARAM_2 = ModbusCmdFactory.readCmd("1558", 36);
    public static final String STORE_US_SET_AFCI_1_PARAM_1 = ModbusCmdFactory.writeCmd("1505", 1);
    public static final String STORE_US_SET_AFCI_1_PARAM_2 = ModbusCmdFactory.writeCmd("1507", 5);
    public static final String STORE_US_SET_AFCI_1_PARAM_3 = ModbusCmdFactory.writeCmd("1558", 36);
    /**
     * Writes 20 registers, 0x6508..0x651B, right after the flag at 0x6507, so the full request
     * carries 40 data bytes.
     */
    public static final String STORE_US_GET_PKI_FLAG = ModbusCmdFactory.readCmd("6507", 1);
    public static final String STORE_US_SET_SUN_SPEC_VIRTUAL_SN = ModbusCmdFactory.writeCmd("6508", 20);
    public static final String STORE_US_GET_SBU_INFO = ModbusCmdFactory.readCmd("710A", 1);
    public static final String STORE_US_GET_AFCI_INFO = ModbusCmdFactory.readCmd("1503", 1);
    /**
     * Register 0x8015, the same one STORE_CLEAR_HISTORY writes 0001 to.
     */
    public static final String STORE_US_SET_CLEAR_ERROR_MSG = ModbusCmdFactory.writeCmd("8015", 1);
    /**
     * Read/write pairs for 0x371F (one register) and 0x372A..0x372E (five).
     */
    public static final String STORE_US_GET_BATTERY_LITHIUM_1 = ModbusCmdFactory.readCmd("371F", 1);
    public static final String STORE_US_SET_BATTERY_LITHIUM_1 = ModbusCmdFactory.writeCmd("371F", 1);
    public static final String STORE_US_GET_BATTERY_LITHIUM_2 = ModbusCmdFactory.readCmd("372A", 5);
    public static final String STORE_US_SET_BATTERY_LITHIUM_2 = ModbusCmdFactory.writeCmd("372A", 5);
    public static final String STORE_US_SET_BATTERY_INFO1 = ModbusCmdFactory.writeCmd("3734", 15);
    /**
     * One register, 0x3758, read and written.
     */
    public static final String STORE_US_GET_AC_COUPLE_FUN = ModbusCmdFactory.readCmd("3758", 1);
    public static final String STORE_US_SET_AC_COUPLE_FUN = ModbusCmdFactory.writeCmd("3758", 1);

    /**
     * Reads 0x480B..0x4813, 0x4818..0x481B, 0x481E..0x4821, 0x4825 and the three four-register
     * blocks 0x48D8, 0x48E0 and 0x48DC, which together span 0x48D8..0x48E3.
     */
    public static final String STORE_GET_NS_PROTECT_PARAM_1 = ModbusCmdFactory.readCmd("480B", 9);
    public static final String STORE_GET_NS_PROTECT_PARAM_2 = ModbusCmdFactory.readCmd("4818", 4);
    public static final String STORE_GET_NS_PROTECT_PARAM_3 = ModbusCmdFactory.readCmd("481E", 4);
    public static final String STORE_GET_NS_PROTECT_PARAM_5 = ModbusCmdFactory.readCmd("4825", 1);
    public static final String STORE_GET_NS_PROTECT_PARAM_6 = ModbusCmdFactory.readCmd("48D8", 4);
    public static final String STORE_GET_NS_PROTECT_PARAM_7 = ModbusCmdFactory.readCmd("48E0", 4);
    public static final String STORE_GET_NS_PROTECT_PARAM_8 = ModbusCmdFactory.readCmd("48DC", 4);

    public static final String STORE_SET_NS_PROTECT_PARAM_1 = ModbusCmdFactory.writeCmd("480B", 9);
    /**
     * The C6 write covers 0x480C..0x4812, inside the nine registers PARAM_1 reads but without its
     * first and last.
     */
    public static final String STORE_SET_NS_PROTECT_PARAM_1_C6 = ModbusCmdFactory.writeCmd("480C", 7);

    public static final String STORE_SET_NS_PROTECT_PARAM_2 = ModbusCmdFactory.writeCmd("4818", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_3 = ModbusCmdFactory.writeCmd("481E", 4);
    /**
     * C6 variants write three of 0x481E's four registers, and 0x48E0..0x48E1 plus 0x48E3, skipping
     * 0x48E2.
     */
    public static final String STORE_SET_NS_PROTECT_PARAM_3_C6 = ModbusCmdFactory.writeCmd("481E", 3);
    public static final String STORE_SET_NS_PROTECT_PARAM_5 = ModbusCmdFactory.writeCmd("4825", 1);
    public static final String STORE_SET_NS_PROTECT_PARAM_6 = ModbusCmdFactory.writeCmd("48D8", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_7 = ModbusCmdFactory.writeCmd("48E0", 4);
    public static final String STORE_SET_NS_PROTECT_PARAM_7_C6 = ModbusCmdFactory.writeCmd("48E0", 2);
    public static final String STORE_SET_NS_PROTECT_PARAM_7_2_C6 = ModbusCmdFactory.writeCmd("48E3", 1);
    public static final String STORE_SET_NS_PROTECT_PARAM_8 = ModbusCmdFactory.writeCmd("48DC", 4);
    /**
     * 0x4805 is rated voltage; the C6 reads widen PARAM_3 and PARAM_4 from three to seven
     * registers and add 0x48EF..0x48F4, 0x48F7..0x48FC and 0x48EC.
     */
    public static final String STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT = ModbusCmdFactory.readCmd("4805", 1);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_1 = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_2 = ModbusCmdFactory.readCmd("48AC", 1);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_3 = ModbusCmdFactory.readCmd("48B0", 3);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_4 = ModbusCmdFactory.readCmd("48B8", 3);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_5 = ModbusCmdFactory.readCmd("48C3", 6);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_6 = ModbusCmdFactory.readCmd("48CB", 6);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_7 = ModbusCmdFactory.readCmd("48EE", 1);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_3_C6 = ModbusCmdFactory.readCmd("48B0", 7);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_4_C6 = ModbusCmdFactory.readCmd("48B8", 7);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_8_C6 = ModbusCmdFactory.readCmd("48EF", 6);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_9_C6 = ModbusCmdFactory.readCmd("48F7", 6);
    public static final String STORE_GET_VOLT_RIDE_THROUGH_PARAM_10_C6 = ModbusCmdFactory.readCmd("48EC", 1);
    /**
     * Each SET_VOLT_RIDE_THROUGH_PARAM_1 to 7 and 10_C6 uses the same start and count as the GET
     * of that number, so a reply and its write carry the same number of registers.
     */
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_1 = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_2 = ModbusCmdFactory.writeCmd("48AC", 1);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_3 = ModbusCmdFactory.writeCmd("48B0", 3);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_4 = ModbusCmdFactory.writeCmd("48B8", 3);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_5 = ModbusCmdFactory.writeCmd("48C3", 6);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_6 = ModbusCmdFactory.writeCmd("48CB", 6);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_7 = ModbusCmdFactory.writeCmd("48EE", 1);
    public static final String STORE_SET_VOLT_RIDE_THROUGH_PARAM_10_C6 = ModbusCmdFactory.writeCmd("48EC", 1);
    /**
     * GET and SET of each number 1 to 5 share start and count: 0x4829, 0x482D, 0x4831 (3), 0x4839
     * (3), 0x4840 (2).
     */
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_1 = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_2 = ModbusCmdFactory.readCmd("482D", 1);
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_3 = ModbusCmdFactory.readCmd("4831", 3);
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_4 = ModbusCmdFactory.readCmd("4839", 3);
    public static final String STORE_GET_OVER_VOLT_POWER_PARAM_5 = ModbusCmdFactory.readCmd("4840", 2);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("482D", 1);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("4831", 3);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_4 = ModbusCmdFactory.writeCmd("4839", 3);
    public static final String STORE_SET_OVER_VOLT_POWER_PARAM_5 = ModbusCmdFactory.writeCmd("4840", 2);
    /**
     * GET and SET of the same number share an address here too; over-frequency uses 0x4895,
     * 0x4897, 0x489C and under-frequency 0x48A4, 0x48A2, 0x48A9.
     */
    public static final String STORE_GET_OVER_FREQ_POWER_PARAM_1 = ModbusCmdFactory.readCmd("4895", 1);
    public static final String STORE_GET_OVER_FREQ_POWER_PARAM_2 = ModbusCmdFactory.readCmd("4897", 1);
    public static final String STORE_GET_OVER_FREQ_POWER_PARAM_3 = ModbusCmdFactory.readCmd("489C", 1);
    public static final String STORE_SET_OVER_FREQ_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4895", 1);
    public static final String STORE_SET_OVER_FREQ_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("4897", 1);
    public static final String STORE_SET_OVER_FREQ_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("489C", 1);
    public static final String STORE_GET_UNDER_FREQ_POWER_PARAM_1 = ModbusCmdFactory.readCmd("48A4", 1);
    public static final String STORE_GET_UNDER_FREQ_POWER_PARAM_2 = ModbusCmdFactory.readCmd("48A2", 1);
    public static final String STORE_GET_UNDER_FREQ_POWER_PARAM_3 = ModbusCmdFactory.readCmd("48A9", 1);
    public static final String STORE_SET_UNDER_FREQ_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("48A4", 1);
    public static final String STORE_SET_UNDER_FREQ_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("48A2", 1);
    public static final String STORE_SET_UNDER_FREQ_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("48A9", 1);
    /**
     * For numbers 1 to 16, GET and SET of the same number share start and count; the numbering
     * diverges only for the 17/18/19 fields below.
     */
    public static final String STORE_GET_REACTIVE_POWER_PARAM_1 = ModbusCmdFactory.readCmd("4829", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_2 = ModbusCmdFactory.readCmd("485A", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_3 = ModbusCmdFactory.readCmd("4863", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_4 = ModbusCmdFactory.readCmd("485D", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_5 = ModbusCmdFactory.readCmd("4877", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_6 = ModbusCmdFactory.readCmd("4858", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_7 = ModbusCmdFactory.readCmd("485C", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_8 = ModbusCmdFactory.readCmd("4860", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_9 = ModbusCmdFactory.readCmd("487D", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_10 = ModbusCmdFactory.readCmd("4859", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_11 = ModbusCmdFactory.readCmd("485F", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_12 = ModbusCmdFactory.readCmd("4866", 4);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_13 = ModbusCmdFactory.readCmd("486E", 4);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_14 = ModbusCmdFactory.readCmd("4880", 2);
    /**
     * GET_17 and GET_17_DE read 0x487F and 0x487E, which SET_18 and SET_18_DE write; GET_18 and
     * GET_18_DE read 0x4887 and 0x4886, which SET_19 and SET_19_DE write.
     */
    public static final String STORE_GET_REACTIVE_POWER_PARAM_17 = ModbusCmdFactory.readCmd("487F", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_17_DE = ModbusCmdFactory.readCmd("487E", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_15 = ModbusCmdFactory.readCmd("4888", 2);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_18 = ModbusCmdFactory.readCmd("4887", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_18_DE = ModbusCmdFactory.readCmd("4886", 1);
    public static final String STORE_GET_REACTIVE_POWER_PARAM_16 = ModbusCmdFactory.readCmd("4862", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_1 = ModbusCmdFactory.writeCmd("4829", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_2 = ModbusCmdFactory.writeCmd("485A", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_3 = ModbusCmdFactory.writeCmd("4863", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_4 = ModbusCmdFactory.writeCmd("485D", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_5 = ModbusCmdFactory.writeCmd("4877", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_6 = ModbusCmdFactory.writeCmd("4858", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_7 = ModbusCmdFactory.writeCmd("485C", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_8 = ModbusCmdFactory.writeCmd("4860", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_9 = ModbusCmdFactory.writeCmd("487D", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_10 = ModbusCmdFactory.writeCmd("4859", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_11 = ModbusCmdFactory.writeCmd("485F", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_12 = ModbusCmdFactory.writeCmd("4866", 4);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_13 = ModbusCmdFactory.writeCmd("486E", 4);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_14 = ModbusCmdFactory.writeCmd("4880", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_18 = ModbusCmdFactory.writeCmd("487F", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_18_DE = ModbusCmdFactory.writeCmd("487E", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_15 = ModbusCmdFactory.writeCmd("4888", 2);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_19 = ModbusCmdFactory.writeCmd("4887", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_19_DE = ModbusCmdFactory.writeCmd("4886", 1);
    public static final String STORE_SET_REACTIVE_POWER_PARAM_16 = ModbusCmdFactory.writeCmd("4862", 1);
    /**
     * Writes only 0x4863, the first of the two registers SET_REACTIVE_POWER_PARAM_3 writes.
     */
    public static final String STORE_SET_REACTIVE_POWER_PARAM_17 = ModbusCmdFactory.writeCmd("4863", 1);
    /**
     * One read over 32 registers, 0x4858..0x4877, the span several single reads above cover piece
     * by piece.
     */
    public static final String GET_REACTIVE_POWER_PARAM_C6 = ModbusCmdFactory.readCmd("4858", 32);
    /**
     * 14 registers, 0x4903..0x4910; the Q_P writes set 0x4903..0x4908 and 0x490C..0x4910, so
     * 0x4909..0x490B are read only.
     */
    public static final String GET_REACTIVE_POWER_PARAM_2_C6 = ModbusCmdFactory.readCmd("4903", 14);
    public static final String GET_REACTIVE_POWER_PARAM_3_C6 = ModbusCmdFactory.readCmd("491E", 2);
    public static final String STORE_SET_REACTIVE_POWER_Q_P_1_C6 = ModbusCmdFactory.writeCmd("4903", 6);
    public static final String STORE_SET_REACTIVE_POWER_Q_P_2_C6 = ModbusCmdFactory.writeCmd("490C", 5);
    /**
     * Six registers, 0x36B2..0x36B7; the writes set 0x36B2, 0x36B3..0x36B4 and 0x36B5..0x36B6,
     * leaving 0x36B7 read only.
     */
    public static final String GET_CLS_PARAM = ModbusCmdFactory.readCmd("36B2", 6);
    public static final String SET_CLS_PARAM_1 = ModbusCmdFactory.writeCmd("36B2", 1);
    public static final String SET_CLS_PARAM_2 = ModbusCmdFactory.writeCmd("36B3", 2);
    public static final String SET_CLS_PARAM_3 = ModbusCmdFactory.writeCmd("36B5", 2);

    /**
     * Built write of one register, 0x8018.
     */
    public static final String SET_AGING_TEST = ModbusCmdFactory.writeCmd("8018", 1);

    /**
     * 0x4827, 0x4828 and 0x482B are each read and written as single registers.
     */
    public static final String GET_ACTIVE_POWER_SLOPE = ModbusCmdFactory.readCmd("482B", 1);
    public static final String SET_ACTIVE_POWER_SLOPE = ModbusCmdFactory.writeCmd("482B", 1);
    public static final String GET_TEMPORARY_ACTIVE_POWER_ENABLE = ModbusCmdFactory.readCmd("4828", 1);
    public static final String SET_TEMPORARY_ACTIVE_POWER_ENABLE = ModbusCmdFactory.writeCmd("4828", 1);
    public static final String GET_TEMPORARY_ACTIVE_POWER = ModbusCmdFactory.readCmd("4827", 1);
    public static final String SET_TEMPORARY_ACTIVE_POWER = ModbusCmdFactory.writeCmd("4827", 1);
    /**
     * CM1
     */
    public static final String GET_CM1_POWER_CONTROL_PARAM_1 = ModbusCmdFactory.readCmd("502D", 3);
    public static final String GET_CM1_POWER_CONTROL_PARAM_2 = ModbusCmdFactory.readCmd("5200", 5);
    public static final String GET_CM1_POWER_CONTROL_PARAM_3 = ModbusCmdFactory.readCmd("521D", 6);
    public static final String GET_CM1_POWER_CONTROL_PARAM_4 = ModbusCmdFactory.readCmd("5205", 10);
    public static final String GET_CM1_POWER_CONTROL_PARAM_5 = ModbusCmdFactory.readCmd("500A", 3);

    /**
     * SET_2, SET_3 and SET_7 repeat the start and count of GET_2, GET_3 and GET_5.
     */
    public static final String SET_CM1_POWER_CONTROL_PARAM_1 = ModbusCmdFactory.writeCmd("502D", 1);
    public static final String SET_CM1_POWER_CONTROL_PARAM_2 = ModbusCmdFactory.writeCmd("5200", 5);
    public static final String SET_CM1_POWER_CONTROL_PARAM_3 = ModbusCmdFactory.writeCmd("521D", 6);
    public static final String SET_CM1_POWER_CONTROL_PARAM_4 = ModbusCmdFactory.writeCmd("502E", 2);
    public static final String SET_CM1_POWER_CONTROL_PARAM_5 = ModbusCmdFactory.writeCmd("5208", 5);
    public static final String SET_CM1_POWER_CONTROL_PARAM_7 = ModbusCmdFactory.writeCmd("500A", 3);
    public static final String SET_CM1_POWER_CONTROL_PARAM_8 = ModbusCmdFactory.writeCmd("5205", 3);

    /**
     * The SOC register 0x5009 sits right after GET_CM1_BATTERY_TYPE2's 0x5006..0x5008, so
     * SET_CM1_BATTERY_PARAM_1's four registers from 0x5006 write both in one request.
     */
    public static final String GET_CM1_BATTERY_SOC = ModbusCmdFactory.readCmd("5009", 1);
    public static final String GET_CM1_BATTERY_TYPE2 = ModbusCmdFactory.readCmd("5006", 3);
    public static final String GET_CM1_BATTERY_TYPE3 = ModbusCmdFactory.readCmd("0510", 2);
    public static final String GET_CM1_BATTERY_TYPE3_KEY = "GET_CM1_BATTERY_TYPE3_KEY";
    public static final String GET_CM1_BATTERY_TYPE4 = ModbusCmdFactory.readCmd("520F", 2);
    public static final String GET_CM1_BATTERY_TYPE4_KEY = "GET_CM1_BATTERY_TYPE4_KEY";

    /**
     * 15 registers, 0x4500..0x450E; CM1 device time is its first four, the CM1 real-time error
     * read 0x4505..0x450A lies inside, and the fire-fight alarm 0x450F follows it.
     */
    public static final String GET_CM1_BMS_EVENT = ModbusCmdFactory.readCmd("4500", 15);

    /**
     * 21 registers, 0x452B..0x453F.
     */
    public static final String GET_CM1_GRID_INFO = ModbusCmdFactory.readCmd("452B", 21);

    public static final String GET_CM1_GRID_TOTAL_POWER = ModbusCmdFactory.readCmd("457B", 2);

    public static final String GET_CM1_BATTERY_VOLT_CURRENT = ModbusCmdFactory.read33Cmd("0489", 2);

    public static final String GET_CM1_BATTERY_DIRECTION = ModbusCmdFactory.readCmd("4575", 1);

    public static final String GET_CM1_DEVICE_TIME = ModbusCmdFactory.readCmd("4500", 4);

    public static final String GET_CM1_BATTERY_CAPACITY = ModbusCmdFactory.readCmd("459D", 1);


    /**
     * 0x5031..0x5034 are consecutive single registers: feature, extended feature, DCI maximum and
     * GFCI maximum.
     */
    public static final String GET_CM1_FEATURE_PARAM = ModbusCmdFactory.readCmd("5031", 1);

    public static final String GET_CM1_EXTEND_FEATURE_PARAM = ModbusCmdFactory.readCmd("5032", 1);

    public static final String GET_CM1_DCI_MAX = ModbusCmdFactory.readCmd("5033", 1);
    public static final String SET_CM1_DCI_MAX = ModbusCmdFactory.writeCmd("5033", 1);

    public static final String GET_CM1_GFCI_MAX = ModbusCmdFactory.readCmd("5034", 1);
    public static final String SET_CM1_GFCI_MAX = ModbusCmdFactory.writeCmd("5034", 1);

    public static final String SET_CM1_BATTERY_PARAM_1 = ModbusCmdFactory.writeCmd("5006", 4);

    /**
     * 充电桩
     */
    public static final String GET_CHARGE_PILE_ENABLE = ModbusCmdFactory.readCmd("4B04", 1);
    public static final String SET_CHARGE_PILE_ENABLE = ModbusCmdFactory.writeCmd("4B04", 1);

    /**
     * Built with read04Cmd, not readCmd, 13 registers from 0x3002.
     */
    public static final String GET_CHARGE_PILE_INDEX = ModbusCmdFactory.read04Cmd("3002", 13);

    /**
     * 52 registers, 0x4B12..0x4B45; the writes set 0x4B12, 0x4B14..0x4B15 and 35 registers
     * 0x4B20..0x4B42 (70 data bytes).
     */
    public static final String GET_CHARGE_PILE_WORK_MODE_INFO = ModbusCmdFactory.readCmd("4B12", 52);
    public static final String SET_CHARGE_PILE_WORK_MODE_PARAM_1 = ModbusCmdFactory.writeCmd("4B12", 1);
    public static final String SET_CHARGE_PILE_WORK_MODE_PARAM_2 = ModbusCmdFactory.writeCmd("4B14", 2);
    public static final String SET_CHARGE_PILE_WORK_MODE_PARAM_3 = ModbusCmdFactory.writeCmd("4B20", 35);

    public static final String GET_H2_FUN_MASK_EX = ModbusCmdFactory.readCmd("3409", 1);
    public static final String SET_H2_FUN_MASK_EX = ModbusCmdFactory.writeCmd("3409", 1);

    /**
     * Three channels 0x15 apart: 0x1505, 0x151A, 0x152F. Each write sets the third register of its
     * channel's three-register read, e.g. 0x151A + 2 = 0x151C.
     */
    public static final String GET_H2_AFCI_INFO = ModbusCmdFactory.readCmd("1505", 3);
    public static final String GET_H2_AFCI_INFO_2 = ModbusCmdFactory.readCmd("151A", 3);
    public static final String GET_H2_AFCI_INFO_3 = ModbusCmdFactory.readCmd("152F", 3);
    public static final String SET_H2_AFCI_INFO_1 = ModbusCmdFactory.writeCmd("1507", 1);
    public static final String SET_H2_AFCI_INFO_2 = ModbusCmdFactory.writeCmd("151C", 1);
    public static final String SET_H2_AFCI_INFO_3 = ModbusCmdFactory.writeCmd("1531", 1);

    /**
     * Seven registers, 0x36DB..0x36E1, each written on its own: enable, three times 0x36DC..0x36DE
     * and three values 0x36DF..0x36E1.
     */
    public static final String GET_GFCI_MUTATION_INFO = ModbusCmdFactory.readCmd("36DB", 7);
    public static final String SET_GFCI_MUTATION_INFO_ENABLE = ModbusCmdFactory.writeCmd("36DB", 1);
    public static final String SET_GFCI_MUTATION_TIME_1 = ModbusCmdFactory.writeCmd("36DC", 1);
    public static final String SET_GFCI_MUTATION_TIME_2 = ModbusCmdFactory.writeCmd("36DD", 1);
    public static final String SET_GFCI_MUTATION_TIME_3 = ModbusCmdFactory.writeCmd("36DE", 1);
    public static final String SET_GFCI_MUTATION_VALUE_1 = ModbusCmdFactory.writeCmd("36DF", 1);
    public static final String SET_GFCI_MUTATION_VALUE_2 = ModbusCmdFactory.writeCmd("36E0", 1);
    public static final String SET_GFCI_MUTATION_VALUE_3 = ModbusCmdFactory.writeCmd("36E1", 1);

    /**
     * 柴油机
     */
    public static final String GET_DIESEL_PORT = ModbusCmdFactory.readCmd("3C2F", 1);
    public static final String SET_DIESEL_PORT = ModbusCmdFactory.writeCmd("3C2F", 1);
    public static final String GET_DIESEL_WORK_MODE = ModbusCmdFactory.readCmd("3C2D", 2);
    public static final String SET_DIESEL_WORK_MODE = ModbusCmdFactory.writeCmd("3C2D", 1);
    /**
     * Reads 0x3C32..0x3C34, 0x3C37..0x3C38, 0x3C44..0x3C49, 0x3C39..0x3C43 and 0x3C4D..0x3C4E.
     */
    public static final String GET_DIESEL_INFO_1 = ModbusCmdFactory.readCmd("3C32", 3);
    public static final String SET_DIESEL_INFO_1 = ModbusCmdFactory.writeCmd("3C32", 1);
    public static final String GET_DIESEL_INFO_2 = ModbusCmdFactory.readCmd("3C37", 2);
    public static final String SET_DIESEL_INFO_2 = ModbusCmdFactory.writeCmd("3C37", 2);
    public static final String GET_DIESEL_INFO_3 = ModbusCmdFactory.readCmd("3C44", 6);
    public static final String GET_DIESEL_INFO_4 = ModbusCmdFactory.readCmd("3C39", 11);
    public static final String GET_DIESEL_INFO_5 = ModbusCmdFactory.readCmd("3C4D", 2);
    /**
     * Single writes at 0x3C49, 0x3C48, 0x3C46, 0x3C4D, 0x3C4E and 0x3C4F; the maintenance write
     * covers 0x3C44..0x3C47, so it includes the enable at 0x3C46.
     */
    public static final String SET_DIESEL_START_WAITING_TIME = ModbusCmdFactory.writeCmd("3C49", 1);
    public static final String SET_DIESEL_RATED_CURRENT = ModbusCmdFactory.writeCmd("3C48", 1);
    public static final String SET_DIESEL_MAINTENANCE_ENABLE = ModbusCmdFactory.writeCmd("3C46", 1);
    public static final String SET_DIESEL_MAINTENANCE_INFO = ModbusCmdFactory.writeCmd("3C44", 4);
    public static final String SET_DIESEL_START_SIGNAL = ModbusCmdFactory.writeCmd("3C4D", 1);
    public static final String SET_DIESEL_PULSE_TIME = ModbusCmdFactory.writeCmd("3C4E", 1);
    public static final String SET_DIESEL_CLEAR_ERROR = ModbusCmdFactory.writeCmd("3C4F", 1);
    /**
     * LOW_US reads 0x3C44..0x3C4A, 0x3C30..0x3C3A and 0x3C3B..0x3C43, the last two joining into
     * 0x3C30..0x3C43.
     */
    public static final String GET_DIESEL_INFO_LOW_US = ModbusCmdFactory.readCmd("3C2D", 2);
    public static final String GET_DIESEL_INFO_LOW_US_2 = ModbusCmdFactory.readCmd("3C44", 7);
    public static final String GET_DIESEL_INFO_LOW_US_3 = ModbusCmdFactory.readCmd("3C30", 11);
    public static final String GET_DIESEL_INFO_LOW_US_4 = ModbusCmdFactory.readCmd("3C3B", 9);
    /**
     * Writes 0x3C30..0x3C31, 0x3C2E, 0x3C32..0x3C38 and 0x3C48..0x3C49; the port at 0x3C4A is the
     * same register SET_DIESEL_INFO_HIGH_US writes.
     */
    public static final String SET_DIESEL_INFO_LOW_US_1 = ModbusCmdFactory.writeCmd("3C30", 2);
    public static final String SET_DIESEL_INFO_LOW_US_2 = ModbusCmdFactory.writeCmd("3C2E", 1);
    public static final String SET_DIESEL_INFO_LOW_US_3 = ModbusCmdFactory.writeCmd("3C32", 7);
    public static final String SET_DIESEL_INFO_LOW_US_4 = ModbusCmdFactory.writeCmd("3C48", 2);
    public static final String SET_DIESEL_PORT_LOW_US = ModbusCmdFactory.writeCmd("3C4A", 1);
    /**
     * Two registers, 0x7E76..0x7E77.
     */
    public static final String GET_DIESEL_ERROR_INFO = ModbusCmdFactory.readCmd("7E76", 2);
    /**
     * Four registers 0x3C44..0x3C47 read and written; the enable write at 0x3C46 is one of them.
     */
    public static final String GET_DIESEL_MAINTAIN_INFO_HIGH_US = ModbusCmdFactory.readCmd("3C44", 4);
    public static final String SET_DIESEL_MAINTAIN_INFO_HIGH_US = ModbusCmdFactory.writeCmd("3C44", 4);
    public static final String SET_DIESEL_MAINTAIN_INFO_ENABLE_HIGH_US = ModbusCmdFactory.writeCmd("3C46", 1);
    /**
     * HIGH_US reads 0x3C2D..0x3C2E, 19 registers 0x3C31..0x3C43, and 0x3C48, 0x3C4A and 0x3C49
     * singly.
     */
    public static final String GET_DIESEL_INFO_HIGH_US = ModbusCmdFactory.readCmd("3C2D", 2);
    public static final String GET_DIESEL_INFO_HIGH_US_2 = ModbusCmdFactory.readCmd("3C31", 19);
    public static final String GET_DIESEL_INFO_HIGH_US_3 = ModbusCmdFactory.readCmd("3C48", 1);
    public static final String GET_DIESEL_INFO_HIGH_US_4 = ModbusCmdFactory.readCmd("3C4A", 1);
    public static final String GET_DIESEL_INFO_HIGH_US_5 = ModbusCmdFactory.readCmd("3C49", 1);
    public static final String SET_DIESEL_INFO_HIGH_US = ModbusCmdFactory.writeCmd("3C4A", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_2 = ModbusCmdFactory.writeCmd("3C31", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_3 = ModbusCmdFactory.writeCmd("3C2D", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_4 = ModbusCmdFactory.writeCmd("3C2E", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_5 = ModbusCmdFactory.writeCmd("3C32", 3);
    public static final String SET_DIESEL_INFO_HIGH_US_6 = ModbusCmdFactory.writeCmd("3C48", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_7 = ModbusCmdFactory.writeCmd("3C35", 2);
    public static final String SET_DIESEL_INFO_HIGH_US_8 = ModbusCmdFactory.writeCmd("3C37", 2);
    public static final String SET_DIESEL_INFO_HIGH_US_9 = ModbusCmdFactory.writeCmd("3C39", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_10 = ModbusCmdFactory.writeCmd("3C3A", 1);
    /**
     * _11 writes 0x3C3B alone and _12 writes nine registers from the same address.
     */
    public static final String SET_DIESEL_INFO_HIGH_US_11 = ModbusCmdFactory.writeCmd("3C3B", 1);
    public static final String SET_DIESEL_INFO_HIGH_US_12 = ModbusCmdFactory.writeCmd("3C3B", 9);
    /**
     * One register, 0x3C4C, read and written.
     */
    public static final String GET_PV_DEVICE_CONNECT = ModbusCmdFactory.readCmd("3C4C", 1);
    public static final String SET_PV_DEVICE_CONNECT = ModbusCmdFactory.writeCmd("3C4C", 1);

    /**
     * Five registers, 0x3C60..0x3C64; the first three overlap the micro-inverter block
     * 0x3C5D..0x3C62.
     */
    public static final String GET_AC_COUPLE_MICRO_INFO = ModbusCmdFactory.readCmd("3C60", 5);
    public static final String SET_AC_COUPLE_MICRO_INFO = ModbusCmdFactory.writeCmd("3C60", 5);
    /**
     * 52 registers, 0xA038..0xA06B. GET_METER_B_DATA_INFO starts 23 registers in, at 0xA04F, and
     * runs 29 registers to the same last register 0xA06B.
     */
    public static final String GET_PARALLEL_METER_INFO = ModbusCmdFactory.readCmd("A038", 52);
    public static final String GET_PARALLEL_SYS_INFO = ModbusCmdFactory.readCmd("4204", 14);
    /**
     * Read 0x7F08..0x7F0D but write 0x7F08..0x7F0E, one register more. The enable at 0x7F09 and
     * the count at 0x7F0D fall inside that span.
     */
    public static final String GET_PARALLEL_INFO_US = ModbusCmdFactory.readCmd("7F08", 6);
    public static final String SET_PARALLEL_INFO_US = ModbusCmdFactory.writeCmd("7F08", 7);
    public static final String SET_PARALLEL_ENABLE_US = ModbusCmdFactory.writeCmd("7F09", 1);

    public static final String GET_PARALLEL_NUM_US = ModbusCmdFactory.readCmd("7F0D", 1);
    public static final String GET_PARALLEL_ENABLE_US = ModbusCmdFactory.readCmd("7F09", 1);
    /**
     * 120 registers from 0x4A00 in both directions, so the write carries 240 data bytes.
     */
    public static final String GET_PARALLEL_ID_INFO_US = ModbusCmdFactory.readCmd("4A00", 120);
    public static final String SET_PARALLEL_ID_INFO_US = ModbusCmdFactory.writeCmd("4A00", 120);
    public static final String SET_PARALLEL_FIELD_INFO_US = ModbusCmdFactory.writeCmd("7F0A", 2);
    /**
     * Two registers, 0x36E4 for meter A and 0x36E5 for meter B, each written on its own.
     */
    public static final String GET_METER_CT_SET = ModbusCmdFactory.readCmd("36E4", 2);
    public static final String SET_METER_A_CT_SET = ModbusCmdFactory.writeCmd("36E4", 1);
    public static final String SET_METER_B_CT_SET = ModbusCmdFactory.writeCmd("36E5", 1);
    /**
     * Two registers, 0x3685..0x3686, read and written.
     */
    public static final String GET_CHECKING_SETTING_PARAM = ModbusCmdFactory.readCmd("3685", 2);
    public static final String SET_CHECKING_SETTING_PARAM = ModbusCmdFactory.writeCmd("3685", 2);
    /**
     * 25 registers, 0x7E4D..0x7E65; the connect port 0x7E74, direction 0x7E75, error
     * 0x7E76..0x7E77 and run status 0x7E78 follow as adjacent singles.
     */
    public static final String GET_DIESEL_POWER_INFO = ModbusCmdFactory.readCmd("7E4D", 25);
    public static final String GET_DIESEL_RUN_STATUS = ModbusCmdFactory.readCmd("7E78", 1);
    public static final String GET_DIESEL_DIRECTION = ModbusCmdFactory.readCmd("7E75", 1);

    public static final String GET_CH2_DIESEL_CONNECT_PORT = ModbusCmdFactory.readCmd("7E74", 1);

    /**
     * 智享负载
     */
    public static final String GET_SMART_LOAD_PARAM = ModbusCmdFactory.readCmd("3C50", 8);
    public static final String SET_SMART_LOAD_PARAM_1 = ModbusCmdFactory.writeCmd("3C55", 1);
    public static final String SET_SMART_LOAD_PARAM_2 = ModbusCmdFactory.writeCmd("3C50", 1);
    public static final String SET_SMART_LOAD_PARAM_3 = ModbusCmdFactory.writeCmd("3C56", 1);
    public static final String SET_SMART_LOAD_PARAM_4 = ModbusCmdFactory.writeCmd("3C51", 2);
    public static final String SET_SMART_LOAD_PARAM_5 = ModbusCmdFactory.writeCmd("3C53", 2);
    public static final String SET_SMART_LOAD_PARAM_6 = ModbusCmdFactory.writeCmd("3C57", 1);

    /**
     * One register, 0x36E6, just after the meter CT registers.
     */
    public static final String GET_CT_RATIO = ModbusCmdFactory.readCmd("36E6", 1);
    public static final String SET_CT_RATIO = ModbusCmdFactory.writeCmd("36E6", 1);

    /**
     * Reads 0x7F09..0x7F0F and 0x7F17. The writes set the mode 0x7F09 alone, 0x7F09..0x7F0D,
     * 0x7F0F and 0x7F17, so 0x7F0E is read only.
     */
    public static final String GET_YA_FEI_LA_PARALLEL_PARAM_INFO = ModbusCmdFactory.readCmd("7F09", 7);
    public static final String GET_YA_FEI_LA_PARALLEL_PARAM_INFO_2 = ModbusCmdFactory.readCmd("7F17", 1);
    public static final String SET_YA_FEI_LA_PARALLEL_MODE = ModbusCmdFactory.writeCmd("7F09", 1);
    public static final String SET_YA_FEI_LA_PARALLEL_PARAM_INFO = ModbusCmdFactory.writeCmd("7F09", 5);
    public static final String SET_YA_FEI_LA_PARALLEL_PARAM_INFO_2 = ModbusCmdFactory.writeCmd("7F0F", 1);
    public static final String SET_YA_FEI_LA_PARALLEL_PARAM_INFO_3 = ModbusCmdFactory.writeCmd("7F17", 1);
    /**
     * Six registers, 0x3C5D..0x3C62, covered exactly by writes of 1 + 2 + 2 + 1 registers.
     */
    public static final String GET_YA_FEI_LA_MICRO_INV_PARAM_INFO = ModbusCmdFactory.readCmd("3C5D", 6);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_1 = ModbusCmdFactory.writeCmd("3C5D", 1);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_2 = ModbusCmdFactory.writeCmd("3C5E", 2);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_3 = ModbusCmdFactory.writeCmd("3C60", 2);
    public static final String SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_4 = ModbusCmdFactory.writeCmd("3C62", 1);

    public static final String GET_METER_B_DATA_INFO = ModbusCmdFactory.readCmd("A04F", 29);

    /**
     * 0x4275..0x427C and 0x4212..0x4213.
     */
    public static final String GET_PV_ENERGY_INFO = ModbusCmdFactory.readCmd("4275", 8);
    public static final String GET_PV_POWER_INFO = ModbusCmdFactory.readCmd("4212", 2);

    /**
     * 0x470A..0x470B and the single register 0x450F.
     */
    public static final String GET_CM1_AC_ALARM_INFO = ModbusCmdFactory.readCmd("470A", 2);
    public static final String GET_CM1_FIRE_FIGHT_ALARM_INFO = ModbusCmdFactory.readCmd("450F", 1);

    /**
     * 第一组功能
     *
     * @return
     */
    public static String getFunFlag1() {
        // Reads the device type code from the BleDataManager singleton on every call and caches
        // nothing, so the result follows the device connected at call time. Device info has to be
        // set first, because getDeviceTypeCode is called on whatever getBleDeviceInfo returns. CM1
        // is tested before CH2, so a code that passes both checks gets the CM1 address.
        if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // 0x4521 is 0x21 above the CM1 base 0x4500.
            return ModbusCmdFactory.readCmd("4521", 1);
        } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B23", 1);
        } else {
            // One register at 0x401D for any device that is neither CM1 nor CH2.
            return ModbusCmdFactory.readCmd("401D", 1);
        }
    }

    /**
     * 第四组功能
     *
     * @return
     */
    public static String getFunFlag4() {
        // In each branch the address is the getFunFlag1 address plus 3: 0x4521 → 0x4524, 0x7B23 →
        // 0x7B26, 0x401D → 0x4020. Changing one family's getFunFlag1 address without this one
        // breaks that pairing.
        if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("4524", 1);
        } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B26", 1);
        } else {
            return ModbusCmdFactory.readCmd("4020", 1);
        }
    }

    /**
     * 主页功能标志
     *
     * @return
     */
    public static String getFunFlagMainMenu() {
        // Same start addresses as getFunFlag1 but two registers, so each reply also carries the
        // next register: 0x4522, 0x7B24 or 0x401E.
        if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("4521", 2);
        } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B23", 2);
        } else {
            return ModbusCmdFactory.readCmd("401D", 2);
        }
    }

    /**
     * 获取错误记录条数
     *
     * @return cmd
     */
    public static String getInverterErrorCountCmd() {
        // The offset from each family's base differs: 0x17 for CM1 (0x4517), 0x15 for CH2
        // (0x7B15), 0x0F otherwise (0x400F), so each address has to be kept up on its own.
        if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("4517", 1);
        } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B15", 1);
        } else {
            return ModbusCmdFactory.readCmd("400F", 1);
        }
    }

    /**
     * 获取实时错误信息
     *
     * @return cmd
     */
    public static String getInverterRealTimeError() {
        // Six registers at offset 5 from each base: 0x4505..0x450A, 0x7B05..0x7B0A or
        // 0x4005..0x400A. Each range lies inside that family's 15-register BMS-event read, so that
        // reply carries the same values.
        if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("4505", 6);
        } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return ModbusCmdFactory.readCmd("7B05", 6);
        } else {
            return ModbusCmdFactory.readCmd("4005", 6);
        }
    }

}
