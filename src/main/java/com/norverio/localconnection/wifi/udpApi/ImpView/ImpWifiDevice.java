/*
 * Callbacks a view implements to learn of UDP device replies and of command sends starting,
 * succeeding or failing.
 */
package com.norverio.localconnection.wifi.udpApi.ImpView;

/**
 * 该类的实现的是局域网连接的udp操作
 */
public interface ImpWifiDevice {
    void getUDPDevice2(final String dataType, final byte receice[]);
    void getUDPDevice2Faild(Throwable throwable);

    void UdpSendStart();
    void sendUDPInstructionsSucccess(String dataType, String receiveMsg);
    void sendUDPInstructionsFaild(String dataType);

}
