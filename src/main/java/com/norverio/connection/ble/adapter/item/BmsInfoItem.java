package com.norverio.connection.ble.adapter.item;

/**
 * Data for one battery (BMS) row of the device information.
 */
public class BmsInfoItem {
    public String num;//序号
    public String bmsType;
    public String bmsSN;
    public String softwareVersion;
    public String hardwareVersion;
    public String batType;
    public String batSn;
}
