package com.norverio.localconnection.ble.bean.AcDataBean;

import java.io.Serializable;

/**
 * One charge or discharge period of the time-of-use mode: start and end time ("hh:mm"), the
 * days it runs on and its power in percent. The days are the eight bits of the device's week
 * byte, highest first: character 7 - d is day d (0 Monday ... 6 Sunday), character 0 is unused.
 * type is 1 for a charge period and 2 for a discharge period; index is its place in its list.
 */
public class BleWorkDays implements Serializable {

    private String startTime;
    private String endTime;
    private char[] weeks;
    private String power;
    private int type;
    private int index;

    public BleWorkDays(String startTime, String endTime, char[] weeks, String power) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.weeks = weeks;
        this.power = power;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public char[] getWeeks() {
        return weeks;
    }

    public void setWeeks(char[] weeks) {
        this.weeks = weeks;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Whether the period runs on day d (0 Monday ... 6 Sunday).
     */
    public boolean isDay(int d) {
        return weeks != null && weeks.length == 8 && weeks[7 - d] == '1';
    }
}
