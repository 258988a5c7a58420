package com.norverio.connection.ems.net.response;

/**
 * Payload of the energy manager's cloud call of the same name: RCR on or off, whether the export limit is on, and the
 * power of the four levels in percent, as text.
 */
public class GetRcrSettingsResponse {
    private int enable;
    private int hadAntiEnable;
    private String level1;
    private String level2;
    private String level3;
    private String level4;

    /**
     * Only 1 means on, for RCR and for the export limit alike.
     */
    public boolean isRcrEnable() {
        return 1 == enable;
    }

    public boolean isAntiEnable() {
        return 1 == hadAntiEnable;
    }

    public String getLevel1() {
        return level1;
    }

    public String getLevel2() {
        return level2;
    }

    public String getLevel3() {
        return level3;
    }

    public String getLevel4() {
        return level4;
    }
}
