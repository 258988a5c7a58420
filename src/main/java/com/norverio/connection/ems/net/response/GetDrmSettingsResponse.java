/*
 * Holds two integer switches, enable and hadAntiEnable, and offers a boolean view of each. Each
 * view is true only when its field equals exactly 1, so 0 or any other number reads as false.
 */
package com.norverio.connection.ems.net.response;

public class GetDrmSettingsResponse {
    private int enable;
    private int hadAntiEnable;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getHadAntiEnable() {
        return hadAntiEnable;
    }

    public void setHadAntiEnable(int hadAntiEnable) {
        this.hadAntiEnable = hadAntiEnable;
    }

    public boolean isDrmEnable() {
        return 1 == enable;
    }

    public boolean isAntiEnable() {
        return 1 == hadAntiEnable;
    }
}
