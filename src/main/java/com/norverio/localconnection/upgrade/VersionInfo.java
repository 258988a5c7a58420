package com.norverio.localconnection.upgrade;

import java.io.Serializable;

/**
 * One firmware part and its version; the code names the part (0x00 slave control board, 0x01
 * master control board, 0x03 display, 0x04 BMS, 0xF1 module partition table, 0xF2 module app).
 */
public class VersionInfo implements Serializable {

    private final String code;
    private final String version;

    public VersionInfo(String code, String version) {
        this.code = code;
        this.version = version;
    }

    public String getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }
}
