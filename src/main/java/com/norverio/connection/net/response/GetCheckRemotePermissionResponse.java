package com.norverio.connection.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkRemotePermission: the user's remote permission on the device (3 means the device
 * information only).
 */
public class GetCheckRemotePermissionResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private Permission data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Permission getData() {
        return data;
    }

    public static class Permission {
        private int remotePermission;

        public int getRemotePermission() {
            return remotePermission;
        }
    }
}
