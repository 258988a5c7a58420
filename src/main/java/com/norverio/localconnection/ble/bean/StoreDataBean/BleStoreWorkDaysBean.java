/*
 * Holds a charge and discharge schedule as strings and converts it in both directions. The parse
 * methods cut fixed character ranges out of a received buffer and store each value in its own
 * field. getChargeWorkDaysList and getDischargeWorkDaysList then read those fields back through
 * the getters into BleWorkDays entries, keeping only the groups whose enable bit is set.
 * getTimeOfUseModeSetData goes the other way and encodes two BleWorkDays lists into one string
 * made of two counts, seven charge slots and seven discharge slots. The list builders see only
 * what parseWorkDaysData or the setters last left in the fields, so parsing has to happen before
 * the lists are read.
 */
package com.norverio.localconnection.ble.bean.StoreDataBean;

import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充放电工作天数时间Bean
 * ac工作模式、EPS开关、充电电池后锁定SOC基数、充放电锁定时间控制使能位
 * 1-7组充电工作天数、1-7组放电工作天数
 */
public class BleStoreWorkDaysBean {
    /**
     * Set only by parseUserModeData, from buffer characters 6 to 9, and by its setter. It is null
     * until one of them runs, and no other method in this class reads it.
     */
    private String ACC_UserMode;//AC模式
    /**
     * Filled by parseEpsData from the same characters 6 to 9 that the user mode is read from. Each
     * single-value parser therefore expects its own buffer; one buffer cannot hold both values.
     */
    private String ACC_EPSEn;//EPS功能开关

    /**
     * Also read from characters 6 to 9, by parseBatterySOCData. Nothing else here uses it; it is
     * only exposed through its getter and setter.
     */
    private String PVChargePercent;//充电电池后锁定SOC基数
    /**
     * Set by parseWorkDaysData from characters 10 to 13 through BleUtils.toBinary8String.
     * getDischargeWorkDaysList walks it by character index. While it is null, both list builders
     * return an empty list.
     */
    private String Discharge_time_enable_control;//放电锁定时间控制使能   按位表示各组是否启用
    /**
     * Set from characters 6 to 9 of the work-days buffer, ahead of the discharge mask.
     * getChargeWorkDaysList maps its characters at indexes 7 down to 1 onto charge groups 1 to 7.
     */
    private String Charge_time_enable_control;//充电锁定时间控制使能   按位表示各组是否启用

//每组数据的有效时间选项  "1"表示工作日有效    "0"表示工作日无效
    private String First_charge_start_time_hh;//小时
    private String First_charge_start_time_mm;//分钟

    private String First_charge_end_time_hh;//小时
    private String First_charge_end_time_mm;//分钟

    private String First_charge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    /**
     * Read from characters 24 and 25 as group 1's power value. It is passed unchanged to
     * BleWorkDays.setPower, and getTimeOfUseModeSetData later re-encodes that string with
     * tenTo16Two.
     */
    private String First_charge_power_time_w;

    /**
     * Charge group 2 occupies characters 26 to 37, that is 14 + 12 × 1, with the same six
     * two-character fields as group 1.
     */
    private String Second_charge_start_time_hh;//小时
    private String Second_charge_start_time_mm;//分钟

    private String Second_charge_end_time_hh;//小时
    private String Second_charge_end_time_mm;//分钟

    private String Second_charge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Second_charge_power_time_w;//工作日功率目标

    /**
     * Charge group 3 occupies characters 38 to 49 (14 + 12 × 2). Unlike groups 1 and 2, its values
     * are not logged when parsed.
     */
    private String Third_charge_start_time_hh;//小时
    private String Third_charge_start_time_mm;//分钟

    private String Third_charge_end_time_hh;//小时
    private String Third_charge_end_time_mm;//分钟

    private String Third_charge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Third_charge_power_time_w;

    /**
     * Charge group 4 occupies characters 50 to 61 (14 + 12 × 3). getChargeWorkDaysList reads it
     * for enable-mask index 4.
     */
    private String Fourth_charge_start_time_hh;//小时
    private String Fourth_charge_start_time_mm;//分钟

    private String Fourth_charge_end_time_hh;//小时
    private String Fourth_charge_end_time_mm;//分钟

    private String Fourth_charge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Fourth_charge_power_time_w;//工作日功率目标

    /**
     * Charge group 5 occupies characters 62 to 73 (14 + 12 × 4). It is read for enable-mask index
     * 3.
     */
    private String Fifth_charge_start_time_hh;//小时
    private String Fifth_charge_start_time_mm;//分钟

    private String Fifth_charge_end_time_hh;//小时
    private String Fifth_charge_end_time_mm;//分钟

    private String Fifth_charge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Fifth_charge_power_time_w;//工作日功率目标

    /**
     * Charge group 6 occupies characters 74 to 85 (14 + 12 × 5). It is read for enable-mask index
     * 2.
     */
    private String Sixth_charge_start_time_hh;//小时
    private String Sixth_charge_start_time_mm;//分钟

    private String Sixth_charge_end_time_hh;//小时
    private String Sixth_charge_end_time_mm;//分钟

    private String Sixth_charge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Sixth_charge_power_time_w;//工作日功率目标

    /**
     * Charge group 7 occupies characters 86 to 97 (14 + 12 × 6). It is the last charge group, and
     * the discharge groups begin right after it at offset 98.
     */
    private String Seventh_charge_start_time_hh;//小时
    private String Seventh_charge_start_time_mm;//分钟

    private String Seventh_charge_end_time_hh;//小时
    private String Seventh_charge_end_time_mm;//分钟

    private String Seventh_charge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Seventh_charge_power_time_w;//工作日功率目标

    /**
     * Discharge group 1 fills characters 98 to 109. In general, discharge group k starts at 98 +
     * 12 × (k − 1), with the same field order as the charge groups.
     */
    private String First_discharge_start_time_hh;//小时
    private String First_discharge_start_time_mm;//分钟

    private String First_discharge_end_time_hh;//小时
    private String First_discharge_end_time_mm;//分钟

    private String First_discharge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String First_discharge_power_time_w;//工作日功率目标

    /**
     * Discharge group 2 occupies characters 110 to 121 (98 + 12 × 1). getDischargeWorkDaysList
     * reads it for mask index 6.
     */
    private String Second_discharge_start_time_hh;//小时
    private String Second_discharge_start_time_mm;//分钟

    private String Second_discharge_end_time_hh;//小时
    private String Second_discharge_end_time_mm;//分钟

    private String Second_discharge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Second_discharge_power_time_w;//工作日功率目标

    /**
     * Discharge group 3 occupies characters 122 to 133 (98 + 12 × 2). It is read for mask index 5.
     */
    private String Third_discharge_start_time_hh;//小时
    private String Third_discharge_start_time_mm;//分钟

    private String Third_discharge_end_time_hh;//小时
    private String Third_discharge_end_time_mm;//分钟

    private String Third_discharge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Third_discharge_power_time_w;//工作日功率目标

    /**
     * Discharge group 4 occupies characters 134 to 145 (98 + 12 × 3). It is read for mask index 4.
     */
    private String Fourth_discharge_start_time_hh;//小时
    private String Fourth_discharge_start_time_mm;//分钟

    private String Fourth_discharge_end_time_hh;//小时
    private String Fourth_discharge_end_time_mm;//分钟

    private String Fourth_discharge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Fourth_discharge_power_time_w;//工作日功率目标

    /**
     * Discharge group 5 occupies characters 146 to 157 (98 + 12 × 4). It is read for mask index 3.
     */
    private String Fifth_discharge_start_time_hh;//小时
    private String Fifth_discharge_start_time_mm;//分钟

    private String Fifth_discharge_end_time_hh;//小时
    private String Fifth_discharge_end_time_mm;//分钟

    private String Fifth_discharge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Fifth_discharge_power_time_w;//工作日功率目标

    /**
     * Discharge group 6 occupies characters 158 to 169 (98 + 12 × 5). It is read for mask index 2.
     */
    private String Sixth_discharge_start_time_hh;//小时
    private String Sixth_discharge_start_time_mm;//分钟

    private String Sixth_discharge_end_time_hh;//小时
    private String Sixth_discharge_end_time_mm;//分钟

    private String Sixth_discharge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Sixth_discharge_power_time_w;//工作日功率目标

    /**
     * Discharge group 7 occupies characters 170 to 181. Its power field ends at offset 182, which
     * is the minimum length parseWorkDaysData checks for.
     */
    private String Seventh_discharge_start_time_hh;//小时
    private String Seventh_discharge_start_time_mm;//分钟

    private String Seventh_discharge_end_time_hh;//小时
    private String Seventh_discharge_end_time_mm;//分钟

    private String Seventh_discharge_power_time_week;//每一个都代表一周的某天   取值：字符串0、1
    private String Seventh_discharge_power_time_w;//工作日功率目标


    /**
     * Cached result of getChargeWorkDaysList. It is created on the first call, then cleared and
     * refilled on every later call. Each call therefore returns this same list object, and any
     * reference a caller kept from an earlier call changes along with it.
     */
    private List<BleWorkDays> chargeWorkDaysList;//充电工作天数时间集合
    /**
     * Cached result of getDischargeWorkDaysList, with the same reuse rule. Calling one builder
     * never touches the other builder's list.
     */
    private List<BleWorkDays> dischargeWorkDaysList;//放电工作天数时间集合

    /**
     * ac工作模式
     */
    public void parseUserModeData(String dataBuffer) {
        // The value sits in characters 6 to 9, since substring's end index is exclusive. The
        // buffer needs at least ten characters, or substring throws
        // StringIndexOutOfBoundsException. Nothing here catches that exception, nor the
        // NullPointerException a null buffer causes, so both reach the caller.
        ACC_UserMode = BleUtils.unit16TO10_int(dataBuffer.substring(6,10));
        AppLog.d("ACC_UserMode:"+ACC_UserMode);
    }

    /**
     * EPS功能开关
     */
    public void parseEpsData(String dataBuffer) {
        // Same slice and the same uncaught failures as parseUserModeData; only the destination
        // field differs.
        ACC_EPSEn = BleUtils.unit16TO10_int(dataBuffer.substring(6,10));
        AppLog.d("ACC_EPSEn:"+ACC_EPSEn);
    }

    /**
     * 充电电池后锁定SOC基数
     */
    public void parseBatterySOCData(String dataBuffer) {
        // Same slice again: characters 6 to 9 pass through unit16TO10_int and are stored as a
        // string. A short or null buffer throws to the caller.
        PVChargePercent = BleUtils.unit16TO10_int(dataBuffer.substring(6,10));
        AppLog.d("PVChargePercent:"+PVChargePercent);
    }

    /**
     * 工作天数时间
     */
    public void parseWorkDaysData(String dataBuffer) {
        try {
            // 182 is the end offset of the last field read: 14 characters of header and masks plus
            // 14 groups × 12 characters each. A shorter buffer returns before any field is
            // assigned, so nothing is half-filled on this path.
            if(dataBuffer.length() < 182){
                AppLog.e("work days data too short, length="+dataBuffer.length());
                return;
            }
            // The first six characters are skipped. The charge mask comes before the discharge
            // mask, and each is four characters wide.
            Charge_time_enable_control = BleUtils.toBinary8String(dataBuffer.substring(6,10));
            AppLog.d("Charge_time_enable_control="+Charge_time_enable_control);
            Discharge_time_enable_control = BleUtils.toBinary8String(dataBuffer.substring(10,14));
            AppLog.d("Discharge_time_enable_control="+Discharge_time_enable_control);

            // Each hour and minute passes through unit16TO10_int and then tenChange2Ten. The list
            // builders join the resulting strings with ':' into a start or end time, so this
            // format decides what getTimeOfUseModeSetData later splits.
            First_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(14,16)));
            AppLog.d("First_charge_start_time_hh="+ First_charge_start_time_hh);
            First_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(16,18)));
            AppLog.d("First_charge_start_time_mm="+First_charge_start_time_mm);

            First_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(18,20)));
            AppLog.d("First_charge_end_time_hh="+ First_charge_end_time_hh);
            First_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(20,22)));
            AppLog.d("First_charge_end_time_mm="+ First_charge_end_time_mm);

            // The week field is the group's fifth pair, at group start + 8. It is converted by
            // toBinary8String, the same helper used for the enable masks, not by tenChange2Ten.
            First_charge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(22,24));
            AppLog.d("First_charge_power_time_week="+ First_charge_power_time_week);
            // Power is the sixth pair, at group start + 10. Unlike the times, it skips
            // tenChange2Ten and keeps unit16TO10_int's result as is.
            First_charge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(24,26));
            AppLog.d("First_charge_power_time_w="+ First_charge_power_time_w);

            Second_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(26,28)));
            AppLog.d("Second_charge_start_time_hh="+ Second_charge_start_time_hh);
            Second_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(28,30)));
            AppLog.d("Second_charge_start_time_mm="+ Second_charge_start_time_mm);

            Second_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(30,32)));
            AppLog.d("Second_charge_end_time_hh="+ Second_charge_end_time_hh);
            Second_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(32,34)));
            AppLog.d("Second_charge_end_time_mm="+ Second_charge_end_time_mm);

            Second_charge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(34,36));
            AppLog.d("Second_charge_power_time_week="+ Second_charge_power_time_week);
            Second_charge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(36,38));
            AppLog.d("Second_charge_power_time_w="+ Second_charge_power_time_w);

            // Charge groups 3 to 7 follow without logging, still in 12-character steps. For
            // example, group 3's start hour is at 14 + 24 = 38 and its power at 48.
            Third_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(38,40)));
            Third_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(40,42)));
            Third_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(42,44)));
            Third_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(44,46)));
            Third_charge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(46,48));
            Third_charge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(48,50));

            Fourth_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(50,52)));
            Fourth_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(52,54)));
            Fourth_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(54,56)));
            Fourth_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(56,58)));
            Fourth_charge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(58,60));
            Fourth_charge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(60,62));

            Fifth_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(62,64)));
            Fifth_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(64,66)));
            Fifth_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(66,68)));
            Fifth_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(68,70)));
            Fifth_charge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(70,72));
            Fifth_charge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(72,74));

            Sixth_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(74,76)));
            Sixth_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(76,78)));
            Sixth_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(78,80)));
            Sixth_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(80,82)));
            Sixth_charge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(82,84));
            Sixth_charge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(84,86));

            Seventh_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(86,88)));
            Seventh_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(88,90)));
            Seventh_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(90,92)));
            Seventh_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(92,94)));
            Seventh_charge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(94,96));
            Seventh_charge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(96,98));

            // The discharge groups reuse the same six-field layout starting at 98. Only discharge
            // groups 1 and 2 are logged.
            First_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(98,100)));
            AppLog.d("First_discharge_start_time_hh="+First_discharge_start_time_hh);
            First_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(100,102)));
            AppLog.d("First_discharge_start_time_mm="+First_discharge_start_time_mm);
            First_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(102,104)));
            AppLog.d("First_discharge_end_time_hh="+First_discharge_end_time_hh);
            First_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(104,106)));
            AppLog.d("First_discharge_end_time_mm="+First_discharge_end_time_mm);
            First_discharge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(106,108));
            AppLog.d("First_discharge_power_time_week="+First_discharge_power_time_week);
            First_discharge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(108,110));
            AppLog.d("First_discharge_power_time_w="+First_discharge_power_time_w);

            Second_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(110,112)));
            AppLog.d("Second_discharge_start_time_hh="+Second_discharge_start_time_hh);
            Second_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(112,114)));
            AppLog.d("Second_discharge_start_time_mm="+Second_discharge_start_time_mm);
            Second_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(114,116)));
            AppLog.d("Second_discharge_end_time_hh="+Second_discharge_end_time_hh);
            Second_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(116,118)));
            AppLog.d("Second_discharge_end_time_mm="+Second_discharge_end_time_mm);
            Second_discharge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(118,120));
            AppLog.d("Second_discharge_power_time_week="+Second_discharge_power_time_week);
            Second_discharge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(120,122));
            AppLog.d("Second_discharge_power_time_w="+Second_discharge_power_time_w);

            Third_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(122,124)));
            Third_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(124,126)));
            Third_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(126,128)));
            Third_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(128,130)));
            Third_discharge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(130,132));
            Third_discharge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(132,134));

            Fourth_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(134,136)));
            Fourth_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(136,138)));
            Fourth_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(138,140)));
            Fourth_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(140,142)));
            Fourth_discharge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(142,144));
            Fourth_discharge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(144,146));

            Fifth_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(146,148)));
            Fifth_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(148,150)));
            Fifth_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(150,152)));
            Fifth_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(152,154)));
            Fifth_discharge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(154,156));
            Fifth_discharge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(156,158));

            Sixth_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(158,160)));
            Sixth_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(160,162)));
            Sixth_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(162,164)));
            Sixth_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(164,166)));
            Sixth_discharge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(166,168));
            Sixth_discharge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(168,170));

            Seventh_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(170,172)));
            Seventh_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(172,174)));
            Seventh_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(174,176)));
            Seventh_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(dataBuffer.substring(176,178)));
            Seventh_discharge_power_time_week = BleUtils.toBinary8String(dataBuffer.substring(178,180));
            // This is the last slice read. Its end offset 182 is exactly what the length guard
            // requires, so a 182-character buffer is accepted and any characters past it are
            // ignored.
            Seventh_discharge_power_time_w = BleUtils.unit16TO10_int(dataBuffer.substring(180,182));
            AppLog.d("Seventh_discharge_power_time_w="+Seventh_discharge_power_time_w);

        }catch (Exception e){
            // Any other failure, such as a null buffer, is only logged. Fields
            // are assigned in order, so fields before the failing offset hold new values while
            // later ones keep whatever they held before this call.
            AppLog.e(e.toString());
        }
    }

    /**
     * 获取充电工作日时间集合
     */
    public List<BleWorkDays> getChargeWorkDaysList(){
        try{
            // The list is reset before the null check, so a call made while the masks are unset
            // returns an empty list rather than entries left from an earlier call.
            if(chargeWorkDaysList == null){
                chargeWorkDaysList = new ArrayList<>();
            }else{
                chargeWorkDaysList.clear();
            }
            // Both masks must be set, although only the charge mask is read below.
            // parseWorkDaysData assigns them together, but the setters can leave one of them null.
            if(Charge_time_enable_control == null || Discharge_time_enable_control == null){
                return chargeWorkDaysList;
            }
            char[] enableChars = Charge_time_enable_control.toCharArray();
            for(char aChar:enableChars){
                if("1".equals(String.valueOf(aChar))){

                }
            }
            //使能位从低位(最后一个字符)到高位依次对应第1到第7组
            for(int i=enableChars.length -1; i>=0; i--){
                // Walking from the last index means index 7 is seen first, so group 1 is appended
                // first and the list comes out in group order 1 to 7. For the mask "00000101",
                // index 7 adds group 1 and index 5 adds group 3, giving [group 1, group 3]. The
                // switch maps by absolute index, so this relies on an eight-character mask, and
                // index 0 matches no case.
                if("1".equals(String.valueOf(enableChars[i]))){
                    // The eight-slot weeks array, filled with char value 0, and the "00:00" times
                    // only seed the constructor. Each case below overwrites the start, end, weeks
                    // and power, and an entry built for an index with no case is dropped.
                    char[] mWeeks = new char[8];
                    for(int m=0; m<mWeeks.length; m++){
                        mWeeks[m] = 0;
                    }
                    BleWorkDays bleWorkDays = new BleWorkDays("00:00","00:00",mWeeks,"0");
                    switch (i){
                        case 1:
                            //第7组
                            bleWorkDays.setStartTime(getSeventh_charge_start_time_hh()+":"+getSeventh_charge_start_time_mm());
                            bleWorkDays.setEndTime(getSeventh_charge_end_time_hh()+":"+getSeventh_charge_end_time_mm());
                            // toCharArray on a null week field throws NullPointerException, and
                            // the catch below only logs it. Entries added before that point stay
                            // in the returned list, so a mask set through the setter without
                            // parsed group data can yield a partial list.
                            bleWorkDays.setWeeks(getSeventh_charge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getSeventh_charge_power_time_w());
                            chargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 2:
                            //第6组
                            bleWorkDays.setStartTime(getSixth_charge_start_time_hh()+":"+getSixth_charge_start_time_mm());
                            bleWorkDays.setEndTime(getSixth_charge_end_time_hh()+":"+getSixth_charge_end_time_mm());
                            bleWorkDays.setWeeks(getSixth_charge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getSixth_charge_power_time_w());
                            chargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 3:
                            //第5组
                            bleWorkDays.setStartTime(getFifth_charge_start_time_hh()+":"+getFifth_charge_start_time_mm());
                            bleWorkDays.setEndTime(getFifth_charge_end_time_hh()+":"+getFifth_charge_end_time_mm());
                            bleWorkDays.setWeeks(getFifth_charge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getFifth_charge_power_time_w());
                            chargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 4:
                            //第4组
                            bleWorkDays.setStartTime(getFourth_charge_start_time_hh()+":"+getFourth_charge_start_time_mm());
                            bleWorkDays.setEndTime(getFourth_charge_end_time_hh()+":"+getFourth_charge_end_time_mm());
                            bleWorkDays.setWeeks(getFourth_charge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getFourth_charge_power_time_w());
                            chargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 5:
                            //第3组
                            bleWorkDays.setStartTime(getThird_charge_start_time_hh()+":"+getThird_charge_start_time_mm());
                            bleWorkDays.setEndTime(getThird_charge_end_time_hh()+":"+getThird_charge_end_time_mm());
                            bleWorkDays.setWeeks(getThird_charge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getThird_charge_power_time_w());
                            chargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 6:
                            //第2组
                            bleWorkDays.setStartTime(getSecond_charge_start_time_hh()+":"+getSecond_charge_start_time_mm());
                            bleWorkDays.setEndTime(getSecond_charge_end_time_hh()+":"+getSecond_charge_end_time_mm());
                            bleWorkDays.setWeeks(getSecond_charge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getSecond_charge_power_time_w());
                            chargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 7:
                            //第1组
                            bleWorkDays.setStartTime(getFirst_charge_start_time_hh()+":"+getFirst_charge_start_time_mm());
                            bleWorkDays.setEndTime(getFirst_charge_end_time_hh()+":"+getFirst_charge_end_time_mm());
                            bleWorkDays.setWeeks(getFirst_charge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getFirst_charge_power_time_w());
                            chargeWorkDaysList.add(bleWorkDays);
                            break;
                        default:
                            break;
                    }
                }
            }
        }catch (Exception e){
            // Failures are only logged, and the list built up to that point is returned. The
            // result is never null, because the list is created at the start of the try.
            AppLog.e(e.toString());
        }
        return chargeWorkDaysList;
    }

    /**
     * 获取放电工作日时间集合
     */
    public List<BleWorkDays> getDischargeWorkDaysList(){
        try{
            // Mirrors getChargeWorkDaysList field for field, but reads the discharge mask and
            // discharge groups into its own cached list. A change to one method's index-to-group
            // mapping needs the same change in the other.
            if(dischargeWorkDaysList == null){
                dischargeWorkDaysList = new ArrayList<>();
            }else{
                dischargeWorkDaysList.clear();
            }
            if(Charge_time_enable_control == null || Discharge_time_enable_control == null){
                return dischargeWorkDaysList;
            }
            char[] enableChars = Discharge_time_enable_control.toCharArray();
            for(char aChar:enableChars){
                if("1".equals(String.valueOf(aChar))){

                }
            }
            //使能位从低位(最后一个字符)到高位依次对应第1到第7组
            for(int i=enableChars.length -1; i>=0; i--){
                // Uses the same index-to-group mapping as the charge builder: index 7 is discharge
                // group 1 and index 1 is discharge group 7, so entries come out in group order.
                if("1".equals(String.valueOf(enableChars[i]))){
                    char[] mWeeks = new char[8];
                    for(int m=0; m<mWeeks.length; m++){
                        mWeeks[m] = 0;
                    }
                    BleWorkDays bleWorkDays = new BleWorkDays("00:00","00:00",mWeeks,"0");
                    switch (i){
                        case 1:
                            //第7组
                            bleWorkDays.setStartTime(getSeventh_discharge_start_time_hh()+":"+getSeventh_discharge_start_time_mm());
                            bleWorkDays.setEndTime(getSeventh_discharge_end_time_hh()+":"+getSeventh_discharge_end_time_mm());
                            // A null discharge week string throws here. The catch then returns
                            // whatever entries were already added for lower group numbers.
                            bleWorkDays.setWeeks(getSeventh_discharge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getSeventh_discharge_power_time_w());
                            dischargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 2:
                            //第6组
                            bleWorkDays.setStartTime(getSixth_discharge_start_time_hh()+":"+getSixth_discharge_start_time_mm());
                            bleWorkDays.setEndTime(getSixth_discharge_end_time_hh()+":"+getSixth_discharge_end_time_mm());
                            bleWorkDays.setWeeks(getSixth_discharge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getSixth_discharge_power_time_w());
                            dischargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 3:
                            //第5组
                            bleWorkDays.setStartTime(getFifth_discharge_start_time_hh()+":"+getFifth_discharge_start_time_mm());
                            bleWorkDays.setEndTime(getFifth_discharge_end_time_hh()+":"+getFifth_discharge_end_time_mm());
                            bleWorkDays.setWeeks(getFifth_discharge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getFifth_discharge_power_time_w());
                            dischargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 4:
                            //第4组
                            bleWorkDays.setStartTime(getFourth_discharge_start_time_hh()+":"+getFourth_discharge_start_time_mm());
                            bleWorkDays.setEndTime(getFourth_discharge_end_time_hh()+":"+getFourth_discharge_end_time_mm());
                            bleWorkDays.setWeeks(getFourth_discharge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getFourth_discharge_power_time_w());
                            dischargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 5:
                            //第3组
                            bleWorkDays.setStartTime(getThird_discharge_start_time_hh()+":"+getThird_discharge_start_time_mm());
                            bleWorkDays.setEndTime(getThird_discharge_end_time_hh()+":"+getThird_discharge_end_time_mm());
                            bleWorkDays.setWeeks(getThird_discharge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getThird_discharge_power_time_w());
                            dischargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 6:
                            //第2组
                            bleWorkDays.setStartTime(getSecond_discharge_start_time_hh()+":"+getSecond_discharge_start_time_mm());
                            bleWorkDays.setEndTime(getSecond_discharge_end_time_hh()+":"+getSecond_discharge_end_time_mm());
                            bleWorkDays.setWeeks(getSecond_discharge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getSecond_discharge_power_time_w());
                            dischargeWorkDaysList.add(bleWorkDays);
                            break;
                        case 7:
                            //第1组
                            bleWorkDays.setStartTime(getFirst_discharge_start_time_hh()+":"+getFirst_discharge_start_time_mm());
                            bleWorkDays.setEndTime(getFirst_discharge_end_time_hh()+":"+getFirst_discharge_end_time_mm());
                            bleWorkDays.setWeeks(getFirst_discharge_power_time_week().toCharArray());
                            bleWorkDays.setPower(getFirst_discharge_power_time_w());
                            dischargeWorkDaysList.add(bleWorkDays);
                            break;
                        default:
                            break;
                    }
                }
            }
        }catch (Exception e){
            // As in the charge builder, the exception is only logged and the partly filled cached
            // list is returned.
            AppLog.e(e.toString());
        }
        return dischargeWorkDaysList;
    }

    /**
     * 获取分时模式数据字符串
     */
    public String getTimeOfUseModeSetData(List<BleWorkDays> chargeWorkDays, List<BleWorkDays> dischargeWorkDays) {
        // Each filled slot is written as start hour, start minute, end hour, end minute, weeks,
        // power. This is the same field order that parseWorkDaysData reads back from a work-days
        // buffer.
        StringBuilder modeSetData = new StringBuilder();
        try {
            //充放电数量 + 7条充电数据 + 7条放电数据，不足7条的补零
            //充电和放电分开存储
            List<BleWorkDays> mChargeWorkDaysList = chargeWorkDays;
            // The lists are used as passed, not copied. A null list throws NullPointerException at
            // size(), and the catch turns that into an empty string.
            List<BleWorkDays> mDischChargeWorkDaysList = dischargeWorkDays;

            // Each count passes through setChargeNum, twoToTen and tenTo16 in turn, and only the
            // last result is written. The count is the list size, so an empty list still
            // contributes a count field, built from zero.
            String chargeNumBin = BleUtils.setChargeNum(mChargeWorkDaysList.size());//充电数量(二进制)
            String disChargeNumBin = BleUtils.setChargeNum(mDischChargeWorkDaysList.size());//放电数量(二进制)

            String chargeNumTen = BleUtils.twoToTen(chargeNumBin);//充电数量(十进制)
            String disChargeNumTen = BleUtils.twoToTen(disChargeNumBin);//放电数量(十进制)

            String chargeNum = BleUtils.tenTo16(chargeNumTen);
            String disChargeNum = BleUtils.tenTo16(disChargeNumTen);

            //添加充放电数量
            modeSetData.append(chargeNum);
            modeSetData.append(disChargeNum);

            // Entries are written in list order, so the caller's first entry fills slot 1. Lists
            // from the builders above are already in group order 1 to 7.
            for(int m=0;m<mChargeWorkDaysList.size();m++){
                //充电开始时间
                String chargeStartTime = mChargeWorkDaysList.get(m).getStartTime();
                AppLog.d("充电第"+(m+1)+"条数据，startTime="+chargeStartTime);
                // The time must contain ':'. Without it, sTime has one element, sTime[1] throws
                // ArrayIndexOutOfBoundsException, and the whole method returns an empty string
                // through the catch. For "08:30" the parts are "08" and "30", and each is passed
                // to tenTo16Two.
                String[] sTime = chargeStartTime.split(":");
                String startHour16 = BleUtils.tenTo16Two(String.valueOf(sTime[0]));
                String startMinute16 = BleUtils.tenTo16Two(String.valueOf(sTime[1]));
                String chargeStartTimeData = startHour16+startMinute16;
                AppLog.d("充电第"+(m+1)+"条开始时间，startTimeData="+chargeStartTimeData);

                //充电结束时间
                String chargeEndTime = mChargeWorkDaysList.get(m).getEndTime();
                AppLog.d("充电第"+(m+1)+"条数据，endTime="+chargeEndTime);
                String[] eTime = chargeEndTime.split(":");
                String endHour16 = BleUtils.tenTo16Two(String.valueOf(eTime[0]));
                String endMinute16 = BleUtils.tenTo16Two(String.valueOf(eTime[1]));
                String chargeEndTimeData = endHour16+endMinute16;
                AppLog.d("充电第"+(m+1)+"条结束时间，endTimeData="+chargeEndTimeData);

                //星期
                char[] weeksC = mChargeWorkDaysList.get(m).getWeeks();
                // The weeks chars are concatenated unchanged. For example, the array
                // {'0','1','1','1','1','1','0','0'} gives "01111100", and that string is then
                // tested and encoded below.
                StringBuilder weeksStr = new StringBuilder();
                for(char week:weeksC){
                    //0 1标识  0表示不工作    1表示工作日
                    weeksStr.append(String.valueOf(week));
                }
                AppLog.d("充电第"+(m+1)+"条数据，weeks="+weeksStr.toString());
                // An entry with no day selected stops the whole build. A toast is shown from the
                // app context and the method returns an empty string, the same value an exception
                // produces, so callers cannot tell the two cases apart from the result. Any slots
                // built so far are discarded.
                if("00000000".equals(weeksStr.toString())){
                    //至少选中一天为工作日
                    ToastUtils.showShort(ConnectionSDK.getAppContext().getString(R.string.local_must_choose_working_day));
                    return "";
                }
                // The weeks string is treated as binary digits: twoToTen converts it, and
                // tenTo16Two encodes the result for the slot.
                String weeksTen = BleUtils.twoToTen(weeksStr.toString());
                String weeksData = BleUtils.tenTo16Two(weeksTen);
                AppLog.d("充电第"+(m+1)+"条星期，weeksData="+weeksData);

                //功率（百分比）
                AppLog.d("充电第"+(m+1)+"条数据，power="+mChargeWorkDaysList.get(m).getPower());
                // The power string goes straight into tenTo16Two, without the binary step that the
                // weeks go through.
                String powerData = BleUtils.tenTo16Two(mChargeWorkDaysList.get(m).getPower());
                AppLog.d("充电第"+(m+1)+"条功率百分比，powerData="+powerData);

                // Appended only after every part of this entry has been converted, so a failure or
                // an empty-weeks return never leaves a half-built slot in the output.
                modeSetData.append(chargeStartTimeData);
                modeSetData.append(chargeEndTimeData);
                modeSetData.append(weeksData);
                modeSetData.append(powerData);
                AppLog.d("modeSetData="+modeSetData);
            }
            //空数据 补数据
            for(int c=0; c<(7-mChargeWorkDaysList.size()); c++){
                modeSetData.append("000000000000");//补零
                AppLog.d("充电空条数："+(c+1));
            }

            // The discharge section follows the padded charge section. With at most seven charge
            // entries, it therefore always starts after exactly seven charge slots, however many
            // were filled.
            for(int f=0;f<mDischChargeWorkDaysList.size();f++){
                //放电开始时间
                String disChargeStartTime = mDischChargeWorkDaysList.get(f).getStartTime();
                AppLog.d("放电第"+(f+1)+"条数据，startTime="+disChargeStartTime);
                // Same split-on-':' rule as the charge times: a discharge time without ':' fails
                // the whole build with an empty string.
                String[] sTime = disChargeStartTime.split(":");
                String startHour16 = BleUtils.tenTo16Two(String.valueOf(sTime[0]));
                String startMinute16 = BleUtils.tenTo16Two(String.valueOf(sTime[1]));
                String disChargeStartTimeData = startHour16+startMinute16;
                AppLog.d("放电第"+(f+1)+"条开始时间，startTimeData="+disChargeStartTimeData);

                //放电结束时间
                String disChargeEndTime = mDischChargeWorkDaysList.get(f).getEndTime();
                AppLog.d("放电第"+(f+1)+"条数据，endTime="+disChargeEndTime);
                String[] eTime = disChargeEndTime.split(":");
                String endHour16 = BleUtils.tenTo16Two(String.valueOf(eTime[0]));
                String endMinute16 = BleUtils.tenTo16Two(String.valueOf(eTime[1]));
                String disChargeEndTimeData = endHour16+endMinute16;
                AppLog.d("放电第"+(f+1)+"条结束时间，endTimeData="+disChargeEndTimeData);

                //星期  各个工作日有效性
                char[] weeksC = mDischChargeWorkDaysList.get(f).getWeeks();
                StringBuilder weeksStr = new StringBuilder();
                for(char week:weeksC){
                    //0 1标识  0表示不工作    1表示工作日
                    weeksStr.append(String.valueOf(week));
                }
                AppLog.d("放电第"+(f+1)+"条星期，weeks="+weeksStr.toString());
                // The same no-day check as for charge entries. A discharge entry with no day
                // selected shows the toast and returns an empty string, even when every charge
                // entry was valid.
                if("00000000".equals(weeksStr.toString())){
                    //至少选中一天为工作日
                    ToastUtils.showShort(ConnectionSDK.getAppContext().getString(R.string.local_must_choose_working_day));
                    return "";
                }
                String weeksTen = BleUtils.twoToTen(weeksStr.toString());
                String weeksData = BleUtils.tenTo16Two(weeksTen);
                AppLog.d("放电第"+(f+1)+"条星期，weeksData="+weeksData);


                //功率（百分比）
                AppLog.d("放电第"+(f+1)+"条功率百分比，power="+mDischChargeWorkDaysList.get(f).getPower());
                // Discharge power is encoded exactly like charge power, with tenTo16Two applied to
                // the stored string.
                String powerData = BleUtils.tenTo16Two(mDischChargeWorkDaysList.get(f).getPower());
                AppLog.d("放电第"+(f+1)+"条功率数据，powerData="+powerData);

                modeSetData.append(disChargeStartTimeData);
                modeSetData.append(disChargeEndTimeData);
                modeSetData.append(weeksData);
                modeSetData.append(powerData);
            }
            //空数据 补数据
            for(int c=0; c<(7-mDischChargeWorkDaysList.size()); c++){
                modeSetData.append("000000000000");//补零
                AppLog.d("放电空条数："+(c+1));
            }
        }catch (Exception e){
            // Any exception, such as a null list, a null start time or a malformed time, is
            // logged, and the whole result becomes an empty string. Partial output is never
            // returned.
            AppLog.e(e.toString());
            return "";
        }
        // With at most seven entries per list, the result is the two count fields followed by 14
        // slots. The slot part is 168 characters when every encoded field is two characters wide,
        // matching the 12-zero padding blocks.
        return modeSetData.toString();
    }


    /**
     * Returns the string stored by parseBatterySOCData or by the setter, or null before either has
     * run.
     */
    public String getPVChargePercent() {
        return PVChargePercent;
    }

    public void setPVChargePercent(String PVChargePercent) {
        this.PVChargePercent = PVChargePercent;
    }

    /**
     * Returned in the form toBinary8String produced. getChargeWorkDaysList reads it character by
     * character, with index 7 standing for group 1.
     */
    public String getCharge_time_enable_control() {
        return Charge_time_enable_control;
    }

    /**
     * Replacing the mask changes which charge groups the next getChargeWorkDaysList call emits,
     * without any reparsing. If a group is enabled whose fields were never filled, that call stops
     * at the null week string.
     */
    public void setCharge_time_enable_control(String charge_time_enable_control) {
        Charge_time_enable_control = charge_time_enable_control;
    }

    public String getDischarge_time_enable_control() {
        return Discharge_time_enable_control;
    }

    /**
     * Replaces the discharge mask. Because both builders require both masks, setting this to null
     * also makes getChargeWorkDaysList return an empty list.
     */
    public void setDischarge_time_enable_control(String discharge_time_enable_control) {
        Discharge_time_enable_control = discharge_time_enable_control;
    }

    public String getACC_UserMode() {
        return ACC_UserMode;
    }

    /**
     * Stored as given. parseUserModeData overwrites it the next time a buffer is parsed.
     */
    public void setACC_UserMode(String ACC_UserMode) {
        this.ACC_UserMode = ACC_UserMode;
    }

    public String getACC_EPSEn() {
        return ACC_EPSEn;
    }

    /**
     * Stored as given, with no range check. The next parseEpsData call overwrites it.
     */
    public void setACC_EPSEn(String ACC_EPSEn) {
        this.ACC_EPSEn = ACC_EPSEn;
    }

    /**
     * The charge builder joins this hour with getFirst_charge_start_time_mm, using ':', to form
     * group 1's start time.
     */
    public String getFirst_charge_start_time_hh() {
        return First_charge_start_time_hh;
    }

    /**
     * Setters store the string as given, with no range check. The value matters only when
     * getChargeWorkDaysList builds its time strings and getTimeOfUseModeSetData later splits them
     * on ':'.
     */
    public void setFirst_charge_start_time_hh(String first_charge_start_time_hh) {
        First_charge_start_time_hh = first_charge_start_time_hh;
    }

    public String getFirst_charge_start_time_mm() {
        return First_charge_start_time_mm;
    }

    public void setFirst_charge_start_time_mm(String first_charge_start_time_mm) {
        First_charge_start_time_mm = first_charge_start_time_mm;
    }

    public String getFirst_charge_end_time_hh() {
        return First_charge_end_time_hh;
    }

    public void setFirst_charge_end_time_hh(String first_charge_end_time_hh) {
        First_charge_end_time_hh = first_charge_end_time_hh;
    }

    /**
     * The accessors for charge group 2 are split around group 1's; getSecond_charge_start_time_hh
     * is the last method in the class.
     */
    public String getSecond_charge_start_time_mm() {
        return Second_charge_start_time_mm;
    }

    public void setSecond_charge_start_time_mm(String second_charge_start_time_mm) {
        Second_charge_start_time_mm = second_charge_start_time_mm;
    }

    public String getSecond_charge_end_time_hh() {
        return Second_charge_end_time_hh;
    }

    public void setSecond_charge_end_time_hh(String second_charge_end_time_hh) {
        Second_charge_end_time_hh = second_charge_end_time_hh;
    }

    public String getSecond_charge_end_time_mm() {
        return Second_charge_end_time_mm;
    }

    public void setSecond_charge_end_time_mm(String second_charge_end_time_mm) {
        Second_charge_end_time_mm = second_charge_end_time_mm;
    }

    public String getFirst_charge_end_time_mm() {
        return First_charge_end_time_mm;
    }

    public void setFirst_charge_end_time_mm(String first_charge_end_time_mm) {
        First_charge_end_time_mm = first_charge_end_time_mm;
    }

    /**
     * The list builders turn this string into a char array, one character per weeks slot. A null
     * value makes the builder throw and return a partial list.
     */
    public String getFirst_charge_power_time_week() {
        return First_charge_power_time_week;
    }

    public void setFirst_charge_power_time_week(String first_charge_power_time_week) {
        First_charge_power_time_week = first_charge_power_time_week;
    }

    /**
     * Becomes the power of charge group 1's entry and is later passed to tenTo16Two when encoding.
     */
    public String getFirst_charge_power_time_w() {
        return First_charge_power_time_w;
    }

    public void setFirst_charge_power_time_w(String first_charge_power_time_w) {
        First_charge_power_time_w = first_charge_power_time_w;
    }

    public String getSecond_charge_power_time_week() {
        return Second_charge_power_time_week;
    }

    public void setSecond_charge_power_time_week(String second_charge_power_time_week) {
        Second_charge_power_time_week = second_charge_power_time_week;
    }


    /**
     * Used as the power of the entry for charge mask index 6.
     */
    public String getSecond_charge_power_time_w() {
        return Second_charge_power_time_w;
    }

    public void setSecond_charge_power_time_w(String second_charge_power_time_w) {
        Second_charge_power_time_w = second_charge_power_time_w;
    }

    /**
     * Discharge group 1 accessors feed case 7 of getDischargeWorkDaysList, the first entry that
     * builder can append.
     */
    public String getFirst_discharge_start_time_hh() {
        return First_discharge_start_time_hh;
    }

    public void setFirst_discharge_start_time_hh(String first_discharge_start_time_hh) {
        First_discharge_start_time_hh = first_discharge_start_time_hh;
    }

    public String getFirst_discharge_start_time_mm() {
        return First_discharge_start_time_mm;
    }

    public void setFirst_discharge_start_time_mm(String first_discharge_start_time_mm) {
        First_discharge_start_time_mm = first_discharge_start_time_mm;
    }

    public String getFirst_discharge_end_time_hh() {
        return First_discharge_end_time_hh;
    }

    public void setFirst_discharge_end_time_hh(String first_discharge_end_time_hh) {
        First_discharge_end_time_hh = first_discharge_end_time_hh;
    }

    public String getFirst_discharge_end_time_mm() {
        return First_discharge_end_time_mm;
    }

    public void setFirst_discharge_end_time_mm(String first_discharge_end_time_mm) {
        First_discharge_end_time_mm = first_discharge_end_time_mm;
    }

    /**
     * The builder turns this week string into the weeks array for discharge group 1.
     */
    public String getFirst_discharge_power_time_week() {
        return First_discharge_power_time_week;
    }

    public void setFirst_discharge_power_time_week(String first_discharge_power_time_week) {
        First_discharge_power_time_week = first_discharge_power_time_week;
    }

    public String getFirst_discharge_power_time_w() {
        return First_discharge_power_time_w;
    }

    public void setFirst_discharge_power_time_w(String first_discharge_power_time_w) {
        First_discharge_power_time_w = first_discharge_power_time_w;
    }

    /**
     * Charge group 3 accessors feed case 5 of getChargeWorkDaysList.
     */
    public String getThird_charge_start_time_hh() {
        return Third_charge_start_time_hh;
    }

    public void setThird_charge_start_time_hh(String third_charge_start_time_hh) {
        Third_charge_start_time_hh = third_charge_start_time_hh;
    }

    public String getThird_charge_start_time_mm() {
        return Third_charge_start_time_mm;
    }

    public void setThird_charge_start_time_mm(String third_charge_start_time_mm) {
        Third_charge_start_time_mm = third_charge_start_time_mm;
    }

    public String getThird_charge_end_time_hh() {
        return Third_charge_end_time_hh;
    }

    public void setThird_charge_end_time_hh(String third_charge_end_time_hh) {
        Third_charge_end_time_hh = third_charge_end_time_hh;
    }

    public String getThird_charge_end_time_mm() {
        return Third_charge_end_time_mm;
    }

    public void setThird_charge_end_time_mm(String third_charge_end_time_mm) {
        Third_charge_end_time_mm = third_charge_end_time_mm;
    }

    public String getThird_charge_power_time_week() {
        return Third_charge_power_time_week;
    }

    public void setThird_charge_power_time_week(String third_charge_power_time_week) {
        Third_charge_power_time_week = third_charge_power_time_week;
    }

    public String getThird_charge_power_time_w() {
        return Third_charge_power_time_w;
    }

    public void setThird_charge_power_time_w(String third_charge_power_time_w) {
        Third_charge_power_time_w = third_charge_power_time_w;
    }

    /**
     * Charge group 4 accessors feed case 4 of getChargeWorkDaysList.
     */
    public String getFourth_charge_start_time_hh() {
        return Fourth_charge_start_time_hh;
    }

    public void setFourth_charge_start_time_hh(String fourth_charge_start_time_hh) {
        Fourth_charge_start_time_hh = fourth_charge_start_time_hh;
    }

    public String getFourth_charge_start_time_mm() {
        return Fourth_charge_start_time_mm;
    }

    public void setFourth_charge_start_time_mm(String fourth_charge_start_time_mm) {
        Fourth_charge_start_time_mm = fourth_charge_start_time_mm;
    }

    public String getFourth_charge_end_time_hh() {
        return Fourth_charge_end_time_hh;
    }

    public void setFourth_charge_end_time_hh(String fourth_charge_end_time_hh) {
        Fourth_charge_end_time_hh = fourth_charge_end_time_hh;
    }

    public String getFourth_charge_end_time_mm() {
        return Fourth_charge_end_time_mm;
    }

    public void setFourth_charge_end_time_mm(String fourth_charge_end_time_mm) {
        Fourth_charge_end_time_mm = fourth_charge_end_time_mm;
    }

    public String getFourth_charge_power_time_week() {
        return Fourth_charge_power_time_week;
    }

    public void setFourth_charge_power_time_week(String fourth_charge_power_time_week) {
        Fourth_charge_power_time_week = fourth_charge_power_time_week;
    }

    public String getFourth_charge_power_time_w() {
        return Fourth_charge_power_time_w;
    }

    public void setFourth_charge_power_time_w(String fourth_charge_power_time_w) {
        Fourth_charge_power_time_w = fourth_charge_power_time_w;
    }

    /**
     * Charge group 5 accessors feed case 3 of getChargeWorkDaysList.
     */
    public String getFifth_charge_start_time_hh() {
        return Fifth_charge_start_time_hh;
    }

    public void setFifth_charge_start_time_hh(String fifth_charge_start_time_hh) {
        Fifth_charge_start_time_hh = fifth_charge_start_time_hh;
    }

    public String getFifth_charge_start_time_mm() {
        return Fifth_charge_start_time_mm;
    }

    public void setFifth_charge_start_time_mm(String fifth_charge_start_time_mm) {
        Fifth_charge_start_time_mm = fifth_charge_start_time_mm;
    }

    public String getFifth_charge_end_time_hh() {
        return Fifth_charge_end_time_hh;
    }

    public void setFifth_charge_end_time_hh(String fifth_charge_end_time_hh) {
        Fifth_charge_end_time_hh = fifth_charge_end_time_hh;
    }

    public String getFifth_charge_end_time_mm() {
        return Fifth_charge_end_time_mm;
    }

    public void setFifth_charge_end_time_mm(String fifth_charge_end_time_mm) {
        Fifth_charge_end_time_mm = fifth_charge_end_time_mm;
    }

    public String getFifth_charge_power_time_week() {
        return Fifth_charge_power_time_week;
    }

    public void setFifth_charge_power_time_week(String fifth_charge_power_time_week) {
        Fifth_charge_power_time_week = fifth_charge_power_time_week;
    }

    public String getFifth_charge_power_time_w() {
        return Fifth_charge_power_time_w;
    }

    public void setFifth_charge_power_time_w(String fifth_charge_power_time_w) {
        Fifth_charge_power_time_w = fifth_charge_power_time_w;
    }

    /**
     * Charge group 6 accessors feed case 2 of getChargeWorkDaysList.
     */
    public String getSixth_charge_start_time_hh() {
        return Sixth_charge_start_time_hh;
    }

    public void setSixth_charge_start_time_hh(String sixth_charge_start_time_hh) {
        Sixth_charge_start_time_hh = sixth_charge_start_time_hh;
    }

    public String getSixth_charge_start_time_mm() {
        return Sixth_charge_start_time_mm;
    }

    public void setSixth_charge_start_time_mm(String sixth_charge_start_time_mm) {
        Sixth_charge_start_time_mm = sixth_charge_start_time_mm;
    }

    public String getSixth_charge_end_time_hh() {
        return Sixth_charge_end_time_hh;
    }

    public void setSixth_charge_end_time_hh(String sixth_charge_end_time_hh) {
        Sixth_charge_end_time_hh = sixth_charge_end_time_hh;
    }

    public String getSixth_charge_end_time_mm() {
        return Sixth_charge_end_time_mm;
    }

    public void setSixth_charge_end_time_mm(String sixth_charge_end_time_mm) {
        Sixth_charge_end_time_mm = sixth_charge_end_time_mm;
    }

    public String getSixth_charge_power_time_week() {
        return Sixth_charge_power_time_week;
    }

    public void setSixth_charge_power_time_week(String sixth_charge_power_time_week) {
        Sixth_charge_power_time_week = sixth_charge_power_time_week;
    }

    public String getSixth_charge_power_time_w() {
        return Sixth_charge_power_time_w;
    }

    public void setSixth_charge_power_time_w(String sixth_charge_power_time_w) {
        Sixth_charge_power_time_w = sixth_charge_power_time_w;
    }

    /**
     * Charge group 7 accessors feed case 1 of getChargeWorkDaysList, the last entry that builder
     * can append.
     */
    public String getSeventh_charge_start_time_hh() {
        return Seventh_charge_start_time_hh;
    }

    public void setSeventh_charge_start_time_hh(String seventh_charge_start_time_hh) {
        Seventh_charge_start_time_hh = seventh_charge_start_time_hh;
    }

    public String getSeventh_charge_start_time_mm() {
        return Seventh_charge_start_time_mm;
    }

    public void setSeventh_charge_start_time_mm(String seventh_charge_start_time_mm) {
        Seventh_charge_start_time_mm = seventh_charge_start_time_mm;
    }

    public String getSeventh_charge_end_time_hh() {
        return Seventh_charge_end_time_hh;
    }

    public void setSeventh_charge_end_time_hh(String seventh_charge_end_time_hh) {
        Seventh_charge_end_time_hh = seventh_charge_end_time_hh;
    }

    public String getSeventh_charge_end_time_mm() {
        return Seventh_charge_end_time_mm;
    }

    public void setSeventh_charge_end_time_mm(String seventh_charge_end_time_mm) {
        Seventh_charge_end_time_mm = seventh_charge_end_time_mm;
    }

    public String getSeventh_charge_power_time_week() {
        return Seventh_charge_power_time_week;
    }

    public void setSeventh_charge_power_time_week(String seventh_charge_power_time_week) {
        Seventh_charge_power_time_week = seventh_charge_power_time_week;
    }

    public String getSeventh_charge_power_time_w() {
        return Seventh_charge_power_time_w;
    }

    /**
     * Setting this alone does not change the cached charge list; the new value appears only on the
     * next getChargeWorkDaysList call.
     */
    public void setSeventh_charge_power_time_w(String seventh_charge_power_time_w) {
        Seventh_charge_power_time_w = seventh_charge_power_time_w;
    }

    /**
     * Discharge group 2 accessors feed case 6 of getDischargeWorkDaysList.
     */
    public String getSecond_discharge_start_time_hh() {
        return Second_discharge_start_time_hh;
    }

    public void setSecond_discharge_start_time_hh(String second_discharge_start_time_hh) {
        Second_discharge_start_time_hh = second_discharge_start_time_hh;
    }

    public String getSecond_discharge_start_time_mm() {
        return Second_discharge_start_time_mm;
    }

    public void setSecond_discharge_start_time_mm(String second_discharge_start_time_mm) {
        Second_discharge_start_time_mm = second_discharge_start_time_mm;
    }

    public String getSecond_discharge_end_time_hh() {
        return Second_discharge_end_time_hh;
    }

    public void setSecond_discharge_end_time_hh(String second_discharge_end_time_hh) {
        Second_discharge_end_time_hh = second_discharge_end_time_hh;
    }

    public String getSecond_discharge_end_time_mm() {
        return Second_discharge_end_time_mm;
    }

    public void setSecond_discharge_end_time_mm(String second_discharge_end_time_mm) {
        Second_discharge_end_time_mm = second_discharge_end_time_mm;
    }

    public String getSecond_discharge_power_time_week() {
        return Second_discharge_power_time_week;
    }

    public void setSecond_discharge_power_time_week(String second_discharge_power_time_week) {
        Second_discharge_power_time_week = second_discharge_power_time_week;
    }

    public String getSecond_discharge_power_time_w() {
        return Second_discharge_power_time_w;
    }

    public void setSecond_discharge_power_time_w(String second_discharge_power_time_w) {
        Second_discharge_power_time_w = second_discharge_power_time_w;
    }

    /**
     * Discharge group 3 accessors feed case 5 of getDischargeWorkDaysList.
     */
    public String getThird_discharge_start_time_hh() {
        return Third_discharge_start_time_hh;
    }

    public void setThird_discharge_start_time_hh(String third_discharge_start_time_hh) {
        Third_discharge_start_time_hh = third_discharge_start_time_hh;
    }

    public String getThird_discharge_start_time_mm() {
        return Third_discharge_start_time_mm;
    }

    public void setThird_discharge_start_time_mm(String third_discharge_start_time_mm) {
        Third_discharge_start_time_mm = third_discharge_start_time_mm;
    }

    public String getThird_discharge_end_time_hh() {
        return Third_discharge_end_time_hh;
    }

    public void setThird_discharge_end_time_hh(String third_discharge_end_time_hh) {
        Third_discharge_end_time_hh = third_discharge_end_time_hh;
    }

    public String getThird_discharge_end_time_mm() {
        return Third_discharge_end_time_mm;
    }

    public void setThird_discharge_end_time_mm(String third_discharge_end_time_mm) {
        Third_discharge_end_time_mm = third_discharge_end_time_mm;
    }

    public String getThird_discharge_power_time_week() {
        return Third_discharge_power_time_week;
    }

    public void setThird_discharge_power_time_week(String third_discharge_power_time_week) {
        Third_discharge_power_time_week = third_discharge_power_time_week;
    }

    public String getThird_discharge_power_time_w() {
        return Third_discharge_power_time_w;
    }

    public void setThird_discharge_power_time_w(String third_discharge_power_time_w) {
        Third_discharge_power_time_w = third_discharge_power_time_w;
    }

    /**
     * Discharge group 4 accessors feed case 4 of getDischargeWorkDaysList.
     */
    public String getFourth_discharge_start_time_hh() {
        return Fourth_discharge_start_time_hh;
    }

    public void setFourth_discharge_start_time_hh(String fourth_discharge_start_time_hh) {
        Fourth_discharge_start_time_hh = fourth_discharge_start_time_hh;
    }

    public String getFourth_discharge_start_time_mm() {
        return Fourth_discharge_start_time_mm;
    }

    public void setFourth_discharge_start_time_mm(String fourth_discharge_start_time_mm) {
        Fourth_discharge_start_time_mm = fourth_discharge_start_time_mm;
    }

    public String getFourth_discharge_end_time_hh() {
        return Fourth_discharge_end_time_hh;
    }

    public void setFourth_discharge_end_time_hh(String fourth_discharge_end_time_hh) {
        Fourth_discharge_end_time_hh = fourth_discharge_end_time_hh;
    }

    public String getFourth_discharge_end_time_mm() {
        return Fourth_discharge_end_time_mm;
    }

    public void setFourth_discharge_end_time_mm(String fourth_discharge_end_time_mm) {
        Fourth_discharge_end_time_mm = fourth_discharge_end_time_mm;
    }

    public String getFourth_discharge_power_time_week() {
        return Fourth_discharge_power_time_week;
    }

    public void setFourth_discharge_power_time_week(String fourth_discharge_power_time_week) {
        Fourth_discharge_power_time_week = fourth_discharge_power_time_week;
    }

    public String getFourth_discharge_power_time_w() {
        return Fourth_discharge_power_time_w;
    }

    public void setFourth_discharge_power_time_w(String fourth_discharge_power_time_w) {
        Fourth_discharge_power_time_w = fourth_discharge_power_time_w;
    }

    /**
     * Discharge group 5 accessors feed case 3 of getDischargeWorkDaysList.
     */
    public String getFifth_discharge_start_time_hh() {
        return Fifth_discharge_start_time_hh;
    }

    public void setFifth_discharge_start_time_hh(String fifth_discharge_start_time_hh) {
        Fifth_discharge_start_time_hh = fifth_discharge_start_time_hh;
    }

    public String getFifth_discharge_start_time_mm() {
        return Fifth_discharge_start_time_mm;
    }

    public void setFifth_discharge_start_time_mm(String fifth_discharge_start_time_mm) {
        Fifth_discharge_start_time_mm = fifth_discharge_start_time_mm;
    }

    public String getFifth_discharge_end_time_hh() {
        return Fifth_discharge_end_time_hh;
    }

    public void setFifth_discharge_end_time_hh(String fifth_discharge_end_time_hh) {
        Fifth_discharge_end_time_hh = fifth_discharge_end_time_hh;
    }

    public String getFifth_discharge_end_time_mm() {
        return Fifth_discharge_end_time_mm;
    }

    public void setFifth_discharge_end_time_mm(String fifth_discharge_end_time_mm) {
        Fifth_discharge_end_time_mm = fifth_discharge_end_time_mm;
    }

    public String getFifth_discharge_power_time_week() {
        return Fifth_discharge_power_time_week;
    }

    public void setFifth_discharge_power_time_week(String fifth_discharge_power_time_week) {
        Fifth_discharge_power_time_week = fifth_discharge_power_time_week;
    }

    public String getFifth_discharge_power_time_w() {
        return Fifth_discharge_power_time_w;
    }

    public void setFifth_discharge_power_time_w(String fifth_discharge_power_time_w) {
        Fifth_discharge_power_time_w = fifth_discharge_power_time_w;
    }

    /**
     * Discharge group 6 accessors feed case 2 of getDischargeWorkDaysList.
     */
    public String getSixth_discharge_start_time_hh() {
        return Sixth_discharge_start_time_hh;
    }

    public void setSixth_discharge_start_time_hh(String sixth_discharge_start_time_hh) {
        Sixth_discharge_start_time_hh = sixth_discharge_start_time_hh;
    }

    public String getSixth_discharge_start_time_mm() {
        return Sixth_discharge_start_time_mm;
    }

    public void setSixth_discharge_start_time_mm(String sixth_discharge_start_time_mm) {
        Sixth_discharge_start_time_mm = sixth_discharge_start_time_mm;
    }

    public String getSixth_discharge_end_time_hh() {
        return Sixth_discharge_end_time_hh;
    }

    public void setSixth_discharge_end_time_hh(String sixth_discharge_end_time_hh) {
        Sixth_discharge_end_time_hh = sixth_discharge_end_time_hh;
    }

    public String getSixth_discharge_end_time_mm() {
        return Sixth_discharge_end_time_mm;
    }

    public void setSixth_discharge_end_time_mm(String sixth_discharge_end_time_mm) {
        Sixth_discharge_end_time_mm = sixth_discharge_end_time_mm;
    }

    public String getSixth_discharge_power_time_week() {
        return Sixth_discharge_power_time_week;
    }

    public void setSixth_discharge_power_time_week(String sixth_discharge_power_time_week) {
        Sixth_discharge_power_time_week = sixth_discharge_power_time_week;
    }

    public String getSixth_discharge_power_time_w() {
        return Sixth_discharge_power_time_w;
    }

    public void setSixth_discharge_power_time_w(String sixth_discharge_power_time_w) {
        Sixth_discharge_power_time_w = sixth_discharge_power_time_w;
    }

    /**
     * Discharge group 7 accessors feed case 1 of getDischargeWorkDaysList, read when the mask
     * character at index 1 is '1'.
     */
    public String getSeventh_discharge_start_time_hh() {
        return Seventh_discharge_start_time_hh;
    }

    public void setSeventh_discharge_start_time_hh(String seventh_discharge_start_time_hh) {
        Seventh_discharge_start_time_hh = seventh_discharge_start_time_hh;
    }

    public String getSeventh_discharge_start_time_mm() {
        return Seventh_discharge_start_time_mm;
    }

    public void setSeventh_discharge_start_time_mm(String seventh_discharge_start_time_mm) {
        Seventh_discharge_start_time_mm = seventh_discharge_start_time_mm;
    }

    public String getSeventh_discharge_end_time_hh() {
        return Seventh_discharge_end_time_hh;
    }

    public void setSeventh_discharge_end_time_hh(String seventh_discharge_end_time_hh) {
        Seventh_discharge_end_time_hh = seventh_discharge_end_time_hh;
    }

    public String getSeventh_discharge_end_time_mm() {
        return Seventh_discharge_end_time_mm;
    }

    public void setSeventh_discharge_end_time_mm(String seventh_discharge_end_time_mm) {
        Seventh_discharge_end_time_mm = seventh_discharge_end_time_mm;
    }

    public String getSeventh_discharge_power_time_week() {
        return Seventh_discharge_power_time_week;
    }

    public void setSeventh_discharge_power_time_week(String seventh_discharge_power_time_week) {
        Seventh_discharge_power_time_week = seventh_discharge_power_time_week;
    }

    public String getSeventh_discharge_power_time_w() {
        return Seventh_discharge_power_time_w;
    }

    /**
     * Like every setter here, this leaves the cached lists untouched; they change only when a list
     * builder is called next.
     */
    public void setSeventh_discharge_power_time_w(String seventh_discharge_power_time_w) {
        Seventh_discharge_power_time_w = seventh_discharge_power_time_w;
    }

    /**
     * Read together with getSecond_charge_start_time_mm in case 6 of getChargeWorkDaysList to form
     * charge group 2's start time.
     */
    public String getSecond_charge_start_time_hh() {
        return Second_charge_start_time_hh;
    }

    public void setSecond_charge_start_time_hh(String second_charge_start_time_hh) {
        Second_charge_start_time_hh = second_charge_start_time_hh;
    }
}
