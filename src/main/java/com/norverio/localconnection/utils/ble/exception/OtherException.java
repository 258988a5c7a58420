/*
 * Fixes the error code at 102 and takes the description from the caller.
 */
package com.norverio.localconnection.utils.ble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }

}
