/*
 * Callbacks for loading device base information, which deliver the response's DataBean on success
 * or an error message on failure.
 */
package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.net.response.DeviceBaseInfoResponse;

public interface NetGridInfoView extends IView {

    void getDeviceBaseInfoStart();

    void  getDeviceBaseInfoSuccess(DeviceBaseInfoResponse.DataBean result);

    void getDeviceBaseInfoFaild(String errorMsg);
}
