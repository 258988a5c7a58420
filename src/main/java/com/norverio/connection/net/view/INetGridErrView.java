/*
 * View callbacks for loading device event records: a start notice, then either the list of BLE
 * error entries or an error message.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.pelvenix.operation.ui.view.IView;

import java.util.List;

public interface INetGridErrView extends IView {
    /** 获取设备事件信息开始展示 */
    void getDeviceEventInfoStart();

    /** 获取设备事件信息成功 */
    void getDeviceEventInfoSuccess(List<BleErrorDataList> evetyInfoList);

    /** 获事件信息失败 */
    void getDeviceEventInfoFailed(String errorMsg);
}
