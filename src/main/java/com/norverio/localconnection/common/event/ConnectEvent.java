/*
 * Describes one BLE connection state change as flags, plus the device, GATT handle, exception and
 * status behind it. The boolean setters return this for chaining. The three set methods that take
 * a device fill in details without touching any flag, so a sender sets both kinds. Fields left
 * unfilled stay null, 0 or false.
 */
package com.norverio.localconnection.common.event;

import android.bluetooth.BluetoothGatt;

import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.ble.exception.BleException;

public class ConnectEvent {

    private BleDevice bleDevice;
    private BluetoothGatt gatt;
    //是否连接成功
    private boolean isSuccess;
    //是否开始连接
    private boolean isStartConnect;
    //是否断开连接
    private boolean isDisconnected;
    //是否主动断开连接
    private boolean isActiveDisConnected;
    private BleException exception;
    private int status;

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Each flag is independent and setting one does not clear the others, so a reused event can
     * report several at once.
     */
    public ConnectEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    public boolean isDisconnected() {
        return isDisconnected;
    }

    public ConnectEvent setDisconnected(boolean disconnected) {
        isDisconnected = disconnected;
        return this;
    }

    public boolean isStartConnect() {
        return isStartConnect;
    }

    public ConnectEvent setStartConnect(boolean startConnect) {
        isStartConnect = startConnect;
        return this;
    }

    /**
     * Only bleDevice and exception change here; gatt and status keep their earlier values.
     */
    public void setConnectFail(BleDevice bleDevice, BleException exception) {
        this.bleDevice = bleDevice;
        this.exception = exception;
    }

    public void setConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        this.bleDevice = bleDevice;
        this.gatt = gatt;
        this.status = status;
    }

    /**
     * Only this method sets isActiveDisConnected. It does not set isDisconnected, which needs
     * setDisconnected.
     */
    public void setDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        this.isActiveDisConnected = isActiveDisConnected;
        this.bleDevice = bleDevice;
        this.gatt = gatt;
        this.status = status;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public BleException getException() {
        return exception;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public int getStatus() {
        return status;
    }

    public boolean isActiveDisConnected() {
        return isActiveDisConnected;
    }
}
