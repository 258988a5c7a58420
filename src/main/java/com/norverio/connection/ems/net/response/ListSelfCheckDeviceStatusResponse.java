/*
 * Holds one device serial and its state as text, with plain getters and setters and no
 * interpretation of the state value.
 */
package com.norverio.connection.ems.net.response;

public class ListSelfCheckDeviceStatusResponse {

    private String deviceSn;
    private String state;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
