package com.pelvenix.operation.event;

/**
 * The plant's inverters are known; the detail pages show the figures of this one.
 */
public class GetInvertListEvent {
    private final String deviceSn;

    public GetInvertListEvent(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceSn() {
        return deviceSn;
    }
}
