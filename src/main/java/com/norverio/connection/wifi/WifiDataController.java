package com.norverio.connection.wifi;

/**
 * The device connected over local Wi-Fi: its type and how the user came in. DeviceTypeUtil falls
 * back to it when no BLE device is connected; TIME_OUT is the data type of a Wi-Fi reply that
 * timed out.
 */
public class WifiDataController {

    public static final String TIME_OUT = "TIME_OUT";

    private static WifiDataController instance;

    private int deviceType;
    private String deviceTypeCode;
    private int gotoType;

    public static synchronized WifiDataController getInstance() {
        if (instance == null) {
            instance = new WifiDataController();
        }
        return instance;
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

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }
}
