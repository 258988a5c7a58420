package com.norverio.connection.bsaj;

import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.BleDeviceInfo;

/**
 * What the screens ask about the BLE connection as a whole: whether it is up, whether the module
 * speaks BluFi, and how commands are spread over the devices behind it (DeviceControlHelper).
 */
public class BleFunManager {

    private static BleFunManager instance;

    private final DeviceControlHelper deviceControlHelper = new DeviceControlHelper();

    public static synchronized BleFunManager getInstance() {
        if (instance == null) {
            instance = new BleFunManager();
        }
        return instance;
    }

    public DeviceControlHelper getDeviceControlHelper() {
        return deviceControlHelper;
    }

    public boolean isConnected() {
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        return info != null && BleManager.getInstance().isConnected(info.getBleDevice());
    }

    /**
     * BleManager's type 1 is a BluFi module.
     */
    public boolean isBluFiBle() {
        return BleManager.getInstance().getBleType() == 1;
    }

    /**
     * Ends the module's link; from is where the close was asked (4: a device menu was left).
     */
    public void disconnectGatt(int from) {
        BleManager.getInstance().disconnectAllDevice();
    }
}
