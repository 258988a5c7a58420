/*
 * Gson fills the error code, the message and one YanacoInfoBean.
 */
package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the monitoring-device details.
 */
public class GetYanacoDeviceInfoResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Null when the response has no data key.
     */
    @SerializedName("data")
    private YanacoInfoBean data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public YanacoInfoBean getData() {
        return data;
    }
}
