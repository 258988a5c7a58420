/*
 * Presenter for Wi-Fi messages: sends a UDP command by data type and queries a device by IP.
 */
package com.norverio.localconnection.utils.wifi.udpApi.present;

public interface WifiMsgPresenter extends BasePresenter {
    void sendUDPInstructions(String dataType,String msg);
    void getUDPDevice2(String dataType,String ip);
}
