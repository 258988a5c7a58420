/*
 * Callbacks for a single real-time data request, delivering the parsed DeviceRunInfo on success or
 * an error message on failure.
 */
package com.norverio.localconnection.common.presenter.view;

import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;

public interface NetGridRealTimeView extends IView {

    /**获取实时数据开始*/
    void getDeviceRunInfoStart();
    /**获取实时数据成功*/
    void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo);
    /**获取实时数据失败*/
    void getDeviceRunInfoFaild(String errorMsg);

}
