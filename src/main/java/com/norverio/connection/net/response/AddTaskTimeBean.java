/*
 * Mutable holder for a start and an end time point, both kept as strings; nothing checks their
 * format or that the start comes before the end.
 */
package com.norverio.connection.net.response;

public class AddTaskTimeBean {
    private String startTimePoint;
    private String endTimePoint;

    public String getStartTimePoint() {
        return startTimePoint;
    }

    public void setStartTimePoint(String startTimePoint) {
        this.startTimePoint = startTimePoint;
    }

    public String getEndTimePoint() {
        return endTimePoint;
    }

    public void setEndTimePoint(String endTimePoint) {
        this.endTimePoint = endTimePoint;
    }
}
