/*
 * Declares only static final constants and no methods or state: short string labels that other
 * code looks values up by, and small integer codes that it compares against. The codes come in
 * groups: permission types, device and gateway models, settings page types, request codes and
 * extra setting types. Several groups reuse the same numbers, so a code only has meaning next to
 * the group it is compared with. Changing any value changes what matches it everywhere it is read.
 */
package com.norverio.connection.utils;

/**
 * Every member is public static final, so values are read directly as LocalConstants.NAME and are
 * fixed at compile time.
 */
public class LocalConstants {

    public static final String appProjectName = "appProjectName";
    //BaseUrl
    public static final String baseUrl = "baseUrl";
    //Token
    public static final String token = "token";

    public static final String userUid = "userUid";
    public static final String remotePermission = "remotePermission";

    public static final String PSW = "PSW";//app的密码

    public static final String MOBILE = "Mobile";//手机号

    /**
     * 权限设置：从本地
     */
    public static final int TYPE_ADMIN_LOCAL = 2;

    /**
     * 权限设置：经销商本地
     */
    public static final int TYPE_DEALERS_LOCAL = 3;

    /**
     * 权限设置：网络账号
     */
    public static final int TYPE_ACCOUNT_NET = 1;

    /**
     * 服务器支持的机型：无
     */
    public static final int NOT_SUPPORT_MACHINE = 0;

    /**
     * 服务器支持的机型：单相
     */
    public static final int SINGLE_PHASE_DEVICE = 1;

    /**
     * 服务器支持的机型：三相
     */
    public static final int THREE_PHASE_DEVICE = 2;

    /**
     * 网关第二代
     */
    public static final int GRID_SECOND_MACHINE = 2;

    /**
     * 服务器支持的机型：其他机型
     */
    public static final int OTHER_DEVICE = 3;

    /**
     * 网关：R5
     */
    public static final int GRID_R5_MACHINE = 3;

    /**
     * 交流耦合
     */
    public static final int AC_COUPING_MACHINE = 4;

    /**
     * 储能机
     */
    public static final int STORE_ENERGY_MACHINE = 5;

    /**
     * 网关：R6
     */
    public static final int GRID_R6_MACHINE = 6;

    /**
     * 网关：c6
     */
    public static final int GRID_C6_MACHINE = 7;

    /**
     * 网关：M2
     */
    public static final int M2_MACHINE = 8;


    /**
     * Unlike the nearby labels, whose values repeat their own names, this one holds a platform
     * name as data.
     */
    public static final String plantform = "Android";

    /**
     * 客户端账号和密码，用于网络请求
     */
    public static final String clientId = "YOUR_CLIENT_ID";
    public static final String SALT_KEY = "YOUR_SALT_KEY";
    public static final String PLANT_UID = "PLANT_UID";
    public static final String MENU_ID = "MENU_ID";

    /**
     * 蓝牙控制页面跳转类型
     */
    public static final String BLE_PAGE_CHANGE = "BLE_PAGE_CHANGE";

    /**
     * 蓝牙配网跳转
     */
    public static final String BLUFI_GOTO_CONFIG_WIFI_TYPE = "BLUFI_GOTO_CONFIG_WIFI_TYPE";

    /**
     * Paired with WIFI below; each is compared by its exact string value.
     */
    public static final String NO_CONNECTION = "NO_CONNECTION";

    /**
     * The value is mixed case, "Wifi", while the field name is upper case, and String.equals is
     * case sensitive, so "WIFI" would not match.
     */
    public static final String WIFI = "Wifi";

    /**
     * Settings page codes run from 0 to 32 with no gaps, and each number matches the prefix of its
     * name, so TYPE12 is 12; code 88 sits apart from that run.
     */
    public static final int TYPE0_Device_information = 0;  //0 Device information
    public static final int TYPE1_Device_maintenance = 1; //1 Device maintenance
    public static final int TYPE2_Initial_Setting = 2; //2 Initial Setting
    public static final int TYPE3_Over_volrage_Derating = 3; //3 Over volrage Derating
    public static final int TYPE4_Battery = 4; //4 Battery
    public static final int TYPE5_Protection_data = 5; //5 Protection data
    public static final int TYPE6_Feature_data = 6; //6 Feature data
    public static final int TYPE7_Power_adjustment = 7; //7 Power adjustment
    public static final int TYPE8_Working_Modes = 8; //8 Working Modes
    public static final int TYPE9_Communication_setting = 9; //9 Communication setting
    public static final int TYPE10_DRM_Setting = 10; //10 DRM Setting
    public static final int TYPE11_Measuring_device = 11; //11 Measuring device
    public static final int TYPE12_Export_limitation_setting = 12; //12 Export limitation setting
    public static final int TYPE13_Self_test = 13; //13 Self test
    public static final int TYPE14_v_watt_v_var = 14; //14 v-watt/v-var
    public static final int TYPE15_combined_setting = 15; //15 combined setting
    public static final int TYPE16_SMART_LOAD = 16; //16 SMART_LOAD
    public static final int TYPE17_P_Q_RESPONSE = 17; //17 P_Q_RESPONSE
    public static final int TYPE18_DOD_SETTING = 18; //18 DOD_SETTING
    public static final int TYPE19_MPPT_GLOBAL_SCAN = 19; //19 MPPT_GLOBAL_SCAN
    public static final int TYPE20_RCR_SETTING = 20; //20 RCR_SETTING
    public static final int TYPE21_AFCI_SETTING = 21; //21 AFCI_SETTING
    /**
     * From 22 onward the codes have no trailing comments, but they follow the same rule that the
     * number in the name equals the value.
     */
    public static final int TYPE22_PARALLEL_AND_METER_SETTING = 22;
    public static final int TYPE23_PARAM_SETTINGS = 23;
    public static final int TYPE24_G100_SETTING = 24;
    public static final int TYPE25_PILES_SETTING = 25;
    public static final int TYPE26_GFCI_CHECK_SETTING = 26;
    public static final int TYPE27_DIESEL_GENERATOR = 27;
    public static final int TYPE28_AC_COUPLE_FUN = 28;
    public static final int TYPE29_US_PARALLEL_ID_SETTING = 29;
    public static final int TYPE30_MAINTAIN_CYCLE_SETTING = 30;
    public static final int TYPE31_METER_WIRING_CHECK = 31;
    public static final int TYPE32_CHECKING_SETTING = 32;
    /**
     * At 88 this code stays clear of the 0 to 32 page run, so it never takes the same branch as a
     * real page.
     */
    public static final int TYPE88_test = 88; //test

    /**
     * 1 is the only mode value declared next to the mode_set_in label.
     */
    public static final int MODE_SET_NORMAL_IN = 1;
    public static final String mode_set_in = "mode_set_in";

    public static final String CloudDeviceEmsSn = "CloudDeviceEmsSn";
    public static final String CloudDeviceSn = "CloudDeviceSn";
    public static final String CloudDeviceType = "CloudDeviceType";
    public static final String CHECK_DEVICE = "CHECK_DEVICE";

    /**
     * Matches the standard HTTP Authorization header field name.
     */
    public static final String KEY_AUTHORIZATION = "Authorization";


    /**
     * Android returns this code to the result callback, so 1 and 2 must stay distinct for the
     * callback to tell the location request from the Bluetooth enable request.
     */
    public static final int ACCESS_COARSE_LOCATION = 1;  // 定位权限请求码
    public static final int ACTION_REQUEST_ENABLE = 2;  // 蓝牙开关请求码


    public static final String IS_EMANAGER = "is_emanager";
    public static final String VALUE = "VALUE";
    /**
     * The value is lower case "name", while VALUE just above is upper case, so keys must be
     * written exactly as given here.
     */
    public static final String NAME = "name";
    public static final String PSW_CLS = "YOUR_CLS_PASSWORD";
    public static final String OFF_GRID_SETTING = "off_grid_setting";

    public static final String PARALLEL_BATCH_SETTING = "isParallelBatchSetting";
    public static final String WorkDays = "BleWorkDays";

    /**
     * These two runs, 10001 to 10002 and 5001 to 5007, do not overlap each other or the 0 to 32
     * page codes, so all three groups can share one int without clashing.
     */
    public static final int TYPE_FUN_MASK = 10001;
    public static final int TYPE_SAFETY_MODE = 10002;
    public static final int TYPE_CLS_SETTING = 5001;
    public static final int TYPE_ETHERNET_SETTING = 5002;
    public static final int TYPE_IP_SETTING = 5003;
    public static final int TYPE_MODULE_PASSWORD = 5004;
    public static final int TYPE_APN_SETTING = 5005;
    public static final int TYPE_UPLOAD_SETTING = 5006;
    public static final int TYPE_SYSTEM_COMMUNICATION = 5007;


    public static final String PSW_EXPORT_LIMITATION = "YOUR_EXPORT_LIMITATION_PASSWORD";


    public static final String gotoScanType = "gotoScanType";


}
