package com.norverio.connection.ems.net.response;

/**
 * The eManager's meter wiring as the cloud holds it: the wiring mode, the CT channel and the CT
 * ratio code.
 */
public class GetSepWiringModeResponse {
    private String wire;
    private String ct;
    private String ctRatio;

    public String getWire() {
        return wire;
    }

    public String getCt() {
        return ct;
    }

    public String getCtRatio() {
        return ctRatio;
    }
}
