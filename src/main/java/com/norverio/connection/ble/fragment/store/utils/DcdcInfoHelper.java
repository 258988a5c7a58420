/*
 * Builds Modbus read requests for DC-DC converter data and parses some of the replies. The group
 * count reply, parsed into dcdcCountModel by parseGroupCount, supplies the start addresses and
 * lengths that every other command builder uses, so it must be parsed first. Group total info is
 * requested one group at a time through the curPos cursor, while the BMS, display and device info
 * builders cover every cluster of every group in one list. BMS serials saved by parseBmsInfo are
 * looked up by parseDeviceInfo, so BMS replies must be parsed before device info replies to carry
 * a serial.
 */
package com.norverio.connection.ble.fragment.store.utils;

import com.norverio.connection.ble.fragment.store.battery.data.DcdcCountModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class DcdcInfoHelper {
    public static final String GET_DCDC_GROUP_COUNT_KEY = "GET_DCDC_GROUP_COUNT";
    public static final String GET_DCDC_SYSTEM_INFO_KEY = "GET_DCDC_SYSTEM_INFO_KEY";
    public static final String GET_DCDC_GROUP_INFO_KEY = "GET_DCDC_GROUP_INFO_KEY";
    /**
     * The BMS, display and device keys are prefixes: the list builders append group number and
     * cluster index, e.g. GET_DCDC_BMS_INFO_KEY2_0 for group 2, cluster 0.
     */
    public static final String GET_DCDC_BMS_INFO_KEY = "GET_DCDC_BMS_INFO_KEY";
    public static final String GET_DCDC_DISPLAY_INFO_KEY = "GET_DCDC_DISPLAY_INFO_KEY";
    public static final String GET_DCDC_DEVICE_INFO_KEY = "GET_DCDC_DEVICE_INFO_KEY";

    public DcdcCountModel dcdcCountModel = new DcdcCountModel();
    /**
     * Filled by parseBmsInfo and emptied only by clearBmsInfoList; a repeated reply adds another
     * entry, and getBmsInfoSn returns the first match.
     */
    private final List<DcdcBmsInfo> dcdcBmsInfoList = new ArrayList<>();

    /**
     * Index into the group list of the group last requested by getGroupTotalInfoCmdList;
     * getCurTotalInfoNum reads it too.
     */
    private int curPos;

    public List<SendDataBean> getGroupCountCmd() {
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(getGroupCountKey(),
                BleStoreParam.StORE_H2_GET_DCDC_COUNT_INFO));
        return sendList;
    }

    public List<SendDataBean> getSystemInfoCmd() {
        List<SendDataBean> sendList = new ArrayList<>();
        // The decimal start address is converted to hex before the read command is built.
        sendList.add(new SendDataBean(getSystemInfoKey(),
                ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(dcdcCountModel.systemInfoStartAddress),
                        dcdcCountModel.systemInfoValidLength)));
        return sendList;
    }

    /**
     * Acts as an iterator: true restarts at the first group, false moves on, and null means all
     * groups are done. With two groups, calls with true, false, false give group 0, group 1, then
     * null.
     */
    public List<SendDataBean> getGroupTotalInfoCmdList(boolean first) {
        if (first) {
            curPos = 0;
        } else {
            curPos++;
        }
        if (curPos >= dcdcCountModel.getGroupList().size()) {
            // curPos stays past the end here, so getCurTotalInfoNum returns 0 until the iterator
            // is restarted.
            return null;
        }
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(getGroupTotalInfoKey(), ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(dcdcCountModel.getGroupList().get(curPos).groupTotalInfoStartAddress),
                dcdcCountModel.getGroupList().get(curPos).groupTotalInfoValidLength)));
        return sendList;
    }

    public List<SendDataBean> getGroupBmsInfoCmdList() {
        List<SendDataBean> sendList = new ArrayList<>();
        for (DcdcCountModel.DcdcGroupInfo dcdcGroupInfo : dcdcCountModel.getGroupList()) {
            // Cluster i reads from start plus offset times i; with start 100 and offset 20,
            // cluster 2 reads from 140 (decimal, converted to hex). A group with zero clusters
            // adds nothing, and an empty group list gives an empty list.
            for (int i = 0; i < dcdcGroupInfo.clusterCount; i++) {
                sendList.add(new SendDataBean(getGroupBmsInfoKey() + dcdcGroupInfo.num + "_" + i, ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(dcdcGroupInfo.groupBmsInfoStartAddress +
                        dcdcGroupInfo.groupBmsInfoOffset * i), dcdcGroupInfo.groupBmsInfoValidLength)));
            }
        }
        return sendList;
    }

    public List<SendDataBean> getGroupDisplayInfoCmdList() {
        List<SendDataBean> sendList = new ArrayList<>();
        for (DcdcCountModel.DcdcGroupInfo dcdcGroupInfo : dcdcCountModel.getGroupList()) {
            for (int i = 0; i < dcdcGroupInfo.clusterCount; i++) {
                sendList.add(new SendDataBean(getGroupDisplayInfoKey() + dcdcGroupInfo.num + "_" + i, ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(dcdcGroupInfo.groupDisplayInfoStartAddress +
                        dcdcGroupInfo.groupDisplayInfoOffset * i), dcdcGroupInfo.groupDisplayInfoValidLength)));
            }
        }
        return sendList;
    }

    public List<SendDataBean> getGroupDeviceInfoCmdList() {
        List<SendDataBean> sendList = new ArrayList<>();
        for (DcdcCountModel.DcdcGroupInfo dcdcGroupInfo : dcdcCountModel.getGroupList()) {
            for (int i = 0; i < dcdcGroupInfo.clusterCount; i++) {
                sendList.add(new SendDataBean(getGroupDeviceInfoKey() + dcdcGroupInfo.num + "_" + i, ModbusCmdFactory.read35Cmd(LocalUtils.tenTo16(dcdcGroupInfo.groupDeviceInfoStartAddress +
                        dcdcGroupInfo.groupDeviceInfoOffset * i), dcdcGroupInfo.groupDeviceInfoValidLength)));
            }
        }
        return sendList;
    }

    public static final class DcdcBmsInfo {
        public String groupNum;
        public String clusterNum;
        public String bmsSn;
    }

    public static final class DcdcDeviceInfo {
        public String groupNum;
        public String clusterNum;
        public String bmsSn;
        /**
         * DCDC硬件版本
         */
        public String dcdcHardwardVer;
        /**
         * DCDC软件版本
         */
        public String dcdcSoftwareVer;
    }


    public void parseBmsInfo(String groupNum, String clusterNum, String hex) {
        DcdcBmsInfo dcdcBmsInfo = new DcdcBmsInfo();
        dcdcBmsInfo.groupNum = groupNum;
        dcdcBmsInfo.clusterNum = clusterNum;
        // The serial is taken from hex characters 86 to 126 (20 bytes), whitespace is removed, and
        // the result is decoded to text; a shorter reply throws StringIndexOutOfBoundsException.
        dcdcBmsInfo.bmsSn = LocalUtils.convertHexToString(hex.substring(86, 126).replaceAll("\\s*", "").trim()).trim();
        dcdcBmsInfoList.add(dcdcBmsInfo);
    }

    public void clearBmsInfoList() {
        dcdcBmsInfoList.clear();
    }

    public String getBmsInfoSn(String groupNum, String clusterNum) {
        for (DcdcBmsInfo dcdcBmsInfo : dcdcBmsInfoList) {
            // Both the cluster and group strings must match; no match yields an empty string.
            if (dcdcBmsInfo.clusterNum.equals(clusterNum) && dcdcBmsInfo.groupNum.equals(groupNum)) {
                return dcdcBmsInfo.bmsSn;
            }
        }
        return "";
    }

    public DcdcDeviceInfo parseDeviceInfo(String groupNum, String clusterNum, String hex) {
        DcdcDeviceInfo dcdcDeviceInfo = new DcdcDeviceInfo();
        dcdcDeviceInfo.groupNum = groupNum;
        dcdcDeviceInfo.clusterNum = clusterNum;

        // Characters 14 to 18 and 18 to 22 are single 16-bit registers for the hardware and
        // software versions; an "N/A" result is stored as an empty string instead.
        dcdcDeviceInfo.dcdcHardwardVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(14, 18)));
        if ("N/A".equals(dcdcDeviceInfo.dcdcHardwardVer)) {
            dcdcDeviceInfo.dcdcHardwardVer = "";
        }
        dcdcDeviceInfo.dcdcSoftwareVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex.substring(18, 22)));
        if ("N/A".equals(dcdcDeviceInfo.dcdcSoftwareVer)) {
            dcdcDeviceInfo.dcdcSoftwareVer = "";
        }
        // Empty when no BMS reply for this group and cluster was parsed earlier.
        dcdcDeviceInfo.bmsSn = getBmsInfoSn(groupNum, clusterNum);

        return dcdcDeviceInfo;
    }

    /**
     * Returns 0 once the iterator has run past the last group, otherwise the number of the group
     * last requested.
     */
    public int getCurTotalInfoNum() {
        if (curPos >= dcdcCountModel.getGroupList().size()) {
            return 0;
        }
        return dcdcCountModel.getGroupList().get(curPos).num;
    }

    public void parseGroupCount(String hex) {
        dcdcCountModel.parseHex(hex);
    }

    public String getGroupBmsInfoKey() {
        return GET_DCDC_BMS_INFO_KEY;
    }

    public String getGroupCountKey() {
        return GET_DCDC_GROUP_COUNT_KEY;
    }

    public String getGroupDeviceInfoKey() {
        return GET_DCDC_DEVICE_INFO_KEY;
    }

    public String getGroupDisplayInfoKey() {
        return GET_DCDC_DISPLAY_INFO_KEY;
    }

    public String getGroupTotalInfoKey() {
        return GET_DCDC_GROUP_INFO_KEY;
    }

    public String getSystemInfoKey() {
        return GET_DCDC_SYSTEM_INFO_KEY;
    }
}
