package com.norverio.localconnection.ble.fragment;

import com.norverio.connection.ble.fragment.store.BleStoreSysSetFragment;

/**
 * Communication system settings of an AC-coupled inverter over Bluetooth: the server address and
 * port, which the AC-coupled model keeps in the same registers as the storage one (address from
 * 8F3E, port at 8F4E; written at 802D and 803D), so the storage page serves it.
 */
public class BleAcSysSetFragment extends BleStoreSysSetFragment {
}
