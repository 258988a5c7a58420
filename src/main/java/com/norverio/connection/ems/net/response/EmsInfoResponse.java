/*
 * Gson-mapped cloud payload with getters only; having no setters, the fields are filled by
 * deserialization alone. An absent key leaves a string null, a count 0 and a flag false. Three
 * flags are bound with SerializedName to JSON keys that differ from the field names.
 */
package com.norverio.connection.ems.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the energy manager's cloud call of the same name: the module, its links and network
 * addresses, and how many of the devices it found are added.
 */
public class EmsInfoResponse {
    /**
     * Identity and network values are all kept as strings exactly as received; nothing here parses
     * or checks them.
     */
    private String emsType;
    private String emsSn;
    private String emsPc;
    private String emsFw;
    private String emsHw;
    private String macAddress;
    private String ip;
    private String netMask;
    private String gatewayAddress;
    private String dns;
    private String status;
    private String ssid;
    private String rssi;
    /**
     * Counts of directly attached devices: added, not added and total. They are taken from the
     * reply as given, with no check that the first two add up to the third.
     */
    private int directDeviceAdded;
    private int directDeviceNotAdded;
    private int directDeviceTotal;
    /**
     * Which links the module has: 4G, Ethernet, Wi-Fi.
     */
    @SerializedName("is4G")
    private boolean with4G;
    /**
     * The JSON key comes from the annotation, so renaming the field keeps the mapping, while
     * editing the annotation's string breaks it.
     */
    @SerializedName("isEth")
    private boolean eth;
    @SerializedName("isWifi")
    private boolean wifi;

    public String getEmsType() {
        return emsType;
    }

    public String getEmsSn() {
        return emsSn;
    }

    public String getEmsPc() {
        return emsPc;
    }

    public String getEmsFw() {
        return emsFw;
    }

    public String getEmsHw() {
        return emsHw;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getIp() {
        return ip;
    }

    public String getNetMask() {
        return netMask;
    }

    public String getGatewayAddress() {
        return gatewayAddress;
    }

    public String getDns() {
        return dns;
    }

    public String getStatus() {
        return status;
    }

    public String getSsid() {
        return ssid;
    }

    public String getRssi() {
        return rssi;
    }

    public int getDirectDeviceAdded() {
        return directDeviceAdded;
    }

    public int getDirectDeviceNotAdded() {
        return directDeviceNotAdded;
    }

    public int getDirectDeviceTotal() {
        return directDeviceTotal;
    }

    /**
     * The getter is named after the JSON key "is4G", not after the field with4G.
     */
    public boolean is4G() {
        return with4G;
    }

    public boolean isEth() {
        return eth;
    }

    public boolean isWifi() {
        return wifi;
    }
}
