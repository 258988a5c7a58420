/*
 * Callbacks for an alarm list load: a start notice, then the OpDeviceAlarmDataBean list on success
 * or a code string on failure.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

import java.util.List;

public interface IOpDeviceAlarmListView extends IView {

    void getWdDeviceAlarmListStart();

    void getWdDeviceAlarmListSuccess(List<OpDeviceAlarmDataBean> list);

    void getWdDeviceAlarmListFailed(String code);
}
