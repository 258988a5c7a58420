/*
 * Holds the string constants used to tag and build requests sent to an inverter over the local
 * Wi-Fi/BLE link. There are two kinds. Keys whose value repeats their own name tell one request or
 * reply from another. Hex strings are Modbus request headers: unit 01, then function 03 (read
 * holding registers) or 10 (write multiple registers), then a four-digit start register and a
 * four-digit register count. Write headers add a byte count equal to twice the register count;
 * some also carry the value, and the rest need the data appended. Many read and write headers
 * address the same register block, so a read/write pair must change together.
 */
package com.norverio.localconnection.common.param;

/**
 * All members are public static final with no instance state; every member is a String except the
 * event page array, whose reference is fixed but whose slots hold the same page headers declared
 * above it.
 */
public class WifiStoreParam {
    public static final String BASIC_INFO = "BASIC_INFO";
    public static final String UDP_STORE_WRITE_USER = "UDP_STORE_WRITE_USER";
    public static final String UDP_STORE_INVERTER_CURRPOWER ="UDP_STORE_INVERTER_CURRPOWER" ;
    public static final String UDP_STORE_INVERTER_GENERATIONDATA = "UDP_STORE_INVERTER_GENERATIONDATA";
    public static final String UDP_STORE_INVERTER_PV_YEAR = "UDP_STORE_INVERTER_PV_YEAR";
    public static final String UDP_STORE_INVERTER_PV_MONTH = "UDP_STORE_INVERTER_PV_MONTH";
    public static final String UDP_STORE_INVERTER_PV_TOTAL = "UDP_STORE_INVERTER_PV_TOTAL";
    public static final String UDP_STORE_RUNTIME_INFO = "UDP_STORE_RUNTIME_INFO";
    public static final String UDP_STORE_MODE_PARAM = "UDP_STORE_MODE_PARAM";
    public static final String UDP_STORE_WRITE_MODESET = "UDP_STORE_WRITE_MODESET";
    public static final String UDP_STORE_FEATUREPARAM = "UDP_STORE_FEATUREPARAM";
    public static final String UDP_STORE_WRITE_FEATURE1 ="UDP_STORE_WRITE_FEATURE1" ;
    public static final String UDP_STORE_WRITE_FEATURE2 ="UDP_STORE_WRITE_FEATURE2" ;
    public static final String UDP_STORE_WRITE_FEATURE3 ="UDP_STORE_WRITE_FEATURE3" ;
    public static final String UDP_STORE_WRITE_WIFI ="UDP_STORE_WRITE_WIFI" ;
    public static final String UDP_STORE_GET_WIFI ="UDP_STORE_GET_WIFI" ;
    /**
     * Writes 0x001B = 27 registers from 0x8178 with byte count 0x36 = 54 = 27 × 2, so 54 data
     * bytes must follow; the read on the next line fetches 0x1F = 31 registers from the same
     * start, four more than this write sets.
     */
    public static final String UDP_STORE_WRITE_WIFIPARAM = "01108178001B36";//wifi写参数
    public static final String UDP_STORE_GET_WIFIPARAM = "01038178001F";//wifi读参数

    /**
     * Reads 0x0A = 10 registers from 0x8F28; UDP_STORE_GET_DEVICEINFO03 starts at the same
     * register but reads 0x16 = 22, so the two overlap in their first 10 registers.
     */
    public static final String UDP_STORE_GET_SN_MOD = "01038f28000A";//wifi读sn+wifi名称
    public static final String UDP_STORE_READ_SN_MOD = "UDP_STORE_READ_SN_MOD";//wifi名称
    public static final String UDP_STORE_DEVICEINF01_BASE = "UDP_STORE_DEVICEINF01_BASE";//WIFI信息
    public static final String UDP_STORE_DEVICEINF02_BASE = "UDP_STORE_DEVICEINF02_BASE";//WIFI信息
    /**
     * Reads 0x1C = 28 registers from 0x3219, covering 0x3219 through 0x3234; the protect write
     * headers at 0x3219 and 0x3224, including the end-user one, all fall inside this block.
     */
    public static final String UDP_STORE_GET_PROTECT ="01033219001C" ;
    public static final String UDP_STORE_PROTECT = "UDP_STORE_PROTECT";//new protect param
    public static final String UDP_STORE_WRITE_PROTECT1 ="UDP_STORE_WRITE_PROTECT1" ;
    public static final String UDP_STORE_WRITE_PROTECT2 ="UDP_STORE_WRITE_PROTECT2" ;
    public static final String UDP_STORE_WRITE_USERMODE = "01103371000204";
    public static final String UDP_STORE_WRITE_BATTERYPARAM1 = "0110334A000204";
    public static final String UDP_STORE_WRITE_BATTERYPARAM2 = "0110334D000102";
    public static final String UDP_STORE_WRITE_BATTERYPARAM3 = "0110334F000102";
    public static final String UDP_STORE_WRITE_BATTERYPARAM4 = "01103351000408";
    public static final String UDP_STORE_WRITE_BATTERYPARAM5 = "01103373000204";
    /**
     * These two write parts of the four-register block UDP_STORE_WRITE_BATTERYPARAM4 writes: one
     * register at 0x3351 (2 bytes) and two at 0x3353 (4 bytes), so either part can change without
     * sending all eight data bytes.
     */
    public static final String UDP_STORE_WRITE_BATTERYPARAM4_FLOATVOLT = "01103351000102";
    public static final String UDP_STORE_WRITE_BATTERYPARAM4_CURRLIMIT = "01103353000204";
    public static final String UDP_STORE_WRITE_PROTECTPARAM1 = "01103219000102";
    /**
     * 0x11 = 17 registers from 0x3224 end at 0x3234, the last register UDP_STORE_GET_PROTECT
     * reads; the header expects 0x22 = 34 data bytes.
     */
    public static final String UDP_STORE_WRITE_PROTECTPARAM2 = "01103224001122";
    /**
     * Setting 1 writes 6 registers at 0x324A and setting 2 writes 6 at 0x3250 = 0x324A + 6, so
     * together they cover the 12 registers UDP_STORE_GET_BATTERY_SETTING reads.
     */
    public static final String UDP_STORE_SEND_WRITE_BATTERY_SETTING1 = "0110324A00060C";//初级用户设置将
    public static final String UDP_STORE_SEND_WRITE_BATTERY_SETTING2 = "0110325000060C";//高级用户设置将
    public static final String UDP_STORE_GET_READ_WORKING_MODE = "010321050001";
    public static final String UDP_STORE_READ_WORKING_MODE = "UDP_STORE_READ_WORKING_MODE";//查询工作模式
    public static final String UDP_STORE_GET_SAFETY = "010332080001";
    public static final String UDP_STORE_WRITE_PROTECT_4ENDUSER = "UDP_STORE_WRITE_PROTECT_4ENDUSER";//new protect param
    /**
     * Writes 5 registers (10 bytes) from 0x3224, the first five of the block
     * UDP_STORE_WRITE_PROTECTPARAM2 writes.
     */
    public static final String UDP_STORE_WRITE_PROTECT_PARAM_4ENDUSER = "0110332400050A";
    public static final String UDP_STORE_SEND_GET_SERVERINFO = "010381160011";//读取服务器信息
    public static final String UDP_STORE_GET_SERVERINFO = "UDP_STORE_GET_SERVERINFO";
    public static final String UDP_STORE_SEND_WRITE_SERVERINFO_BLE_IP = "0110802D0001";//上传服务器信息
    public static final String UDP_STORE_SEND_WRITE_SERVERINFO_BLE_PORT = "0110803D000102";//上传服务器信息
    public static final String UDP_STORE_SEND_GET_SERVERINFO_BLE = "01038F3E0011";//读取无连接ble服务器信息
    public static final String UDP_STORE_GET_SERVERINFO_DIAGNOSIS  = "UDP_STORE_GET_SERVERINFO_DIAGNOSIS";//诊断工具读取无连接ble服务器信息
    /**
     * Write header for the same 17-register block at 0x8116 that UDP_STORE_SEND_GET_SERVERINFO
     * reads, expecting 0x22 = 34 bytes.
     */
    public static final String UDP_STORE_SEND_WRITE_SERVERINFO = "01108116001122";//上传服务器信息
    public static final String UDP_STORE_WRITE_SERVERINFO = "UDP_STORE_WRITE_SERVERINFO";
    public static final String UDP_STORE_WRITE_SERVERINFO1 =  "UDP_STORE_WRITE_SERVERINFO1" ;
    public static final String UDP_STORE_WRITE_SERVERINFO2 = "UDP_STORE_WRITE_SERVERINFO2" ;
    public static final String UDP_STORE_WRITE_SERVERINFO3 = "UDP_STORE_WRITE_SERVERINFO3" ;
    public static final String UDP_STORE_WRITE_ROUTECONNECT_ALL = "UDP_STORE_WRITE_ROUTECONNECT_ALL" ;
    public static final String UDP_STORE_WRITE_ROUTECONNECT_NODHCP = "UDP_STORE_WRITE_ROUTECONNECT_NODHCP";
    public static final String UDP_STORE_ROUTEINFO1 = "UDP_STORE_ROUTEINFO1";
    public static final String UDP_STORE_ROUTEINFO2 = "UDP_STORE_ROUTEINFO2";
    /**
     * Both route writes start at 0x8197: the no-DHCP variant sets 0x1C = 28 registers (0x38 = 56
     * bytes) and the full one sets 0x29 = 41 registers (0x52 = 82 bytes), so the full write also
     * covers the 13 registers after the first 28.
     */
    public static final String UDP_STORE_SEND_ROUTECONNECT_NODHCP = "01108197001C38";//上传路由器备份信息
    public static final String UDP_STORE_SEND_ROUTEWITHDHCP_ALL = "01108197002952";//上传路由器备份信息
    /**
     * The two route reads are contiguous: 0x8197 + 0x1C = 0x81B3, where the second read begins, so
     * reading both in turn returns 28 + 20 = 48 registers in order.
     */
    public static final String UDP_STORE_GET_ROUTEPARAM1 = "01038197001C";//读取路由器备份信息
    public static final String UDP_STORE_GET_ROUTEPARAM2 = "010381B30014";
    public static final String UDP_STORE_WRITE_PF = "UDP_STORE_WRITE_PF";
    public static final String UDP_STORE_WRITE_PFPARAM = "0110321C000306";
    public static final String UDP_STORE_POWER_ADJUST = "UDP_STORE_POWER_ADJUST";
    /**
     * These one-shot commands are complete frames: one register, two bytes, value 0x0001, so
     * nothing is appended. Restart at 0x801A and clear-history at 0x8015 are built the same way.
     */
    public static final String UDP_STORE_SEND_CLEARPOWER = "0110801B0001020001";//清除日期/月/年/总发电量、有功电页更新到0
    public static final String UDP_STORE_SEND_CLEARDATA = "0110801C0001020001";//清除历史
    public static final String UPD_STORE_DEVICETIME = "UPD_STORE_DEVICETIME";//ble/wifi展示逆变器的时间
    /**
     * Writes 4 registers (8 bytes) at 0x8020, while UPD_STORE_GET_DEVICETIME reads 4 registers
     * from 0x2100, so the time is read from a different block than the one it is written to.
     */
    public static final String UDP_STORE_SEND_DEVICETIME = "01108020000408";//ble/wifi下方同步处理器时间给逆变器
    public static final String UDP_STORE_WRITE_BATTERY_DEPTHPARAM = "01103350000102";
    public static final String UDP_STORE_SEND_SAFETY = "UDP_STORE_SEND_SAFETY";
    public static final String UDP_STORE_SET_USER_MODE = "01103247000102";
    public static final String UDP_STORE_SET_MODE_SET = "01103602001B36";
    public static final String UDP_STORE_SET_OUTTIME = "UDP_STORE_SET_OUTTIME";
    public static final String UDP_STORE_SEND_SET_USER_MODE = "UDP_STORE_SEND_SET_USER_MODE";
    public static final String UDP_STORE_SEND_SET_MODE_SET = "UDP_STORE_SEND_SET_MODE_SET";
    public static final String UDP_STORE_SEND_SET_OUTTIME = "011081E2000102";
    /**
     * Writes one register at 0x3208, the same register UDP_STORE_GET_SAFETY reads.
     */
    public static final String UDP_STORE_SEND_SET_SAFETY = "01103208000102";
    public static final String UDP_STORE_GET_USER_MODE = "010332470001";
    public static final String UDP_STORE_READ_USER_MODE = "UDP_STORE_READ_USER_MODE";
    public static final String UDP_STORE_GET_MODE_PARAM = "01033600001D";
    public static final String UDP_STORE_READ_OUTTIME = "UDP_STORE_READ_OUTTIME";
    public static final String UDP_STORE_SEND_READ_OUTTIME = "010381E20001";
    public static final String UDP_STORE_SAFETY_TYPE = "UDP_STORE_SAFETY_TYPE";
    /**
     * Reads 2 registers from 0x3371, the same two that UDP_STORE_WRITE_USERMODE writes and the
     * first two of the four UDP_STORE_GET_BATTERY_TYPE2 reads.
     */
    public static final String UDP_STORE_GET_USER_EPS = "010333710002";//ble/wifi读eps开关
    public static final String UDP_STORE_READ_USER_EPS = "UDP_STORE_READ_USER_EPS";//ble/wifi读eps开关
    /**
     * Reads 0x0B = 11 registers from 0x334A, through 0x3354, spanning the battery write headers at
     * 0x334A, 0x334D, 0x334F, 0x3350, 0x3351 and 0x3353.
     */
    public static final String UDP_STORE_GET_BATTERY_TYPE1 = "0103334A000B";
    public static final String UDP_STORE_GET_BATTERY_TYPE2 = "010333710004";
    public static final String UDP_STORE_BATTERY_TYPE1 = "UDP_STORE_BATTERY_TYPE1";
    public static final String UDP_STORE_BATTERY_TYPE1_EXPERT = "UDP_STORE_BATTERY_TYPE1_EXPERT";
    public static final String UDP_STORE_BATTERY_TYPE2 = "UDP_STORE_BATTERY_TYPE2";
    /**
     * Event pages step by 0x32 = 50 registers and each reads 50: page 1 starts at 0x2400, page 2
     * at 0x2432, and page 20 at 0x2400 + 19 × 0x32 = 0x27B6.
     */
    public static final String UDP_STORE_GET_EVENT_05 = "010324000032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_10 = "010324320032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_15 = "010324640032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_20 = "010324960032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_25 = "010324C80032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_30 = "010324FA0032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_35 = "0103252C0032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_40 = "0103255E0032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_45 = "010325900032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_50 = "010325C20032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_55 = "010325F40032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_60 = "010326260032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_65 = "010326580032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_70 = "0103268A0032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_75 = "010326BC0032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_80 = "010326EE0032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_85 = "010327200032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_90 = "010327520032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_95 = "010327840032";//有多少页get多少数据
    public static final String UDP_STORE_GET_EVENT_100 = "010327B60032";//有多少页get多少数据

    /**
     * Indexed by page number: slot 0 is the empty string so that entry n is page n for n from 1 to
     * 20; the array has 21 entries, and any index outside 0..20 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String UDP_STORE_GET_EVENT_ARRAYs [] = new String [] {
            "",UDP_STORE_GET_EVENT_05,UDP_STORE_GET_EVENT_10,UDP_STORE_GET_EVENT_15,UDP_STORE_GET_EVENT_20,
            UDP_STORE_GET_EVENT_25,UDP_STORE_GET_EVENT_30,UDP_STORE_GET_EVENT_35,UDP_STORE_GET_EVENT_40,
            UDP_STORE_GET_EVENT_45,UDP_STORE_GET_EVENT_50,UDP_STORE_GET_EVENT_55,UDP_STORE_GET_EVENT_60,
            UDP_STORE_GET_EVENT_65,UDP_STORE_GET_EVENT_70,UDP_STORE_GET_EVENT_75,UDP_STORE_GET_EVENT_80,
            UDP_STORE_GET_EVENT_85,UDP_STORE_GET_EVENT_90,UDP_STORE_GET_EVENT_95,UDP_STORE_GET_EVENT_100
    };

    public static final String UDP_STORE_GET_DEVICERUNNING = "0103222A000D";
    public static final String UDP_STORE_DEVICE_RUNNING ="UDP_STORE_DEVICE_RUNNING" ;
    public static final String UDP_STORE_GET_DEVICESTATUS = "010322050017";
    public static final String UDP_STORE_DEVICE_STATUS = "UDP_STORE_DEVICE_STATUS";
    /**
     * Same frame as UDP_STORE_GET_EVENT_05, so this read fetches the first event page.
     */
    public static final String UDP_STORE_GET_DEVICEEVENT = "010324000032";
    public static final String UDP_STORE_DEVICE_EVENT = "UDP_STORE_DEVICE_EVENT";



    public static final String UDP_STORE_EVENT_WITH_PAGE = "UDP_STORE_EVENT_WITH_PAGE";

    public static final String UDP_STORE_FEATURE_POWER = "UDP_STORE_FEATURE_POWER";
    public static final String UDP_STORE_GET_FEATURE_POWER = "01033211000B";


    /**
     * Starts at 0x210C like UDP_GET_STORE_RUNTIME_INFO but reads 0x33 = 51 registers instead of
     * 0x2B = 43, so its reply holds those 43 plus 8 more.
     */
    public static final String UDP_STORE_GET_D_M_Y_T_POWERDATA = "0103210C0033";
    public static final String UDP_STORE_D_M_Y_T_POWERDATA = "UDP_STORE_D_M_Y_T_POWERDATA";
    public static final String UDP_STORE_GET_FEATUREPARAM = "010332090001";
    public static final String UPD_STORE_GET_DEVICETIME = "010321000004";

    /**
     * The three feature writes set one register at 0x3209 (read by UDP_STORE_GET_FEATUREPARAM),
     * two at 0x3211 and two at 0x321A; the last two lie inside the 11 registers from 0x3211 that
     * UDP_STORE_GET_FEATURE_POWER reads.
     */
    public static final String UDP_STORE_WRITE_FEATUREPARAM1 = "01103209000102";
    public static final String UDP_STORE_WRITE_FEATUREPARAM2 = "01103211000204";
    public static final String UDP_STORE_WRITE_FEATUREPARAM3 = "0110321A000204";

    /**
     * Writes 0x1D = 29 registers from 0x3604 (0x3A = 58 bytes), while UDP_STORE_GET_MODE_PARAM
     * reads 29 from 0x3600 and UDP_STORE_SET_MODE_SET writes 27 from 0x3602, so the three blocks
     * are offset from each other.
     */
    public static final String UDP_STORE_WRITE_MODEPARAM = "01103604001D3A";


    public static final String UDP_STORE_INVERTER_RESTART = "UDP_STORE_INVERTER_RESTART";
    public static final String UDP_STORE_SEND_INVERTER_RESTART = "0110801A0001020001";

    public static final String UDP_STORE_WRITE_BATTERY1 = "UDP_STORE_WRITE_BATTERY1";
    public static final String UDP_STORE_WRITE_BATTERY2 = "UDP_STORE_WRITE_BATTERY2";
    public static final String UDP_STORE_WRITE_BATTERY3 = "UDP_STORE_WRITE_BATTERY3";
    public static final String UDP_STORE_WRITE_BATTERY4 = "UDP_STORE_WRITE_BATTERY4";
    public static final String UDP_STORE_WRITE_BATTERY5 = "UDP_STORE_WRITE_BATTERY5";
    public static final String UDP_STORE_WRITE_BATTERY4_FLOATVLOT = "UDP_STORE_WRITE_BATTERY4_FLOATVLOT";
    public static final String UDP_STORE_WRITE_BATTERY4_CURRLIMIT = "UDP_STORE_WRITE_BATTERY4_CURRLIMIT";

    /**
     * Reads the 3 registers at 0x321C that UDP_STORE_WRITE_PFPARAM writes with 6 bytes.
     */
    public static final String UDP_GET_STORE_POWER_ADJUST = "0103321C0003";//无功校核

    public static final String UDP_GET_STORE_RUNTIME_INFO = "0103210C002B";
    public static final String UDP_GET_STORE_INVERTER_GENERATIONDATA = "01032A4C0032";
    public static final String UDP_GET_STORE_INVERTER_PV_YEAR = "01032A1C0018";
    public static final String UDP_GET_STORE_INVERTER_PV_MONTH = "010329BF001F";
    /**
     * Same start 0x2A4C as the generation-data read, but only 0x0C = 12 registers instead of 0x32
     * = 50.
     */
    public static final String UDP_GET_STORE_INVERTER_PV_TOTAL = "01032A4C000C";
    public static final String UDP_GET_STORE_INVERTER_CURRPOWER = "010322810001";//通过modbus发送查询

    public static final String UDP_STORE_RUNTIME_PV_STRCURR_INFO = "UDP_STORE_RUNTIME_PV_STRCURR_INFO";
    public static final String UDP_GET_STORE_RUNTIME_PV_STRCURR_INFO = "010321AA0010";

    public static final String UDP_STORE_CLEARPOWER = "UDP_STORE_CLEARPOWER";//清除发电量
    public static final String UDP_STORE_CLEARDATA = "UDP_STORE_CLEARDATA";

    public static final String UDP_STORE_DEVICEINF01 = "UDP_STORE_DEVICEINF01";
    public static final String UDP_STORE_GET_DEVICEINFO1 = "01038F00000D";

    public static final String UDP_STORE_DEVICEINF02 = "UDP_STORE_DEVICEINF02";
    /**
     * Device info 1 reads 13 registers from 0x8F00 and this reads 16 from 0x8F0D = 0x8F00 + 0x0D,
     * so the two replies are back to back; info 3 starts later, at 0x8F28.
     */
    public static final String UDP_STORE_GET_DEVICEINFO02 = "01038F0D0010";
    public static final String UDP_STORE_DEVICEINF03 = "UDP_STORE_DEVICEINF03";
    public static final String UDP_STORE_GET_DEVICEINFO03 = "01038F280016";

    public static final String UDP_STORE_CLEAR_HISTORY = "011080150001020001";

    public static final String UDP_GRID_RS485 ="UDP_GRID_RS485" ;
    public static final String UDP_GET_GRID_RS485 = "010380140001";


    /**
     * Writes the one register at 0x8014 that UDP_GET_GRID_RS485 reads back.
     */
    public static final String UDP_WRITE_485PORT = "UDP_WRITE_485PORT";
    public static final String UDP_SEND_WRITE_485PORT = "01108014000102";

    public static final String UDP_STORE_LINKTEST_SERVER = "UDP_STORE_LINKTEST_SERVER";

    public static final String UDP_STORE_LINKTEST_GATEWAY = "UDP_STORE_LINKTEST_GATEWAY";

    public static final String UDP_STORE_LINKTEST_LOGIN = "UDP_STORE_LINKTEST_LOGIN";
    public static final String UDP_STORE_SEND_GET_LINKTEST_SERVER = "010381E40001";
    public static final String UDP_STORE_SEND_GET_LINKTEST_GATEWAY = "010381E30001";
    public static final String UDP_STORE_SEND_GET_LINKTEST_LOGIN = "010381E50001";
    public static final String UDP_STORE_READ_LINKTEST_SERVER = "UDP_STORE_READ_LINKTEST_SERVER";

    public static final String UDP_STORE_READ_LINKTEST_GATEWAY = "UDP_STORE_READ_LINKTEST_GATEWAY";

    public static final String UDP_STORE_READ_LINKTEST_LOGIN = "UDP_STORE_READ_LINKTEST_LOGIN";

    /**
     * The server, login and gateway link-test frames all write the one register at 0x81E1, with
     * values 0x0002, 0x0003 and 0x0001; UDP_STORE_SEND_READ_LINKTEST reads that register, and the
     * per-test reads use 0x81E3 to 0x81E5.
     */
    public static final String UDP_STORE_SEND_LINKTEST_SERVER = "011081E10001020002";

    public static final String UDP_STORE_SEND_LINKTEST_LOGIN = "011081E10001020003";

    public static final String UDP_STORE_SEND_LINKTEST_GATEWAY = "011081E10001020001";

    public static final String UDP_STORE_READ_LINKTEST = "UDP_STORE_READ_LINKTEST";
    public static final String UDP_STORE_SEND_READ_LINKTEST = "010381E10001";

    public static final String UDP_GRID_ROUTE = "UDP_GRID_ROUTE";

    public static final String UDP_STORE_WRITE_BATTERY_SETTING1 = "UDP_STORE_WRITE_BATTERY_SETTING1";//初级用户设置将

    public static final String UDP_STORE_WRITE_BATTERY_SETTING2 = "UDP_STORE_WRITE_BATTERY_SETTING2";//高级用户设置将

    public static final String UDP_STORE_WRITE_BATTERY_DEPTH = "UDP_STORE_WRITE_BATTERY_DEPTH";

    public static final String UDP_STORE_SET_BATTERY = "UDP_STORE_SET_BATTERY";//电池读写
    /**
     * Writes and reads back the 2 registers at 0x324A, the first two of the block battery setting
     * 1 writes.
     */
    public static final String UDP_STORE_SEND_SET_BATTERY = "0110324A000204";

    public static final String UDP_STORE_READ_BATTERY = "UDP_STORE_READ_BATTERY";//电池读写
    public static final String UDP_STORE_SEND_READ_BATTERY = "0103324A0002";

    public static final String UDP_STORE_GET_BATTERY_SETTING = "0103324A000C";//读电池参数

    public static final String UDP_STORE_BATTERY_SETTING = "UDP_STORE_BATTERY_SETTING";//读电池参数
    public static final String UDP_STORE_GET_ROUTESTATUS = "010381CE0001";

    public static final String UDP_STORE_READ_ROUTESTATUS = "UDP_STORE_READ_ROUTESTATUS";

    public static final String UDP_STORE_SET_CLEAR_HISTORY = "UDP_STORE_SET_CLEAR_HISTORY";

    /**
     * Its value is the text UDP_STORE_SEND_DEVICETIME, not its own name, so code matching on this
     * key must compare against that text.
     */
    public static final String UDP_STORE_SET_DEVICETIME = "UDP_STORE_SEND_DEVICETIME";

    /**
     * Both buzzer frames write one register at 0x3620 and differ only in the value: 0x0000 for the
     * one named OPEN and 0x0001 for CLOSE.
     */
    public static final String UDP_STORE_BUZZER_OPEN_TEST = "011036200001020000";

    public static final String UDP_STORE_BUZZER_CLOSE_TEST = "011036200001020001";

    public static final String UDP_STORE_BUZZEROPEN = "UDP_STORE_BUZZEROPEN";

    public static final String UDP_STORE_BUZZERCLOSE = "UDP_STORE_BUZZERCLOSE";



    public static final String UDP_DEVICE_TYPE_ALL = "UDP_DEVICE_TYPE_ALL";
    /**
     * Reads only the first register at 0x8F00, the start of the 13-register block
     * UDP_STORE_GET_DEVICEINFO1 reads.
     */
    public static final String UDP_GET_DEVICE_TYPE_ALL = "01038F000001";
}
