package com.norverio.connection.config;

import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.utils.DeviceTypeUtil;

/**
 * Checks for the EKD home customer's build: its devices and accounts.
 */
public class EkdConfig {

    private static String deviceTypeCode() {
        return BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
    }

    public static boolean isEkdHomeDevice() {
        return Customer.isEkdHome();
    }

    public static boolean isEkdPorscheDevice() {
        return Customer.isEkdHome() && DeviceTypeUtil.isEkdPorscheDevice(deviceTypeCode());
    }

    public static boolean isEkdHs2Device() {
        return Customer.isEkdHome() && (DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode()));
    }

    /**
     * An EKD account of an organisation (installer, staff ...), not an end user.
     */
    public static boolean isEkdOrganizationAccount() {
        return Customer.isEkdHome() && !LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet();
    }
}
