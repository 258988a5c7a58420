package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.ble.bean.R5DataBean.BleErrorDataList;

import java.util.List;

/**
 * Callbacks for loading device event records: a start, then either success or failure.
 */
public interface INetGridErrView extends IView {
    /** 获取设备事件信息开始展示 */
    void getDeviceEventInfoStart();

    /** 获取设备事件信息成功 */
    void getDeviceEventInfoSuccess(List<BleErrorDataList> evetyInfoList);

    /** 获事件信息失败 */
    void getDeviceEventInfoFailed(String errorMsg);
}
