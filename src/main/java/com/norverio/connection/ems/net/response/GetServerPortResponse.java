package com.norverio.connection.ems.net.response;

import java.util.List;

/**
 * Payload of getServerPort: whether the asked broker is an encrypted server, and the main and backup
 * brokers (host and port) the cloud assigns the device.
 */
public class GetServerPortResponse {
    private boolean isEncryptServer;
    private List<DeviceBrokerDetailListBean> deviceBrokerDetailList;

    public boolean isEncryptServer() {
        return isEncryptServer;
    }

    public List<DeviceBrokerDetailListBean> getDeviceBrokerDetailList() {
        return deviceBrokerDetailList;
    }

    public static class DeviceBrokerDetailListBean {
        private String broker;
        private String port;
        private boolean isMainHost;
        private boolean isBackupHost;

        public String getBroker() {
            return broker;
        }

        public String getPort() {
            return port;
        }

        public boolean isMainHost() {
            return isMainHost;
        }

        public boolean isBackupHost() {
            return isBackupHost;
        }
    }
}
