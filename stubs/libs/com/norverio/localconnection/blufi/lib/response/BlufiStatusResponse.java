// Library stand-in: the BluFi module's Wi-Fi status report (Espressif BluFi), only the members the project uses.
package com.norverio.localconnection.blufi.lib.response;

/**
 * Station part of the report: whether the module's station is on a network, and which.
 */
public class BlufiStatusResponse {

    public static final int CONN_SUCCESS = 0;

    private int opMode;
    private int staConnectionStatus = -1;
    private String staSSID;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public void setStaConnectionStatus(int staConnectionStatus) {
        this.staConnectionStatus = staConnectionStatus;
    }

    public boolean isStaConnectWifi() {
        return staConnectionStatus == CONN_SUCCESS;
    }

    public String getStaSSID() {
        return staSSID;
    }

    public void setStaSSID(String staSSID) {
        this.staSSID = staSSID;
    }
}
