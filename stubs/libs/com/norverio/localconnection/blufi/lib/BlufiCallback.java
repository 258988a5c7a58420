// Library stand-in: the callback of the BluFi client (Espressif BluFi), only the members the project uses.
package com.norverio.localconnection.blufi.lib;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.norverio.localconnection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.localconnection.blufi.lib.response.BlufiVersionResponse;

/**
 * What the client reports; every method runs on the main thread.
 */
public abstract class BlufiCallback {

    public static final int STATUS_SUCCESS = 0;
    public static final int CODE_WRITE_DATA_FAILED = -4000;
    /**
     * The client stub reports neither this code nor the security code below, because its writes
     * are not timed and its negotiation always reports success. The library can report both.
     */
    public static final int CODE_GATT_WRITE_TIMEOUT = -4001;
    public static final int CODE_NEG_ERR_SECURITY = -3001;

    public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(BlufiClient client, int status) {
    }

    public void onPostConfigureParams(BlufiClient client, int status) {
    }

    public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
    }

    public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
    }

    public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
    }

    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
    }

    public void onError(BlufiClient client, int errCode) {
    }
}
