package com.norverio.connection.ble.fragment.store.battery.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery groups of a multi-group storage system, from the group-count reply
 * (BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO, 13 registers at 0x0011): register 0 is the
 * number of groups, then for groups 1 to 3 their cluster (box) count and pack count. A group
 * without clusters is left out, so group numbers can have gaps.
 */
public class BatteryCountModel {

    private static final int GROUP_COUNT_MAX = 3;

    private int groupTotal;
    private final List<GroupCountInfo> groupList = new ArrayList<>();

    public static class GroupCountInfo {
        public int num;
        public int clusterCount;
        public int packCount;
        /**
         * The battery brand (protocol code) chosen for the group.
         */
        public String batteryBrand;
    }

    public void parseHex(String hex) {
        groupTotal = Integer.parseInt(hex.substring(6, 10), 16);
        groupList.clear();
        for (int index = 0; index < GROUP_COUNT_MAX; index++) {
            int start = 10 + index * 8;
            int clusterCount = Integer.parseInt(hex.substring(start, start + 4), 16);
            if (clusterCount > 0) {
                GroupCountInfo info = new GroupCountInfo();
                info.num = index + 1;
                info.clusterCount = clusterCount;
                info.packCount = Integer.parseInt(hex.substring(start + 4, start + 8), 16);
                groupList.add(info);
            }
        }
        groupTotal = Math.min(groupTotal, groupList.size());
    }

    public int getGroupTotal() {
        return groupTotal;
    }

    public List<GroupCountInfo> getGroupList() {
        return groupList;
    }

    /**
     * Clusters of all groups together.
     */
    public int getClusterCount() {
        int count = 0;
        for (GroupCountInfo info : groupList) {
            count += info.clusterCount;
        }
        return count;
    }

    /**
     * Packs of all groups together.
     */
    public int getPackCount() {
        int count = 0;
        for (GroupCountInfo info : groupList) {
            count += info.packCount;
        }
        return count;
    }
}
