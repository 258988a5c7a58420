package com.pelvenix.operation.event;

/**
 * An alarm was closed: the closed list reloads.
 */
public class UploadCloseAlarmEvent {
}
