package com.norverio.connection.ble.data;

import android.bluetooth.BluetoothDevice;

/**
 * One device seen by the scan: the Android device, its advertised name, signal strength and
 * scan record.
 */
public class BleDevice {

    private final BluetoothDevice device;
    private final String name;
    private int rssi;
    private byte[] scanRecord;

    public BleDevice(BluetoothDevice device, String name, int rssi, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    /**
     * Name and MAC together, the key under which the manager keeps a connection.
     */
    public String getKey() {
        return name + getMac();
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }
}
