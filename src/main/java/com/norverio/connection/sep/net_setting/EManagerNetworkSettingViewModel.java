/*
 * Loads the device's network settings into the screen's data model and writes a changed
 * configuration back, through EmsCmdManager's getParamConfig and setParamConfig. getData fetches
 * the parameter config, then setData copies the config cached in EmsDataManager into dataModel,
 * section by section. saveData picks one link type from the model, testing ethernet, then 4G, then
 * wifi. It builds a partial parameter bean that holds only the base type and that one section, and
 * sends it. Every request shows the shared loading dialog first and hides it in both callbacks,
 * and a successful save is reported through setNetworkSuccess.
 */
package com.norverio.connection.sep.net_setting;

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

public class EManagerNetworkSettingViewModel extends BaseEmsViewModel<EManagerNetworkSettingModel> {
    /**
     * Fired after any of the three save branches succeeds; failures only show a toast and never
     * fire it.
     */
    public SingleLiveEvent<Void> setNetworkSuccess = new SingleLiveEvent<>();

    /**
     * success may be null and runs only after setData has filled the model; on failure it is not
     * run and a load-error toast is shown instead.
     */
    public void getData(Context context, Runnable success) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(
                context,
                emsConfigBean -> {
                    loadingDialogState.hideLoadingDialog();
                    // setData ignores the emsConfigBean passed to this callback and reads the
                    // config cached in EmsDataManager instead.
                    setData();
                    if (success != null) {
                        success.run();
                    }
                },
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                }
        );
    }

    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // Each of the four sections is null-checked on its own, so a config missing one section
        // still fills the others and leaves that section's fields as they were.
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) {
            EmsParamBean.BaseBean base = emsConfigBean.getParam().getBase();
            dataModel.netMode.setValue(base.getNetworkType());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getModule4G() != null) {
            EmsParamBean.Module4GBean module4G = emsConfigBean.getParam().getModule4G();
            dataModel.apn.setValue(module4G.getApn());
            dataModel.apnUser.setValue(module4G.getApnUser());
            dataModel.apnPwd.setValue(module4G.getApnPwd());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getNetwork() != null) {
            EmsParamBean.NetworkBean network = emsConfigBean.getParam().getNetwork();
            // dhcp is a switch, so its flag goes through setEnable while the address fields take
            // string values.
            dataModel.dhcp.setEnable(network.isLan1EnableDhcp());
            dataModel.mask.setValue(network.getLan1Mask());
            dataModel.ip.setValue(network.getLan1Ip());
            dataModel.gateway.setValue(network.getLan1Gw());
            dataModel.dns.setValue(network.getLan1Dns());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getWifi() != null) {
            EmsParamBean.WifiInfoBean wifi = emsConfigBean.getParam().getWifi();
            dataModel.wifiSsid.setValue(wifi.getSsid());
            dataModel.wifiPwd.setValue(wifi.getPassword());
            dataModel.dhcpWifi.setEnable(wifi.isEnableDhcp());
            dataModel.maskWifi.setValue(wifi.getNetmask());
            dataModel.ipWifi.setValue(wifi.getIp());
            dataModel.gatewayWifi.setValue(wifi.getGateway());
            dataModel.dnsWifi.setValue(wifi.getDns());
        }
        // Runs once, after all four sections have been copied, rather than once per section.
        refreshData();
    }

    public void saveData(Context context) {
        // Only base and the chosen section are set on this fresh bean; every other section stays
        // unset in what is sent.
        EmsParamBean data = new EmsParamBean();
        EmsParamBean.BaseBean base = new EmsParamBean.BaseBean();
        data.setBase(base);
        // If the model reports none of the three link types, nothing is sent and no dialog
        // appears.
        if (dataModel.isEth()) {
            //使用以太网
            base.setNetworkType("ethernet");
            EmsParamBean.NetworkBean networkBean = new EmsParamBean.NetworkBean();
            // With DHCP only the mode is sent; static IP, mask, gateway and DNS go out only in
            // HAND mode, so values typed while DHCP is on are not saved.
            if (dataModel.dhcp.isEnable()) {
                networkBean.setLan1Mode("DHCP");
            } else {
                networkBean.setLan1Mode("HAND");
                networkBean.setLan1Ip(dataModel.ip.getValue());
                networkBean.setLan1Mask(dataModel.mask.getValue());
                networkBean.setLan1Gw(dataModel.gateway.getValue());
                networkBean.setLan1Dns(dataModel.dns.getValue());
            }
            data.setNetwork(networkBean);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(
                    context,
                    new EmsConfigBean(data),
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        setNetworkSuccess.call();
                        // Only the ethernet branch records the operate time for the connected
                        // device's serial list, passing 2, and it does so after setNetworkSuccess
                        // is fired.
                        RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(), 2);
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
            );
        } else if (dataModel.is4G()) {
            //使用4G
            base.setNetworkType("4G");
            EmsParamBean.Module4GBean module4GBean = new EmsParamBean.Module4GBean();
            module4GBean.setApn(dataModel.apn.getValue());
            module4GBean.setApnUser(dataModel.apnUser.getValue());
            module4GBean.setApnPwd(dataModel.apnPwd.getValue());
            data.setModule4G(module4GBean);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(
                    context,
                    new EmsConfigBean(data),
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        setNetworkSuccess.call();
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
            );
        } else if (dataModel.isWifi()) {
            //使用wifi
            base.setNetworkType("wifi");
            EmsParamBean.WifiInfoBean wifiInfoBean = new EmsParamBean.WifiInfoBean();
            data.setWifi(wifiInfoBean);
            wifiInfoBean.setSsid(dataModel.wifiSsid.getValue());
            // A null or empty password is sent as an empty string rather than null.
            if (TextUtils.isEmpty(dataModel.wifiPwd.getValue())) {
                wifiInfoBean.setPassword("");
            } else {
                wifiInfoBean.setPassword(dataModel.wifiPwd.getValue());
            }
            // Same DHCP/HAND split as the ethernet branch: the wifi address fields are sent only
            // in HAND mode.
            if (dataModel.dhcpWifi.isEnable()) {
                wifiInfoBean.setMode("DHCP");
            } else {
                wifiInfoBean.setMode("HAND");
                wifiInfoBean.setIp(dataModel.ipWifi.getValue());
                wifiInfoBean.setNetmask(dataModel.maskWifi.getValue());
                wifiInfoBean.setGateway(dataModel.gatewayWifi.getValue());
                wifiInfoBean.setDns(dataModel.dnsWifi.getValue());
            }
            loadingDialogState.showLoadingDialog();
            // Only the wifi branch uses the overload that takes the extra 20000L argument before
            // the callbacks.
            EmsCmdManager.setParamConfig(
                    context,
                    new EmsConfigBean(data),
                    20000L,
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        setNetworkSuccess.call();
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
            );
        }
    }
}
