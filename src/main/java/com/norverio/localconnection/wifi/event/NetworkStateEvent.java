/*
 * Mutable holder for one network-state string, read and written through its accessor pair; it
 * starts as null.
 */
package com.norverio.localconnection.wifi.event;

public class NetworkStateEvent {
    private String netState;

    public String getNetState() {
        return netState;
    }

    public void setNetState(String netState) {
        this.netState = netState;
    }
}
