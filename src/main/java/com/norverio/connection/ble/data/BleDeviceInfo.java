package com.norverio.connection.ble.data;

import android.bluetooth.BluetoothGattCharacteristic;


/**
 * The connected BLE device as the scan screen found it: the device and the characteristic the
 * frames go to, and what its device-information registers said (type code, serial, ...).
 */
public class BleDeviceInfo {

    private BleDevice bleDevice;
    private BluetoothGattCharacteristic characteristic;
    private boolean if4G;
    /**
     * Device family from DeviceTypeUtil.getDeviceType(code): 2, 3, 6, 7 grid, 4 AC-coupled,
     * 5 storage; 0 until the type register has been read.
     */
    private int deviceType;
    private String deviceTypeCode;
    private String subType;
    private String safeType;
    private String sn;
    private String deviceModel;
    private String connectType;
    private int commVer;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public boolean isIf4G() {
        return if4G;
    }

    public void setIf4G(boolean if4G) {
        this.if4G = if4G;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSafeType() {
        return safeType;
    }

    public void setSafeType(String safeType) {
        this.safeType = safeType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * The connected device's serials as the calls that take several devices send them, comma
     * separated ("" when none).
     */
    public String getSnList() {
        return sn == null ? "" : sn;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    /**
     * Communication protocol version as read (e.g. 3100 for STV3.100).
     */
    public void setCommVer(int commVer) {
        this.commVer = commVer;
    }

    public boolean isCommVerOver3000() {
        return commVer >= 3000;
    }
}
