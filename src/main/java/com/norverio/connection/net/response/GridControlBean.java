/*
 * Holds an on/off flag with keep, operate and power values. The flag is stored as an int that can
 * be set directly or from a boolean.
 */
package com.norverio.connection.net.response;

import java.io.Serializable;

public class GridControlBean implements Serializable {
    private int enable;
    private int keep;
    private String operate;
    private String power;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable ? 1 : 0;
    }

    /**
     * True only when enable is exactly 1, so after setEnable(2) this returns false while getEnable
     * returns 2.
     */
    public boolean isEnable() {
        return enable == 1;
    }

    public int getKeep() {
        return keep;
    }

    public void setKeep(int keep) {
        this.keep = keep;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
