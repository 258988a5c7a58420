/*
 * GetOpDeviceInfoPresenter calls the Start method before each request. It then calls success with
 * the payload, or failure with error_msg, or with an empty string on thrown errors.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface IWisdomDeviceInfoView extends IView {

    void getWisdomDeviceInfoStart();

    void getWisdomDeviceInfoSuccess(GetWisdomDeviceInfoResponse.DataBean dataBean);

    void getWisdomDeviceInfoFailed(String errorMessage);
}
