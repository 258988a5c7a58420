/*
 * Presenter contract for sending UDP commands by data type and for a second device query.
 */
package com.norverio.localconnection.wifi.udpApi.present;

/**
 * wifi 逻辑处理层
 */
public interface WifiMsgPresenter extends BasePresenter {

    /**
     * udp发送指令
     */
    void sendUDPInstructions(String dataType,String msg);

    void getUDPDevice2(String s, String s1 );

}
