/*
 * Moves the parallel settings between the cloud and a NetStoreParallelModel. getDataFromNet copies
 * a successful reply into the model's three values, setParallelNumber keeps the ID inside the new
 * range, and saveDataToNet posts the held values. Each of these ends in refreshData or a toast.
 * Both cloud calls run on the io scheduler and deliver on the main thread. They drive lceState
 * from loading to content, or to error when the call itself fails. The command hooks return empty
 * lists, so no device command is built here.
 */
package com.norverio.connection.net.parallel;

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

/** Reads and saves a storage inverter's parallel settings through the cloud. */
public class NetStoreParallelViewModel extends BaseSendViewModel<NetStoreParallelModel> {

    /**
     * Success needs error_code "0" and non-null data. Any other reply leaves the model as it was
     * and shows error_msg only when it is not empty.
     */
    public void getDataFromNet(String deviceSn, String menuId) {
        JsonHttpClient.getInstance().getRemoteApiService().getParallelSettings(deviceSn, menuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        dataModel.parallelMode.setValue(response.getData().getParallelMode());
                        // The reply holds the number as an int and the select value holds text, so
                        // 3 becomes "3".
                        dataModel.parallelNumber.setValue(String.valueOf(response.getData().getParallelNumber()));
                        dataModel.parallelId.setValue(response.getData().getParallelId());
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    /** A smaller number of inverters takes the ID back to 0 when the ID no longer fits. */
    public void setParallelNumber(String number) {
        dataModel.parallelNumber.setValue(number);
        try {
            // Example: ID "3" with the number lowered from 4 to 3 gives 3 >= 3, so the ID is
            // reset; ID "2" would stay. An invalid number reads as 1 through number(), which
            // resets any ID but "0".
            if (Integer.parseInt(dataModel.parallelId.getValue()) >= dataModel.number()) {
                dataModel.parallelId.setValue("0");
            }
        } catch (NumberFormatException e) {
            // A non-numeric or null ID is reset as well, since parseInt throws for both.
            dataModel.parallelId.setValue("0");
        }
        // Runs on every call, even when the ID is unchanged, so the new number shows.
        refreshData();
    }

    /**
     * Device serial and menu id are sent as given, next to the mode, which goes out in every case.
     */
    public void saveDataToNet(String deviceSn, String menuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        params.put("parallelMode", dataModel.parallelMode.getValue());
        // A single inverter sends no number and ID of its own.
        if (dataModel.isParallel()) {
            params.put("parallelNumber", dataModel.parallelNumber.getValue());
            params.put("parallelId", dataModel.parallelId.getValue());
        }
        JsonHttpClient.getInstance().getRemoteApiService().saveParallelSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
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

    /**
     * Saving goes through saveDataToNet, so no write commands are built.
     */
    @Override
    protected List<SendDataBean> getWriteCmd(NetStoreParallelModel dataModel) {
        return new ArrayList<>();
    }

    /**
     * Nothing to parse: the values arrive through getDataFromNet.
     */
    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
    }
}
