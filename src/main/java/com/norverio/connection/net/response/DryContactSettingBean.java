/*
 * Settings for one dry-contact port: an overall enable flag, three had-enable flags, keepOn and
 * keepOff values, the port number and a list of schedule entries. Each flag is stored as an int
 * and has both int and boolean setters; the boolean setter writes 1 or 0, and the is-getter
 * returns true only for exactly 1. Because it is Serializable, the schedule entries inside it must
 * be serializable as well.
 */
package com.norverio.connection.net.response;

import java.io.Serializable;
import java.util.List;

public class DryContactSettingBean implements Serializable {

    private int enable;
    private int hadAntiEnable;
    private int hadDrmEnable;
    private int hadRcrEnable;
    /**
     * keepOff and keepOn are plain ints with no range check or link to each other.
     */
    private int keepOff;
    private int keepOn;
    private int port;
    /**
     * Has no default value, so getScheduleList returns null until a list is set.
     */
    private List<DryContactScheduleBean> scheduleList;

    public int getEnable() {
        return this.enable;
    }

    /**
     * True only when enable is exactly 1; for example, after setEnable(2) this returns false.
     */
    public boolean isEnable() {
        return this.enable == 1;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable ? 1 : 0;
    }

    public int getHadAntiEnable() {
        return hadAntiEnable;
    }

    public void setHadAntiEnable(int hadAntiEnable) {
        this.hadAntiEnable = hadAntiEnable;
    }

    public void setHadAntiEnable(boolean hadAntiEnable) {
        this.hadAntiEnable = hadAntiEnable ? 1 : 0;
    }

    public boolean isHadAntiEnable() {
        return hadAntiEnable == 1;
    }

    public int getHadDrmEnable() {
        return hadDrmEnable;
    }

    public void setHadDrmEnable(int hadDrmEnable) {
        this.hadDrmEnable = hadDrmEnable;
    }

    public void setHadDrmEnable(boolean hadDrmEnable) {
        this.hadDrmEnable = hadDrmEnable ? 1 : 0;
    }

    public boolean isHadDrmEnable() {
        return hadDrmEnable == 1;
    }

    public int getHadRcrEnable() {
        return hadRcrEnable;
    }

    public void setHadRcrEnable(int hadRcrEnable) {
        this.hadRcrEnable = hadRcrEnable;
    }

    public boolean isHadRcrEnable() {
        return hadRcrEnable == 1;
    }

    public void setHadRcrEnable(boolean hadRcrEnable) {
        this.hadRcrEnable = hadRcrEnable ? 1 : 0;
    }

    public int getKeepOff() {
        return this.keepOff;
    }

    public void setKeepOff(int keepOff) {
        this.keepOff = keepOff;
    }

    public int getKeepOn() {
        return this.keepOn;
    }

    public void setKeepOn(int keepOn) {
        this.keepOn = keepOn;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public List<DryContactScheduleBean> getScheduleList() {
        return this.scheduleList;
    }

    public void setScheduleList(List<DryContactScheduleBean> scheduleList) {
        this.scheduleList = scheduleList;
    }
}
