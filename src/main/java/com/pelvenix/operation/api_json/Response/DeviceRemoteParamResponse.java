package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A storage inverter's remote power settings as the cloud keeps them.
 */
public class DeviceRemoteParamResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private RemotePattern remotePattern;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public RemotePattern getRemotePattern() {
        return remotePattern;
    }

    /** The remote power settings. */
    public static class RemotePattern {
    }
}
