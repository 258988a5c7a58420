/*
 * Holds the string constants that name and carry the UDP operations for a grid device, plus a
 * shared address and port. Two kinds of value sit side by side: strings made only of hexadecimal
 * digits, and plain text tags that label an operation. Most tags equal their own field name, but a
 * few do not. The class has no methods and no instance state. Callers read the static fields
 * directly, and PORT and IP are the only fields that can be reassigned.
 */
package com.norverio.localconnection.utils.wifi.protocol;

public class WifiGridParam {

    /**
     * These two tags hold exactly their field names, so code that compares by value matches these
     * literal strings. Renaming the field leaves the compared text unchanged.
     */
    public static final String UDP_AC_WRITE_WIFI = "UDP_AC_WRITE_WIFI";
    public static final String UDP_AC_GET_WIFI = "UDP_AC_GET_WIFI";
    // 业务处理
    // 读取
    public static final String UDP_GET_GRID_DEVICEINFO1 = "01038F00001D";
    /**
     * The two device-info hex strings pair with the tags UDP_GRID_DEVICEINFO1 and
     * UDP_GRID_DEVICEINFO2 further down. The values of those tags drop the GRID_ part of their
     * names.
     */
    public static final String UDP_GET_GRID_DEVICEINFO2 = "01038F1E0020";
    public static final String UDP_GET_GRID_ROUTE = "010381CE0001";
    public static final String UDP_GET_GRID_REALTIME1 = "01030100003B"; // 读取交流信息
    public static final String UDP_GET_GRID_INVERTER_CURRPOWER = "010301130001"; // 读取当前功率
    public static final String UDP_GET_GRID_INVERTER_GENERATIONDATA = "0103012C0007"; // 读取发电量
    public static final String UDP_GET_GRID_TIME = "010301370004"; // 读时间
    /**
     * The month, year and total hex reads have tag counterparts, UDP_GRID_INVERTER_PV_MONTH and
     * the others, in the group marked 组合.
     */
    public static final String UDP_GET_GRID_INVERTER_PV_MONTH = "01030A00001F"; // 光伏板读取能量每月
    public static final String UDP_GET_GRID_INVERTER_PV_YEAR = "01030A5D0018"; // 光伏板读取能量每年
    public static final String UDP_GET_GRID_INVERTER_PV_TOTAL = "01030A8D000C"; // 光伏板读取能量总计
    public static final String UDP_GET_GRID_REALTIME_THREE = "0103013B0010"; // 读取三相测量数据
    public static final String UDP_GET_GRID_SAFETY = "010310080002"; // 读安规
    /**
     * This value differs from UDP_GET_GRID_SAFETY only in its last two characters, "21" against
     * "02". Code that matched on a prefix instead of the whole string could not tell the two
     * apart.
     */
    public static final String UDP_GET_GRIDExpertParam = "010310080021"; // 读高级电网参数
    public static final String UDP_GET_GRIDExpertParam2 = "01031029001D"; // 读高级电网参数（续）

    public static final String UDP_GET_GRID_INVERTER_STATUS = "010310370001"; // 机器状态
    public static final String UDP_GET_GRID_PVMode ="010310460001"; // 光伏板模式
    /**
     * The value of this tag is the name of the next field, UDP_READ_MachPower, not that field's
     * value. Comparing it with UDP_READ_MachPower therefore never matches.
     */
    public static final String UDP_GET_MachPower ="UDP_READ_MachPower"; // 机器功率
    public static final String UDP_READ_MachPower ="010310070001"; // 读取机器功率
    public static final String UDP_GET_GRID_INVERTER_ON_OFF = "0103801D0001";

    /**
     * The hex read here and the hex write UDP_WHRITE_SET_ELECTRIC_SN below sit beside the two text
     * tags that follow.
     */
    public static final String UDP_READ_SET_ELECTRIC_SN = "010380D20004"; // 读取 LORA sn
    public static final String UDP_READ_LORA_ELECTRIC_SN = "UDP_READ_LORA_ELECTRIC_SN"; // 获取LORA_ELECTRIC_SN
    public static final String UDP_SET_LORA_ELECTRIC_SN = "UDP_SET_LORA_ELECTRIC_SN"; // 设置LORA_ELECTRIC_SN

    /**
     * The hex read and the tag on the next line share one purpose. The matching write is
     * UDP_WHRITE_Export_Limitation, beside the tag UDP_SET_Export_Limitation.
     */
    public static final String UDP_READ_Export_Limitation = "010310140001"; // 读取并网功率比例
    public static final String UDP_GET_Export_Limitation = "UDP_GET_Export_Limitation"; // 读取并网功率比例

    public static final String UDP_SET_FunMaskB = "UDP_SET_FunMaskB";//设置 低穿使能、智能抬升功能
    public static final String UDP_GET_FunMaskB = "UDP_GET_FunMaskB";//读取  低穿使能、智能抬升值
    /**
     * This second read tag has its own distinct value and no comment or hex counterpart of its
     * own.
     */
    public static final String UDP_GET_FunMaskB2 = "UDP_GET_FunMaskB2";
    public static final String UDP_WHRITE_SET_ELECTRIC_SN = "011080D2000408"; // 写 LORA sn
    public static final String UDP_READ_FunMaskB = "010310160002";//读 低穿使能、智能抬升值
    public static final String UDP_WHRITE_FunMaskB = "01101016000102";//写 低穿使能、智能抬升值
    public static final String UDP_SET_ReverseMode = "UDP_SET_ReverseMode";//设置 逆功模式
    public static final String UDP_WHRITE_ReverseMode = "01101013000102";//写 逆功模式
    public static final String UDP_SET_ReverseCurrent = "UDP_SET_ReverseCurrent";//设置 逆放电流值
    public static final String UDP_WHRITE_ReverseCurrent = "01101015000102";//写 逆放电流值
    /**
     * A single hex read covers both values, while each has its own write: UDP_WHRITE_ReverseMode
     * and UDP_WHRITE_ReverseCurrent.
     */
    public static final String UDP_GET_ReverseModeToReverseCurrent = "UDP_GET_ReverseModeToReverseCurrent";//读取 逆功模式、逆放电流值
    public static final String UDP_READ_ReverseModeToReverseCurrent = "010310130003";//读  逆功模式、逆放电流值


    /**
     * The tags on this and the next line pair with the hex writes UDP_SEND_SET_GRID_SAFETY and
     * UDP_SEND_SET_GRID_TIME below.
     */
    public static final String UDP_SET_GRID_SAFETY = "UDP_SET_GRID_SAFETY"; // 写安规
    public static final String UDP_SET_GRID_TIME = "UDP_SET_GRID_TIME"; // 写时间
    public static final String UDP_SEND_SET_GRID_SAFETY = "01101008000102"; // 写入实际电网安规值
    public static final String UDP_SEND_SET_GRID_TIME = "01108020000408"; // 写入时间
    public static final String UDP_SEND_WRITE_EXPERT_GRID_PARAM = "01101035000204"; // 写入高级电网安规
    /**
     * This value is identical to UDP_SET_GRID_INVERTER_RESTART further down. Any lookup that goes
     * from a value back to a field finds two matches.
     */
    public static final String UDP_SEND_INVERTER_RESTART = "0110801A0001020001"; // 重启逆变器
    public static final String UDP_INVERTER_RESTART = "UDP_INVERTER_RESTART"; // 重启逆变器
    public static final String UDP_SEND_GRID_INVERTER_ON_OFF = "01101037000102"; // 设置开关机


    public static final String UDP_write_StopTime = "UDP_write_StopTime"; // 设置重连时间（关）
    public static final String UDP_write_10minToGridFreqLow = "UDP_write_10minToGridFreqLow";// 设置 间隔10min频率过低参数
    /**
     * This value and the two after it lack the "UDP_" prefix that the neighbouring tags carry.
     * Code that filters tags by that prefix would skip them.
     */
    public static final String write_GridFreqHighTripTime2To5 = "write_GridFreqHighTripTime2To5";//设置 频率过高停机时间
    public static final String write_GridVoltHigh2To5 = "write_GridVoltHigh2To5";//设置  电压过高参数
    public static final String write_GridVoltLowTripTimeTo5 = "write_GridVoltLowTripTimeTo5";//设置 电压过低停机时间

    /**
     * This is a tag only; the shown code holds no hex string for the same operation.
     */
    public static final String UDP_WRITE_GRID_ROUTECONNECT_ALL = "UDP_WRITE_GRID_ROUTECONNECT_ALL"; // 写wifi名称 和密码

    /**
     * These hex writes share name stems with the text tags in the UDP_FEARTURE_ and UDP_PROTECT_
     * group further down, where the stems appear without SET_.
     */
    public static final String UDP_SET_FEARTURE_DCI = "01101011000204"; // 逆变器注入直流电量
    public static final String UDP_SET_FEARTURE_FUNMASK = "01101009000102";
    public static final String UDP_SET_FEARTURE_MPPT = "0110100E000204";
    public static final String UDP_SET_FEARTURE_TIME = "0110101A000204";
    public static final String UDP_SET_FEARTURE_VOLT = "01101017000204";
    public static final String UDP_SET_FEARTURE_POWERADJ = "01101038000102";
    public static final String UDP_SET_FEARTURE_PVMODE = "01101046000102";
    public static final String UDP_SET_POWER_FACTORY_PARAM = "0110101C000306";
    public static final String UDP_SET_GRID_STOP_TIME = "01108017000102"; // 重连时间（关）
    public static final String UDP_SET_PROTECT_BUSVOLT = "0110100D000102";
    public static final String UDP_SET_PROTECT_ISO = "01101019000102";
    public static final String UDP_SET_PROTECT_PARAM3 = "01101024001122";
    public static final String UDP_SET_PROTECT_PARAM4ENDUSER = "0110102400050A";
    /**
     * The three hex clear commands pair with the tags UDP_GRID_CLEAN_DATA, UDP_GRID_CLEAN_POWER
     * and UDP_GRID_CLEAR_HISTORY.
     */
    public static final String UDP_SET_GRID_CLEAN_DATA = "0110801C0001020001"; // 삭제되어 있는
    public static final String UDP_SET_GRID_CLEAN_POWER = "0110801B0001020001"; // 전기 생성 데이터 제거
    public static final String UDP_SET_GRID_CLEAR_HISTORY = "011080150001020001"; // 역사 삭제 데이터
    public static final String UDP_SET_GRID_INVERTER_RESTART = "0110801A0001020001"; // 重启逆变器
    public static final String UDP_SET_Export_Limitation="UDP_SET_Export_Limitation";//并网功率改变
    public static final String UDP_WHRITE_Export_Limitation = "01101014000102"; // 并网功率改变

    // 组合
    public static final String UDP_GRID_INVERTER_PV_MONTH = "UDP_GRID_INVERTER_PV_MONTH";
    public static final String UDP_GRID_INVERTER_PV_YEAR = "UDP_GRID_INVERTER_PV_YEAR";
    public static final String UDP_GRID_INVERTER_PV_TOTAL = "UDP_GRID_INVERTER_PV_TOTAL";

    /**
     * These are the tags for the two CT groups; the hex reads that follow are per phase and per
     * quantity.
     */
    public static final String UDP_GET_CT_L1 = "UDP_GET_CT_L1";
    public static final String UDP_GET_CT_L2 = "UDP_GET_CT_L2";

    /**
     * For each of L1, L2 and L3 there is one string each for voltage, current, power, power factor
     * and frequency, giving fifteen strings in all.
     */
    public static final String UDP_READ_CT_L1_Volt = "010380E00002";
    public static final String UDP_READ_CT_L2_Volt = "010380E80002";
    public static final String UDP_READ_CT_L3_Volt = "010380F00002";
    public static final String UDP_READ_CT_L1_Curr = "010380E20002";
    public static final String UDP_READ_CT_L2_Curr = "010380EA0002";
    public static final String UDP_READ_CT_L3_Curr = "010380F20002";
    public static final String UDP_READ_CT_L1_Power = "010380E40002";
    public static final String UDP_READ_CT_L2_Power = "010380EC0002";
    public static final String UDP_READ_CT_L3_Power = "010380F40002";
    public static final String UDP_READ_CT_L1_PF = "010380E60001";
    public static final String UDP_READ_CT_L2_PF = "010380EE0001";
    public static final String UDP_READ_CT_L3_PF = "010380F60001";
    public static final String UDP_READ_CT_L1_Freq = "010380E70001";
    public static final String UDP_READ_CT_L2_Freq = "010380EF0001";
    public static final String UDP_READ_CT_L3_Freq = "010380F70001";
    /**
     * These two values share their first ten characters and differ only in the last two, "08"
     * against "18". Prefix matching would conflate them.
     */
    public static final String UDP_READ_CT_L1 = "010380E00008";
    public static final String UDP_READ_CT_L2 = "010380E00018";
    public static final String UDP_READ_CT_Power = "010380DE0002";
    public static final String UDP_READ_CT_STATUS = "010380DD0001";
    /**
     * This tag pairs with the hex read UDP_READ_CT_STATUS just above.
     */
    public static final String UDP_GET_CT_STATUS = "UDP_GET_CT_STATUS";

    /**
     * From here to the group's end every value equals its field name.
     */
    public static final String UDP_GRID_INVERTER_ON_OFF = "UDP_GRID_INVERTER_ON_OFF";
    public static final String UDP_SET_GRID_INVERTER_ON_OFF = "UDP_SET_GRID_INVERTER_ON_OFF";
    public static final String UDP_GRID_ROUTE_REFRESH = "UDP_GRID_ROUTE_REFRESH";
    public static final String UDP_GRIDROUTE_INFO = "UDP_GRIDROUTE_INFO";
    public static final String UDP_GRID_INVERTER_STATUS = "UDP_GRID_INVERTER_STATUS";
    public static final String UDP_GRID_PVMODE ="UDP_GRID_PVMODE";
    public static final String UDP_GRID_REALTIME_THREE = "UDP_GRID_REALTIME_THREE";
    public static final String UDP_GRID_INVERTER_RESTART = "UDP_GRID_INVERTER_RESTART";
    public static final String UDP_GRID_INVERTER_CURRPOWER = "UDP_GRID_INVERTER_CURRPOWER"; // 读取当前功率
    public static final String UDP_GRID_INVERTER_GENERATIONDATA = "UDP_GRID_INVERTER_GENERATIONDATA"; // 读取发电量
    public static final String UDP_GRID_CLEAN_DATA = "UDP_GRID_CLEAN_DATA"; // 삭제되어 있는
    public static final String UDP_GRID_CLEAN_POWER = "UDP_GRID_CLEAN_POWER"; // 전기 생성 데이터 제거
    public static final String UDP_GRID_CLEAR_HISTORY = "UDP_GRID_CLEAR_HISTORY"; // 역사 삭제 데이터

    public static final String UDP_GRID_ROUTE_INIT = "UDP_GRID_ROUTE_INIT";
    /**
     * The value of this tag and the next drops GRID_, giving "UDP_DEVICEINFO1" and
     * "UDP_DEVICEINFO2". Search by value, not by name.
     */
    public static final String UDP_GRID_DEVICEINFO1 = "UDP_DEVICEINFO1";
    public static final String UDP_GRID_DEVICEINFO2 = "UDP_DEVICEINFO2";
    public static final String UDP_GRID_TIME = "UDP_GRID_TIME";
    public static final String UDP_GRID_REALTIME1 = "UDP_GRID_REALTIME1";
    public static final String UDP_GRID_ROUTE = "UDP_GRID_ROUTE";
    public static final String UDP_BASE_GRID_DEVICEINFO1 = "UDP_BASE_GRID_DEVICEINFO1";
    public static final String UDP_BASE_GRID_DEVICEINFO2 = "UDP_BASE_GRID_DEVICEINFO2";
    /**
     * This is the one tag in the block without the "UDP_" prefix.
     */
    public static final String BASIC_INFO = "BASIC_INFO";
    public static final String UDP_GRID_SAFETY = "UDP_GRID_SAFETY";
    public static final String UDP_GRID_ERROREVENT = "UDP_GRID_ERROREVENT";
    public static final String UDP_GRID_ERROREVENT_MORE = "UDP_GRID_ERROREVENT_MORE";
    public static final String UDP_GRID_SETINGPARAM1 = "UDP_GRID_SETINGPARAM1";
    public static final String UDP_GRID_SETINGPARAM2 = "UDP_GRID_SETINGPARAM2";
    public static final String UDP_GRID_STOP_TIME = "UDP_GRID_STOP_TIME";
    /**
     * The field name says SET but the value says WRITE. Code comparing against
     * "UDP_SET_EXPERT_GRID_PARAM" would not match.
     */
    public static final String UDP_SET_EXPERT_GRID_PARAM = "UDP_WRITE_EXPERT_GRID_PARAM"; // 写入高级电网安规

    public static final String UDP_FEARTURE_TIME = "UDP_FEARTURE_TIME";
    public static final String UDP_FEARTURE_VOLT = "UDP_FEARTURE_VOLT";
    public static final String UDP_FEARTURE_PVMODE = "UDP_FEARTURE_PVMODE";
    public static final String UDP_FEARTURE_POWERADJ = "UDP_FEARTURE_POWERADJ";
    public static final String UDP_PROTECT_PARAM3 = "UDP_PROTECT_PARAM3";
    public static final String UDP_PROTECT_PARAM4ENDUSER = "UDP_PROTECT_PARAM4ENDUSER";
    public static final String UDP_FEARTURE_FUNMASK = "UDP_FEARTURE_FUNMASK";
    public static final String UDP_FEARTURE_MPPT = "UDP_FEARTURE_MPPT";
    public static final String UDP_FEARTURE_DCI = "UDP_FEARTURE_DCI";
    /**
     * These read tags carry no hex counterpart in this block. Their writes are the UDP_SET_ fields
     * higher up.
     */
    public static final String UDP_POWER_FACTORY_PARAM="UDP_POWER_FACTORY_PARAM";//读取功率因数设置值
    public static final String UDP_PROTECT_BUSVOLT = "UDP_PROTECT_BUSVOLT";
    public static final String UDP_PROTECT_ISO = "UDP_PROTECT_ISO";

    /**
     * The twenty reads are numbered 05 to 100 in steps of five. The same strings, in the same
     * order, fill UDP_EVENT_MSGS.
     */
    public static final String UDP_GET_ERROREVENT_05 = "01030B000032";
    public static final String UDP_GET_ERROREVENT_10 = "01030B320032";
    public static final String UDP_GET_ERROREVENT_15 = "01030B640032";
    public static final String UDP_GET_ERROREVENT_20 = "01030B960032";
    public static final String UDP_GET_ERROREVENT_25 = "01030BC80032";
    public static final String UDP_GET_ERROREVENT_30 = "01030BFA0032";
    public static final String UDP_GET_ERROREVENT_35 = "01030C2C0032";
    public static final String UDP_GET_ERROREVENT_40 = "01030C5E0032";
    public static final String UDP_GET_ERROREVENT_45 = "01030C900032";
    public static final String UDP_GET_ERROREVENT_50 = "01030CC20032";
    public static final String UDP_GET_ERROREVENT_55 = "01030CF40032";
    public static final String UDP_GET_ERROREVENT_60 = "01030D260032";
    public static final String UDP_GET_ERROREVENT_65 = "01030D580032";
    public static final String UDP_GET_ERROREVENT_70 = "01030D8A0032";
    public static final String UDP_GET_ERROREVENT_75 = "01030DBC0032";
    public static final String UDP_GET_ERROREVENT_80 = "01030DEE0032";
    public static final String UDP_GET_ERROREVENT_85 = "01030E200032";
    public static final String UDP_GET_ERROREVENT_90 = "01030E520032";
    public static final String UDP_GET_ERROREVENT_95 = "01030E840032";
    public static final String UDP_GET_ERROREVENT_100 = "01030EB60032";
    /**
     * Index n from 1 to 20 holds the same string as UDP_GET_ERROREVENT_ with the suffix 5n. For
     * example, index 3 holds "01030B640032", the value of UDP_GET_ERROREVENT_15. Index 0 holds
     * "0", which matches none of them. The length is 21, because the trailing comma adds no
     * element. Making the field final fixes only the reference, so any caller can still overwrite
     * an element.
     */
    public static final String[] UDP_EVENT_MSGS = new String[] { "0", "01030B000032", "01030B320032",
            "01030B640032", "01030B960032", "01030BC80032", "01030BFA0032", "01030C2C0032", "01030C5E0032",
            "01030C900032", "01030CC20032", "01030CF40032", "01030D260032", "01030D580032", "01030D8A0032",
            "01030DBC0032", "01030DEE0032", "01030E200032", "01030E520032", "01030E840032", "01030EB60032", };

    /**
     * PORT and IP are static but not final. They start at 520 and the given address, and any
     * assignment is seen by every later reader in the same class loader.
     */
    public static int PORT = 520;
    public static String IP = "10.10.176.1";

}
