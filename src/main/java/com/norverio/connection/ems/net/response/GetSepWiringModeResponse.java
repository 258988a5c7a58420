package com.norverio.connection.ems.net.response;

/**
 * Payload of the energy manager's cloud call of the same name. Its fields come with the screens that read them.
 */
public class GetSepWiringModeResponse {
    /** The meter's wiring, its CT channel and the outer CT's ratio, as the save call sends them. */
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
