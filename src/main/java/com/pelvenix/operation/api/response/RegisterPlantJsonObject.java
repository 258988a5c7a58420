/*
 * Extends DefaultResponse with two identifiers for a registered plant, plantId and plantUid, kept
 * as plain strings that the getters and setters pass through unchanged.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.share.response.DefaultResponse;

public class RegisterPlantJsonObject extends DefaultResponse {

    private String plantId;
    private String plantUid;

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

}
