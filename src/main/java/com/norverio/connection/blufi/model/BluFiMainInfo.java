package com.norverio.connection.blufi.model;

/**
 * The module's main information as its JSON reply gives it (field names as the module sends them).
 */
public class BluFiMainInfo {

    private ModuleInformation moduleinformation;
    private ServerInformation serverinformation;

    public ModuleInformation getModuleinformation() {
        return moduleinformation;
    }

    public ServerInformation getServerinformation() {
        return serverinformation;
    }

    /**
     * The server the module reports to.
     */
    public static class ServerInformation {
        private String host;
        private int port;

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }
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
