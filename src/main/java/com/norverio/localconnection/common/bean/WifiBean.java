package com.norverio.localconnection.common.bean;

import java.io.Serializable;

/**
 * A router picked from the phone's Wi-Fi scan, handed back to the router settings: its name,
 * hardware address and security (the scan's capabilities text, such as "[WPA2-PSK-CCMP][ESS]").
 */
public class WifiBean implements Serializable {
    private String ssid;
    private String bssid;
    private String capabilities;

    public WifiBean(String ssid, String bssid, String capabilities) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.capabilities = capabilities;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }
}
