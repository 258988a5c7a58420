/*
 * Holds the string constants for local inverter commands: tag names, each equal to its own
 * identifier except UDP_AC_SET_DEVICETIME, alongside hex command strings. Read strings are twelve
 * hex digits: 0103, then a four-digit address field and a four-digit count. Write strings begin
 * 0110, and most add two digits equal to twice the count, e.g. count 001D with 3A (29 and 58);
 * some then carry their data value. Many reads and writes share an address or cover adjacent
 * spans, so changing one address or count can break the match with its partners.
 */
package com.norverio.localconnection.utils.wifi.protocol;

public class WifiAcParam {


    public static final String BASIC_INFO = "BASIC_INFO";
    public static final String UDP_DEVICE_TYPE_ALL = "UDP_DEVICE_TYPE_ALL";
    /**
     * Reads one unit at 8F00, the first unit of the span that UDP_AC_GET_DEVICEINFO1 reads.
     */
    public static final String UDP_GET_DEVICE_TYPE_ALL = "01038F000001";//设备信息读取
    //设备时间
    public static final String UPD_AC_DEVICETIME = "UPD_AC_DEVICETIME";
    /**
     * Reads four units from 2200, while the clock write UDP_AC_SEND_DEVICETIME targets 8020, so
     * reading and setting the time use different addresses.
     */
    public static final String UPD_AC_GET_DEVICETIME = "010322000004";
    //读取实时数据
    public static final String UDP_AC_DEVICE_RUNNING = "UDP_AC_DEVICE_RUNNING";//读取
    public static final String UDP_AC_GET_DEVICERUNNING = "0103222A000D";//设备运行信息

    //设备基础信息1（功率阶段；MPPT路数）
    public static final String UDP_AC_DEVICEINF01 = "UDP_AC_DEVICEINF01";
    /**
     * 0x8F00 plus this count 0x0D (13) gives 0x8F0D, where UDP_AC_GET_DEVICEINFO02 starts, so the
     * two reads cover one unbroken span of 13 + 16 = 29 units.
     */
    public static final String UDP_AC_GET_DEVICEINFO1 = "01038F00000D";
    //设备基础信息1 基本参数
    public static final String UDP_AC_DEVICEINF01_BASE = "UDP_AC_DEVICEINF01_BASE";

    //设备基础信息2（额定功率，额定电流）
    public static final String UDP_AC_DEVICEINF02 = "UDP_AC_DEVICEINF02";
    public static final String UDP_AC_GET_DEVICEINFO02 = "01038F0D0010";
    //设备基础信息2 基本参数
    public static final String UDP_AC_DEVICEINF02_BASE = "UDP_AC_DEVICEINF02_BASE";

    //其他信息
    public static final String UDP_AC_DEVICEINF03 = "UDP_AC_DEVICEINF03";//读取
    /**
     * UDP_AC_GET_SN_MOD below starts at the same 8F28 address but reads 0x0A (10) units instead of
     * this 0x16 (22).
     */
    public static final String UDP_AC_GET_DEVICEINFO03 = "01038F280016";
    public static final String UDP_AC_GET_SN_MOD = "01038f28000A";//read sn
    public static final String UDP_AC_READ_SN_MOD = "UDP_AC_READ_SN_MOD";
    /**
     * Stops right after its 0001 count with no byte-count digits, unlike the port write below,
     * which ends with 02.
     */
    public static final String UDP_AC_SEND_WRITE_SERVERINFO_BLE_IP = "0110802D0001";
    public static final String UDP_AC_SEND_WRITE_SERVERINFO_BLE_PORT = "0110803D000102";
    /**
     * Reads 0x11 (17) units from 8F3E, the same count the server-info read at 8116 uses.
     */
    public static final String UDP_AC_SEND_GET_SERVERINFO_BLE = "01038F3E0011";
    /**
     * Each event read fetches 0x32 (50) units, and the start addresses step by that same 0x32, so
     * the pages sit back to back: 0x2400 for _05 plus 19 × 0x32 gives 0x27B6 for _100.
     */
    public static final String UDP_AC_GET_EVENT_100 = "010327B60032";
    public static final String UDP_AC_GET_EVENT_05 = "010324000032";
    public static final String UDP_AC_GET_EVENT_10 = "010324320032";
    public static final String UDP_AC_GET_EVENT_15 = "010324640032";
    public static final String UDP_AC_GET_EVENT_20 = "010324960032";
    public static final String UDP_AC_GET_EVENT_25 = "010324C80032";
    public static final String UDP_AC_GET_EVENT_30 = "010324FA0032";
    public static final String UDP_AC_GET_EVENT_35 = "0103252C0032";
    public static final String UDP_AC_GET_EVENT_40 = "0103255E0032";
    public static final String UDP_AC_GET_EVENT_45 = "010325900032";
    public static final String UDP_AC_GET_EVENT_50 = "010325C20032";
    public static final String UDP_AC_GET_EVENT_55 = "010325F40032";
    public static final String UDP_AC_GET_EVENT_60 = "010326260032";
    public static final String UDP_AC_GET_EVENT_65 = "010326580032";
    public static final String UDP_AC_GET_EVENT_70 = "0103268A0032";
    public static final String UDP_AC_GET_EVENT_75 = "010326BC0032";
    public static final String UDP_AC_GET_EVENT_80 = "010326EE0032";
    public static final String UDP_AC_GET_EVENT_85 = "010327200032";
    public static final String UDP_AC_GET_EVENT_90 = "010327520032";
    public static final String UDP_AC_GET_EVENT_95 = "010327840032";
    /**
     * Index i from 1 to 20 holds the read for 5 × i, starting at 0x2400 + (i − 1) × 0x32. For
     * example, index 3 gives _15 at 0x2464. Index 0 is an empty string, so only indices 1 to 20
     * hold a command.
     */
    public static final String[] UDP_AC_GET_EVENT_ARRAYs = {"", UDP_AC_GET_EVENT_05,
            UDP_AC_GET_EVENT_10, UDP_AC_GET_EVENT_15, UDP_AC_GET_EVENT_20,
            UDP_AC_GET_EVENT_25, UDP_AC_GET_EVENT_30, UDP_AC_GET_EVENT_35,
            UDP_AC_GET_EVENT_40, UDP_AC_GET_EVENT_45, UDP_AC_GET_EVENT_50,
            UDP_AC_GET_EVENT_55, UDP_AC_GET_EVENT_60, UDP_AC_GET_EVENT_65,
            UDP_AC_GET_EVENT_70, UDP_AC_GET_EVENT_75, UDP_AC_GET_EVENT_80,
            UDP_AC_GET_EVENT_85, UDP_AC_GET_EVENT_90, UDP_AC_GET_EVENT_95,
            UDP_AC_GET_EVENT_100
    };
    public static final String UDP_AC_SAFETY_TYPE = "UDP_AC_SAFETY_TYPE";
    public static final String UDP_AC_SEND_SAFETY = "UDP_AC_SEND_SAFETY";
    /**
     * Reads the single unit at 3308, the same address that UDP_AC_SEND_SET_SAFETY writes.
     */
    public static final String UDP_AC_GET_SAFETY = "010333080001";


    //////////////////////////////////////////设备设置 写入数据
    //行为参数
    public static final String UDP_AC_WRITE_MODESET1 = "UDP_AC_WRITE_MODESET1";
    public static final String UDP_AC_WRITE_MODESET2 = "UDP_AC_WRITE_MODESET2";
    public static final String UDP_AC_WRITE_MODESET3 = "UDP_AC_WRITE_MODESET3";
    public static final String UDP_AC_WRITE_MODESET4 = "UDP_AC_WRITE_MODESET4";
    public static final String UDP_AC_WRITE_MODESET5 = "UDP_AC_WRITE_MODESET5";
    public static final String UDP_AC_WRITE_MODESET6 = "UDP_AC_WRITE_MODESET6";
    public static final String UDP_AC_WRITE_MODESET7 = "UDP_AC_WRITE_MODESET7";
    //行为参数
    public static final String UDP_AC_WRITE_MODESET = "UDP_AC_WRITE_MODESET";
    //读写行为参数
    public static final String UDP_AC_WRITE_MODEPARAM = "01103604001D3A";
    /**
     * The seven part-writes tile the 29-unit span of UDP_AC_WRITE_MODEPARAM with no gaps. From
     * 3604 they step +6 to 360A, +4 to 360E, +4 to 3612, +3 to 3615, +3 to 3618, +3 to 361B and +6
     * to 3621, totalling 29. Each byte count is twice its count, e.g. 0006 with 0C.
     */
    public static final String UDP_AC_WRITE_MODEPARAM1 = "0110360400060C";
    public static final String UDP_AC_WRITE_MODEPARAM2 = "0110360A000408";
    public static final String UDP_AC_WRITE_MODEPARAM3 = "0110360E000408";
    public static final String UDP_AC_WRITE_MODEPARAM4 = "01103612000306";
    public static final String UDP_AC_WRITE_MODEPARAM5 = "01103615000306";
    public static final String UDP_AC_WRITE_MODEPARAM6 = "01103618000306";
    public static final String UDP_AC_WRITE_MODEPARAM7 = "0110361B00060C";
    //set server info
    public static final String UDP_AC_SEND_WRITE_SERVERINFO = "01108116001122";
    /**
     * The server-info write above and read below both cover 0x11 (17) units from 8116, and the
     * write's byte count 0x22 is 34.
     */
    public static final String UDP_AC_GET_SERVERINFO = "UDP_AC_GET_SERVERINFO";
    public static final String UDP_AC_GET_SERVERINFO_DIAGNOSIS = "UDP_AC_GET_SERVERINFO_DIAGNOSIS";
    //read server info
    public static final String UDP_AC_SEND_GET_SERVERINFO = "010381160011";
    //设置服务器
    public static final String UDP_AC_WRITE_SERVERINFO = "UDP_AC_WRITE_SERVERINFO";
    public static final String UDP_AC_WRITE_SERVERINFO1 = "UDP_AC_WRITE_SERVERINFO1";
    public static final String UDP_AC_WRITE_SERVERINFO2 = "UDP_AC_WRITE_SERVERINFO2";
    public static final String UDP_AC_WRITE_SERVERINFO3 = "UDP_AC_WRITE_SERVERINFO3";
    //closed buzzer
    public static final String UDP_AC_BUZZERCLOSE = "UDP_AC_BUZZERCLOSE";
    /**
     * The close and open strings both write one unit at 3620 and differ only in the last four
     * digits: 0001 to close, 0000 to open.
     */
    public static final String UDP_AC_BUZZER_CLOSE_TEST = "011036200001020001";
    //opened buzzer
    public static final String UDP_AC_BUZZEROPEN = "UDP_AC_BUZZEROPEN";
    public static final String UDP_AC_BUZZER_OPEN_TEST = "011036200001020000";
    //设备 时间
    public static final String UDP_AC_SET_DEVICETIME = "UDP_AC_SEND_DEVICETIME";
    public static final String UDP_AC_CLEARPOWER = "UDP_AC_CLEARPOWER";
    //清除历史发电量
    public static final String UDP_AC_SEND_CLEARPOWER = "0110801B0001020001";
    //清除发电量
    public static final String UDP_AC_CLEARDATA = "UDP_AC_CLEARDATA";
    /**
     * The restart (801A), clear-power (801B) and clear-data (801C) writes each set one unit at
     * adjacent addresses to the value 0001.
     */
    public static final String UDP_AC_SEND_CLEARDATA = "0110801C0001020001";
    //设备重启
    public static final String UDP_AC_INVERTER_RESTART = "UDP_AC_INVERTER_RESTART";
    public static final String UDP_AC_SEND_INVERTER_RESTART = "0110801A0001020001";
    //设置日期
    public static final String UDP_AC_SEND_DEVICETIME = "01108020000408";
    //保护参数
    public static final String UDP_AC_PROTECT = "UDP_AC_PROTECT";
    /**
     * Together the two protection writes cover exactly what UDP_AC_GET_PROTECT reads. 0x3324 + 9 =
     * 0x332D, where the second write starts, and 9 + 8 = 0x11 (17) units. Their byte counts 0x12
     * and 0x10 are twice 9 and 8.
     */
    public static final String UDP_AC_WRITE_PROTECTPARAM1 = "01103324000912";
    public static final String UDP_AC_WRITE_PROTECTPARAM2 = "0110332D000810";
    public static final String UDP_AC_GET_PROTECT = "010333240011";
    public static final String UDP_AC_WRITE_PROTECT1 = "UDP_AC_WRITE_PROTECT1";
    public static final String UDP_AC_WRITE_PROTECT2 = "UDP_AC_WRITE_PROTECT2";
    //超时时间
    public static final String UDP_AC_READ_OUTTIME = "UDP_AC_READ_OUTTIME";
    /**
     * The timeout read and set use the same single unit at 81E2. The set string ends at its byte
     * count 02 and holds no value of its own.
     */
    public static final String UDP_AC_SEND_READ_OUTTIME = "010381E20001";
    public static final String UDP_AC_SEND_SET_OUTTIME = "011081E2000102";
    public static final String UDP_AC_SET_OUTTIME = "UDP_AC_SET_OUTTIME";
    //配置WIFI
    public static final String UDP_AC_GET_WIFI = "UDP_AC_GET_WIFI";
    /**
     * The WIFI read covers 0x1F (31) units from 8178, while the write below covers only 0x1B (27)
     * units, with byte count 0x36 = 54.
     */
    public static final String UDP_AC_GET_WIFIPARAM = "01038178001F";
    public static final String UDP_AC_WRITE_WIFI = "UDP_AC_WRITE_WIFI";
    public static final String UDP_AC_WRITE_WIFIPARAM = "01108178001B36";
    //读取实时发电量
    public static final String UDP_AC_INVERTER_CURRPOWER = "UDP_AC_INVERTER_CURRPOWER";
    public static final String UDP_GET_AC_INVERTER_CURRPOWER = "010322810001";
    //发电量
    public static final String UDP_AC_INVERTER_GENERATIONDATA = "UDP_AC_INVERTER_GENERATIONDATA";
    public static final String UDP_GET_AC_INVERTER_GENERATIONDATA = "010322370008";
    //本年发电量
    public static final String UDP_AC_INVERTER_PV_YEAR = "UDP_AC_INVERTER_PV_YEAR";
    public static final String UDP_GET_AC_INVERTER_PV_YEAR = "0103295D0018";
    //本月发电量
    public static final String UDP_AC_INVERTER_PV_MONTH = "UDP_AC_INVERTER_PV_MONTH";
    public static final String UDP_GET_AC_INVERTER_PV_MONTH = "01032900001F";//31
    //总发电量
    public static final String UDP_AC_INVERTER_PV_TOTAL = "UDP_AC_INVERTER_PV_TOTAL";
    public static final String UDP_GET_AC_INVERTER_PV_TOTAL = "01032A4C000C";
    //link test
    public static final String UDP_AC_READ_LINKTEST = "UDP_AC_READ_LINKTEST";
    /**
     * The three link-test triggers below all write one unit at this 81E1 address and differ only
     * in the value: 0001 gateway, 0002 server, 0003 login. Their status reads sit at 81E3, 81E4
     * and 81E5.
     */
    public static final String UDP_AC_SEND_READ_LINKTEST = "010381E10001";
    //server info
    public static final String UDP_AC_READ_LINKTEST_SERVER = "UDP_AC_READ_LINKTEST_SERVER";
    public static final String UDP_AC_SEND_GET_LINKTEST_SERVER = "010381E40001";
    public static final String UDP_AC_LINKTEST_SERVER = "UDP_AC_LINKTEST_SERVER";
    public static final String UDP_AC_SEND_LINKTEST_SERVER = "011081E10001020002";
    //login
    public static final String UDP_AC_READ_LINKTEST_LOGIN = "UDP_AC_READ_LINKTEST_LOGIN";
    public static final String UDP_AC_SEND_GET_LINKTEST_LOGIN = "010381E50001";
    public static final String UDP_AC_LINKTEST_LOGIN = "UDP_AC_LINKTEST_LOGIN";
    public static final String UDP_AC_SEND_LINKTEST_LOGIN = "011081E10001020003";
    //gateway
    public static final String UDP_AC_READ_LINKTEST_GATEWAY = "UDP_AC_READ_LINKTEST_GATEWAY";
    public static final String UDP_AC_SEND_GET_LINKTEST_GATEWAY = "010381E30001";
    public static final String UDP_AC_LINKTEST_GATEWAY = "UDP_AC_LINKTEST_GATEWAY";
    public static final String UDP_AC_SEND_LINKTEST_GATEWAY = "011081E10001020001";

    public static final String UDP_WRITE_485PORT = "UDP_WRITE_485PORT";
    /**
     * The 485 write and the read below both use the single unit at 8014. The write ends at its
     * byte count 02 with no value.
     */
    public static final String UDP_SEND_WRITE_485PORT = "01108014000102";

    public static final String UDP_GRID_RS485 = "UDP_GRID_RS485";
    public static final String UDP_GET_GRID_RS485 = "010380140001";

    //页数
    public static final String UDP_AC_EVENT_WITH_PAGE = "UDP_AC_EVENT_WITH_PAGE";
    public static final String UDP_AC_DEVICE_STATUS = "UDP_AC_DEVICE_STATUS";
    /**
     * Reads 0x17 (23) units from 2205.
     */
    public static final String UDP_AC_GET_DEVICESTATUS = "010322050017";
    public static final String UDP_AC_DEVICE_EVENT = "UDP_AC_DEVICE_EVENT";
    /**
     * Same string as UDP_AC_GET_EVENT_05, so both names send the first event page.
     */
    public static final String UDP_AC_GET_DEVICEEVENT = "010324000032";
    //备用电源电量设置
    public static final String UDP_AC_BATTERY_TYPE1 = "UDP_AC_BATTERY_TYPE1";
    /**
     * Reads 0x0B (11) units from 334A up to 3354. Every BATTERYPARAM and DEPTHPARAM write below
     * lies inside that span except UDP_AC_WRITE_BATTERYPARAM5; for example, 3351 + 4 = 3355 marks
     * the end of BATTERYPARAM4.
     */
    public static final String UDP_AC_GET_BATTERY_TYPE1 = "0103334A000B";
    public static final String UDP_AC_BATTERY_TYPE1_EXPERT = "UDP_AC_BATTERY_TYPE1_EXPERT";
    public static final String UDP_AC_BATTERY_TYPE2 = "UDP_AC_BATTERY_TYPE2";
    /**
     * Reads four units from 3371, covering UDP_AC_WRITE_USERMODE at 3371 and
     * UDP_AC_WRITE_BATTERYPARAM5 at 3373, two units each.
     */
    public static final String UDP_AC_GET_BATTERY_TYPE2 = "010333710004";
    //设置电池类型
    public static final String UDP_AC_WRITE_BATTERY1 = "UDP_AC_WRITE_BATTERY1";
    public static final String UDP_AC_WRITE_BATTERY2 = "UDP_AC_WRITE_BATTERY2";
    public static final String UDP_AC_WRITE_BATTERY3 = "UDP_AC_WRITE_BATTERY3";
    public static final String UDP_AC_WRITE_BATTERY4 = "UDP_AC_WRITE_BATTERY4";
    public static final String UDP_AC_WRITE_BATTERY4_CURRLIMIT = "UDP_AC_WRITE_BATTERY4_CURRLIMIT";
    public static final String UDP_AC_WRITE_BATTERY4_FLOATVLOT = "UDP_AC_WRITE_BATTERY4_FLOATVLOT";
    public static final String UDP_AC_WRITE_BATTERY5 = "UDP_AC_WRITE_BATTERY5";
    public static final String UDP_AC_WRITE_BATTERY_DEPTH = "UDP_AC_WRITE_BATTERY_DEPTH";
    //电池DoD
    public static final String UDP_AC_WRITE_BATTERY_DEPTHPARAM = "01103350000102";
    //设置电池参数
    public static final String UDP_AC_SET_BATTERY = "UDP_AC_SET_BATTERY";
    /**
     * Same string as UDP_AC_WRITE_BATTERYPARAM1, and the same two units from 334A that
     * UDP_AC_SEND_READ_BATTERY reads.
     */
    public static final String UDP_AC_SEND_SET_BATTERY = "0110334A000204";
    public static final String UDP_AC_WRITE_BATTERYPARAM1 = "0110334A000204";
    public static final String UDP_AC_WRITE_BATTERYPARAM2 = "0110334D000102";
    public static final String UDP_AC_WRITE_BATTERYPARAM3 = "0110334F000102";
    public static final String UDP_AC_WRITE_BATTERYPARAM4 = "01103351000408";
    /**
     * The current-limit and float-voltage writes are sub-spans of BATTERYPARAM4's four units from
     * 3351: float voltage is the first unit, and the current limit is the last two, starting at
     * 3353.
     */
    public static final String UDP_AC_WRITE_BATTERYPARAM4_CURRLIMIT = "01103353000204";
    public static final String UDP_AC_WRITE_BATTERYPARAM4_FLOATVOLT = "01103351000102";
    public static final String UDP_AC_WRITE_BATTERYPARAM5 = "01103373000204";

    public static final String UDP_AC_READ_BATTERY = "UDP_AC_READ_BATTERY";
    public static final String UDP_AC_SEND_READ_BATTERY = "0103334A0002";

    public static final String UDP_AC_READ_USER_EPS = "UDP_AC_READ_USER_EPS";
    /**
     * Reads the same two units from 3371 that UDP_AC_WRITE_USERMODE writes.
     */
    public static final String UDP_AC_GET_USER_EPS = "010333710002";

    //设置安规
    public static final String UDP_AC_SEND_SET_SAFETY = "01103308000102";

    public static final String UDP_AC_FEATURE_POWER = "UDP_AC_FEATURE_POWER";
    /**
     * Reads 0x0E (14) units from 3311 through 331E. FEATUREPARAM2 at 3311, FEATUREPARAM3 at 331A
     * (two units) and the power-factor write at 331C (three units, ending at 331E) all lie inside
     * it.
     */
    public static final String UDP_AC_GET_FEATURE_POWER = "01033311000E";

    public static final String UDP_AC_FEATUREPARAM = "UDP_AC_FEATUREPARAM";
    /**
     * Reads the single unit at 3309 that UDP_AC_WRITE_FEATUREPARAM1 writes.
     */
    public static final String UDP_AC_GET_FEATUREPARAM = "010333090001";
    public static final String UDP_AC_WRITE_FEATURE1 = "UDP_AC_WRITE_FEATURE1";
    public static final String UDP_AC_WRITE_FEATURE2 = "UDP_AC_WRITE_FEATURE2";
    public static final String UDP_AC_WRITE_FEATURE3 = "UDP_AC_WRITE_FEATURE3";
    public static final String UDP_AC_WRITE_FEATUREPARAM1 = "01103309000102";//梯度功率
    public static final String UDP_AC_WRITE_FEATUREPARAM2 = "01103311000102";//并网功率
    public static final String UDP_AC_WRITE_FEATUREPARAM3 = "0110331A000204";//单项功率

    //设置功率因子
    public static final String UDP_AC_WRITE_PF = "UDP_AC_WRITE_PF";
    public static final String UDP_AC_WRITE_PFPARAM = "0110331C000306";

    //运行状态
    public static final String UDP_AC_GET_ROUTESTATUS = "010381CE0001";
    public static final String UDP_AC_ROUTEINFO1 = "UDP_AC_ROUTEINFO1";
    /**
     * 0x8197 plus 0x1C (28) gives 0x81B3, where UDP_AC_GET_ROUTEPARAM2 begins, so the two reads
     * are contiguous over 48 units.
     */
    public static final String UDP_AC_GET_ROUTEPARAM1 = "01038197001C";
    public static final String UDP_AC_ROUTEINFO2 = "UDP_AC_ROUTEINFO2";
    public static final String UDP_AC_GET_ROUTEPARAM2 = "010381B30014";
    public static final String UDP_AC_ROUTEPARAM3 = "UDP_AC_ROUTEPARAM3";
    public static final String UDP_AC_GET_ROUTEPARAM3 = "010381930002";
    public static final String UDP_AC_READ_ROUTESTATUS = "UDP_AC_READ_ROUTESTATUS";

    public static final String UDP_AC_WRITE_USER = "UDP_AC_WRITE_USER";
    public static final String UDP_AC_WRITE_USERMODE = "01103371000204";
    public static final String UDP_AC_WRITE_ROUTECONNECT_ALL = "UDP_AC_WRITE_ROUTECONNECT_ALL";
    /**
     * Both route writes start at 8197. The DHCP one covers 0x29 (41) units with byte count 0x52 =
     * 82. The other covers 0x1C (28) units, matching UDP_AC_GET_ROUTEPARAM1, with byte count 0x38
     * = 56.
     */
    public static final String UDP_AC_SEND_ROUTEWITHDHCP_ALL = "01108197002952";
    public static final String UDP_AC_WRITE_ROUTECONNECT_NODHCP = "UDP_AC_WRITE_ROUTECONNECT_NODHCP";
    public static final String UDP_AC_SEND_ROUTECONNECT_NODHCP = "01108197001C38";

    //清除历史数据
    public static final String UDP_AC_SET_CLEAR_HISTORY = "UDP_AC_SET_CLEAR_HISTORY";
    /**
     * Sets the single unit at 8015 to 0001.
     */
    public static final String UDP_AC_CLEAR_HISTORY = "011080150001020001";

    //读取行为参数
    public static final String UDP_AC_MODE_PARAM = "UDP_AC_MODE_PARAM";
    /**
     * Reads the same 0x1D (29) units from 3604 that UDP_AC_WRITE_MODEPARAM writes.
     */
    public static final String UDP_AC_GET_MODE_PARAM = "01033604001D";

    //保护参数供用户配置
    public static final String UDP_AC_WRITE_PROTECT_4ENDUSER = "UDP_AC_WRITE_PROTECT_4ENDUSER";
    /**
     * Writes only the first five units from 3324, with byte count 0x0A = 10; this is a prefix of
     * UDP_AC_WRITE_PROTECTPARAM1's nine.
     */
    public static final String UDP_AC_WRITE_PROTECT_PARAM_4ENDUSER = "0110332400050A";


}
