package com.norverio.localconnection.upgrade;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Firmware upgrade over a BluFi module: which upgrade entries the app offers, and the device type
 * under which the firmware server files a module (by its serial's prefix).
 */
public class UpgradeInfoConstants {

    /** Wi-Fi module. */
    public static final String MODULE_WIFI = "0xF0";
    /** Wi-Fi / Ethernet module. */
    public static final String MODULE_WIFI_ETH = "0xF3";
    /** 4G module. */
    public static final String MODULE_4G = "0xF4";
    /** Meter module (SEC): only its own firmware is upgraded through it. */
    public static final String MODULE_SEC = "0xF5";

    private static final List<String> ONLY_MODULE_TYPES = Arrays.asList(MODULE_SEC);

    /** Upgrade from a file on the phone (service staff); off unless switched on. */
    private static boolean localBluFiFirmwareUpgrade;
    /** Upgrade with firmware from the server. */
    private static boolean serverBluFiFirmwareUpgrade = true;

    public static boolean hasLocalBluFiFirmwareUpgradeFun() {
        return localBluFiFirmwareUpgrade;
    }

    public static void setLocalBluFiFirmwareUpgradeFun(boolean on) {
        localBluFiFirmwareUpgrade = on;
    }

    public static boolean hasServerBluFiFirmwareUpgradeFun() {
        return serverBluFiFirmwareUpgrade;
    }

    public static void setServerBluFiFirmwareUpgradeFun(boolean on) {
        serverBluFiFirmwareUpgrade = on;
    }

    /**
     * The module's device type from its serial: WF Wi-Fi, WE Wi-Fi/Ethernet, 4G, SE meter module;
     * any other serial counts as a Wi-Fi module.
     */
    public static String getModuleType(String serialNumber) {
        if (TextUtils.isEmpty(serialNumber)) {
            return MODULE_WIFI;
        }
        String prefix = serialNumber.length() >= 2 ? serialNumber.substring(0, 2).toUpperCase() : "";
        switch (prefix) {
            case "WE":
                return MODULE_WIFI_ETH;
            case "4G":
                return MODULE_4G;
            case "SE":
                return MODULE_SEC;
            default:
                return MODULE_WIFI;
        }
    }

    /**
     * Modules through which only the module itself is upgraded (the devices behind it are not
     * listed).
     */
    public static boolean isOnlySupportUpgradeModule(String deviceType) {
        return ONLY_MODULE_TYPES.contains(deviceType);
    }
}
