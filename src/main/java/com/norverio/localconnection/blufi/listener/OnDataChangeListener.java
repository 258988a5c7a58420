package com.norverio.localconnection.blufi.listener;

import com.norverio.localconnection.blufi.lib.response.BlufiStatusResponse;

/**
 * What the BluFi module answers, as the connecting screen follows it: link prepared, version,
 * key negotiation, status, and custom data (AT replies and Modbus replies, as text).
 */
public interface OnDataChangeListener {

    void onError(int errCode);

    void onGattPreparedSuccess(boolean success, int reason);

    void onDeviceScanResult(boolean isStart, String msg);

    void onPostCustomDataResult(boolean success, String data);

    void onReceiveCustomData(boolean success, String data);

    void onDeviceStatusResponse(boolean success, BlufiStatusResponse status);

    void onDeviceVersionResponse(boolean success, String version);

    void onNegotiateSecurityResult(boolean success);

    void onConfigureResult(boolean success);
}
