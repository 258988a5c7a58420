package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.DeviceRunInfoResponse;

/**
 * Callbacks NetGridRealTimePresenter uses to report the start, run-info result or failure message
 * of its request.
 */
public interface NetGridRealTimeView extends IView{

    void getDeviceRunInfoStart();

    void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo);

    void getDeviceRunInfoFaild(String msg);
}
