package com.pelvenix.operation.model;

/**
 * A time zone of common/getTimeZoneList: its Windows id (sent with a plant) and its display name,
 * which carries the UTC offset, e.g. "(UTC+01:00) Berlin, Vienna".
 */
public class Zone {
    private String windowsId;
    private String name;

    public String getWindowsId() {
        return windowsId;
    }

    public String getName() {
        return name;
    }
}
