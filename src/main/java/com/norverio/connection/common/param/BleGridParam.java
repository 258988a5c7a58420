package com.norverio.connection.common.param;

/**
 * 本地连接命令码
 */
public class BleGridParam {

    /**
     * The int codes 1..48 are all in use with no gap, plus 100 for login. Each code must stay
     * distinct, so a new one needs 49 or above, but not 100.
     */
    public static final int readBasic_device = 1;// 读基本信息
    public static final int readBasic_module = 44;// 读基本信息 0x2C
    public static final int readRealtimeData = 2;// 读实时数据
    public static final int readErrordata = 3;// 读错误数据
    public static final int readErrorTime = 4;// 读错误时间
    public static final int readDeviceType = 38;// 机型信息
    public static final int readErrordataCount = 39;// 错误次數
    public static final int readCurrentMonthPower = 40;// 本月发电量
    public static final int readCurrentYearPower = 41;// 本年发电量
    public static final int readTotalYearPower = 42;// 全部发电量
    public static final int writeClearOverloadFault = 43;//清除过载故障
    public static final int readFEARTURE_FUNMASK_KEY = 45;//读取功能字
    public static final int writeFEARTURE_FUNMASK = 46;//保存功能字
    public static final int readREACTIVE_MODE_TYPE = 47;//读取无功模式
    public static final int writeREACTIVE_MODE_TYPE = 48;//保存无功模式

    public static final int readExpertMode = 23;// 读取专家模式

    public static final int readInverterTime = 7;// 逆变时间
    public static final int readSafetyType = 8;// 安规类型
    public static final int readSafetyTypeCheck = 14;// 读取安规比较结果
    public static final int readRS485 = 9;// 读取485地址
    public static final int readIPPort = 11;// 读取ip port

    //写功能
    public static final int write10minToGridFreqLow = 27;// 10分钟电网频率
    public static final int writeGridVoltHigh2To5 = 28;//电网高压2
    public static final int writeGridVoltLowTripTimeTo5 = 29;//电网低压跳闸时间2
    public static final int writeGridFreqHighTripTime2To5 = 30;// 电网频率跳闸时间
    public static final int writeFunMask = 31;// 功能字设置
    public static final int writeMppt = 32;// Mppt设置

    public static final int writeDCIMaxGFCIMax = 33;//DCIMax_GFCIMax
    public static final int writeStartShutDownVolt = 34;//电网启动来电电压上限
    public static final int writeReConnErrClrTime = 35;//再次连接错误清除时间
    public static final int writePowerAdjCoff4 = 36;// 功率调节系数4
    public static final int writePowerLimitedTo3 = 37;// 功率限制3
    public static final int writeISO = 26;// 写ISO
    public static final int writeBusVoltHigh = 25;//母线电压上限
    public static final int writeGridParameters = 24;//写电网参数

    public static final int receive_all = 16;// 直接返回数据

    public static final int writeInvertReset = 22;//逆变复位重启

    public static final int whiteEquipmentMaintain = 6;// 设备维护


    public static final int whitePf = 10;// 写PF
    public static final int white485 = 13;// 写485
    public static final int whiteTime = 12;// 写时间
    public static final int whiteExpertMode = 5;// 写专家
    public static final int readOnOfOff = 20;//读取开关机
    public static final int whiteOnOfOff = 21;//写入开关机
    public static final int whiteSafeType = 15;// 写安规
    public static final int whiteIP = 17;// 写IP
    public static final int whitePvMode = 19;//写PV模式
    public static final int factoryReset = 18;//恢复出厂

    public static final int login_authenticated = 100; //登录认证
    public static final String password_ac = "313233343536";//密码

    // READ
    public static final String read_infomation_device = "01038F00001E";    //设备基本信息  30
    /**
     * This starts at 0x8F1E, right after the 30 registers 0x8F00..0x8F1D of
     * read_infomation_device.
     */
    public static final String read_infomation_moudle = "01038F1E0020";     //模块基本信息  32
    public static final String read_device_type = "01038F00000D";          //设备型号 13
    public static final String read_Error_count = "010301360001";          //错误次数 01
    /**
     * This holds only slave, function and start register 0x0B00; the 4-digit count is not part of
     * this value.
     */
    public static final String read_hErrorTime = "01030B00";                //错误时间
    public static final String read_current_month_power = "01030A00001F";  //本月发电量 31
    public static final String read_current_year_power = "01030A5D0018";   //本年发电量 24
    public static final String read_on_off = "010310370001";               //ON OFF
    /**
     * This reads 0x47 = 71 registers, 0x1000..0x1046. Most 0x10xx write frames below fall inside
     * this range.
     */
    public static final String read_SettingData = "010310000047";          //基本设置 71
    public static final String read_SafetyType = "010310080001";           //安规 01
    public static final String read_REACTIVE_MODE = "0103101D0001";           //无功模式 01
    public static final String read_realtime_data = "01030100003B";        //实时数据信息 59
    /**
     * This has the same start 0x0100 as read_realtime_data but reads 75 registers instead of 59.
     */
    public static final String read_realtime_data_three = "01030100004B";  //实时数据信息三相 75
    public static final String read_inverter_time = "010301370004";        //逆变器时间
    /**
     * This is the same frame as AC_GET_BAT_NUM in BleAcAs1Param.
     */
    public static final String read_485 = "01038F1D0001";                  //读取485地址 01
    public static final String read_total_year_power = "01030A8D000C ";    //全部发电量 12
    public static final String read_Ip_Port = "01038F3E0011";              //读取Ip Port 17
    public static final String read_FEARTURE_FUNMASK = "010310090001";              //读取功能字
    /**
     * The grid inverter's function word (the same register as read_FEARTURE_FUNMASK), read by the
     * device menu to learn which functions the model has.
     */
    public static final String GET_FUN_KEY = read_FEARTURE_FUNMASK;
    /**
     * The grid inverter's second function word (AFCI enable at bit 8), written at 1016.
     */
    public static final String read_FunMaskB = "010310160001";
    /**
     * Version (thousandths, hex) of the safety certification the inverter holds, the register
     * after the function word; the init screens read it from protocol version 3.000 on.
     */
    public static final String GET_CERTIFIED_VERSION = "0103100A0001";


    //WRITE

    public static final String write_off = "011010370001020000";            //OFF
    public static final String write_on = "011010370001020001";             //ON
    public static final String write_StopTime = "01108017000102";           //停机时间
    public static final String write_inverter_time = "01108020000408";     //设备时间
    public static final String write_CleanPower = "0110801B0001020001";    //清除设备功率
    public static final String write_CleanHistoryRecord = "011080150001020001";    //历史记录
    public static final String write_Cleandata = "0110801C0001020001";          //清除错误数据
    public static final String write_InvertReset = "0110801A0001020000";          //逆变器复位
    public static final String write_SafetyType = "01101008000102";             //设置安规
    /**
     * This is identical to write_FunMask.
     */
    public static final String write_FEARTURE_FUNMASK = "01101009000102";                   //设置功能字
    public static final String write_FunMask = "01101009000102";                   //设置功能字
    public static final String write_REACTIVE_MODE = "0110101D000102";                   //设置无功模式
    public static final String write_grid_parameters = "01101035000204";       //设置基本信息
    public static final String write_ISOLimit = "01101019000102";                 //(ISOLimit)
    /**
     * 61 registers (0x3D) need 0x7A = 122 bytes. The span 0x1009..0x1045 ends just before
     * write_PV_Mode at 0x1046.
     */
    public static final String write_SettingData = "01101009003D7A";              //基本信息  61
    public static final String write_RS485_DATA_ATE = "01108014000102";           //打开485地址
    public static final String write_PV_Mode = "01101046000102";                  //PV 模式
    public static final String write_BusVoltHigh = "0110100D000102";
    public static final String write_DCIMax_GFCIMax = "01101011000204";
    public static final String write_PowerAdjCoff4 = "01101038000102";
    public static final String write_PowerLimitedTo3 = "0110101C000306";
    public static final String write_Mppt = "0110100E000204";
    /**
     * The 22 and 20 in these comments are hex byte counts: 0x22 = 34 bytes for 17 registers, and
     * 0x20 = 32 bytes for 16.
     */
    public static final String write_Ip_Port = "0110802D001122"; //设置IP 和 Port  17  22
    public static final String write_Ip = "0110802D001020"; //设置IP 和 Port  16  20
    public static final String write_ReConn_ErrClrTime = "0110101A000204";
    /**
     * These writes tile 0x1024..0x1034 with 5, 5, 5 and 2 registers, and write_grid_parameters
     * then starts at 0x1035 with no overlap.
     */
    public static final String write_10minToGridFreqLow = "0110102400050A";
    public static final String write_GridVoltHigh2To5 = "0110102900050A";
    public static final String write_GridVoltLowTripTimeTo5 = "0110102E00050A";
    public static final String write_GridFreqHighTripTime2To5 = "01101033000204";
    public static final String write_Start_ShutDownVolt = "01101017000204";

    //4G_APN
    public static final String GET_4G_APN = "0103820000146DBD";
    public static final String GET_4G_APN_KEY = "GET_4G_APN_KEY";
    public static final String SET_4G_APN = "011082000001";
    public static final String SET_4G_APN_KEY1 = "SET_4G_APN_KEY1";
    public static final String SET_4G_APN_KEY2 = "SET_4G_APN_KEY2";
    public static final String SET_4G_APN_KEY3 = "SET_4G_APN_KEY3";
    public static final String SET_4G_APN_KEY4 = "SET_4G_APN_KEY4";

}
