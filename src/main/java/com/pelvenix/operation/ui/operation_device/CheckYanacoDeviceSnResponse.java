package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the monitoring-device SN check; data is the server's message.
 */
public class CheckYanacoDeviceSnResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private String data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getData() {
        return data;
    }
}
