package com.norverio.connection.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.norverio.connection.common.base.LocalAppContext;

/**
 * The phone's Wi-Fi link. Over Wi-Fi the phone joins the device's own access point, so the
 * network's name names the connected device.
 */
public class WiFiManager {

    /**
     * Name (SSID without quotes) of the Wi-Fi network the phone is connected to; empty when it is
     * connected to none.
     */
    public static String getConnectedDeveceTypeName() {
        Context context = LocalAppContext.getAppContext();
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /**
     * Whether the phone is on a Wi-Fi network, the device module's own, so instructions can go
     * out over UDP.
     */
    public static boolean isMyWifiMode() {
        return !getConnectedDeveceTypeName().isEmpty();
    }
}
