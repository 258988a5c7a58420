package com.pelvenix.operation.model;

import java.io.Serializable;

/**
 * An inverter as the cloud knows it by its serial: its family (0 grid, 1 storage, 2 AC coupling),
 * whether a plant already holds it, and its rated power in kW.
 */
public class CheckInverterDeviceSnBean implements Serializable {
    private String deviceSn;
    private int deviceType;
    private int isBinded;
    private String ratedPower;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getIsBinded() {
        return isBinded;
    }

    public String getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }
}
