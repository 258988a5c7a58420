/*
 * Request body carrying one plant uid alongside the inherited uid and token.
 */
package com.pelvenix.operation.share.request;

public class DeletePlantShareRequest extends BaseRequestObject {
    private String plantUid;

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }
}
