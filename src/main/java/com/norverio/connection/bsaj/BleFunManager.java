package com.norverio.connection.bsaj;

import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.ems.data.EmsCmdManager;

import org.greenrobot.eventbus.EventBus;

/**
 * What the screens ask about the BLE connection as a whole: whether it is up, whether the module
 * speaks BluFi, and how commands are spread over the devices behind it (DeviceControlHelper).
 */
public class BleFunManager {

    private static BleFunManager instance;

    private static final long RECONNECT_WAIT = 10000;

    private final DeviceControlHelper deviceControlHelper = new DeviceControlHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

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
     * Takes the link to the module up again after the device restarted (the screens set
     * BleManager's reconnect flag first, so the scan's connect callbacks leave it alone). The
     * result comes as a ReconnectResultEvent once the link is up or the connect time has passed.
     */
    public void reConnect() {
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        if (isConnected() || info == null) {
            EventBus.getDefault().post(new ReconnectResultEvent(isConnected()));
            return;
        }
        BleManager.getInstance().connectDevice(info.getBleDevice());
        handler.postDelayed(() -> EventBus.getDefault().post(new ReconnectResultEvent(isConnected())), RECONNECT_WAIT);
    }

    /**
     * Commands go to the default bus address again (a device chosen on the energy manager is
     * addressed by its serial instead).
     */
    public void resetDeviceAddress() {
        deviceControlHelper.setMasterAddress(DeviceControlHelper.getDefaultBusAddress().getAddress());
    }

    /**
     * Ends the module's link; from is where the close was asked (4: a device menu was left).
     */
    public void disconnectGatt(int from) {
        EmsCmdManager.cancelAll();
        BleManager.getInstance().disconnectAllDevice();
    }
}
