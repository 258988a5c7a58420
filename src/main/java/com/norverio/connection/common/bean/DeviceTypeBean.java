package com.norverio.connection.common.bean;

/**
 * One row of the device type table: the four-character type code the inverter reports, its
 * family (2, 3, 6, 7 grid, 4 AC-coupled, 5 storage) and its phases (1 single, 2 three).
 */
public class DeviceTypeBean {

    private final String deviceCode;
    private final int deviceType;
    private final int phaseType;

    public DeviceTypeBean(String deviceCode, int deviceType, int phaseType) {
        this.deviceCode = deviceCode;
        this.deviceType = deviceType;
        this.phaseType = phaseType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getPhaseType() {
        return phaseType;
    }
}
