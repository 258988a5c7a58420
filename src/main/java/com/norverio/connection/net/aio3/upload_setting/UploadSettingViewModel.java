/*
 * Loads and saves the upload setting through two paths: the remote API keyed by module SN, or the
 * AT command hooks of BaseSendViewModel. Both paths write into the shared dataModel and then call
 * refreshData to redraw the list. The network calls move lceState through loading, content and
 * error, which the fragment turns into its progress spinner.
 */
package com.norverio.connection.net.aio3.upload_setting;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadSettingViewModel extends BaseSendViewModel<UploadSettingModel> {
    /**
     * The request runs on the IO scheduler and the result arrives on the main thread, with loading
     * shown when subscribed. Error code "0" with non-null data applies dataReportEnable through
     * uploadEnable, which sets bit 0 of maskFun. Any other code shows the server message if there
     * is one. A thrown failure only sets the error state.
     */
    public void getDataFromNet(String moduleSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSn", moduleSn);
        JsonHttpClient.getInstance().getRemoteApiService().getAio3DataReportSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        dataModel.uploadEnable.setValue(response.getData().getDataReportEnable());
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    lceState.showError();
                });

    }

    public void saveDataToNet(String moduleSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleSn", moduleSn);
        // Sends the "1" or "0" taken from bit 0, not the whole mask.
        params.put("dataReportEnable", dataModel.uploadEnable.getValue());
        JsonHttpClient.getInstance().getRemoteApiService().saveAio3DataReportSettings(params)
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
                }, throwable -> {
                    lceState.showError();
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The first argument is the fun key that parseReadData checks the reply against.
        list.add(SendDataBean.at("0AT+MFUNMASK?", "0AT+MFUNMASK?"));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UploadSettingModel dataModel) {
        List<SendDataBean> list = new ArrayList<>();
        // Writes the whole mask as a decimal number, for example maskFun 4 gives "0AT+MFUNMASK=4".
        list.add(SendDataBean.at("0AT+MFUNMASK=", "0AT+MFUNMASK=" + dataModel.maskFun));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Any reply that contains ERROR, in any letter case, is rejected with a toast before
        // parsing.
        if (receiveDataBean.getData().toUpperCase().contains("ERROR")) {
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }
        // Both the reply prefix and the fun key must match, so replies to other commands are
        // ignored. A payload that is not numeric leaves maskFun unchanged.
        if (receiveDataBean.getData().startsWith("0+MFUNMASK=") && receiveDataBean.getFunKey().equals("0AT+MFUNMASK?")) {
            String s = BluFiUtils.parseNormalReceiveCustomData("0+MFUNMASK=", receiveDataBean.getData());
            if (Utils.isNumeric(s)) {
                dataModel.maskFun = Integer.parseInt(s);
                refreshData();
            }
        }
    }
}
