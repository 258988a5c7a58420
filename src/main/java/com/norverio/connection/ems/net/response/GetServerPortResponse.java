package com.norverio.connection.ems.net.response;

import java.util.List;

/**
 * The cloud's broker nodes for a device: whether its server is an encrypted one, and the main and
 * backup broker with their ports.
 */
public class GetServerPortResponse {
    private boolean encryptServer;
    private List<DeviceBrokerDetailListBean> deviceBrokerDetailList;

    public boolean isEncryptServer() {
        return encryptServer;
    }

    public List<DeviceBrokerDetailListBean> getDeviceBrokerDetailList() {
        return deviceBrokerDetailList;
    }

    public static class DeviceBrokerDetailListBean {
        private String broker;
        private String port;
        private boolean mainHost;
        private boolean backupHost;

        public String getBroker() {
            return broker;
        }

        public String getPort() {
            return port;
        }

        public boolean isMainHost() {
            return mainHost;
        }

        public boolean isBackupHost() {
            return backupHost;
        }
    }
}
