/*
 * Callbacks a view implements to learn when a UDP send starts, succeeds or fails, and when device
 * data arrives.
 */
package com.norverio.localconnection.utils.wifi.udpApi.ImpView;

public interface ImpWifiDevice {
        void sendUDPInstructionsSucccess(String dataType, String msg);
        void getUDPDevice2(String dataType, byte[] datas);

        void UdpSendStart();

        void getUDPDevice2Faild(Throwable e);

        void sendUDPInstructionsFaild(String msg);

}
