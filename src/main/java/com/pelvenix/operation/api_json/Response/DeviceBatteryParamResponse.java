package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A storage inverter's battery settings as the cloud keeps them.
 */
public class DeviceBatteryParamResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private DeviceBattery deviceBattery;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DeviceBattery getDeviceBattery() {
        return deviceBattery;
    }

    /** The battery settings. */
    public static class DeviceBattery {
    }
}
