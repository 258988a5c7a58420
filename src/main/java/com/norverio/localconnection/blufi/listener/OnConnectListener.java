package com.norverio.localconnection.blufi.listener;

/**
 * The BluFi module's link came up or went down.
 */
public interface OnConnectListener {

    void connected();

    void disConnect();
}
