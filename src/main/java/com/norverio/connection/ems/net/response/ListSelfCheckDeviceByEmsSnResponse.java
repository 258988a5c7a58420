/*
 * Pairs a device serial with its enable value as text; isEnableSelfTest turns that text into a
 * boolean.
 */
package com.norverio.connection.ems.net.response;

public class ListSelfCheckDeviceByEmsSnResponse {
    private String deviceSn;
    private String enable;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * Only the exact string "1" enables; null, "0" or any other text reads as false.
     */
    public boolean isEnableSelfTest() {
        return "1".equals(enable);
    }
}
