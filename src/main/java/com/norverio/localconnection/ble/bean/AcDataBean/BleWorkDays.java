package com.norverio.localconnection.ble.bean.AcDataBean;

/**
 * One charge or discharge period of the work-time plan: start and end time ("HH:mm"), the days it
 * runs on (one '0'/'1' a day, as the plan's week word is read) and its power; index is its place in
 * the plan's list.
 */
public class BleWorkDays {

    private String startTime;
    private String endTime;
    private char[] weeks;
    private String power;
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
