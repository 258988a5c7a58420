/*
 * Callbacks for one inverter's grid view: a start signal, then either the run-info data bean or an
 * error string, with base info delivered through its own method.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.DeviceRunInfoV2GridResponse;
import com.pelvenix.operation.api.response.InverterBaseInfoResponse;

public interface IInverterGridDetailView extends AbstractView {
    void getDeviceRunInfoV2GridStart();
    void getDeviceRunInfoV2GridSuccess(DeviceRunInfoV2GridResponse.DataBean inverterData);
    void getDeviceRunInfoV2GridFailed(String error);

    void getDeviceBaseInfo(InverterBaseInfoResponse.DataBean datas);
}
