/*
 * Models a single BLE connection outcome as a mutable holder. Three flags (success, disconnected,
 * start-connect) use setters that return this, so they can be chained. The device, exception, GATT
 * handle and status are filled by one of three void setters, picked by the kind of outcome. Each
 * of these setters writes only its own fields, so values left by an earlier call stay in place
 * unless overwritten.
 */
package com.norverio.localconnection.utils.ble.event;

import android.bluetooth.BluetoothGatt;

import com.norverio.localconnection.utils.ble.data.BleDevice;
import com.norverio.localconnection.utils.ble.exception.BleException;

public class ConnectEvent {
    private boolean isSuccess;
    private boolean isDisconnected;

    private boolean isStartConnect;
    private boolean isActiveDisConnected;//主动关闭连接

    public boolean isSuccess() {
        return isSuccess;
    }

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
     * Leaves gatt and status as they were and touches no flag, so setSuccess(false) has to be
     * called separately.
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
     * Stores the active-disconnect flag but does not set isDisconnected, so setDisconnected(true)
     * is a separate call.
     */
    public void setDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        this.isActiveDisConnected = isActiveDisConnected;
        this.bleDevice = bleDevice;
        this.gatt = gatt;
        this.status = status;
    }


    private BleDevice bleDevice;
    private BleException exception;
    private BluetoothGatt gatt;
    /**
     * Stays 0 until setConnectSuccess or setDisConnected stores a status.
     */
    private int status;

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
