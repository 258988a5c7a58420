/*
 * Holds string keys, short numeric ids and address bounds for the EMS and eManager screens, plus
 * checks that pick device families by the prefix of a serial number or cloud model. Each check
 * returns false for null or empty input before testing any prefix. withRcrSetting and
 * withDrmSetting also ask SafeTypeUtil about the safety type. No state is kept, so the methods can
 * be called in any order.
 */
package com.norverio.connection.ems.data;

import android.text.TextUtils;

import com.norverio.connection.utils.SafeTypeUtil;

public class EmsConstants {


    public static final String SPILT = ",";

    public static final String DEVICE_SN = "device_sn";
    public static final String DEVICE_ADDRESS = "device_address";
    public static final String DEVICE_PORT = "device_port";
    /**
     * Lower and upper bounds of the device address range: 1 and 127.
     */
    public static final int DEVICE_ADDRESS_MIN = 1;
    public static final int DEVICE_ADDRESS_MAX = 127;

    public static final String METER_NAME = "meter_name";

    public static final String METER_MODEL = "meter_model";
    public static final String METER_SN = "meter_sn";
    public static final String METER_ADDRESS = "meter_address";
    public static final String IS_INNER_METER = "is_inner_meter";

    /**
     * These ids are strings, not ints, and their values are not in numeric order ("7" comes before
     * "6"), so compare them with equals and not by number.
     */
    public static final String EMS_BASIC_INFO = "1";
    public static final String EMS_NET_WORK_SETTING = "2";
    public static final String EMS_NET_DIAGNOSIS = "3";

    public static final String EMS_CONNECT_DEVICE = "7";
    public static final String EMS_WIRING_MODE = "6";
    public static final String EMS_WIFI_CONFIG = "9";

    public static final String EMS_METER_INFO = "10";


    // 基础信息
    public static final String EMS_BASIC_INFO_KEY = "REMOTE_NLM_DEVICE_INFO";
    public static final String EMS_SAFETY = "REMOTE_NLM_SAFETY_SETTINGS";

    // 策略设置
    public static final String EMS_POLICY_SETTING = "REMOTE_NLM_STRATEGY_SETTINGS";
    public static final String EMS_485_SETTING = "REMOTE_NLM_485_SETTINGS";
    public static final String EMS_DIESEL_GENERATOR = "REMOTE_NLM_DIESEL_SETTINGS";
    public static final String EMS_MORE_SETTING = "REMOTE_NLM_MORE_SETTINGS";

    public static final String EMS_ITALY_SELF_TEST = "REMOTE_NLM_TEST";

    // 系统操作
    public static final String EMS_REBOOT_SYSTEM = "REMOTE_NLM_EMS_RESTART";
    public static final String EMS_RESET_FACTORY = "REMOTE_NLM_RESTORE_SETTINGS";
    public static final String EMS_REBOOT = "REMOTE_NLM_DEVICE_RESTART";
    public static final String EMS_UPGRADE = "REMOTE_NLM_FIRMWARE_UPGRADE";

    public static boolean isEmsModule(String deviceSn) {
        if (TextUtils.isEmpty(deviceSn)) return false;
        // Matches on the serial prefix only, and startsWith is case sensitive, so a serial that
        // starts with an upper-case E does not count.
        return deviceSn.startsWith("eManager");
    }

    public static boolean isEms(String cloudModel) {
        if (TextUtils.isEmpty(cloudModel)) return false;
        // Tests the cloud model, not the serial; any model text that begins with M553 counts,
        // longer codes included.
        return cloudModel.startsWith("M553");
    }

    //eManager 采集盒型号
    public static boolean isEManagerR(String cloudModel) {
        if (TextUtils.isEmpty(cloudModel)) return false;
        // Either of two model prefixes is enough for the device to count.
        return cloudModel.startsWith("M556") || cloudModel.startsWith("M557");
    }

    public static final String E_MANAGER_ANTI_CONTROL = "REMOTE_NLM_ANTI_SETTINGS";

    // 设备信息
    public static final String E_MANAGER_BASIC_INFO = "REMOTE_NLM_DEVICE_INFO_1";
    // 接线方式
    public static final String E_MANAGER_WIRING_MODE = "REMOTE_NLM_WIRING_MODE";
    // 组网设置
    public static final String E_MANAGER_NET_SETTING = "REMOTE_NLM_NETWORK_SETTINGS";
    /**
     * Unlike the keys around it, this is a number string like the EMS ids above, not a REMOTE_NLM
     * key; the same holds for the add, edit, meter and init ids below.
     */
    public static final String E_MANAGER_G100_SETTING = "108";
    // 模块上传周期设置
    public static final String E_MANAGER_MODULE_UPLOAD_INTERVAL_SETTING = "REMOTE_NLM_REPORTCYCLE_SETTING";
    public static final String E_MANAGER_MODULE_SETTING = "REMOTE_NLM_MODULE_SETTING";
    public static final String E_MANAGER_DRY_CONTACT_SETTING = "REMOTE_NLM_DRY_CONTACT_SETTINGS";
    /**
     * Has the same value as EMS_BASIC_INFO_KEY, so code that branches on the key string can't tell
     * these two apart.
     */
    public static final String E_MANAGER_MODULE_INFO = "REMOTE_NLM_DEVICE_INFO";
    // 设备列表
    public static final String E_MANAGER_DEVICE_LIST = "REMOTE_NLM_DEVICE_LIST";
    public static final String E_MANAGER_ADD_DEVICE = "109";
    public static final String E_MANAGER_EDIT_DEVICE = "111";



    public static final String E_MANAGER_MULTI_CONTROL = "REMOTE_NLM_BATCH_SETTINGS";
    // 告警信息
    public static final String E_MANAGER_MODULE_ALARM_INFO = "REMOTE_NLM_MODULE_ALARM";
    // 奥地利、德国 RCR 设置
    public static final String E_MANAGER_RCR_SETTING = "REMOTE_NLM_RCR";
    // 澳洲 DRM 设置
    public static final String E_MANAGER_DRM_SETTING = "REMOTE_NLM_DRM_SETTING";
    public static final String E_MANAGER_METER_INFO = "112";
    public static final String E_MANAGER_INIT_ADD_DEVICE = "113";
    public static final String E_MANAGER_MODULE_COMMUNICATION_SETTING = "REMOTE_NLM_COMMUNICATION_SETTING";

    public static boolean withRcrSetting(String deviceSn, String safeType) {
        if (TextUtils.isEmpty(deviceSn)) return false;
        // Both parts must hold: the serial starts with M557, and the safety type is Austrian or
        // German. An empty serial returns false before SafeTypeUtil is asked.
        return deviceSn.startsWith("M557")
                && (SafeTypeUtil.isAustriaSafeType(safeType) || SafeTypeUtil.isGermanySafeType(safeType));
    }

    public static boolean withDrmSetting(String deviceSn, String safeType) {
        if (TextUtils.isEmpty(deviceSn)) return false;
        // Uses the same serial prefix as the RCR check, but only the Australian safety type turns
        // this on.
        return deviceSn.startsWith("M557")
                && SafeTypeUtil.isAustraliaSafeType(safeType);
    }

}
