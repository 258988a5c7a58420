/*
 * Always reports code 100 with a fixed message, so the caller passes nothing.
 */
package com.norverio.localconnection.utils.ble.exception;

public class TimeoutException extends BleException {

    public TimeoutException() {
        super(100, "Timeout Exception Occurred!");
    }
}
