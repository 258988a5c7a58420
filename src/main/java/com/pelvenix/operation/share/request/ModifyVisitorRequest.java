/*
 * Request body for changing a share: the share id and the new permission, both as strings, plus
 * the inherited uid and token.
 */
package com.pelvenix.operation.share.request;

public class ModifyVisitorRequest extends BaseRequestObject {
    private String shareId;
    private String sharePermission;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getSharePermission() {
        return sharePermission;
    }

    public void setSharePermission(String sharePermission) {
        this.sharePermission = sharePermission;
    }
}
