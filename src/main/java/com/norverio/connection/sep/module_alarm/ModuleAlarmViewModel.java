/*
 * Loads module alarm events in one of two ways: paged from the cloud when a cloud EMS serial is
 * set, or by reading the alarm word from the local device. The cloud path writes AlarmInfo rows
 * into dataModel.alarmList, drives lceState, and publishes through _dataModel. The device path
 * sends the read from getReadCmd and decodes the reply in parseReadData, then calls refreshData.
 */
package com.norverio.connection.sep.module_alarm;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetModuleAlarmEventListResponse;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModuleAlarmViewModel extends BaseSendViewModel<ModuleAlarmModel> {
    /**
     * Last page that loaded successfully. It is reset to 1 on refresh and advanced only when a
     * load-more succeeds.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getDataFromNet(boolean isLoadMore) {
        if (!isLoadMore) {
            loadingDialogState.showLoadingDialog();
        }

        // After pages 1 and 2 have loaded, load-more asks for page 3, while a refresh always asks
        // for page 1.
        int newPageNo = isLoadMore ? pageNo + 1 : 1;

        EmsNetUtils.getModuleAlarmEventList(EmsDataManager.getInstance().getCloudEmsSn(), newPageNo, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // pageNo changes only here, on success, so a failed load-more requests the
                        // same page again next time.
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        if (!isLoadMore) {
                            // A refresh replaces the list, and a load-more appends to it.
                            dataModel.alarmList.clear();
                        }
                        for (GetModuleAlarmEventListResponse event : response.getData()) {
                            ModuleAlarmModel.AlarmInfo alarmInfo = new ModuleAlarmModel.AlarmInfo();
                            alarmInfo.code = event.getEventNo();
                            alarmInfo.time = event.getEventTime();
                            alarmInfo.content = event.getEventInfo();
                            dataModel.alarmList.add(alarmInfo);
                        }
                        // A short page marks the end: with pageSize 10, a response of 7 rows shows
                        // NO_MORE and stops further load-more.
                        if (response.getData().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                        _dataModel.setValue(dataModel);
                    } else {
                        // A non-"0" error code or null data shows the error state; a toast appears
                        // only when the server sent a message.
                        lceState.showError();
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // A request failure also hides the dialog, which the success path hid at its
                    // start.
                    lceState.showError();
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> dataList = new ArrayList<>();
        // One read for the alarm id on the local EMS serial. Its key "ems_alarm_info" is what
        // parseReadData matches.
        dataList.add(SendDataBean.emsReadDataId("ems_alarm_info",
                DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(), dataModel.emsAlarmInfo)));
        return dataList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if ("ems_alarm_info".equals(receiveDataBean.getFunKey())) {
            parseIdData(receiveDataBean.getReadingDeviceBean(), dataModel.emsAlarmInfo);
            // The alarm word and time are stored before refreshRealTimeAlarmInfo, which reads both
            // to rebuild the list.
            dataModel.systemTime.setValue(String.valueOf(receiveDataBean.getReadingDeviceBean().getTime()));
            dataModel.refreshRealTimeAlarmInfo();
            refreshData();
        }
    }
}
