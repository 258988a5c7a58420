/*
 * Exception that carries the fixed code 102 along with the message the caller supplies.
 */
package com.norverio.connection.ble.exception;

/**
 * 描述异常
 */
public class OtherException extends BleException {

    public OtherException(String message) {
        super(102, message);
    }

}
