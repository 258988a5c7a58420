package com.pelvenix.operation.api.response;

/**
 * Reply bean of an alarm endpoint; the app reads none of its fields yet.
 */
public class AlarmEventRecordResponse {

    public static class EventData {
    }
}
