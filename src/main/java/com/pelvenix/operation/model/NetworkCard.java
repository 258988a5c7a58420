package com.pelvenix.operation.model;

/**
 * An IoT network card: its ICCID, the device and plant it serves, when its data plan expires and
 * the days left (negative once expired).
 */
public class NetworkCard {
    private String iotNo;
    private String deviceSn;
    private String plantName;
    private String expireDate;
    private int remainingDays;

    public String getIotNo() {
        return iotNo;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getRemainingDays() {
        return remainingDays;
    }
}
