package com.norverio.connection.net.response;

import java.io.Serializable;

/**
 * The battery-SOC condition of a dry-contact task: enable 1 or 0, the SOC value and how it joins
 * the time condition ("only", "and", "or").
 */
public class SocControlBean implements Serializable {
    private int enable;
    private int value;
    private String operate;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable ? 1 : 0;
    }

    public boolean isEnable() {
        return enable == 1;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }
}
