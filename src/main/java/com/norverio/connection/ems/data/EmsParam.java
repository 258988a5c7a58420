/*
 * Declares the fixed ATBean entries used by the EMS screens, each built from a name string and one
 * or two further strings, plus a factory for the meter-data entry, whose port varies. Get entries
 * pair a name with "JSON=". Set entries pair the same name with text ending in "=OK", so reading
 * and writing one setting share the first string. A few set entries pass a third, error string.
 */
package com.norverio.connection.ems.data;

public class EmsParam {

    public static final ATBean AT_SINFO = new ATBean("SINFO", "JSON=");
    public static final ATBean AT_MMODE = new ATBean("MMODE", "+MMODE=");
    public static final ATBean AT_MMODEINFO = new ATBean("MMODEINFO", "+MMODEINFO=");

    // EMS扫描参数设置
    public static final ATBean AT_EMS_GET_DEVICE_CONFIG = new ATBean("EMSDEVICECONFIG", "JSON=");
    /**
     * Uses the same name as the get entry above, and only the second string differs, so choose the
     * bean by whether you read or write, not by its name.
     */
    public static final ATBean AT_EMS_SET_DEVICE_CONFIG = new ATBean("EMSDEVICECONFIG", "+EMSDEVICECONFIG=OK");

    // EMS能源策略设置
    public static final ATBean AT_EMS_GET_ENERGY_CONFIG = new ATBean("EMSENERGYCONFIG", "JSON=");
    public static final ATBean AT_EMS_SET_ENERGY_CONFIG = new ATBean("EMSENERGYCONFIG", "+EMSENERGYCONFIG=OK");

    //EMS能源策略更多设置
    public static final ATBean AT_EMS_GET_PARAM_CONFIG = new ATBean("EMSPARAMCONFIG", "JSON=");
    public static final ATBean AT_EMS_SET_PARAM_CONFIG = new ATBean("EMSPARAMCONFIG", "+EMSPARAMCONFIG=OK");

    //EMS能源策略模板设置
    public static final ATBean AT_EMS_USER_DEFINE_CONFIG = new ATBean("EMSUSERDEFINECONFIG", "JSON=");

    //清除所有故障
    public static final ATBean AT_EMS_CLEAR_FAULT = new ATBean("CLEARFAULT=0", "+CLEARFAULT=0");

    //EMS测试网络
    public static final ATBean AT_EMS_MPING = new ATBean("EMSATE.MPING", "+EMSATE.MPING:");

    //EMS重启
    public static final ATBean AT_EMS_REBOOT = new ATBean("EMSATE.REBOOT", "+EMSATE.REBOOT");
    //EMS恢复出厂设置
    public static final ATBean AT_EMS_RESET_FACTORY = new ATBean("EMSATE.MFACTORY", "+EMSATE.MFACTORY");

    /**
     * The expected text ends in "=", so the value follows it, unlike the "=OK" set entries.
     */
    public static final ATBean AT_EMS_TIME = new ATBean("EMSATE.TIME", "+EMSATE.TIME=");


    public static final ATBean AT_SETTING_DEVICE = new ATBean("SETTINGDEVICE", "+SETTINGDEVICE=");

    /**
     * Shares its name with AT_EMS_GET_WIFI_LIST below, which expects "+WIFILISTGET=" instead of
     * "JSON=".
     */
    public static final ATBean AT_GET_WIFI_LIST = new ATBean("WIFILISTGET", "JSON=");

    public static final ATBean AT_GET_METER_INFO_IN = new ATBean("METERDATA=IN", "JSON=");
    public static final ATBean AT_GET_METER_INFO_OUT = new ATBean("METERDATA=OUT", "JSON=");
    /**
     * Builds a new bean on every call. With port "IN" the name is the same as
     * AT_GET_METER_INFO_IN's, but the second string is "+METERDATA=" and not "JSON=".
     */
    public static ATBean atEmsMeterDataCmd(String port) {
        return new ATBean("METERDATA=" + port, "+METERDATA=");
    }


    /**
     * Unlike AT_EMS_SET_DEVICE_CONFIG, it passes a third, error string that ends in a comma.
     */
    public static final ATBean AT_EMS_SET_SEP_DEVICE_CONFIG = new ATBean("EMSDEVICECONFIG", "+EMSDEVICECONFIG=OK", "+EMSDEVICECONFIG=ERROR,");
    public static final ATBean AT_EMS_ADD_SEP_DEVICE_REBOOT = new ATBean("EMSAPP.REBOOT", "+EMSAPP.REBOOT");

    public static final ATBean AT_GET_EMS_LOAD_CONFIG = new ATBean("EMSLOADCONFIG", "JSON=");
    public static final ATBean AT_SET_EMS_LOAD_CONFIG = new ATBean("EMSLOADCONFIG", "+EMSLOADCONFIG=OK");

    //AT_WIFILISTGET=
    public static final ATBean AT_EMS_GET_WIFI_LIST = new ATBean("WIFILISTGET", "+WIFILISTGET=");
    public static final ATBean AT_GET_INV_TYPE_CONFIG = new ATBean("INVTYPECONFIG", "JSON=");
    public static final ATBean AT_SET_INV_TYPE_CONFIG = new ATBean("INVTYPECONFIG", "+INVTYPECONFIG=OK");
    // EMS柴油发电机设置
    public static final ATBean AT_EMS_GET_DIESEL_CONFIG = new ATBean("EMSDIESELCONFIG", "JSON=");
    /**
     * Its error string has no trailing comma, unlike the one in AT_EMS_SET_SEP_DEVICE_CONFIG.
     */
    public static final ATBean AT_EMS_SET_DIESEL_CONFIG = new ATBean("EMSDIESELCONFIG", "+EMSDIESELCONFIG=OK", "+EMSDIESELCONFIG=ERROR");

}
