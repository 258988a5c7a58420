/*
 * Works through the cloud instead of sending device commands, so BaseSendViewModel's command hooks
 * return empty lists and parseReadData does nothing. getDataFromNet fills dataModel from the
 * response and calls refreshData to redraw the rows, and saveDataToNet builds a parameter map from
 * dataModel. Both requests run on the io scheduler and answer on the main thread. lceState shows
 * loading at subscribe and content on any answer, even a failed one; only a thrown error shows the
 * error state.
 */
package com.norverio.connection.net.mppt_scan;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Reads and saves a device's MPPT global scan through the cloud. */
public class NetMpptGlobalScanViewModel extends BaseSendViewModel<NetMpptGlobalScanModel> {

    public void getDataFromNet(String deviceSn, String menuId) {
        JsonHttpClient.getInstance().getRemoteApiService().getMpptScan(deviceSn, menuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Needs both the success code "0" and data; success with null data changes
                    // nothing and shows no toast, and a failure code with an empty message is also
                    // silent.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        dataModel.enable.setValue(response.getData().getGlobalScanEnable());
                        dataModel.scanIntervalTime.setValue(response.getData().getScanIntervalTime());
                        // Redrawing makes the interval row follow the loaded enable value.
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    /** The interval is sent only while the scan is on. */
    public void saveDataToNet(String deviceSn, String menuId) {
        // Example: scan on with interval 10 sends deviceSn, menuId, globalScanEnable and
        // scanIntervalTime 10; scan off sends only the first three keys.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        params.put("globalScanEnable", dataModel.enable.getValue());
        if (dataModel.isEnable()) {
            params.put("scanIntervalTime", dataModel.scanIntervalTime.getValue());
        }
        JsonHttpClient.getInstance().getRemoteApiService().saveMpptScan(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Success shows a fixed message; a failure with an empty message shows
                    // nothing.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    /** The page reads through the cloud only. */
    @Override
    public List<SendDataBean> getReadCmd() {
        return new ArrayList<>();
    }

    @Override
    protected List<SendDataBean> getWriteCmd(NetMpptGlobalScanModel dataModel) {
        // Saving also goes through the cloud in saveDataToNet, so no write commands are built.
        return new ArrayList<>();
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
    }
}
