/*
 * Holds a failed BLE operation's numeric code and text, both fixed at construction and shown
 * together by toString. It is abstract and not a Throwable, so each failure kind is a subclass
 * passed to callbacks rather than thrown.
 */
package com.norverio.connection.ble.exception;

import java.io.Serializable;

/**
 * A failed BLE operation: a code (100 timeout, 101 GATT, 102 other) and a message.
 */
public abstract class BleException implements Serializable {

    public static final int ERROR_CODE_GATT = 101;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
