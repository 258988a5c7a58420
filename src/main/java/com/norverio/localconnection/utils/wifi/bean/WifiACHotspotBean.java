/*
 * Parses a hotspot settings frame in hex text into SSID, encryption mode, password, IP and subnet
 * mask strings, held on one shared instance from getInstance. setHotspotParam fills every field
 * from a single frame, and clear drops the shared instance.
 */
package com.norverio.localconnection.utils.wifi.bean;

import android.util.Log;

import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

public class WifiACHotspotBean {
    public static WifiACHotspotBean wifiACHotspotBean;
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
     * The layout in hex chars is: SSID at 6-70 (32 bytes), mode at 70-74, password at 74-114 (20
     * bytes), IP at 114-122 and mask at 122-130 (4 bytes each). SSID and password are turned into
     * bytes by hexString2ByteArray and then into text by byteArray2tens. IP and mask stay as raw
     * hex text. A string shorter than 130 chars throws partway through.
     */
    public void setHotspotParam(String data) {
        Log.d("WifiACHotspotBean", "setHotspotParam length: " + BleUtils.unit16TO10_int(data.substring(4, 6)));
        WiFi_SSID = data.substring(6, 70);
        Log.d("WifiACHotspotBean", "WiFi_SSID : " + WiFi_SSID);
        WiFi_SSID = WifiUtils.byteArray2tens(WifiUtils.hexString2ByteArray(WiFi_SSID));

        String encryMode = data.substring(70, 74);
        Log.d("WifiACHotspotBean", "encryMode : " + encryMode);
        WiFi_EncryMode = BleUtils.unit16TO10_int(encryMode);
        Log.d("WifiACHotspotBean", "WiFi_EncryMode : " + WiFi_EncryMode);

        WiFi_Password = data.substring(74, 114);
        // Only a placeholder is logged for the password, both before and after conversion, while
        // the SSID is logged as raw hex.
        Log.d("WifiACHotspotBean", "WiFi_Password : <hidden>");
        WiFi_Password = WifiUtils.byteArray2tens(WifiUtils.hexString2ByteArray(WiFi_Password));
        Log.d("WifiACHotspotBean", "WiFi_Password : <hidden>");
        WiFi_IP = data.substring(114,  122);
        Log.d("WifiACHotspotBean", "WiFi_IP : " + WiFi_IP);

        WiFi_Subnet_Mask = data.substring(122,  130);
        Log.d("WifiACHotspotBean", "WiFi_Subnet_Mask : " + WiFi_Subnet_Mask);


    }

    /**
     * Only the static reference is reset. This object's fields keep their values for anyone still
     * holding it.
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
