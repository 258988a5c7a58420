/*
 * Defines two scan states, each holding an integer code that getCode returns: -1 for idle and 1
 * for scanning.
 */
package com.norverio.localconnection.utils.ble.data;

public enum BleScanState {

    STATE_IDLE(-1),
    STATE_SCANNING(1);

    private int code;

    BleScanState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
