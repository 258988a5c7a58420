/*
 * Holds four baud-rate settings, one per numbered field, each as a string.
 */
package com.norverio.connection.ems.net.response;

public class GetEmsRs485SettingsResponse {
    /**
     * Values are stored as given. Nothing checks that they are numeric or match a standard rate,
     * and unset fields stay null.
     */
    private String baudRate1;
    private String baudRate2;
    private String baudRate3;
    private String baudRate4;

    public String getBaudRate1() {
        return baudRate1;
    }

    public void setBaudRate1(String baudRate1) {
        this.baudRate1 = baudRate1;
    }

    public String getBaudRate2() {
        return baudRate2;
    }

    public void setBaudRate2(String baudRate2) {
        this.baudRate2 = baudRate2;
    }

    public String getBaudRate3() {
        return baudRate3;
    }

    public void setBaudRate3(String baudRate3) {
        this.baudRate3 = baudRate3;
    }

    public String getBaudRate4() {
        return baudRate4;
    }

    public void setBaudRate4(String baudRate4) {
        this.baudRate4 = baudRate4;
    }
}
