package com.norverio.connection.utils;

/**
 * Told when the phone's location (GPS) switch changes.
 */
public interface GPS_Interface {
    void gpsSwitchState(boolean isOpen);
}
