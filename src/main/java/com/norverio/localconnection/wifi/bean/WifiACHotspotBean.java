/*
 * Decodes one hex frame of hotspot settings into SSID, password, encryption mode, IP and subnet
 * mask strings on a lazily created shared instance. SSID and password are turned into text through
 * WifiUtils and the mode into a decimal string. IP and mask stay as raw hex.
 */
package com.norverio.localconnection.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

public class WifiACHotspotBean {
    public static WifiACHotspotBean wifiACHotspotBean = null;
    String WiFi_SSID;
    String WiFi_EncryMode;
    String WiFi_Password;
    String WiFi_IP;
    String WiFi_Subnet_Mask;

    public static WifiACHotspotBean getInstance() {
        if (wifiACHotspotBean == null) {
            wifiACHotspotBean = new WifiACHotspotBean();
        }
        return wifiACHotspotBean;
    }

    /**
     * Layout in hex characters: length byte 4–6 (logged only), SSID 6–70 (32 bytes), encryption
     * mode 70–74, password 74–114 (20 bytes), then IP 114–122 and subnet mask 122–130 (4 bytes
     * each). A frame under 130 chars throws partway through, leaving the fields already set.
     */
    public void setHotspotParam(String HotspotParam) {
        String lengthHex = HotspotParam.substring(4, 6);
        String length = BleUtils.unit16TO10_int(lengthHex);
        Log.d("WifiACHotspotBean", "setHotspotParam length: " + length);
        String WiFiSsidHex = HotspotParam.substring(6, 70);
        // The raw hex is stored and logged first, then replaced by its decoded form. The password
        // below is decoded without being logged.
        WiFi_SSID = WiFiSsidHex;
        Log.d("WifiACHotspotBean", "WiFi_SSID : " + WiFi_SSID);
        WiFi_SSID = WifiUtils.byteArray2tens(WifiUtils.hexString2ByteArray(WiFi_SSID));

        String encryModeHex = HotspotParam.substring(70, 74);
        Log.d("WifiACHotspotBean", "encryMode : " + encryModeHex);

        WiFi_EncryMode = BleUtils.unit16TO10_int(encryModeHex);
        Log.d("WifiACHotspotBean", "WiFi_EncryMode : " + WiFi_EncryMode);


        String wiFiPasswordHex = HotspotParam.substring(74, 114);
        WiFi_Password = wiFiPasswordHex;
        WiFi_Password = WifiUtils.byteArray2tens(WifiUtils.hexString2ByteArray(WiFi_Password));

        String wiFiIpHex = HotspotParam.substring(114, 122);
        // Stored as 8 hex characters with no conversion, as is the subnet mask below.
        WiFi_IP = wiFiIpHex;
        Log.d("WifiACHotspotBean", "WiFi_IP : " + WiFi_IP);

        String wiFiSubnetMaskHex = HotspotParam.substring(122, 130);
        WiFi_Subnet_Mask = wiFiSubnetMaskHex;
        Log.d("WifiACHotspotBean", "WiFi_Subnet_Mask : " + WiFi_Subnet_Mask);
    }

    /**
     * Resets only the static reference. This object's fields keep their values.
     */
    public void clear() {
        wifiACHotspotBean = null;
    }

    public String getWiFi_SSID() {
        return WiFi_SSID;
    }

    public void setWiFi_SSID(String wiFi_SSID) {
        WiFi_SSID = wiFi_SSID;
    }

    public String getWiFi_EncryMode() {
        return WiFi_EncryMode;
    }

    public void setWiFi_EncryMode(String wiFi_EncryMode) {
        WiFi_EncryMode = wiFi_EncryMode;
    }

    public String getWiFi_Password() {
        return WiFi_Password;
    }

    public void setWiFi_Password(String wiFi_Password) {
        WiFi_Password = wiFi_Password;
    }

    public String getWiFi_IP() {
        return WiFi_IP;
    }

    public void setWiFi_IP(String wiFi_IP) {
        WiFi_IP = wiFi_IP;
    }

    public String getWiFi_Subnet_Mask() {
        return WiFi_Subnet_Mask;
    }

    public void setWiFi_Subnet_Mask(String wiFi_Subnet_Mask) {
        WiFi_Subnet_Mask = wiFi_Subnet_Mask;
    }
}
