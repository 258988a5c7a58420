/*
 * Holds one network-state string, stored by the setter and returned by the getter; it stays null
 * until set.
 */
package com.norverio.localconnection.utils.wifi.event;

public class NetworkStateEvent {

    private String netState;

    public String getNetState() {
        return netState;
    }

    public void setNetState(String netState) {
        this.netState = netState;
    }
}
