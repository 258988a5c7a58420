/*
 * Decodes an 80-character hex string into BMS and battery identity fields at fixed character
 * offsets. Numeric fields are read as base-16 and stored as decimal strings, and serial numbers
 * are turned from hex into text. parse needs at least 80 characters, because substring throws on
 * shorter input. Offsets count hex characters, not bytes.
 */
package com.norverio.localconnection.upgrade;

import com.norverio.localconnection.utils.BleUtils;

public class BmsInfo {
    // 0-3 BMS机器型号
    private String bmsType;
    // 4-35 BMS机器序列号
    private String bmsSn;
    // 36-39 BMS软件版本号
    private String softwareVersion;
    // 40-43 BMS硬件版本号
    private String hardwareVersion;
    // 44-49 电池型号
    private String batType;
    // 50-79 电池序列号
    private String batSn;

    public static BmsInfo parse(String data) {
        BmsInfo bmsInfo = new BmsInfo();
        int pos = 0;

        // 0-3 BMS机器型号
        bmsInfo.bmsType = String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16));
        pos += 4;

        // 4-35 BMS机器序列号
        bmsInfo.bmsSn = BleUtils.convertHexToString(data.substring(pos, pos + 32));
        pos += 32;

        // 36-39 BMS软件版本号
        bmsInfo.softwareVersion = String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16));
        pos += 4;

        // 40-43 BMS硬件版本号
        bmsInfo.hardwareVersion = String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16));
        pos += 4;

        // 44-49 电池型号
        bmsInfo.batType = String.valueOf(Integer.parseInt(data.substring(pos, pos + 6), 16));
        pos += 6;

        // 50-79 电池序列号
        bmsInfo.batSn = BleUtils.convertHexToString(data.substring(pos, pos + 30));

        return bmsInfo;
    }

    public String getBmsType() {
        return bmsType;
    }

    public String getBmsSn() {
        return bmsSn;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getBatType() {
        return batType;
    }

    public String getBatSn() {
        return batSn;
    }
}
