/*
 * Receives the result of reading the 4G password characteristic and, on the UI thread, either
 * continues the connection or ends it through BleScanActivity.readFailure.
 */
package com.norverio.connection.ble.activity;

import com.norverio.connection.R;
import com.norverio.connection.ble.callback.BleReadCallback;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HexUtil;

class PasswordReadCallback extends BleReadCallback {
    final BleScanActivity scanActivity;

    PasswordReadCallback(BleScanActivity bleScanActivity) {
        scanActivity = bleScanActivity;
    }

    @Override
    public void onReadSuccess(byte[] data) {
        scanActivity.runOnUiThread(() -> {
            AppLog.d("onReadSuccess=" + HexUtil.formatHexString(data, true));
            // The value read, formatted as hex, must equal "01" to continue; get4GBleData then
            // runs with characteristic 0, which starts the device-information request.
            if ("01".equals(HexUtil.formatHexString(data))) { //密码正确
                scanActivity.showLoadingProgress(scanActivity.getString(R.string.local_getting_data));
                scanActivity.get4GBleData(scanActivity.bleDevice, scanActivity.gatt, 4, 0);
            } else {
                scanActivity.readFailure(scanActivity.getString(R.string.local_wifi_error_code11));
            }
        });
    }

    @Override
    public void onReadFailure(final BleException exception) {
        scanActivity.runOnUiThread(() -> scanActivity.readFailure(exception.toString()));
    }
}
