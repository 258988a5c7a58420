package com.pelvenix.operation.event;

/**
 * A waiting alarm changed: the waiting list reloads.
 */
public class UploadWaitAlarmEvent {
}
