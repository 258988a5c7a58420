package com.pelvenix.operation.api_json.Response;

import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of device/getDeviceEventInfo: one page of the inverter's recorded events, newest first.
 */
public class DeviceEventInfoResponse {
    private String error_code;
    private String error_msg;
    private List<ErrorDataList> data = new ArrayList<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<ErrorDataList> getList() {
        return data;
    }
}
