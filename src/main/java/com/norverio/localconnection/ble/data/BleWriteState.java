/*
 * Holds an integer constant that marks a write sent as a single packet.
 */
package com.norverio.localconnection.ble.data;

public class BleWriteState {

    /**
     * 单包发送
     */
    public final static int DATA_WRITE_SINGLE  = 1;

}
