package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * Answer of alarm/alarmRecordList: the times the alarm was raised.
 */
public class AlarmEventRecordResponse {

    private String error_code;
    private String error_msg;
    private List<EventData> list;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<EventData> getList() {
        return list;
    }

    /**
     * One time the alarm was raised.
     */
    public static class EventData {
    }
}
