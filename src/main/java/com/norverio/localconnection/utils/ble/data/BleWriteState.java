/*
 * Holds one integer constant, DATA_WRITE_SINGLE, whose value is 0x01.
 */
package com.norverio.localconnection.utils.ble.data;

public class BleWriteState {

    public static final int DATA_WRITE_SINGLE = 0x01;

}
