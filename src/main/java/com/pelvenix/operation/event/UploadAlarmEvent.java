package com.pelvenix.operation.event;

/**
 * An alarm was handled: the alarm list shown reloads.
 */
public class UploadAlarmEvent {
}
