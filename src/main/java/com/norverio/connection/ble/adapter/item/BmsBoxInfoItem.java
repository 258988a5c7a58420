/*
 * Data holder for one BMS box: its number, serials, BMS and DCDC versions, child battery rows and
 * whether the DCDC rows show.
 */
package com.norverio.connection.ble.adapter.item;

import java.util.List;

public class BmsBoxInfoItem {

    public String sn1;
    public String sn2;
    public String softwareVer;
    public String hardwareVer;
    public String dcdcSoftwareVer;
    public String dcdcHardwareVer;
    public String num;//序号
    public List<BmsInfoItem> bmsInfoItemList;
    public boolean showDcdcVer;

}
