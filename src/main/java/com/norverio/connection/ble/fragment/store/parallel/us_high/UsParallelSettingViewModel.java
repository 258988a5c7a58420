package com.norverio.connection.ble.fragment.store.parallel.us_high;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.parallel.NetStoreParallelModel;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Reads and saves a US high-voltage inverter's parallel settings through the cloud. */
public class UsParallelSettingViewModel extends BaseSendViewModel<NetStoreParallelModel> {

    public void getDataFromNet(String deviceSn, String menuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        JsonHttpClient.getInstance().getRemoteApiService().getH2USParallelSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        NetFunDetailViewModel.getH2USParallelSettingsResponse = response.getData();
                        dataModel.parallelMode.setValue(response.getData().getParallelMode());
                        dataModel.parallelNumber.setValue(response.getData().getParallelNumber());
                        dataModel.parallelId.setValue(response.getData().getParallelId());
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    public void saveDataToNet(String deviceSn, String menuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("menuId", menuId);
        params.put("parallelMode", dataModel.parallelMode.getValue());
        if (dataModel.isParallel()) {
            params.put("parallelNumber", dataModel.parallelNumber.getValue());
            params.put("parallelId", dataModel.parallelId.getValue());
        }
        JsonHttpClient.getInstance().getRemoteApiService().saveH2USParallelSettings(params)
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

    @Override
    protected List<SendDataBean> getWriteCmd(NetStoreParallelModel dataModel) {
        return new ArrayList<>();
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
    }
}
