/*
 * Callbacks for a chart load: a start notice, then success with
 * GetModuleChartDataResponse.DataBean, the type that GetOpDeviceChartDataResponse.getData returns,
 * or failure with a message.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.api.response.GetModuleChartDataResponse;
import com.pelvenix.operation.ui.view.IView;

public interface IOpDeviceChartDataView extends IView {

    void getOpDeviceChartDataStart();

    void getOpDeviceChartDataSuccess( GetModuleChartDataResponse.DataBean dataBeans);

    void getOpDeviceChartDataFailed(String errorMessage);

}
