package com.norverio.localconnection.ble.fragment;

import com.norverio.connection.common.param.BleAcAs1Param;

/**
 * RS485 settings of an AC-coupled inverter over Bluetooth: the storage page, on the AC model's
 * own read and write commands for the same two registers from 3633.
 */
public class BleAcR485SetFragment extends BleStoreR485SetFragment {

    @Override
    protected String readCommand() {
        return BleAcAs1Param.AC_GET_RS485;
    }

    @Override
    protected String writeCommand() {
        return BleAcAs1Param.AC_WRITE_485PORT;
    }
}
