/*
 * Scan states, each paired with an integer code: -1 for idle and 1 for scanning.
 */
package com.norverio.localconnection.ble.data;

/**
 * 描述ble扫描状态
 */
public enum  BleScanState {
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
