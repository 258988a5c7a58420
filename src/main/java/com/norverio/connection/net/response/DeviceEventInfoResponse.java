package com.norverio.connection.net.response;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;

import java.util.List;

/**
 * Reply of getDeviceEventInfo: a page of the device's error records.
 */
public class DeviceEventInfoResponse extends BaseResponse<Object> {
    private List<BleErrorDataList> list;

    public List<BleErrorDataList> getList() {
        return list;
    }
}
