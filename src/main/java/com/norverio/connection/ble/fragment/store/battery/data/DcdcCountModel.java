/*
 * Turns one hex-text reply into a layout of up to three groups and one system info block. Each
 * group kept gets a cluster count and the start address, spacing and valid length of its device,
 * display, cluster and summary info blocks. parseHex fills groupTotal, groupList and the system
 * info fields in place, and getTotalClusterCount sums over whatever groupList holds afterwards.
 */
package com.norverio.connection.ble.fragment.store.battery.data;

import java.util.ArrayList;
import java.util.List;

public class DcdcCountModel {

    /**
     * Read from the reply on its own, so it can differ from the size of groupList, which only
     * keeps slots with a nonzero cluster count.
     */
    public int groupTotal;
    private final List<DcdcGroupInfo> groupList = new ArrayList<>();
    public int systemInfoStartAddress;
    public int systemInfoValidLength;

    public int getGroupTotal() {
        return groupTotal;
    }

    public void setGroupTotal(int groupTotal) {
        this.groupTotal = groupTotal;
    }

    /**
     * Returns the internal list itself, so callers see each later parse clear and refill it, and
     * any change they make alters this model.
     */
    public List<DcdcGroupInfo> getGroupList() {
        return groupList;
    }

    private static final int GROUP_COUNT_MAX = 3;
    private static final int CLUSTER_COUNT_MAX = 8;

    /**
     * Reads the reply as hex text, four characters per 16-bit value. Characters 0-5 and 122-125 are
     * never read, and at least 130 characters are needed to reach the system info fields.
     */
    public void parseHex(String hex) {
        // Parsed outside the try, so a reply under ten characters or with bad hex here throws to
        // the caller, and groupList keeps its previous contents.
        groupTotal = Integer.parseInt(hex.substring(6, 10), 16);
        // Any parse failure below stops silently: groups added before it stay in groupList and the
        // system info fields keep their previous values.
        try {
            groupList.clear();
            for (int index = 0; index < GROUP_COUNT_MAX; index++) {
                int num = index + 1;
                // The three slot counts sit at characters 10-13, 14-17 and 18-21.
                int cluster_count = Integer.parseInt(hex.substring(10 + index * 4, 14 + index * 4), 16);
                // Slots with zero clusters are skipped, so num can jump; for example counts 2, 0,
                // 1 give groups numbered 1 and 3.
                if (cluster_count > 0) {
                    DcdcGroupInfo dcdcGroupInfo = new DcdcGroupInfo();
                    dcdcGroupInfo.num = num;
                    dcdcGroupInfo.clusterCount = cluster_count;
                    //组 设备信息相关
                    dcdcGroupInfo.groupDeviceInfoOffset = Integer.parseInt(hex.substring(26, 30), 16);
                    dcdcGroupInfo.groupDeviceInfoValidLength = Integer.parseInt(hex.substring(30, 34), 16);
                    int startaddress1 = Integer.parseInt(hex.substring(22, 26), 16);
                    // Example: start 0x1000 (4096), spacing 0x20 (32), index 1 gives 4096 + 1 * 8
                    // * 32 = 4352. The display and cluster blocks use the same formula.
                    dcdcGroupInfo.groupDeviceInfoStartAddress = startaddress1 + (index * CLUSTER_COUNT_MAX * dcdcGroupInfo.groupDeviceInfoOffset);

                    //组 显示信息相关
                    dcdcGroupInfo.groupDisplayInfoOffset = Integer.parseInt(hex.substring(38, 42), 16);
                    dcdcGroupInfo.groupDisplayInfoValidLength = Integer.parseInt(hex.substring(42, 46), 16);
                    int startaddress2 = Integer.parseInt(hex.substring(34, 38), 16);
                    dcdcGroupInfo.groupDisplayInfoStartAddress = startaddress2 + (index * CLUSTER_COUNT_MAX * dcdcGroupInfo.groupDisplayInfoOffset);

                    //组 簇信息相关
                    dcdcGroupInfo.groupBmsInfoOffset = Integer.parseInt(hex.substring(50, 54), 16);
                    dcdcGroupInfo.groupBmsInfoValidLength = Integer.parseInt(hex.substring(54, 58), 16);
                    int startaddress3 = Integer.parseInt(hex.substring(46, 50), 16);
                    dcdcGroupInfo.groupBmsInfoStartAddress = startaddress3 + (index * CLUSTER_COUNT_MAX * dcdcGroupInfo.groupBmsInfoOffset);

                    //组 汇总信息相关
                    int startaddress5 = Integer.parseInt(hex.substring(106, 110), 16);
                    int offset5 = Integer.parseInt(hex.substring(110, 114), 16);
                    dcdcGroupInfo.groupTotalInfoStartAddress = startaddress5 + (index * offset5);
                    dcdcGroupInfo.groupTotalInfoValidLength = Integer.parseInt(hex.substring(114, 118), 16);
                    groupList.add(dcdcGroupInfo);
                }
            }

            systemInfoStartAddress = Integer.parseInt(hex.substring(118, 122), 16);
            systemInfoValidLength = Integer.parseInt(hex.substring(126, 130), 16);

        } catch (Exception ignored) {
        }
    }

    /**
     * Returns 0 when nothing was parsed or every slot had zero clusters.
     */
    public int getTotalClusterCount() {
        int count = 0;
        for (DcdcGroupInfo dcdcGroupInfo : getGroupList()) {
            count += dcdcGroupInfo.clusterCount;
        }
        return count;
    }


    public static final class DcdcGroupInfo {
        /**
         * Slot number 1 to 3, not the position in groupList.
         */
        public int num;                               //组——顺序
        public int clusterCount;                            //组下簇数量

        public int groupDeviceInfoStartAddress;   // 组 设备信息相关
        public int groupDeviceInfoOffset;
        public int groupDeviceInfoValidLength;

        public int groupDisplayInfoStartAddress;   // 组 显示信息相关
        public int groupDisplayInfoOffset;
        public int groupDisplayInfoValidLength;

        public int groupBmsInfoStartAddress;   //组 簇信息相关
        public int groupBmsInfoOffset;
        public int groupBmsInfoValidLength;

        public int groupTotalInfoStartAddress; // 组 汇总信息相关
        public int groupTotalInfoValidLength;
    }
}
