package com.pelvenix.operation.share.request;

/**
 * The share named by shareId.
 */
public class GetVisitorDetailRequest extends BaseRequestObject {
    private String shareId;

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
