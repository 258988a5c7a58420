/*
 * Holds an inverter's identity and its firmware and hardware versions, parsed from a hex-text
 * message. parse reads fixed character ranges, two hex characters per byte, into string fields,
 * and the getters return them unchanged.
 */
package com.norverio.localconnection.upgrade;

import com.norverio.localconnection.utils.BleUtils;

public class InverterCommonInfo {

    private String deviceType;          //设备型号
    private String subType;             //产品型号
    private String commProVersion;      //通信协议版本号
    private String sn;                  //序列号
    private String pcCode;              //编码信息
    private String displaySoftwareVersion;      //显示屏软件版本
    private String masterCtrlSoftwareVersion;   //主控版软件版本
    private String slaveCtrlSoftwareVersion;    //从控版软件版本
    private String displayBoardHardwareVersion; //显示板硬件版本
    private String ctrlBoardHardwareVersion;    //主控板硬件版本
    private String powerBoardHardwareVersion;   //功率板硬件版本
    /**
     * Stays null unless the device type code is 4 or 5.
     */
    private String batNum;                      //电池数量

    /**
     * msg must be a hex string of at least 122 characters, or 126 when the type code is 4 or 5. A
     * shorter one throws StringIndexOutOfBoundsException, and a non-hex digit in a numeric field
     * throws NumberFormatException. The first six characters are not read.
     */
    public static InverterCommonInfo parse(String msg) {
        InverterCommonInfo inverterCommonInfo = new InverterCommonInfo();
        // Kept as the raw four hex characters, unlike the numeric fields below, and later passed
        // to BleUtils.getDeviceType.
        inverterCommonInfo.deviceType = msg.substring(6, 10);
        // Each four-character field is one 16-bit value in hex, stored as decimal text: "0010"
        // becomes "16" and "01F4" becomes "500".
        inverterCommonInfo.subType = String.valueOf(Integer.parseInt(msg.substring(10, 14), 16));
        inverterCommonInfo.commProVersion = String.valueOf(Integer.parseInt(msg.substring(14, 18), 16));
        // Forty hex characters (twenty bytes) have whitespace removed before
        // BleUtils.convertHexToString. pcCode below uses the next forty.
        inverterCommonInfo.sn = BleUtils.convertHexToString(msg.substring(18, 58).replaceAll("\\s*", "").trim());
        inverterCommonInfo.pcCode = BleUtils.convertHexToString(msg.substring(58, 98).replaceAll("\\s*", "").trim());
        inverterCommonInfo.displaySoftwareVersion = String.valueOf(Integer.parseInt(msg.substring(98, 102), 16));
        inverterCommonInfo.masterCtrlSoftwareVersion = String.valueOf(Integer.parseInt(msg.substring(102, 106), 16));
        inverterCommonInfo.slaveCtrlSoftwareVersion = String.valueOf(Integer.parseInt(msg.substring(106, 110), 16));
        inverterCommonInfo.displayBoardHardwareVersion = String.valueOf(Integer.parseInt(msg.substring(110, 114), 16));
        inverterCommonInfo.ctrlBoardHardwareVersion = String.valueOf(Integer.parseInt(msg.substring(114, 118), 16));
        inverterCommonInfo.powerBoardHardwareVersion = String.valueOf(Integer.parseInt(msg.substring(118, 122), 16));
        int deviceType = BleUtils.getDeviceType(inverterCommonInfo.deviceType);
        if (deviceType == 4 || deviceType == 5) { //电池型号数量
            inverterCommonInfo.batNum = String.valueOf(Integer.parseInt(msg.substring(122, 126), 16));
        }

        return inverterCommonInfo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSubType() {
        return subType;
    }

    public String getCommProVersion() {
        return commProVersion;
    }

    public String getSn() {
        return sn;
    }

    public String getPcCode() {
        return pcCode;
    }

    public String getDisplaySoftwareVersion() {
        return displaySoftwareVersion;
    }

    public String getMasterCtrlSoftwareVersion() {
        return masterCtrlSoftwareVersion;
    }

    public String getSlaveCtrlSoftwareVersion() {
        return slaveCtrlSoftwareVersion;
    }

    public String getDisplayBoardHardwareVersion() {
        return displayBoardHardwareVersion;
    }

    public String getCtrlBoardHardwareVersion() {
        return ctrlBoardHardwareVersion;
    }

    public String getPowerBoardHardwareVersion() {
        return powerBoardHardwareVersion;
    }

    public String getBatNum() {
        return batNum;
    }
}
