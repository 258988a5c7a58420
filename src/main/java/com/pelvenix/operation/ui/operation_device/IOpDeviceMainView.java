/*
 * Callbacks for a home data load: a start notice, then the GetHomeDataResponse payload on success
 * or a message on failure.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface IOpDeviceMainView extends IView {

    void getHomeDataStart();

    void getHomeDataSuccess(GetHomeDataResponse.DataBean dataBean);

    void getHomeDataFailed(String errorMessage);
}
