/*
 * Gson reads keys by field name here; only the zone list has a getter, and it returns null when
 * "zoneList" is missing.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.Zone;

import java.util.List;

/**
 * Reply with the Zone list.
 */
public class GetZoneListResponse {
    private String error_code;
    private String error_msg;
    private List<Zone> zoneList;

    public List<Zone> getZoneList() {
        return zoneList;
    }
}
