package com.norverio.connection.ems.net.response;

/**
 * One event of a module's alarm history as the cloud lists it: its code, time and text.
 */
public class GetModuleAlarmEventListResponse {
    private String eventNo;
    private String eventTime;
    private String eventInfo;

    public String getEventNo() {
        return eventNo;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventInfo() {
        return eventInfo;
    }
}
