/*
 * GetYanacoDeviceInfoPresenter calls Start before each request. It then calls success with a
 * YanacoInfoBean, or failure with error_msg, which is empty when an exception occurred.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface IYanacoDeviceInfoView extends IView {

    void getYanacoDeviceInfoStart();

    void getYanacoDeviceInfoSuccess(YanacoInfoBean dataBean);

    void getYanacoDeviceInfoFailed(String errorMessage);


}
