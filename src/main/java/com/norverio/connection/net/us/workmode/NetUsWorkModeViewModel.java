/*
 * Fetches the work mode from the remote API by device serial and menu id, fills the model,
 * refreshes the page, and sends the chosen mode and reserve SOC back under the same keys. Both
 * requests run on the IO scheduler and report on the main thread. They drive lceState: loading on
 * subscribe, content on any reply and error on a thrown failure. No device commands are used, so
 * the read and write command lists are empty and read replies are ignored.
 */
package com.norverio.connection.net.us.workmode;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetWorkingModeResponse;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Reads a storage inverter's work mode through the cloud and saves the part the page changes. */
public class NetUsWorkModeViewModel extends BaseSendViewModel<NetUsWorkModeModel> {

    public void getDataFromNet(String deviceSn, String menuId) {
        JsonHttpClient.getInstance().getRemoteApiService().getWorkingMode(deviceSn, menuId, "1")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Content is shown for every reply, an error code included, so the loading
                    // state ends; only the toast tells the user of a failure.
                    lceState.showContent();
                    // The model is filled only when error code is "0" and the reply has a data
                    // body. Otherwise the server's message is shown when it has one, and the page
                    // keeps its earlier values.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        GetWorkingModeResponse.Data data = response.getData();
                        // Cleared first so choices from an earlier read do not remain; a reply
                        // without work modes leaves the list empty.
                        dataModel.modes.clear();
                        if (data.getWorkModes() != null) {
                            for (GetWorkingModeResponse.Mode mode : data.getWorkModes()) {
                                // Each mode's raw value and name go into a ValueBean, the form the
                                // choice list takes.
                                dataModel.modes.add(new ValueBean(mode.getRawValue(), mode.getName()));
                            }
                        }
                        // Set only after the choices have been refilled from this reply.
                        dataModel.workMode.setValue(data.getWorkMode());
                        // The range is the device's, so the row is built again with it.
                        dataModel.reserveSoc = StringValue.Builder.aStringValue()
                                .name(dataModel.reserveSoc.name)
                                .unit("%")
                                .min(data.getMinReserveSoc())
                                .max(data.getMaxReserveSoc())
                                .value(data.getReserveSoc())
                                .build();
                        // Refreshes after the reserveSoc row is swapped, so the page can pick up
                        // the new row object along with the new mode.
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    public void saveDataToNet(String deviceSn, String menuId) {
        // Sends the values as they stand in the model; the fragment runs the row checks before
        // calling this.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        params.put("workMode", dataModel.workMode.getValue());
        params.put("reserveSoc", dataModel.reserveSoc.getValue());
        JsonHttpClient.getInstance().getRemoteApiService().updateWorkingMode(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Only error code "0" counts as success; a failure with an empty message
                    // leaves the user with just the content state.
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
    protected List<SendDataBean> getWriteCmd(NetUsWorkModeModel dataModel) {
        // Nothing is written to the device; saving goes through saveDataToNet.
        return new ArrayList<>();
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
    }
}
