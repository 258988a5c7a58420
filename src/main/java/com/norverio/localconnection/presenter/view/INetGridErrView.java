/*
 * Callbacks for fetching device event info; on success the view receives a list of error-data
 * entries.
 */
package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;

import java.util.List;

public interface INetGridErrView extends IView{

    void getDeviceEventInfoStart();

    void getDeviceEventInfoSuccess(List<ErrorDataList> alarmList);

    void getDeviceEventInfoFailed(String msg);
}
