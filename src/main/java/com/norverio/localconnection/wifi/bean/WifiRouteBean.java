/*
 * Holds the router connection settings read back from a device, decoded from two hex-string frames
 * into one shared instance. setWifiRouteBean1 fills the SSID, encryption mode, password and
 * IP-setting mode, and setWifiRouteBean2 fills the addresses, MACs and switch field. The two
 * parsers write disjoint fields, so either may run alone, and fields from the other keep their
 * previous values (null on a fresh instance). clear drops the shared reference so the next
 * getInstance starts empty.
 */
package com.norverio.localconnection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

public class WifiRouteBean {

    public static WifiRouteBean wifiRouteBean;
    //wifi功能中需要设置的属性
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
     * Lazy creation without locking; after clear() this builds a fresh object whose fields are all
     * null.
     */
    public static WifiRouteBean getInstance() {
        if (wifiRouteBean == null) {
            wifiRouteBean = new WifiRouteBean();
        }

        return wifiRouteBean;
    }

    public void setWifiRouteBean1(String routeAC) {
        String routeACLen;
        String routeACLen_str = routeAC.substring(4, 6);
        routeACLen = BleUtils.unit16TO10_int(routeACLen_str);
        AppLog.d("WifiRouteBean,setWifiACRouteBean length: " + routeACLen);

        // The SSID is a fixed 32-byte slot (64 hex characters), decoded to text by
        // WifiUtils.hex16ToString.
        Router_SSID = routeAC.substring(6, 70);
        Router_SSID = WifiUtils.hex16ToString(Router_SSID);

        String routerEncryModeStr = routeAC.substring(70, 74);
        AppLog.d("WifiRouteBean,eouter_EncryMode : " + routerEncryModeStr);
        Router_EncryMode = BleUtils.unit16TO10_int(routerEncryModeStr);
        AppLog.d("WifiRouteBean,Router_EncryMode : " + Router_EncryMode);

        // The password slot is 20 bytes (40 characters); it goes through a byte array and
        // WifiUtils.byteArray2tens rather than the text decoder used for the SSID.
        Router_Password = routeAC.substring(74, 114);
        byte[] pwd = WifiUtils.hexString2ByteArray(Router_Password);
        Router_Password = WifiUtils.byteArray2tens(pwd);

        // The frame must reach character 118 for this last 2-byte field; nothing here catches the
        // StringIndexOutOfBoundsException a shorter frame causes, and fields assigned earlier keep
        // their new values.
        String routerIPSetModeStr = routeAC.substring(114, 118);
        AppLog.d("WifiRouteBean,router_IP_Setmode : " + routerIPSetModeStr);
        Router_IP_Setmode = BleUtils.unit16TO10_int(routerIPSetModeStr);
        AppLog.d("WifiRouteBean,Router_IP_Setmode : " + Router_IP_Setmode);

    }


    public void setWifiRouteBean2(String routeAC2) {
        String routeACLen;
        String routeACLen_str = routeAC2.substring(4, 6);
        routeACLen = BleUtils.unit16TO10_int(routeACLen_str);
        AppLog.d("WifiRouteBean,setWifiACRouteBean length: " + routeACLen);

        // Each address field is 4 bytes and is stored as its 8 raw hex characters with no
        // conversion to dotted form, so consumers must decode it themselves.
        Router_IP_Address = routeAC2.substring(6, 14);
        AppLog.d("WifiRouteBean,Router_IP_Address : " + Router_IP_Address);

        Router_Subnet_Mask = routeAC2.substring(14, 22);
        AppLog.d("WifiRouteBean,Router_Subnet_Mask : " + Router_Subnet_Mask);

        Router_GetewayIP = routeAC2.substring(22, 30);
        AppLog.d("WifiRouteBean,Router_GetewayIP : " + Router_GetewayIP);

        preferred_DNS = routeAC2.substring(30, 38);
        AppLog.d("WifiRouteBean,preferred_DNS : " + preferred_DNS);

        Alternative_DNS = routeAC2.substring(38, 46);
        AppLog.d("WifiRouteBean,Alternative_DNS : " + Alternative_DNS);

        // BSSID and both MAC fields are 6-byte slots kept as 12 hex characters each.
        BSSID = routeAC2.substring(46, 58);
        AppLog.d("WifiRouteBean,BSSID : " + BSSID);

        Router_MAC = routeAC2.substring(58, 70);
        AppLog.d("WifiRouteBean,Router_MAC : " + Router_MAC);

        module_MAC = routeAC2.substring(70, 82);
        AppLog.d("WifiRouteBean,module_MAC : " + module_MAC);

        // This last field ends at character 86, the minimum frame length for this parser.
        Router_Switch = routeAC2.substring(82, 86);
        AppLog.d("WifiRouteBean,Router_Switch : " + Router_Switch);

    }

    //    删除缓存的数据
    public void clear() {
        // Only the static reference is cleared; code still holding the old object keeps its data,
        // and the getters on that object still return it.
        wifiRouteBean = null;
    }

    //wifi功能中需要设置的属性
    public String getRouter_SSID() {
        return Router_SSID;
    }

    public void setRouter_SSID(String router_SSID) {
        Router_SSID = router_SSID;
    }

    public String getRouter_EncryMode() {
        return Router_EncryMode;
    }

    public void setRouter_EncryMode(String router_EncryMode) {
        Router_EncryMode = router_EncryMode;
    }

    public String getRouter_Password() {
        return Router_Password;
    }

    public void setRouter_Password(String router_Password) {
        Router_Password = router_Password;
    }

    public String getRouter_IP_Setmode() {
        return Router_IP_Setmode;
    }

    public void setRouter_IP_Setmode(String router_IP_Setmode) {
        Router_IP_Setmode = router_IP_Setmode;
    }

    public String getRouter_IP_Address() {
        return Router_IP_Address;
    }

    public void setRouter_IP_Address(String router_IP_Address) {
        Router_IP_Address = router_IP_Address;
    }

    public String getRouter_Subnet_Mask() {
        return Router_Subnet_Mask;
    }

    public void setRouter_Subnet_Mask(String router_Subnet_Mask) {
        Router_Subnet_Mask = router_Subnet_Mask;
    }

    public String getRouter_GetewayIP() {
        return Router_GetewayIP;
    }

    public void setRouter_GetewayIP(String router_GetewayIP) {
        Router_GetewayIP = router_GetewayIP;
    }

    public String getPreferred_DNS() {
        return preferred_DNS;
    }

    public void setPreferred_DNS(String preferred_DNS) {
        this.preferred_DNS = preferred_DNS;
    }

    public String getAlternative_DNS() {
        return Alternative_DNS;
    }

    public void setAlternative_DNS(String alternative_DNS) {
        Alternative_DNS = alternative_DNS;
    }

    public String getBSSID() {
        return BSSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public String getRouter_MAC() {
        return Router_MAC;
    }

    public void setRouter_MAC(String router_MAC) {
        Router_MAC = router_MAC;
    }

    public String getModule_MAC() {
        return module_MAC;
    }

    public void setModule_MAC(String module_MAC) {
        this.module_MAC = module_MAC;
    }

    public String getRouter_Switch() {
        return Router_Switch;
    }

    public void setRouter_Switch(String router_Switch) {
        Router_Switch = router_Switch;
    }
}
