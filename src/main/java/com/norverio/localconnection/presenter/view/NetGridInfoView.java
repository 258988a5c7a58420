package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.DeviceBaseInfoResponse;

/**
 * Start, success and failure callbacks for fetching the device's base information as a data bean.
 */
public interface NetGridInfoView extends IView {

    void getDeviceBaseInfoStart();

    void getDeviceBaseInfoSuccess(DeviceBaseInfoResponse.DataBean dataBean);

    void getDeviceBaseInfoFaild(String msg);

}
