/*
 * Holds one shared set of router connection settings that are parsed from two message bodies read
 * as hex text. getInstance lazily creates the single instance kept in the public static field.
 * Callers fill it by passing one body to setWifiRouteBean1 and another to setWifiRouteBean2. The
 * two methods write separate fields, so either order works, but fields the second call would fill
 * read null until it runs. clear drops the shared reference so that the next getInstance starts
 * empty.
 */
package com.norverio.localconnection.utils.wifi.bean;

import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

public class WifiRouteBean {
    String Router_SSID;
    String Router_EncryMode;
    String Router_Password;
    String Router_IP_Setmode;
    String Router_IP_Address;
    String Router_Subnet_Mask;
    String Router_GetewayIP;
    String preferred_DNS;
    String Alternative_DNS;
    String BSSID;
    String Router_MAC;
    String module_MAC;
    String Router_Switch;

    /**
     * Shared instance; it is public, so code that assigns it directly bypasses getInstance.
     */
    public static WifiRouteBean wifiRouteBean;

    public static WifiRouteBean getInstance() {
        if (wifiRouteBean == null) {
            wifiRouteBean = new WifiRouteBean();
        }
        return wifiRouteBean;
    }

    /**
     * The body must have at least 118 characters or substring throws
     * StringIndexOutOfBoundsException, and a null body throws NullPointerException. Characters 4
     * to 6 are only logged. Each field spans two characters per byte: the SSID takes 6 to 70,
     * which is 64 characters for 32 bytes, and the password takes 74 to 114, which is 40
     * characters for 20 bytes.
     */
    public void setWifiRouteBean1(String body) {
        AppLog.d("WifiRouteBean,setWifiACRouteBean length: " + BleUtils.unit16TO10_int(body.substring(4, 6)));
        Router_SSID = body.substring(6, 70);
        Router_SSID = WifiUtils.hex16ToString(Router_SSID);
        String EncryModeStr = body.substring(70, 74);
        AppLog.d("WifiRouteBean,eouter_EncryMode : " + EncryModeStr);
        // The stored mode is whatever unit16TO10_int returns, not the raw 4-character slice logged
        // just above.
        Router_EncryMode = BleUtils.unit16TO10_int(EncryModeStr);
        AppLog.d("WifiRouteBean,Router_EncryMode : " + Router_EncryMode);


        Router_Password = body.substring(74, 114);
        // Only a mask is logged, before and after conversion, so the password text never reaches
        // the log.
        AppLog.d("WifiRouteBean,Router_PasswordStr : ***");
        // The 40 characters become a byte array first, and byteArray2tens turns those bytes into
        // the stored string.
        Router_Password = WifiUtils.byteArray2tens(WifiUtils.hexString2ByteArray(Router_Password));
        AppLog.d("WifiRouteBean,Router_Password : ***");

        String router_IP_Setmode = body.substring(114, 118);
        AppLog.d("WifiRouteBean,router_IP_Setmode : " + router_IP_Setmode);
        Router_IP_Setmode = BleUtils.unit16TO10_int(router_IP_Setmode);
        AppLog.d("WifiRouteBean,Router_IP_Setmode : " + Router_IP_Setmode);
    }

    /**
     * The body must have at least 86 characters. Unlike setWifiRouteBean1, every slice here is
     * stored as-is with no conversion. The address, mask, gateway and both DNS fields take 8
     * characters each, BSSID and both MACs take 12 each, and the switch takes 4.
     */
    public void setWifiRouteBean2(String body) {
        AppLog.d("WifiRouteBean,setWifiACRouteBean length: " + BleUtils.unit16TO10_int(body.substring(4, 6)));

        Router_IP_Address = body.substring(6, 14);
        AppLog.d("WifiRouteBean,Router_IP_Address : " + Router_IP_Address);

        Router_Subnet_Mask = body.substring(14, 22);
        AppLog.d("WifiRouteBean,Router_Subnet_Mask : " + Router_Subnet_Mask);

        Router_GetewayIP = body.substring(22, 30);
        AppLog.d("WifiRouteBean,Router_GetewayIP : " + Router_GetewayIP);

        preferred_DNS = body.substring(30, 38);
        AppLog.d("WifiRouteBean,preferred_DNS : " + preferred_DNS);

        Alternative_DNS = body.substring(38, 46);
        AppLog.d("WifiRouteBean,Alternative_DNS : " + Alternative_DNS);

        BSSID = body.substring(46, 58);
        AppLog.d("WifiRouteBean,BSSID : " + BSSID);

        Router_MAC = body.substring(58, 70);
        AppLog.d("WifiRouteBean,Router_MAC : " + Router_MAC);

        module_MAC = body.substring(70, 82);
        AppLog.d("WifiRouteBean,module_MAC : " + module_MAC);

        Router_Switch = body.substring(82, 86);
        AppLog.d("WifiRouteBean,Router_Switch : " + Router_Switch);

    }
    /**
     * Only the static reference is nulled and this object's fields keep their values, so a holder
     * of this object still sees the old data while getInstance hands out a new empty one.
     */
    public void clear(){
        wifiRouteBean = null;
    }
    /**
     * 路由器名 byte[32]
     */
    public String getRouter_SSID() {
        return Router_SSID;
    }

    /**
     * 路由器名 byte[32]
     */
    public void setRouter_SSID(String value) {
        // Setters store the value unchanged and skip the conversions the parsers apply, so a value
        // set here must already be in parsed form to match what the parsers produce.
        Router_SSID = value;
    }

    /**
     * 路由器加密方式
     */
    public String getRouter_EncryMode() {
        return Router_EncryMode;
    }

    /**
     * 路由器加密方式
     */
    public void setRouter_EncryMode(String value) {
        Router_EncryMode = value;
    }

    /**
     * 路由器密码 byte[20]
     */
    public String getRouter_Password() {
        return Router_Password;
    }

    /**
     * 路由器密码 byte[20]
     */
    public void setRouter_Password(String value) {
        Router_Password = value;
    }


    /**
     * 路由器IP模式
     */
    public String getRouter_IP_Setmode() {
        return Router_IP_Setmode;
    }

    /**
     * 路由器IP模式
     */
    public void setRouter_IP_Setmode(String value) {
        Router_IP_Setmode = value;
    }

    /**
     * 路由器IP地址
     */
    public String getRouter_IP_Address() {
        return Router_IP_Address;
    }

    /**
     * 路由器IP地址
     */
    public void setRouter_IP_Address(String value) {
        Router_IP_Address = value;
    }

    /**
     * 路由器子网掩码
     */
    public String getRouter_Subnet_Mask() {
        return Router_Subnet_Mask;
    }

    /**
     * 路由器子网掩码
     */
    public void setRouter_Subnet_Mask(String value) {
        Router_Subnet_Mask = value;
    }

    /**
     * 路由器网关地址
     */
    public String getRouter_GetewayIP() {
        return Router_GetewayIP;
    }

    /**
     * 路由器网关地址
     */
    public void setRouter_GetewayIP(String value) {
        Router_GetewayIP = value;
    }

    /**
     * 首选DNS
     */
    public String getPreferred_DNS() {
        return preferred_DNS;
    }

    /**
     * 首选DNS
     */
    public void setPreferred_DNS(String preferred_DNS) {
        this.preferred_DNS = preferred_DNS;
    }

    /**
     * 备选DNS
     */
    public String getAlternative_DNS() {
        return Alternative_DNS;
    }

    /**
     * 备选DNS
     */
    public void setAlternative_DNS(String value) {
        Alternative_DNS = value;
    }

    /**
     * 路由器MAC byte[6]
     */
    public String getBSSID() {
        return BSSID;
    }

    /**
     * 路由器MAC byte[6]
     */
    public void setBSSID(String value) {
        // BSSID and Router_MAC share the same doc text but come from different slices of
        // setWifiRouteBean2's body: 46 to 58 and 58 to 70.
        BSSID = value;
    }

    /**
     * 路由器MAC byte[6]
     */
    public String getRouter_MAC() {
        return Router_MAC;
    }

    /**
     * 路由器MAC byte[6]
     */
    public void setRouter_MAC(String value) {
        Router_MAC = value;
    }

    /**
     * 模块MAC byte[6]
     */
    public String getModule_MAC() {
        return module_MAC;
    }

    /**
     * 模块MAC byte[6]
     */
    public void setModule_MAC(String module_MAC) {
        this.module_MAC = module_MAC;
    }

    /**
     * 开关
     */
    public String getRouter_Switch() {
        return Router_Switch;
    }

    /**
     * 开关
     */
    public void setRouter_Switch(String value) {
        Router_Switch = value;
    }
}
