package com.norverio.connection.net.response;

/**
 * A device the cloud links to a serial number: its type, which remote API it speaks and whether a
 * disclaimer must be accepted before remote settings open.
 */
public class CloudLinkDevice {
    private String deviceSn;
    private String type;
    private int isNewAPI;
    private boolean parallelBatchSetting;
    private int showDisclaimer;
    private String disclaimerUrl;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getType() {
        return type;
    }

    public int getIsNewAPI() {
        return isNewAPI;
    }

    public boolean isParallelBatchSetting() {
        return parallelBatchSetting;
    }

    public int getShowDisclaimer() {
        return showDisclaimer;
    }

    public String getDisclaimerUrl() {
        return disclaimerUrl;
    }
}
