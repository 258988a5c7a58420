/*
 * Callbacks that deliver inverter detail data to a screen: base device info, run info, and the
 * inverter data request's success or failure.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.pelvenix.operation.api_json.Response.GetInverterDataResponse;
import com.pelvenix.operation.api_json.bean.DeviceInfoBean;

public interface IInverterDetailView extends AbstractView {

    void getDeviceBaseInfo(DeviceInfoBean deviceBaseInfo);
    void getDeviceRunInfo(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo);
    void getDataSuccess(GetInverterDataResponse.ResponeDataBean response);
    void getDataFailed(Throwable throwable);
}
