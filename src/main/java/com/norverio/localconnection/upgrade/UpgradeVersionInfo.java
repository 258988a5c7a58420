package com.norverio.localconnection.upgrade;

import com.norverio.localconnection.blufi.model.MainInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device a firmware upgrade is for (the module or an inverter behind it) and the versions it
 * runs now, by part code as VersionInfo names them; the firmware server is asked with these.
 */
public class UpgradeVersionInfo implements Serializable {

    private final boolean module;
    private final String sn;
    private String deviceType;
    private String subType = "";
    private final LinkedHashMap<String, String> versionInfo = new LinkedHashMap<>();

    public UpgradeVersionInfo(boolean module, String sn) {
        this.module = module;
        this.sn = sn;
    }

    public boolean isModule() {
        return module;
    }

    public String getSn() {
        return sn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Map<String, String> getVersionInfo() {
        return versionInfo;
    }

    /**
     * The module's firmware is its app (0xF2).
     */
    public void setVersionInfo(MainInfo.ModuleinformationBean module) {
        if (module != null) {
            versionInfo.put("0xF2", module.getFirmwareversion());
        }
    }

    public void setVersionInfo(InverterCommonInfo info) {
        if (info != null) {
            versionInfo.put("0x03", info.getDisplaySoftwareVersion());
            versionInfo.put("0x01", info.getMasterCtrlSoftwareVersion());
            versionInfo.put("0x00", info.getSlaveCtrlSoftwareVersion());
        }
    }

    public void setVersionInfo(BmsInfo info) {
        if (info != null) {
            versionInfo.put("0x04", info.getSoftwareVersion());
        }
    }

    /**
     * The firmware server's parameters: the device, its type and sub type, and each part's
     * version under its code.
     */
    public Map<String, Object> toVersionMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", sn);
        map.put("deviceType", deviceType);
        map.put("subType", subType);
        map.put("isModule", module ? 1 : 0);
        for (Map.Entry<String, String> entry : versionInfo.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
