package com.norverio.connection.ems.net.response;

/**
 * The servers an energy manager reports to, as the cloud holds them: the main and the backup
 * server, each with its port.
 */
public class GetCommunicationSettingsResponse {
    private String server;
    private String serverPort;
    private String backServer;
    private String backServerPort;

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
