/*
 * Reads the module's parameter config to fill the Wi-Fi rows, and writes back a config that
 * carries only a Wi-Fi section. After a successful write it reads the config again, so the success
 * toast follows fresh values.
 */
package com.norverio.connection.ems.net_setting;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.widget.toast.ToastUtils;

public class WifiConfigViewModel extends BaseEmsViewModel<WifiConfigModel> {

    /**
     * Reads the parameter config and shows the router the module's Wi-Fi is set to.
     */
    public void getData(Context context, Runnable completeRunnable) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, bean -> {
            loadingDialogState.hideLoadingDialog();
            // The callback's bean is not used; the rows are filled from the config held by
            // EmsDataManager. If the config, its param or its wifi part is missing, the rows keep
            // their current values.
            EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
            if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getWifi() != null) {
                EmsParamBean.WifiInfoBean wifi = emsConfigBean.getParam().getWifi();
                dataModel.wifiSsid.setValue(wifi.getSsid());
                dataModel.wifiPwd.setValue(wifi.getPassword());
            }
            refreshData();
            // The completion runs only after a successful read. The save uses this to show its
            // success toast once the re-read values are on screen.
            if (completeRunnable != null) {
                completeRunnable.run();
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Writes the Wi-Fi section alone; the link the module reports over stays as it is. Joining a
     * router takes the module a while, hence the longer wait.
     */
    @Override
    public void saveInfo(Context context) {
        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.WifiInfoBean wifiInfoBean = new EmsParamBean.WifiInfoBean();
        wifiInfoBean.setSsid(dataModel.wifiSsid.getValue());
        // An empty or null password is sent as "" rather than null.
        wifiInfoBean.setPassword(TextUtils.isEmpty(dataModel.wifiPwd.getValue()) ? "" : dataModel.wifiPwd.getValue());
        emsParamBean.setWifi(wifiInfoBean);
        loadingDialogState.showLoadingDialog();
        // 20000L is the wait passed for this write. On success the dialog is not hidden here;
        // getData shows it and then hides it when its read returns.
        EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), 20000L,
                () -> getData(context, () -> ToastUtils.show(R.string.local_set_success)),
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }
}
