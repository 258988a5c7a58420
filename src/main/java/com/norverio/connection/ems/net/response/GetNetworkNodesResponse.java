package com.norverio.connection.ems.net.response;

import java.util.List;

/**
 * The server nodes an energy manager can report to, each with its main and backup server, and the
 * cloud's note on choosing one.
 */
public class GetNetworkNodesResponse {
    private List<NetworkNodesListBean> networkNodesList;
    private String tip;

    public List<NetworkNodesListBean> getNetworkNodesList() {
        return networkNodesList;
    }

    public String getTip() {
        return tip;
    }

    public static class NetworkNodesListBean {
        private String nodeName;
        private String server;
        private String serverPort;
        private String backServer;
        private String backServerPort;

        public String getNodeName() {
            return nodeName;
        }

        public String getServer() {
            return server;
        }

        public String getServerPort() {
            return serverPort;
        }

        public String getBackServer() {
            return backServer;
        }

        public String getBackServerPort() {
            return backServerPort;
        }
    }
}
