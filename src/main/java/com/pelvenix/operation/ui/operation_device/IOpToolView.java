/*
 * Callbacks for a device list load: a start notice, then a list of
 * GetOpDeviceListResponse.DataBean entries or a failure message.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

import java.util.List;

public interface IOpToolView extends IView {

    void getOpDeviceListDataStart();

    void getOpDeviceListDataSuccess(List<GetOpDeviceListResponse.DataBean> dataBeans);

    void getOpDeviceListDataFailed(String errorMessage);
}
