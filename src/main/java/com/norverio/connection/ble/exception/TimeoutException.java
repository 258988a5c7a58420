/*
 * Exception with the fixed code 100 and a fixed timeout message.
 */
package com.norverio.connection.ble.exception;

/**
 * 描述超时异常
 */
public class TimeoutException extends BleException {

    public TimeoutException() {
        super(100, "Timeout Exception Occurred!");
    }

}
