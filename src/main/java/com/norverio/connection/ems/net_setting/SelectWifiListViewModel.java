/*
 * Fetches the nearby Wi-Fi list from the device and publishes it through wifiListLiveData,
 * signalling the scan's start and end through loadingDialogState. The command used is chosen by
 * EmsDataManager's isEms flag.
 */
package com.norverio.connection.ems.net_setting;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class SelectWifiListViewModel extends BaseConnectionViewModel {

    /**
     * Kept private and mutable; callers see only the read-only wifiListLiveData view of the same
     * object.
     */
    private final MutableLiveData<List<EmsWifiListBean.WifiListBean>> _wifiList = new MediatorLiveData<>();

    public LiveData<List<EmsWifiListBean.WifiListBean>> wifiListLiveData = _wifiList;

    public void getWifiList(Context context) {
        loadingDialogState.showLoadingDialog();
        // Both branches handle results the same way; on failure the loading state ends and a toast
        // shows, but the previous list stays.
        if (EmsDataManager.getInstance().isEms()) {
            EmsCmdManager.getEmsWifiList(context, bean -> {
                loadingDialogState.hideLoadingDialog();
                _wifiList.setValue(bean.getWifiList());
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        } else {
            EmsCmdManager.getWifiList(context, bean -> {
                loadingDialogState.hideLoadingDialog();
                _wifiList.setValue(bean.getWifiList());
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }
}
