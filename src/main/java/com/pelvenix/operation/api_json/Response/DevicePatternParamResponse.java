package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A storage inverter's grid-connection mode settings as the cloud keeps them.
 */
public class DevicePatternParamResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private DevicePattern devicePattern;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DevicePattern getDevicePattern() {
        return devicePattern;
    }

    /** The grid-connection mode settings. */
    public static class DevicePattern {
    }
}
