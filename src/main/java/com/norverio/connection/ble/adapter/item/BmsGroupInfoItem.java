package com.norverio.connection.ble.adapter.item;

import java.util.List;

/**
 * Data for one battery group, with its boxes (clusters) in bmsBoxInfoItemList.
 */
public class BmsGroupInfoItem {
    public String num;//序号
    public List<BmsBoxInfoItem> bmsBoxInfoItemList;
}
