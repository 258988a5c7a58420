package com.pelvenix.operation.model;

/**
 * A time zone of the cloud's list: its shown name ("(UTC+01:00) Berlin, Vienna") and its Windows
 * id, which the plant keeps.
 */
public class Zone {
    private String name;
    private String windowsId;

    public String getName() {
        return name;
    }

    public String getWindowsId() {
        return windowsId;
    }
}
