package com.norverio.connection.ble.callback;

import com.norverio.connection.ble.exception.BleException;

/**
 * Result of reading the signal strength of a connected device.
 */
public abstract class BleRssiCallback {

    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
