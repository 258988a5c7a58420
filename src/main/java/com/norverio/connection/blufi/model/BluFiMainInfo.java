package com.norverio.connection.blufi.model;

/**
 * The module's main information as its JSON reply gives it (field names as the module sends them).
 */
public class BluFiMainInfo {

    private ModuleInformation moduleinformation;

    public ModuleInformation getModuleinformation() {
        return moduleinformation;
    }

    public static class ModuleInformation {
        private String serialnumber;
        private String firmwareversion;
        private String hardwareversion;

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getFirmwareversion() {
            return firmwareversion;
        }

        public String getHardwareversion() {
            return hardwareversion;
        }
    }
}
