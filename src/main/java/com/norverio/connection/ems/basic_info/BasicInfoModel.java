/*
 * Plain mutable holder for the basic info screen: five identity strings, plus a visibility flag
 * and that mode's network strings for each of 4G, Ethernet and Wi-Fi.
 */
package com.norverio.connection.ems.basic_info;

public class BasicInfoModel {
    //基本信息
    public String model;
    public String sn;
    public String pcCode;
    public String firmwareVer;
    public String hardwareVer;

    //4G
    public boolean show4G;
    public String mac4G;
    public String ip4G;

    //Ethernet
    public boolean showEth;
    public String macEth;
    public String ipEth;
    public String maskEth;
    public String gatewayEth;
    public String dnsEth;

    //WIFI
    public boolean showWifi;
    public String connectWifi;
    public String macWifi;
    public String ipWifi;
    public String maskWifi;
    public String gatewayWifi;
    public String ssidWifi;
    public String rssiWifi;
}
