package com.norverio.connection.wifi;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.localconnection.utils.NetWorkReceiver;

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

    /** The connected network's name as the Wi-Fi screens show it. */
    public static String getWifiSSID() {
        return getConnectedDeveceTypeName();
    }

    /** Opens the phone's Wi-Fi settings, where the device's access point is joined. */
    public static void gotoWifiSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Follows the phone's network changes for a screen until unRegisterNetWork. */
    public static NetWorkReceiver registerNetWorkReceiver(Context context) {
        NetWorkReceiver receiver = new NetWorkReceiver();
        context.registerReceiver(receiver, NetWorkReceiver.filter());
        return receiver;
    }

    public static void unRegisterNetWork(Context context, NetWorkReceiver receiver) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Whether the phone is on a Wi-Fi network, the device module's own, so instructions can go
     * out over UDP.
     */
    public static boolean isMyWifiMode() {
        return !getConnectedDeveceTypeName().isEmpty();
    }
}
