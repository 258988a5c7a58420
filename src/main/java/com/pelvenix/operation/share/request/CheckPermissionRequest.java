/*
 * Request body naming the target user whose permission is checked, plus the inherited uid and
 * token.
 */
package com.pelvenix.operation.share.request;

public class CheckPermissionRequest extends BaseRequestObject {
    private String targetUserName;

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }
}
