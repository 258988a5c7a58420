/*
 * Abstract receiver for one characteristic read; subclasses handle the returned bytes or the
 * failure.
 */
package com.norverio.connection.ble.callback;

import com.norverio.connection.ble.exception.BleException;

/**
 * Result of reading one characteristic.
 */
public abstract class BleReadCallback {

    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
