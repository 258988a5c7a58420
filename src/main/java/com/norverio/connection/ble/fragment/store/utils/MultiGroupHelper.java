/*
 * Tracks a battery system made of groups, each holding clusters (boxes) that hold packs, and
 * builds the Modbus reads that fill this tree. parseGroupCount must run first: it fills
 * batteryCountModel, rebuilds one BmsGroupInfoItem per group and resets both cursors. Cluster,
 * pack and cluster-error commands are then fetched one at a time; each call advances curCluster or
 * curPack, returns null once the count is reached, and tags the request key with the cursor value.
 * Cluster replies add a box to the group named in the reply, and pack replies add a pack to the
 * matching box, so clusters must be parsed before their packs.
 */
package com.norverio.connection.ble.fragment.store.utils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiGroupHelper {
    public final BatteryCountModel batteryCountModel = new BatteryCountModel();
    public final List<BmsGroupInfoItem> bmsGroupInfoItemList = new ArrayList<>();
    /**
     * Number of cluster requests issued so far; shared by getGroupBmsCmdList and
     * getClusterErrorCmdList and reset only by parseGroupCount.
     */
    public int curCluster = 0;
    public int curPack = 0;

    /**
     * 获取集群信息
     */
    public static final String GET_GROUP_CLUSTER_KEY = "GET_GROUP_CLUSTER_KEY";
    /**
     * Cluster n is read from 2048 + 0x80 * (n - 1).
     */
    public static final int GROUP_CLUSTER_START_ADDRESS = 2048;
    /**
     * 获取电池信息
     */
    public static final String GET_GROUP_PACK_KEY = "GET_GROUP_PACK_KEY";
    /**
     * Pack n is read from 6144 + 0x1A * (n - 1), so packs are 26 registers apart.
     */
    public static final int GROUP_PACK_START_ADDRESS = 6144;
    /**
     * 集群数量
     */
    public static final String GET_GROUP_COUNT_KEY = "GET_GROUP_COUNT";

    public List<SendDataBean> getGroupCountCmd() {
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(getGroupCountKey(),
                BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO));
        return sendList;
    }

    public void parseGroupCount(String hex) {
        batteryCountModel.parseHex(hex);
        bmsGroupInfoItemList.clear();
        curCluster = 0;
        curPack = 0;
        // Group numbers are stored as strings because later replies are matched against them as
        // decimal text.
        for (int i = 0; i < batteryCountModel.getGroupTotal(); i++) {
            BatteryCountModel.GroupCountInfo groupCountInfo = batteryCountModel.getGroupList().get(i);
            BmsGroupInfoItem bmsGroupInfoItem = new BmsGroupInfoItem();
            bmsGroupInfoItem.num = String.valueOf(groupCountInfo.num);
            bmsGroupInfoItemList.add(bmsGroupInfoItem);
        }
    }

    public void parseGroupClusterInfo(String hex) {
        // Group number is the 16-bit field at hex characters 6 to 10; a reply for a group not in
        // the list is ignored.
        String groupNum = String.valueOf(Integer.parseInt(hex.substring(6, 10), 16));
        for (BmsGroupInfoItem bmsGroupInfoItem : bmsGroupInfoItemList) {
            if (groupNum.equals(bmsGroupInfoItem.num)) {
                if (bmsGroupInfoItem.bmsBoxInfoItemList == null) {
                    bmsGroupInfoItem.bmsBoxInfoItemList = new ArrayList<>();
                }
                BmsBoxInfoItem bmsBoxInfoItem = new BmsBoxInfoItem();
                // Box numbers are assigned 1, 2, 3 in arrival order rather than read from the
                // reply, and parseGroupPackInfo matches cluster numbers against them.
                bmsBoxInfoItem.num = String.valueOf(bmsGroupInfoItem.bmsBoxInfoItemList.size() + 1);
                // Each serial spans 40 hex characters (20 bytes), with all whitespace stripped.
                bmsBoxInfoItem.sn1 = BleStoreDeviceInfoBean.getChangeNaData(hex.substring(10, 50)).replaceAll("\\s*", "").trim();
                bmsBoxInfoItem.sn2 = BleStoreDeviceInfoBean.getChangeNaData(hex.substring(50, 90)).replaceAll("\\s*", "").trim();
                // These devices always use the three-part version format; the others use it only
                // when the raw value exceeds 255, so 0x0102 (258) gets three parts and 0x0064
                // (100) gets two.
                if (EkdConfig.isEkdPorscheDevice() || DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    bmsBoxInfoItem.hardwareVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(90, 94)));
                    bmsBoxInfoItem.softwareVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(94, 98)));
                } else {
                    if (Integer.parseInt(hex.substring(90, 94), 16) > 255) {
                        bmsBoxInfoItem.hardwareVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(90, 94)));
                    } else {
                        bmsBoxInfoItem.hardwareVer = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hex.substring(90, 94)));
                    }
                    if (Integer.parseInt(hex.substring(94, 98), 16) > 255) {
                        bmsBoxInfoItem.softwareVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(94, 98)));
                    } else {
                        bmsBoxInfoItem.softwareVer = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hex.substring(94, 98)));
                    }
                }
                bmsGroupInfoItem.bmsBoxInfoItemList.add(bmsBoxInfoItem);
                // Stops after the first matching group so each reply adds exactly one box.
                return;
            }
        }
    }

    public void parseGroupPackInfo(String hex) {
        String groupNum = String.valueOf(Integer.parseInt(hex.substring(6, 10), 16));
        // Cluster number is the 16-bit field at hex characters 10 to 14, right after the group
        // number.
        String clusterNum = String.valueOf(Integer.parseInt(hex.substring(10, 14), 16));
        groupLoop:
        for (BmsGroupInfoItem bmsGroupInfoItem : bmsGroupInfoItemList) {
            // Groups without any boxes are skipped, so a pack whose group or cluster has not been
            // parsed yet is dropped.
            if (!groupNum.equals(bmsGroupInfoItem.num) || bmsGroupInfoItem.bmsBoxInfoItemList == null) {
                continue;
            }
            for (BmsBoxInfoItem bmsBoxInfoItem : bmsGroupInfoItem.bmsBoxInfoItemList) {
                if (clusterNum.equals(bmsBoxInfoItem.num)) {
                    if (bmsBoxInfoItem.bmsInfoItemList == null) {
                        bmsBoxInfoItem.bmsInfoItemList = new ArrayList<>();
                    }
                    BmsInfoItem bmsInfoItem = new BmsInfoItem();
                    // Pack numbers are likewise 1-based in arrival order within their box.
                    bmsInfoItem.num = String.valueOf(bmsBoxInfoItem.bmsInfoItemList.size() + 1);
                    bmsInfoItem.bmsSN = BleStoreDeviceInfoBean.getChangeNaData(hex.substring(14, 54)).replaceAll("\\s*", "").trim();
                    bmsInfoItem.batSn = BleStoreDeviceInfoBean.getChangeNaData(hex.substring(54, 94)).replaceAll("\\s*", "").trim();
                    if (EkdConfig.isEkdPorscheDevice() || DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                        bmsInfoItem.hardwareVersion = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(94, 98)));
                        bmsInfoItem.softwareVersion = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(98, 102)));
                    } else {
                        if (Integer.parseInt(hex.substring(94, 98), 16) > 255) {
                            bmsInfoItem.hardwareVersion = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(94, 98)));
                        } else {
                            bmsInfoItem.hardwareVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hex.substring(94, 98)));
                        }
                        if (Integer.parseInt(hex.substring(98, 102), 16) > 255) {
                            bmsInfoItem.softwareVersion = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(98, 102)));
                        } else {
                            bmsInfoItem.softwareVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hex.substring(98, 102)));
                        }
                    }
                    bmsBoxInfoItem.bmsInfoItemList.add(bmsInfoItem);
                    // Leaves both loops once one pack has been added.
                    break groupLoop;
                }
            }
        }
    }

    /**
     * With a cluster count of 3, successive calls read 0x17 registers from 2048, 2176 and 2304,
     * then return null.
     */
    public List<SendDataBean> getGroupBmsCmdList() {
        if (curCluster >= batteryCountModel.getClusterCount()) {
            return null;
        }
        curCluster = curCluster + 1;
        List<SendDataBean> sendList = new ArrayList<>();
        // The cursor is incremented before the key is built, so the key ends in the 1-based
        // cluster number.
        sendList.add(new SendDataBean(getGroupClusterKey(), ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(GROUP_CLUSTER_START_ADDRESS + 0x80 * (curCluster - 1)), 0x17)));
        return sendList;
    }

    public List<SendDataBean> getGroupBatteryCmdList() {
        if (curPack >= batteryCountModel.getPackCount()) {
            return null;
        }
        curPack = curPack + 1;
        List<SendDataBean> sendList = new ArrayList<>();
        // Both the address step and the read length are 0x1A registers.
        sendList.add(new SendDataBean(getGroupPackKey(), ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(GROUP_PACK_START_ADDRESS + 0x1A * (curPack - 1)), 0x1A)));
        return sendList;
    }

    /**
     * 获取集群错误信息
     */
    public static final String GET_GROUP_CLUSTER_ERROR_KEY = "GET_GROUP_CLUSTER_ERROR_KEY";

    /**
     * Shares curCluster with getGroupBmsCmdList; if cluster info was read first, this returns null
     * at once unless parseGroupCount has run again.
     */
    public List<SendDataBean> getClusterErrorCmdList() {
        if (curCluster >= batteryCountModel.getClusterCount()) {
            return null;
        }
        curCluster = curCluster + 1;
        List<SendDataBean> sendList = new ArrayList<>();
        // Reads 0x51 registers from the same per-cluster base as the cluster info request.
        sendList.add(new SendDataBean(getGroupClusterErrorKey(), ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(GROUP_CLUSTER_START_ADDRESS + 0x80 * (curCluster - 1)), 0x51)));
        return sendList;
    }

    public static final class ClusterError {
        public String sn;
        public long errorCode;
    }

    public ClusterError parseClusterErrorData(String hex) {
        ClusterError clusterError = new ClusterError();
        clusterError.sn = LocalUtils.convertHexToString(hex.substring(10, 50).replaceAll("\\s*", "").trim()).trim();
        // The error code is 8 hex characters (32 bits) at 310 to 318, parsed as long so values
        // above 0x7FFFFFFF stay positive.
        clusterError.errorCode = Long.parseLong(hex.substring(310, 318), 16);
        return clusterError;
    }

    public String getGroupClusterKey() {
        // Because the builders increment the cursor first, this suffix is the 1-based number of
        // the cluster just requested.
        return GET_GROUP_CLUSTER_KEY + curCluster;
    }

    public String getGroupPackKey() {
        return GET_GROUP_PACK_KEY + curPack;
    }

    public String getGroupClusterErrorKey() {
        return GET_GROUP_CLUSTER_ERROR_KEY + curCluster;
    }

    public String getGroupCountKey() {
        return GET_GROUP_COUNT_KEY;
    }
}
