/*
 * Moves the parallel mode and meter connection between the cloud and a
 * NetParallelAndMeterSetModel. getDataFromNet rebuilds the meter choices from the reply, then sets
 * both values and refreshes the page. saveDataToNet posts the two held values with the serial
 * number. Requests run on the io scheduler and answer on the main thread. lceState shows loading,
 * then content, or error when the call fails. The command hooks return empty lists.
 */
package com.norverio.connection.net.parallel_meter;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetParallelAndMeterSettingsResponse;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Reads and saves a storage inverter's parallel and meter settings through the cloud. */
public class NetParallelAndMeterSetViewModel extends BaseSendViewModel<NetParallelAndMeterSetModel> {

    public void getDataFromNet(String deviceSn) {
        JsonHttpClient.getInstance().getRemoteApiService().getParallelAndMeterSettings(deviceSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Needs error_code "0" and non-null data. Otherwise the model is untouched and
                    // a non-empty error_msg is toasted.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // Cleared first so a second read does not add the choices twice. A null
                        // list in the reply leaves the choices empty.
                        dataModel.meterTypes.clear();
                        if (response.getData().getMeterTypes() != null) {
                            for (GetParallelAndMeterSettingsResponse.MeterType type : response.getData().getMeterTypes()) {
                                // rawValue becomes the stored value and name the label shown.
                                dataModel.meterTypes.add(new ValueBean(type.getRawValue(), type.getName()));
                            }
                        }
                        // The choices are filled before the values are set, and refreshData runs
                        // last so the page sees both.
                        dataModel.parallelMode.setValue(response.getData().getParallelMode());
                        dataModel.meterType.setValue(response.getData().getMeterType());
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    public void saveDataToNet(String deviceSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("parallelMode", dataModel.parallelMode.getValue());
        // Both values go out on every save, whatever they hold, with no check against the choices.
        params.put("meterType", dataModel.meterType.getValue());
        JsonHttpClient.getInstance().getRemoteApiService().saveParallelAndMeterSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Any other code shows error_msg when it has text; an empty one shows nothing.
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
    protected List<SendDataBean> getWriteCmd(NetParallelAndMeterSetModel dataModel) {
        return new ArrayList<>();
    }

    /**
     * Nothing to parse: the values arrive through getDataFromNet.
     */
    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
    }
}
