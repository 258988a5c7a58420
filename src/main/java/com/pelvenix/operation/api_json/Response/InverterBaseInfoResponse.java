package com.pelvenix.operation.api_json.Response;

import com.pelvenix.operation.api_json.bean.DeviceInfoBean;

/**
 * Answer of device/getDeviceBaseInfo: the inverter's model, serial numbers and firmware versions.
 */
public class InverterBaseInfoResponse {
    private String error_code;
    private String error_msg;
    private DeviceInfoBean data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DeviceInfoBean getDeviceBaseInfo() {
        return data;
    }
}
