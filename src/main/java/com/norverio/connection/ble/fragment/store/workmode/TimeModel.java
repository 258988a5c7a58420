package com.norverio.connection.ble.fragment.store.workmode;

/**
 * A time of day, hour and minute; two models are equal when both match.
 */
public class TimeModel {

    public final int hour;
    public final int minute;

    public TimeModel(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * "HH:mm", e.g. "07:30".
     */
    public String getTimeString() {
        return String.format("%02d:%02d", hour, minute);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeModel && ((TimeModel) o).hour == hour && ((TimeModel) o).minute == minute;
    }

    @Override
    public int hashCode() {
        return hour * 60 + minute;
    }
}
