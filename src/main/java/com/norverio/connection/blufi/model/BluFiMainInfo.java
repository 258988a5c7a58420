/*
 * Maps the module's main-information JSON into two parts: module details and the server it reports
 * to. The fields have no setters or constructors, so they can only be filled by reflection, as a
 * JSON mapper does. A field that is never filled stays null, 0 or false.
 */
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
        /**
         * Stays 0 if never set.
         */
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
        private String model;
        private String productcode;
        private String supportmode;
        /**
         * Kept as the raw string from the reply, not parsed here.
         */
        private String workmode;
        /**
         * Stays false if never set, so a reply without it reads as no password support.
         */
        private boolean supportPswFun;

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getFirmwareversion() {
            return firmwareversion;
        }

        public String getHardwareversion() {
            return hardwareversion;
        }

        public String getModel() {
            return model;
        }

        public String getProductcode() {
            return productcode;
        }

        public String getSupportmode() {
            return supportmode;
        }

        public String getWorkmode() {
            return workmode;
        }

        /**
         * The module takes a Bluetooth password.
         */
        public boolean isSupportPswFun() {
            return supportPswFun;
        }
    }
}
