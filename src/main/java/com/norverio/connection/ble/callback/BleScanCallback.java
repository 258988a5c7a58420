package com.norverio.connection.ble.callback;

import com.norverio.connection.ble.data.BleDevice;

import java.util.List;

/**
 * Scan events, all on the main thread. onLeScan gets every advertisement, onScanning each device
 * the first time it is seen, onScanFinished the devices seen when the scan stops.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
