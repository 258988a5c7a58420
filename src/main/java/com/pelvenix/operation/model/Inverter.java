/*
 * Holds one inverter's listing as six text fields that are read through getters; the serial number
 * is the only field with a setter, so it alone can be changed after the object exists.
 */
package com.pelvenix.operation.model;

import java.io.Serializable;

/**
 * An inverter of a plant as the cloud lists it (getInverters3).
 */
public class Inverter implements Serializable {
    private String deviceSN;
    private String aliases;
    private String type;
    private String deviceModel;
    private String runningState;
    /**
     * Kept as text like every field here, not as a number.
     */
    private String power;

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getAliases() {
        return aliases;
    }

    public String getType() {
        return type;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getRunningState() {
        return runningState;
    }

    public String getPower() {
        return power;
    }
}
