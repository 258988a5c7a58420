/*
 * Converts a time-of-use charge and discharge schedule between string form and BleWorkDays lists.
 * Three parse methods cut fixed character slices out of an input string and pass them through
 * BleUtils helpers into String fields; parseWorkDaysData fills two enable strings plus seven
 * charge and seven discharge slots of six fields each. The two list getters read those fields back
 * at call time and turn each enabled slot into a BleWorkDays entry, so they give entries only
 * after parseWorkDaysData or the setters have filled the fields. getTimeOfUseModeSetData goes the
 * other way, encoding two BleWorkDays lists into one string, and reads no field of the bean.
 */
package com.norverio.localconnection.ble.bean.AcDataBean;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is a String except the two lists, and setters store values as given with no checks,
 * while the list getters read them at call time. One instance can therefore be parsed, edited
 * through setters and listed again, while getTimeOfUseModeSetData depends only on its arguments.
 */
public class BleAcWorkDaysBean {
    //光储电量百分比
    private String PVChargePercent;
    //充电时间控制
    private String Charge_time_enable_control;
    //放电时间控制
    private String Discharge_time_enable_control;
    //用户模式
    private String ACC_UserMode;
    /**
     * Set only by parseUserModeData from characters 10–13 of its input, or through its setter;
     * apart from its getter, no method here reads it.
     */
    private String ACC_EPSEn;
    //第1条充电数据
    private String First_charge_start_time_hh;//外网时钟时
    /**
     * Each charge slot takes twelve characters of the parseWorkDaysData input, slot n starting at
     * 14 + 12 × (n − 1); for this first slot the start hour is characters 14–15 and this start
     * minute 16–17. Every hour and minute field goes through unit16TO10_int and then
     * tenChange2Ten.
     */
    private String First_charge_start_time_mm;//外网时钟分
    /**
     * Characters 18–19; getChargeWorkDaysList joins it with the end minute as hour, colon, minute
     * for the first entry's end time.
     */
    private String First_charge_end_time_hh;//外网时钟时
    private String First_charge_end_time_mm;//外网时钟分
    /**
     * Characters 22–23, passed through toBinary8String rather than the time conversion;
     * getChargeWorkDaysList turns this string's characters into the entry's weeks array.
     */
    private String First_charge_power_time_week;//选择的周日-周一
    /**
     * Characters 24–25, through unit16TO10_int alone with no tenChange2Ten step; handed unchanged
     * to the entry's power.
     */
    private String First_charge_power_time_w;//功率选择
    //第2条充电数据
    private String Second_charge_start_time_hh;//外网时钟时
    /**
     * Second charge slot, base 26: start hour 26–27, this start minute 28–29, end hour 30–31, end
     * minute 32–33, week 34–35, power 36–37.
     */
    private String Second_charge_start_time_mm;//外网时钟分
    private String Second_charge_end_time_hh;//外网时钟时
    private String Second_charge_end_time_mm;//外网时钟分
    private String Second_charge_power_time_week;//选择周日-周一
    private String Second_charge_power_time_w;//功率选择
    //第3条充电数据
    private String Third_charge_start_time_hh;//外网时钟时
    /**
     * Third charge slot, base 38: start hour 38–39, this start minute 40–41, end time 42–45, week
     * 46–47, power 48–49.
     */
    private String Third_charge_start_time_mm;//外网时钟分
    private String Third_charge_end_time_hh;//外网时钟时
    private String Third_charge_end_time_mm;//外网时钟分
    private String Third_charge_power_time_week;//选择周日-周一
    private String Third_charge_power_time_w;//功率选择
    //第4条充电数据
    private String Fourth_charge_start_time_hh;//外网时钟时
    /**
     * Fourth charge slot, base 50: start hour 50–51, this start minute 52–53, end time 54–57, week
     * 58–59, power 60–61.
     */
    private String Fourth_charge_start_time_mm;//外网时钟分
    private String Fourth_charge_end_time_hh;//外网时钟时
    private String Fourth_charge_end_time_mm;//外网时钟分
    private String Fourth_charge_power_time_week;//选择周日-周一
    private String Fourth_charge_power_time_w;//功率选择
    //第5条充电数据
    private String Fifth_charge_start_time_hh;//外网时钟时
    /**
     * Fifth charge slot, base 62: start hour 62–63, this start minute 64–65, end time 66–69, week
     * 70–71, power 72–73.
     */
    private String Fifth_charge_start_time_mm;//外网时钟分
    private String Fifth_charge_end_time_hh;//外网时钟时
    private String Fifth_charge_end_time_mm;//外网时钟分
    private String Fifth_charge_power_time_week;//选择周日-周一
    private String Fifth_charge_power_time_w;//功率选择
    //第6条充电数据
    private String Sixth_charge_start_time_hh;//外网时钟时
    /**
     * Sixth charge slot, base 74: start hour 74–75, this start minute 76–77, end time 78–81, week
     * 82–83, power 84–85.
     */
    private String Sixth_charge_start_time_mm;//外网时钟分
    private String Sixth_charge_end_time_hh;//外网时钟时
    private String Sixth_charge_end_time_mm;//外网时钟分
    private String Sixth_charge_power_time_week;//选择周日-周一
    private String Sixth_charge_power_time_w;//功率选择
    //第7条充电数据
    private String Seventh_charge_start_time_hh;//外网时钟时
    /**
     * Seventh and last charge slot, base 86, ending at character 97: start hour 86–87, this start
     * minute 88–89, end time 90–93, week 94–95, power 96–97. getChargeWorkDaysList maps it to
     * enable index 1.
     */
    private String Seventh_charge_start_time_mm;//外网时钟分
    private String Seventh_charge_end_time_hh;//外网时钟时
    private String Seventh_charge_end_time_mm;//外网时钟分
    private String Seventh_charge_power_time_week;//选择周日-周一
    private String Seventh_charge_power_time_w;//功率选择
    //第1条放电数据
    private String First_discharge_start_time_hh;//外网时钟时
    /**
     * Discharge slots follow straight after the charge slots with the same twelve-character
     * layout, slot n starting at 98 + 12 × (n − 1); this first one has start hour 98–99, this
     * start minute 100–101, end time 102–105, week 106–107, power 108–109.
     */
    private String First_discharge_start_time_mm;//外网时钟分
    private String First_discharge_end_time_hh;//外网时钟时
    private String First_discharge_end_time_mm;//外网时钟分
    private String First_discharge_power_time_week;//选择的周日-周一
    private String First_discharge_power_time_w;//功率选择
    //第2条放电数据
    private String Second_discharge_start_time_hh;//外网时钟时
    /**
     * Second discharge slot, base 110: start hour 110–111, this start minute 112–113, end time
     * 114–117, week 118–119, power 120–121.
     */
    private String Second_discharge_start_time_mm;//外网时钟分
    private String Second_discharge_end_time_hh;//外网时钟时
    private String Second_discharge_end_time_mm;//外网时钟分
    private String Second_discharge_power_time_week;//选择周日-周一
    private String Second_discharge_power_time_w;//功率选择
    //第3条放电数据
    private String Third_discharge_start_time_hh;//外网时钟时
    /**
     * Third discharge slot, base 122: start hour 122–123, this start minute 124–125, end time
     * 126–129, week 130–131, power 132–133.
     */
    private String Third_discharge_start_time_mm;//外网时钟分
    private String Third_discharge_end_time_hh;//外网时钟时
    private String Third_discharge_end_time_mm;//外网时钟分
    private String Third_discharge_power_time_week;//选择周日-周一
    private String Third_discharge_power_time_w;//功率选择
    //第4条放电数据
    private String Fourth_discharge_start_time_hh;//外网时钟时
    /**
     * Fourth discharge slot, base 134: start hour 134–135, this start minute 136–137, end time
     * 138–141, week 142–143, power 144–145.
     */
    private String Fourth_discharge_start_time_mm;//外网时钟分
    private String Fourth_discharge_end_time_hh;//外网时钟时
    private String Fourth_discharge_end_time_mm;//外网时钟分
    private String Fourth_discharge_power_time_week;//选择周日-周一
    private String Fourth_discharge_power_time_w;//功率选择
    //第5条放电数据
    private String Fifth_discharge_start_time_hh;//外网时钟时
    /**
     * Fifth discharge slot, base 146: start hour 146–147, this start minute 148–149, end time
     * 150–153, week 154–155, power 156–157.
     */
    private String Fifth_discharge_start_time_mm;//外网时钟分
    private String Fifth_discharge_end_time_hh;//外网时钟时
    private String Fifth_discharge_end_time_mm;//外网时钟分
    private String Fifth_discharge_power_time_week;//选择周日-周一
    private String Fifth_discharge_power_time_w;//功率选择
    //第6条放电数据
    private String Sixth_discharge_start_time_hh;//外网时钟时
    /**
     * Sixth discharge slot, base 158: start hour 158–159, this start minute 160–161, end time
     * 162–165, week 166–167, power 168–169.
     */
    private String Sixth_discharge_start_time_mm;//外网时钟分
    private String Sixth_discharge_end_time_hh;//外网时钟时
    private String Sixth_discharge_end_time_mm;//外网时钟分
    private String Sixth_discharge_power_time_week;//选择周日-周一
    private String Sixth_discharge_power_time_w;//功率选择
    //第7条放电数据
    private String Seventh_discharge_start_time_hh;//外网时钟时
    /**
     * Seventh discharge slot, base 170: start hour 170–171, this start minute 172–173, end time
     * 174–177, week 178–179, power 180–181; that final character is why parseWorkDaysData needs at
     * least 182 characters.
     */
    private String Seventh_discharge_start_time_mm;//外网时钟分
    private String Seventh_discharge_end_time_hh;//外网时钟时
    private String Seventh_discharge_end_time_mm;//外网时钟分
    private String Seventh_discharge_power_time_week;//选择周日-周一
    private String Seventh_discharge_power_time_w;//功率选择
    //充电列表
    private List<BleWorkDays> chargeWorkDaysList;
    //放电列表
    private List<BleWorkDays> dischargeWorkDaysList;

    //解析用户模式设置数据,UserMode
    public void parseUserModeData(String value) {
        // Needs at least 14 characters: characters 0–5 are skipped, the user mode comes from the
        // four characters 6–9 and the next field from 10–13. There is no length check or catch
        // here, so shorter input throws StringIndexOutOfBoundsException and null throws
        // NullPointerException to the caller; with 10 to 13 characters the first field is already
        // overwritten before the second slice fails.
        ACC_UserMode = BleUtils.unit16TO10_int(value.substring(6, 10));
        ACC_EPSEn = BleUtils.unit16TO10_int(value.substring(10, 14));
    }

    //解析电池SOC数据
    public void parseBatterySOCData(String value) {
        // Reads characters 6–9 only, so the input needs at least 10 characters; shorter or null
        // input throws to the caller, since nothing here catches it, and the field keeps its old
        // value.
        PVChargePercent = BleUtils.unit16TO10_int(value.substring(6, 10));
    }


    //解析工作日设置数据
    public void parseWorkDaysData(String value) {
        // The expected layout is a six-character head that is skipped, two four-character enable
        // fields, then seven charge and seven discharge slots of twelve characters each: 6 + 4 + 4
        // + 14 × 12 = 182. Fields are assigned strictly left to right, and characters from index
        // 182 onward are ignored.
        try {
            // 182 is the end index of the last slice; shorter input is logged and rejected before
            // any field changes, so every field keeps its earlier value. A null value throws on
            // length() and lands in the catch below.
            if (value.length() < 182) {
                AppLog.e("work days data too short, length=" + value.length());
                return;
            }
            //充电时间控制
            Charge_time_enable_control = BleUtils.toBinary8String(value.substring(6, 10));
            AppLog.d("Charge_time_enable_control=" + Charge_time_enable_control);
            //放电时间控制
            Discharge_time_enable_control = BleUtils.toBinary8String(value.substring(10, 14));
            AppLog.d("Discharge_time_enable_control=" + Discharge_time_enable_control);

            //第1条充电数据
            First_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(14, 16)));
            AppLog.d("First_charge_start_time_hh=" + First_charge_start_time_hh);
            First_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(16, 18)));
            AppLog.d("First_charge_start_time_mm=" + First_charge_start_time_mm);
            First_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(18, 20)));
            AppLog.d("First_charge_end_time_hh=" + First_charge_end_time_hh);
            First_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(20, 22)));
            AppLog.d("First_charge_end_time_mm=" + First_charge_end_time_mm);
            First_charge_power_time_week = BleUtils.toBinary8String(value.substring(22, 24));
            AppLog.d("First_charge_power_time_week=" + First_charge_power_time_week);
            First_charge_power_time_w = BleUtils.unit16TO10_int(value.substring(24, 26));
            AppLog.d("First_charge_power_time_w=" + First_charge_power_time_w);
            //第2条充电数据
            Second_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(26, 28)));
            AppLog.d("Second_charge_start_time_hh=" + Second_charge_start_time_hh);
            Second_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(28, 30)));
            AppLog.d("Second_charge_start_time_mm=" + Second_charge_start_time_mm);
            Second_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(30, 32)));
            AppLog.d("Second_charge_end_time_hh=" + Second_charge_end_time_hh);
            Second_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(32, 34)));
            AppLog.d("Second_charge_end_time_mm=" + Second_charge_end_time_mm);
            Second_charge_power_time_week = BleUtils.toBinary8String(value.substring(34, 36));
            AppLog.d("Second_charge_power_time_week=" + Second_charge_power_time_week);
            Second_charge_power_time_w = BleUtils.unit16TO10_int(value.substring(36, 38));
            AppLog.d("Second_charge_power_time_w=" + Second_charge_power_time_w);
            //第3条充电数据
            Third_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(38, 40)));
            Third_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(40, 42)));
            Third_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(42, 44)));
            Third_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(44, 46)));
            Third_charge_power_time_week = BleUtils.toBinary8String(value.substring(46, 48));
            Third_charge_power_time_w = BleUtils.unit16TO10_int(value.substring(48, 50));
            //第4条充电数据
            Fourth_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(50, 52)));
            Fourth_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(52, 54)));
            Fourth_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(54, 56)));
            Fourth_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(56, 58)));
            Fourth_charge_power_time_week = BleUtils.toBinary8String(value.substring(58, 60));
            Fourth_charge_power_time_w = BleUtils.unit16TO10_int(value.substring(60, 62));
            //第5条充电数据
            Fifth_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(62, 64)));
            Fifth_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(64, 66)));
            Fifth_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(66, 68)));
            Fifth_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(68, 70)));
            Fifth_charge_power_time_week = BleUtils.toBinary8String(value.substring(70, 72));
            Fifth_charge_power_time_w = BleUtils.unit16TO10_int(value.substring(72, 74));
            //第6条充电数据
            Sixth_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(74, 76)));
            Sixth_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(76, 78)));
            Sixth_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(78, 80)));
            Sixth_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(80, 82)));
            Sixth_charge_power_time_week = BleUtils.toBinary8String(value.substring(82, 84));
            Sixth_charge_power_time_w = BleUtils.unit16TO10_int(value.substring(84, 86));
            //第7条充电数据
            Seventh_charge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(86, 88)));
            Seventh_charge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(88, 90)));
            Seventh_charge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(90, 92)));
            Seventh_charge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(92, 94)));
            Seventh_charge_power_time_week = BleUtils.toBinary8String(value.substring(94, 96));
            Seventh_charge_power_time_w = BleUtils.unit16TO10_int(value.substring(96, 98));

            //第1条放电数据
            First_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(98, 100)));
            AppLog.d("First_discharge_start_time_hh=" + First_discharge_start_time_hh);
            First_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(100, 102)));
            AppLog.d("First_discharge_start_time_mm=" + First_discharge_start_time_mm);
            First_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(102, 104)));
            AppLog.d("First_discharge_end_time_hh=" + First_discharge_end_time_hh);
            First_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(104, 106)));
            AppLog.d("First_discharge_end_time_mm=" + First_discharge_end_time_mm);
            First_discharge_power_time_week = BleUtils.toBinary8String(value.substring(106, 108));
            AppLog.d("First_discharge_power_time_week=" + First_discharge_power_time_week);
            First_discharge_power_time_w = BleUtils.unit16TO10_int(value.substring(108, 110));
            AppLog.d("First_discharge_power_time_w=" + First_discharge_power_time_w);

            //第2条放电数据
            Second_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(110, 112)));
            AppLog.d("Second_discharge_start_time_hh=" + Second_discharge_start_time_hh);
            Second_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(112, 114)));
            AppLog.d("Second_discharge_start_time_mm=" + Second_discharge_start_time_mm);
            Second_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(114, 116)));
            AppLog.d("Second_discharge_end_time_hh=" + Second_discharge_end_time_hh);
            Second_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(116, 118)));
            AppLog.d("Second_discharge_end_time_mm=" + Second_discharge_end_time_mm);
            Second_discharge_power_time_week = BleUtils.toBinary8String(value.substring(118, 120));
            AppLog.d("Second_discharge_power_time_week=" + Second_discharge_power_time_week);
            Second_discharge_power_time_w = BleUtils.unit16TO10_int(value.substring(120, 122));
            AppLog.d("Second_discharge_power_time_w=" + Second_discharge_power_time_w);

            //第3条放电数据
            Third_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(122, 124)));
            Third_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(124, 126)));
            Third_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(126, 128)));
            Third_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(128, 130)));
            Third_discharge_power_time_week = BleUtils.toBinary8String(value.substring(130, 132));
            Third_discharge_power_time_w = BleUtils.unit16TO10_int(value.substring(132, 134));

            //第4条放电数据
            Fourth_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(134, 136)));
            Fourth_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(136, 138)));
            Fourth_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(138, 140)));
            Fourth_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(140, 142)));
            Fourth_discharge_power_time_week = BleUtils.toBinary8String(value.substring(142, 144));
            Fourth_discharge_power_time_w = BleUtils.unit16TO10_int(value.substring(144, 146));

            //第5条放电数据
            Fifth_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(146, 148)));
            Fifth_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(148, 150)));
            Fifth_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(150, 152)));
            Fifth_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(152, 154)));
            Fifth_discharge_power_time_week = BleUtils.toBinary8String(value.substring(154, 156));
            Fifth_discharge_power_time_w = BleUtils.unit16TO10_int(value.substring(156, 158));

            //第6条放电数据
            Sixth_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(158, 160)));
            Sixth_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(160, 162)));
            Sixth_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(162, 164)));
            Sixth_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(164, 166)));
            Sixth_discharge_power_time_week = BleUtils.toBinary8String(value.substring(166, 168));
            Sixth_discharge_power_time_w = BleUtils.unit16TO10_int(value.substring(168, 170));

            //第7条放电数据
            Seventh_discharge_start_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(170, 172)));
            Seventh_discharge_start_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(172, 174)));
            Seventh_discharge_end_time_hh = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(174, 176)));
            Seventh_discharge_end_time_mm = BleUtils.tenChange2Ten(BleUtils.unit16TO10_int(value.substring(176, 178)));
            Seventh_discharge_power_time_week = BleUtils.toBinary8String(value.substring(178, 180));
            Seventh_discharge_power_time_w = BleUtils.unit16TO10_int(value.substring(180, 182));
            AppLog.d("Seventh_discharge_power_time_w=" + Seventh_discharge_power_time_w);
        } catch (Exception e) {
            // Any other failure, such as a null value, is caught here. Fields assigned before the
            // failing slice keep their new values. Later fields keep whatever they held before,
            // which is null on a fresh bean. The list getters then stop at the first null week
            // string.
            AppLog.e(e.toString());
        }
    }

    /**
     * Builds the charge entries afresh on each call from the current field values and returns an
     * empty list when either enable string is null, including the discharge one. Entries come only
     * from slots whose enable character is "1".
     */
    public List<BleWorkDays> getChargeWorkDaysList() {
        try {
            if (chargeWorkDaysList == null) {
                chargeWorkDaysList = new ArrayList<>();
            } else {
                // Clearing instead of allocating keeps one list instance for the bean's life, so a
                // reference returned by an earlier call is emptied and refilled by this one.
                chargeWorkDaysList.clear();
            }
            // Both enable strings must be set even though only the charge one is read below;
            // parseWorkDaysData sets them together, while the setters can leave one null.
            if (null != Charge_time_enable_control && null != Discharge_time_enable_control) {
                //各条充电数据的启用位，下标1对应第7条，下标7对应第1条
                char[] charChar = Charge_time_enable_control.toCharArray();
                boolean isChargeOpen = false;
                for (char aChar : charChar) {
                    String open = String.valueOf(aChar);
                    isChargeOpen = "1".equals(open);
                }
                // Walking from the last index down puts the first slot, index 7, at the head of
                // the list, so entries come out in slot order. Example: with the eight-character
                // control "00000101", i = 7 adds the first slot, i = 5 adds the third, and the
                // list is [first, third].
                for (int i = charChar.length - 1; i >= 0; i--) {
                    char aChar = charChar[i];
                    // Only the character '1' enables a slot; index 0 and any index past 7 have no
                    // case, so a '1' there adds nothing.
                    if ("1".equals(String.valueOf(aChar))) {
                        // The array holds char value 0, not the digit '0'; it and the other
                        // constructor defaults are replaced in every case before the entry is
                        // added, and an unmatched index never adds its entry.
                        char[] weeks = new char[8];
                        for (int j = 0; j < weeks.length; j++) {
                            weeks[j] = 0;
                        }
                        BleWorkDays workDays = new BleWorkDays("00:00", "00:00", weeks, "0");
                        switch (i) {
                            case 1:
                                // Times are joined as hour, colon, minute from the stored strings;
                                // a null hour or minute is concatenated as the text "null" rather
                                // than throwing, whereas a null week string throws on toCharArray.
                                workDays.setStartTime(getSeventh_charge_start_time_hh() + ":" + getSeventh_charge_start_time_mm());
                                workDays.setEndTime(getSeventh_charge_end_time_hh() + ":" + getSeventh_charge_end_time_mm());
                                workDays.setWeeks(getSeventh_charge_power_time_week().toCharArray());
                                workDays.setPower(getSeventh_charge_power_time_w());
                                chargeWorkDaysList.add(workDays);
                                break;
                            case 2:
                                workDays.setStartTime(getSixth_charge_start_time_hh() + ":" + getSixth_charge_start_time_mm());
                                workDays.setEndTime(getSixth_charge_end_time_hh() + ":" + getSixth_charge_end_time_mm());
                                workDays.setWeeks(getSixth_charge_power_time_week().toCharArray());
                                workDays.setPower(getSixth_charge_power_time_w());
                                chargeWorkDaysList.add(workDays);
                                break;
                            case 3:
                                workDays.setStartTime(getFifth_charge_start_time_hh() + ":" + getFifth_charge_start_time_mm());
                                workDays.setEndTime(getFifth_charge_end_time_hh() + ":" + getFifth_charge_end_time_mm());
                                workDays.setWeeks(getFifth_charge_power_time_week().toCharArray());
                                workDays.setPower(getFifth_charge_power_time_w());
                                chargeWorkDaysList.add(workDays);
                                break;
                            case 4:
                                workDays.setStartTime(getFourth_charge_start_time_hh() + ":" + getFourth_charge_start_time_mm());
                                workDays.setEndTime(getFourth_charge_end_time_hh() + ":" + getFourth_charge_end_time_mm());
                                workDays.setWeeks(getFourth_charge_power_time_week().toCharArray());
                                workDays.setPower(getFourth_charge_power_time_w());
                                chargeWorkDaysList.add(workDays);
                                break;
                            case 5:
                                workDays.setStartTime(getThird_charge_start_time_hh() + ":" + getThird_charge_start_time_mm());
                                workDays.setEndTime(getThird_charge_end_time_hh() + ":" + getThird_charge_end_time_mm());
                                workDays.setWeeks(getThird_charge_power_time_week().toCharArray());
                                workDays.setPower(getThird_charge_power_time_w());
                                chargeWorkDaysList.add(workDays);
                                break;
                            case 6:
                                workDays.setStartTime(getSecond_charge_start_time_hh() + ":" + getSecond_charge_start_time_mm());
                                workDays.setEndTime(getSecond_charge_end_time_hh() + ":" + getSecond_charge_end_time_mm());
                                workDays.setWeeks(getSecond_charge_power_time_week().toCharArray());
                                workDays.setPower(getSecond_charge_power_time_w());
                                chargeWorkDaysList.add(workDays);
                                break;
                            case 7:
                                workDays.setStartTime(getFirst_charge_start_time_hh() + ":" + getFirst_charge_start_time_mm());
                                workDays.setEndTime(getFirst_charge_end_time_hh() + ":" + getFirst_charge_end_time_mm());
                                workDays.setWeeks(getFirst_charge_power_time_week().toCharArray());
                                workDays.setPower(getFirst_charge_power_time_w());
                                chargeWorkDaysList.add(workDays);
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
        // Not null after any call: the list is allocated before any step that can throw, so even a
        // failed build returns a list, possibly partial.
        return chargeWorkDaysList;
    }

    /**
     * Mirrors getChargeWorkDaysList over the discharge enable string and the discharge slots, with
     * its own list instance that is likewise cleared and refilled on each call.
     */
    public List<BleWorkDays> getDischargeWorkDaysList() {
        try {
            if (dischargeWorkDaysList == null) {
                dischargeWorkDaysList = new ArrayList<>();
            } else {
                dischargeWorkDaysList.clear();
            }
            // Same joint null test as the charge list, so a missing charge enable string also
            // leaves the discharge list empty.
            if (null != Charge_time_enable_control && null != Discharge_time_enable_control) {
                //各条放电数据的启用位，下标1对应第7条，下标7对应第1条
                char[] charChar = Discharge_time_enable_control.toCharArray();
                boolean isDischargeOpen = false;
                for (char aChar : charChar) {
                    String open = String.valueOf(aChar);
                    isDischargeOpen = "1".equals(open);
                }
                // Index 7 maps to the first discharge slot and index 1 to the seventh, so
                // iterating downward yields slot order; a '1' at index 0 adds nothing.
                for (int i = charChar.length - 1; i >= 0; i--) {
                    char aChar = charChar[i];
                    if ("1".equals(String.valueOf(aChar))) {
                        char[] weeks = new char[8];
                        for (int j = 0; j < weeks.length; j++) {
                            weeks[j] = 0;
                        }
                        BleWorkDays workDays = new BleWorkDays("00:00", "00:00", weeks, "0");
                        switch (i) {
                            case 1:
                                workDays.setStartTime(getSeventh_discharge_start_time_hh() + ":" + getSeventh_discharge_start_time_mm());
                                workDays.setEndTime(getSeventh_discharge_end_time_hh() + ":" + getSeventh_discharge_end_time_mm());
                                // A null discharge week string throws here; entries added in
                                // earlier iterations stay in the list that is returned.
                                workDays.setWeeks(getSeventh_discharge_power_time_week().toCharArray());
                                workDays.setPower(getSeventh_discharge_power_time_w());
                                dischargeWorkDaysList.add(workDays);
                                break;
                            case 2:
                                workDays.setStartTime(getSixth_discharge_start_time_hh() + ":" + getSixth_discharge_start_time_mm());
                                workDays.setEndTime(getSixth_discharge_end_time_hh() + ":" + getSixth_discharge_end_time_mm());
                                workDays.setWeeks(getSixth_discharge_power_time_week().toCharArray());
                                workDays.setPower(getSixth_discharge_power_time_w());
                                dischargeWorkDaysList.add(workDays);
                                break;
                            case 3:
                                workDays.setStartTime(getFifth_discharge_start_time_hh() + ":" + getFifth_discharge_start_time_mm());
                                workDays.setEndTime(getFifth_discharge_end_time_hh() + ":" + getFifth_discharge_end_time_mm());
                                workDays.setWeeks(getFifth_discharge_power_time_week().toCharArray());
                                workDays.setPower(getFifth_discharge_power_time_w());
                                dischargeWorkDaysList.add(workDays);
                                break;
                            case 4:
                                workDays.setStartTime(getFourth_discharge_start_time_hh() + ":" + getFourth_discharge_start_time_mm());
                                workDays.setEndTime(getFourth_discharge_end_time_hh() + ":" + getFourth_discharge_end_time_mm());
                                workDays.setWeeks(getFourth_discharge_power_time_week().toCharArray());
                                workDays.setPower(getFourth_discharge_power_time_w());
                                dischargeWorkDaysList.add(workDays);
                                break;
                            case 5:
                                workDays.setStartTime(getThird_discharge_start_time_hh() + ":" + getThird_discharge_start_time_mm());
                                workDays.setEndTime(getThird_discharge_end_time_hh() + ":" + getThird_discharge_end_time_mm());
                                workDays.setWeeks(getThird_discharge_power_time_week().toCharArray());
                                workDays.setPower(getThird_discharge_power_time_w());
                                dischargeWorkDaysList.add(workDays);
                                break;
                            case 6:
                                workDays.setStartTime(getSecond_discharge_start_time_hh() + ":" + getSecond_discharge_start_time_mm());
                                workDays.setEndTime(getSecond_discharge_end_time_hh() + ":" + getSecond_discharge_end_time_mm());
                                workDays.setWeeks(getSecond_discharge_power_time_week().toCharArray());
                                workDays.setPower(getSecond_discharge_power_time_w());
                                dischargeWorkDaysList.add(workDays);
                                break;
                            case 7:
                                workDays.setStartTime(getFirst_discharge_start_time_hh() + ":" + getFirst_discharge_start_time_mm());
                                workDays.setEndTime(getFirst_discharge_end_time_hh() + ":" + getFirst_discharge_end_time_mm());
                                workDays.setWeeks(getFirst_discharge_power_time_week().toCharArray());
                                workDays.setPower(getFirst_discharge_power_time_w());
                                dischargeWorkDaysList.add(workDays);
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only logged; the caller gets whatever entries were added before it
            // and cannot tell a partial list from a complete one.
            AppLog.e(e.toString());
        }
        return dischargeWorkDaysList;
    }


    /**
     * 时间使用模式（分时充放电）模式设置数据模式
     *
     * @param chargeDatas    充电数据
     * @param dischargeDatas 放电数据
     * @return 数据
     */
    public String getTimeOfUseModeSetData(List<BleWorkDays> chargeDatas, List<BleWorkDays> dischargeDatas) {
        // The result is the encoded charge count, the encoded discharge count, then one group per
        // charge entry followed by padding, then the same for discharge entries. Nothing is read
        // from the bean's fields, only from the two argument lists.
        StringBuilder stringBuilder = null;
        try {
            stringBuilder = new StringBuilder();
            //充电
            String tempChargeNum = BleUtils.setChargeNum(chargeDatas.size());
            //放电
            String tempDischargeNum = BleUtils.setChargeNum(dischargeDatas.size());
            // Each list size goes through BleUtils.setChargeNum, then twoToTen, then tenTo16, and
            // the two results head the string, charge first. A null list throws on size() above
            // and the method returns "".
            String chargeNum = BleUtils.tenTo16(BleUtils.twoToTen(tempChargeNum));
            String dischargeNum = BleUtils.tenTo16(BleUtils.twoToTen(tempDischargeNum));
            stringBuilder.append(chargeNum);
            stringBuilder.append(dischargeNum);

            // Entries are encoded in list order, so a list built by getChargeWorkDaysList, which
            // is in slot order, keeps that order here.
            for (int i = 0; i < chargeDatas.size(); i++) {
                String startTime = chargeDatas.get(i).getStartTime();
                AppLog.d("充电第" + (i + 1) + "条数据，startTime=" + startTime);
                // Times must be hour and minute text joined by a colon; "08:30" splits into "08"
                // and "30", and each half goes to tenTo16Two separately. A time with no colon
                // leaves split[1] missing, throws, and the whole method returns "".
                String[] split = startTime.split(":");
                //充电开始时间
                String startTimeData = BleUtils.tenTo16Two(String.valueOf(split[0])) + BleUtils.tenTo16Two(String.valueOf(split[1]));
                AppLog.d("充电第" + (i + 1) + "条开始时间，startTimeData=" + startTimeData);
                String endTime = chargeDatas.get(i).getEndTime();
                AppLog.d("充电第" + (i + 1) + "条数据，endTime=" + endTime);
                String[] split1 = endTime.split(":");
                String endTimeData = BleUtils.tenTo16Two(String.valueOf(split1[0])) + BleUtils.tenTo16Two(String.valueOf(split1[1]));
                AppLog.d("充电第" + (i + 1) + "条结束时间，endTimeData=" + endTimeData);
                // The characters are appended as they are, so the weeks string is exactly as long
                // as the array and holds whatever characters the entry carries.
                char[] weeks = chargeDatas.get(i).getWeeks();
                StringBuilder weeksSB = new StringBuilder();
                for (char week : weeks) {
                    weeksSB.append(week);
                }
                AppLog.d("充电第" + (i + 1) + "条数据，weeks=" + weeksSB.toString());
                // Only a string of exactly eight '0' characters matches; then a toast is shown and
                // "" is returned, discarding everything built so far.
                if ("00000000".equals(weeksSB.toString())) {
                    ToastUtils.showShort(ConnectionSDK.getAppContext().getString(R.string.local_must_choose_working_day));
                    return "";
                }
                // The weeks string goes through twoToTen and then tenTo16Two; the power, unlike
                // the times, is passed to tenTo16Two as the stored string without splitting.
                String weeksData = BleUtils.tenTo16Two(BleUtils.twoToTen(weeksSB.toString()));
                AppLog.d("充电第" + (i + 1) + "条星期，weeksData=" + weeksData);
                AppLog.d("充电第" + (i + 1) + "条数据，power=" + chargeDatas.get(i).getPower());
                String powerData = BleUtils.tenTo16Two(chargeDatas.get(i).getPower());
                AppLog.d("充电第" + (i + 1) + "条功率百分比，powerData=" + powerData);
                // Each entry appends start, end, weeks and power in that order, the same field
                // order parseWorkDaysData reads within a slot.
                stringBuilder.append(startTimeData);
                stringBuilder.append(endTimeData);
                stringBuilder.append(weeksData);
                stringBuilder.append(powerData);
                AppLog.d("modeSetData=" + stringBuilder);
            }
            // Pads the charge part up to seven groups; with two entries the loop runs 7 − 2 = 5
            // times, adding 60 '0' characters. With more than seven entries the bound is negative,
            // nothing is padded and every entry stays.
            for (int i = 0; i < 7 - chargeDatas.size(); i++) {
                //没数据的补充假的周日-周一
                stringBuilder.append("000000000000");
                AppLog.d("充电空条数：" + (i + 1));
            }
            //-------------------------------------
            for (int i = 0; i < dischargeDatas.size(); i++) {
                String startTime = dischargeDatas.get(i).getStartTime();
                AppLog.d("放电第" + (i + 1) + "条数据，startTime=" + startTime);
                String[] split = startTime.split(":");
                //放电开始时间
                String startTimeData = BleUtils.tenTo16Two(String.valueOf(split[0])) + BleUtils.tenTo16Two(String.valueOf(split[1]));
                AppLog.d("放电第" + (i + 1) + "条开始时间，startTimeData=" + startTimeData);
                String endTime = dischargeDatas.get(i).getEndTime();
                AppLog.d("放电第" + (i + 1) + "条数据，endTime=" + endTime);
                String[] split1 = endTime.split(":");
                String endTimeData = BleUtils.tenTo16Two(String.valueOf(split1[0])) + BleUtils.tenTo16Two(String.valueOf(split1[1]));
                AppLog.d("放电第" + (i + 1) + "条结束时间，endTimeData=" + endTimeData);
                char[] weeks = dischargeDatas.get(i).getWeeks();
                StringBuilder weeksSB = new StringBuilder();
                for (char week : weeks) {
                    weeksSB.append(week);
                }
                AppLog.d("放电第" + (i + 1) + "条星期，weeks=" + weeksSB.toString());
                // Same all-zero week check as for charge entries, with the same toast and empty
                // result.
                if ("00000000".equals(weeksSB.toString())) {
                    ToastUtils.showShort(ConnectionSDK.getAppContext().getString(R.string.local_must_choose_working_day));
                    return "";
                }
                String weeksData = BleUtils.tenTo16Two(BleUtils.twoToTen(weeksSB.toString()));
                AppLog.d("放电第" + (i + 1) + "条星期，weeksData=" + weeksData);
                AppLog.d("放电第" + (i + 1) + "条功率百分比，power=" + dischargeDatas.get(i).getPower());
                String powerData = BleUtils.tenTo16Two(dischargeDatas.get(i).getPower());
                AppLog.d("放电第" + (i + 1) + "条功率数据，powerData=" + powerData);
                stringBuilder.append(startTimeData);
                stringBuilder.append(endTimeData);
                stringBuilder.append(weeksData);
                stringBuilder.append(powerData);
            }
            // Pads the discharge part to seven groups the same way, twelve '0' characters for each
            // missing entry.
            for (int i = 0; i < 7 - dischargeDatas.size(); i++) {
                //没数据的补充假的周日-周一
                stringBuilder.append("000000000000");
                AppLog.d("放电空条数：" + (i + 1));
            }
        } catch (Exception e) {
            // Any exception, such as a null list, a null time or weeks array, or a time without a
            // colon, ends here; the "" returned matches the all-zero-week case, but no toast is
            // shown.
            e.printStackTrace();
            return "";
        }
        // Reached only when both loops finish; with at most seven entries per list the string
        // holds the two counts and fourteen groups.
        return stringBuilder.toString();
    }


    /**
     * Holds what parseBatterySOCData took from characters 6–9; no other method here reads it.
     */
    public String getPVChargePercent() {
        return PVChargePercent;
    }

    /**
     * Stored as given; only the getter above returns it.
     */
    public void setPVChargePercent(String PVChargePercent) {
        this.PVChargePercent = PVChargePercent;
    }

    /**
     * The list getters read this string's characters at call time, so a later set or parse changes
     * the next list they build.
     */
    public String getCharge_time_enable_control() {
        return Charge_time_enable_control;
    }

    /**
     * Setting this to a string with '1' characters at indexes 1 to 7 makes getChargeWorkDaysList
     * build entries from whatever the slot fields hold, parsed or not; null empties both lists.
     */
    public void setCharge_time_enable_control(String charge_time_enable_control) {
        Charge_time_enable_control = charge_time_enable_control;
    }

    public String getDischarge_time_enable_control() {
        return Discharge_time_enable_control;
    }

    /**
     * Null here also empties the charge list, because both list getters test both enable strings
     * before building.
     */
    public void setDischarge_time_enable_control(String discharge_time_enable_control) {
        Discharge_time_enable_control = discharge_time_enable_control;
    }

    /**
     * Result of parseUserModeData's slice 6–9, null until that method or the setter runs.
     */
    public String getACC_UserMode() {
        return ACC_UserMode;
    }

    public void setACC_UserMode(String ACC_UserMode) {
        this.ACC_UserMode = ACC_UserMode;
    }

    /**
     * Result of parseUserModeData's slice 10–13.
     */
    public String getACC_EPSEn() {
        return ACC_EPSEn;
    }

    public void setACC_EPSEn(String ACC_EPSEn) {
        this.ACC_EPSEn = ACC_EPSEn;
    }

    /**
     * Hour half of the first charge entry's start time; getChargeWorkDaysList reads it through
     * this getter when enable index 7 is '1'.
     */
    public String getFirst_charge_start_time_hh() {
        return First_charge_start_time_hh;
    }

    public void setFirst_charge_start_time_hh(String first_charge_start_time_hh) {
        First_charge_start_time_hh = first_charge_start_time_hh;
    }

    /**
     * Minute half of that start time; the joined text is hour, colon, minute with no padding added
     * here.
     */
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
     * Read by getChargeWorkDaysList for charge enable index 6, the second slot.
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
     * getChargeWorkDaysList calls toCharArray on this for enable index 7, so it must be non-null
     * whenever that index holds '1'.
     */
    public String getFirst_charge_power_time_week() {
        return First_charge_power_time_week;
    }

    /**
     * Any string is accepted; once it reaches getTimeOfUseModeSetData through a BleWorkDays entry,
     * eight '0' characters are treated as no day chosen.
     */
    public void setFirst_charge_power_time_week(String first_charge_power_time_week) {
        First_charge_power_time_week = first_charge_power_time_week;
    }

    /**
     * Passed unchanged to the first charge entry's power, which tenTo16Two later encodes.
     */
    public String getFirst_charge_power_time_w() {
        return First_charge_power_time_w;
    }

    public void setFirst_charge_power_time_w(String first_charge_power_time_w) {
        First_charge_power_time_w = first_charge_power_time_w;
    }

    /**
     * Week string for charge enable index 6; null throws inside getChargeWorkDaysList when that
     * index is '1'.
     */
    public String getSecond_charge_power_time_week() {
        return Second_charge_power_time_week;
    }

    public void setSecond_charge_power_time_week(String second_charge_power_time_week) {
        Second_charge_power_time_week = second_charge_power_time_week;
    }

    public String getSecond_charge_power_time_w() {
        return Second_charge_power_time_w;
    }

    public void setSecond_charge_power_time_w(String second_charge_power_time_w) {
        Second_charge_power_time_w = second_charge_power_time_w;
    }

    /**
     * First discharge start hour, from characters 98–99; used when discharge enable index 7 is
     * '1'.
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
     * getDischargeWorkDaysList calls toCharArray on this when discharge enable index 7 is '1'.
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
     * Third charge start hour, from characters 38–39; used when charge enable index 5 is '1'.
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

    /**
     * Converted by toBinary8String from characters 46–47; becomes the weeks array for charge
     * enable index 5.
     */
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
     * Fourth charge start hour, from characters 50–51; used for charge enable index 4.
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

    /**
     * Week string for charge enable index 4, from characters 58–59.
     */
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
     * Fifth charge start hour, from characters 62–63; used for charge enable index 3.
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

    /**
     * Week string for charge enable index 3, from characters 70–71.
     */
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
     * Sixth charge start hour, from characters 74–75; used for charge enable index 2.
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

    /**
     * Week string for charge enable index 2, from characters 82–83.
     */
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
     * Seventh charge start hour, from characters 86–87; enable index 1 is the lowest index mapped
     * to a slot.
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

    /**
     * Week string for charge enable index 1, from characters 94–95; this entry is appended last
     * because the loop walks downward.
     */
    public String getSeventh_charge_power_time_week() {
        return Seventh_charge_power_time_week;
    }

    public void setSeventh_charge_power_time_week(String seventh_charge_power_time_week) {
        Seventh_charge_power_time_week = seventh_charge_power_time_week;
    }

    /**
     * Power of the seventh charge slot, characters 96–97, the last charge characters before the
     * discharge part at 98.
     */
    public String getSeventh_charge_power_time_w() {
        return Seventh_charge_power_time_w;
    }

    public void setSeventh_charge_power_time_w(String seventh_charge_power_time_w) {
        Seventh_charge_power_time_w = seventh_charge_power_time_w;
    }

    /**
     * Second discharge start hour, from characters 110–111; used for discharge enable index 6.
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

    /**
     * Week string for discharge enable index 6, from characters 118–119.
     */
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
     * Third discharge start hour, from characters 122–123; used for discharge enable index 5.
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

    /**
     * Week string for discharge enable index 5, from characters 130–131.
     */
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
     * Fourth discharge start hour, from characters 134–135; used for discharge enable index 4.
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

    /**
     * Week string for discharge enable index 4, from characters 142–143.
     */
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
     * Fifth discharge start hour, from characters 146–147; used for discharge enable index 3.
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

    /**
     * Week string for discharge enable index 3, from characters 154–155.
     */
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
     * Sixth discharge start hour, from characters 158–159; used for discharge enable index 2.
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

    /**
     * Week string for discharge enable index 2, from characters 166–167.
     */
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
     * Seventh discharge start hour, from characters 170–171; used for discharge enable index 1.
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

    /**
     * Week string for discharge enable index 1, from characters 178–179; its entry comes last in
     * the discharge list.
     */
    public String getSeventh_discharge_power_time_week() {
        return Seventh_discharge_power_time_week;
    }

    public void setSeventh_discharge_power_time_week(String seventh_discharge_power_time_week) {
        Seventh_discharge_power_time_week = seventh_discharge_power_time_week;
    }

    /**
     * Power of the seventh discharge slot, characters 180–181, the last characters
     * parseWorkDaysData reads.
     */
    public String getSeventh_discharge_power_time_w() {
        return Seventh_discharge_power_time_w;
    }

    public void setSeventh_discharge_power_time_w(String seventh_discharge_power_time_w) {
        Seventh_discharge_power_time_w = seventh_discharge_power_time_w;
    }

    /**
     * Second charge start hour, from characters 26–27; paired with the minute field for charge
     * enable index 6.
     */
    public String getSecond_charge_start_time_hh() {
        return Second_charge_start_time_hh;
    }

    /**
     * Stored as given; getChargeWorkDaysList puts it before the colon without checking its range.
     */
    public void setSecond_charge_start_time_hh(String second_charge_start_time_hh) {
        Second_charge_start_time_hh = second_charge_start_time_hh;
    }

}
