/*
 * Loads the device's network config into NetworkSettingModel and writes the edited values back
 * through EmsCmdManager. getData shows the loading dialog, fetches the config and on success
 * copies it into the model via setData before running an optional follow-up. saveData sends a
 * config holding only the base section and the section for the selected mode. It reports success
 * through setNetworkSuccess, which the fragment answers by calling getData again.
 */
package com.norverio.connection.ems.net_setting;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetworkSettingViewModel extends BaseEmsViewModel<NetworkSettingModel> {

    /**
     * Carries no value; an event only signals that the device accepted the new settings.
     */
    public SingleLiveEvent<Void> setNetworkSuccess = new SingleLiveEvent<>();

    public void getData(Context context, Runnable completeRunnable) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, bean -> {
            // On failure the follow-up is never run, so callers such as the post-save reload skip
            // complete() or the success toast.
            loadingDialogState.hideLoadingDialog();
            setData();
            if (completeRunnable != null) {
                completeRunnable.run();
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    private void setData() {
        // Reads the config stored in EmsDataManager rather than the callback's bean; each section
        // is checked for null on its own, so a missing section leaves the earlier model values
        // untouched.
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) {
            EmsParamBean.BaseBean base = emsConfigBean.getParam().getBase();
            dataModel.netMode.setValue(base.getNetworkType());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getSIM() != null) {
            EmsParamBean.SIMBean simBean = emsConfigBean.getParam().getSIM();
            dataModel.apn.setValue(simBean.getApn());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getNetwork() != null) {
            EmsParamBean.NetworkBean network = emsConfigBean.getParam().getNetwork();
            // The DHCP switch is read from isLan1EnableDhcp, while saveData writes the mode as the
            // strings DHCP or HAND.
            dataModel.dhcp.setEnable(network.isLan1EnableDhcp());
            dataModel.mask.setValue(network.getLan1Mask());
            dataModel.ip.setValue(network.getLan1Ip());
            dataModel.gateway.setValue(network.getLan1Gw());
            dataModel.dns.setValue(network.getLan1Dns());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getWifi() != null) {
            EmsParamBean.WifiInfoBean ssid = emsConfigBean.getParam().getWifi();
            dataModel.wifiSsid.setValue(ssid.getSsid());
            dataModel.wifiPwd.setValue(ssid.getPassword());
        }
        refreshData();
    }

    public void saveData(Context context) {
        // Starts from an empty bean so only the sections set below are sent; with no mode matched,
        // nothing is sent and no dialog is shown.
        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.BaseBean baseBean = new EmsParamBean.BaseBean();
        emsParamBean.setBase(baseBean);
        if (dataModel.isEth()) {
            //以太网
            baseBean.setNetworkType("ethernet");
            EmsParamBean.NetworkBean networkBean = new EmsParamBean.NetworkBean();
            // With DHCP on, only the mode is sent and the four address values are left out.
            if (dataModel.dhcp.isEnable()) {
                networkBean.setLan1Mode("DHCP");
            } else {
                networkBean.setLan1Mode("HAND");
                networkBean.setLan1Ip(dataModel.ip.getValue());
                networkBean.setLan1Mask(dataModel.mask.getValue());
                networkBean.setLan1Gw(dataModel.gateway.getValue());
                networkBean.setLan1Dns(dataModel.dns.getValue());
            }
            emsParamBean.setNetwork(networkBean);
            loadingDialogState.showLoadingDialog();
            // The success path leaves the loading dialog up; the fragment's reload via getData
            // shows and then hides it. Only ethernet and 4G saves record the operate time here.
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
                setNetworkSuccess.call();
                RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(), 2);//保存运维操作时间
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        } else if (dataModel.is4G()) {
            //4G
            baseBean.setNetworkType("4G");
            EmsParamBean.SIMBean simBean = new EmsParamBean.SIMBean();
            simBean.setApn(dataModel.apn.getValue());
            emsParamBean.setSIM(simBean);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
                setNetworkSuccess.call();
                RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(), 2);//保存运维操作时间
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        } else if (dataModel.isWifi()) {
            //wifi
            baseBean.setNetworkType("wifi");
            EmsParamBean.WifiInfoBean wifiInfoBean = new EmsParamBean.WifiInfoBean();
            emsParamBean.setWifi(wifiInfoBean);
            wifiInfoBean.setSsid(dataModel.wifiSsid.getValue());
            // A null or empty password is sent as an empty string.
            if (TextUtils.isEmpty(dataModel.wifiPwd.getValue())) {
                wifiInfoBean.setPassword("");
            } else {
                wifiInfoBean.setPassword(dataModel.wifiPwd.getValue());
            }
            loadingDialogState.showLoadingDialog();
            // The wifi save uses the overload with an extra 20000L argument and records no operate
            // time on success.
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), 20000L, () -> {
                setNetworkSuccess.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

}
