package com.norverio.connection.net.response;

/**
 * The newest version the cloud holds for one module of a device, beside the version the device
 * runs, and the upgrade task that would bring it there.
 */
public class DeviceModuleLastVersion {
    private String taskId;
    private String deviceSn;
    private String moduleName;
    private String currentVersion;
    private String lastVersion;

    public String getTaskId() {
        return taskId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getLastVersion() {
        return lastVersion;
    }
}
