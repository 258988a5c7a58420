package com.pelvenix.operation.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The standard form fields of an inverter being added to a plant: its serial number, name and
 * rated power.
 */
public class PlantDeviceData {
    private String deviceSN;
    private String aliases;
    private String power;

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public void setPower(String power) {
        this.power = power;
    }

    /** The fields as the addDevice form takes them; a value not set is left out. */
    public Map<String, String> getRequestMap() {
        Map<String, String> map = new HashMap<>();
        if (deviceSN != null) map.put("deviceSN", deviceSN);
        if (aliases != null) map.put("aliases", aliases);
        if (power != null) map.put("power", power);
        return map;
    }
}
