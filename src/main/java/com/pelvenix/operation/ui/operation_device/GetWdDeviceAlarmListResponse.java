/*
 * Gson reads error_code, error_msg and data from the JSON. data is a list of OpDeviceAlarmDataBean
 * and stays null when the key is absent.
 */
package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the smart O&M device alarm history.
 */
public class GetWdDeviceAlarmListResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private List<OpDeviceAlarmDataBean> data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<OpDeviceAlarmDataBean> getData() {
        return data;
    }
}
