package com.pelvenix.operation.share.request;

/**
 * Removes the share named by shareId.
 */
public class DeletePlantVisitorRequest extends BaseRequestObject {
    private String shareId;

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
