package com.pelvenix.operation.event;

/**
 * An alarm in process changed: the in-process list reloads.
 */
public class UploadTakeAlarmEvent {
}
