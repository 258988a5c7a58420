/*
 * Loads basic device information from one of two sources, chosen by isFromNet: a cloud request
 * when a cloud serial is stored, otherwise a Bluetooth parameter read through EmsCmdManager.
 * getData starts the load and getDataModelLiveData returns the stream the values arrive on. Both
 * methods check isFromNet, so it must give the same answer for both calls, or the data goes to a
 * stream nobody observes. Whichever path runs fills the one shared dataModel in place, and
 * loadingDialogState is shown before each request and hidden on every outcome.
 */
package com.norverio.connection.ems.basic_info;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasicInfoViewModel extends BaseEmsViewModel<BasicInfoModel> {
    public boolean isFromNet() {
        // A null or empty cloud serial means Bluetooth mode.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public boolean isWithModuleSetting() {
        // Outside cloud mode, only goto type 1 can show the setting; any other type returns false
        // without consulting the menu.
        if (isFromNet() || BleDataManager.getInstance().getGotoType() == 1) {
            List<String> paramIds = new ArrayList<>();
            paramIds.add("REMOTE_NLM_MODULE_SETTING");
            // The result depends on filterMenu changing this one-entry list in place: true only if
            // the entry is still there afterwards.
            EmsDataManager.getInstance().filterMenu(paramIds);
            return !paramIds.isEmpty();
        }
        return false;
    }

    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            // The request runs on the io scheduler, and results are observed on the main thread,
            // which LiveData.setValue and the toasts need.
            EmsNetUtils.getEmsInfo(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success requires the error code string "0" and non-null data. Otherwise
                        // the model is left untouched, and a toast appears only if a message is
                        // present. For example, code "1" with an empty message gives no feedback
                        // beyond the dialog closing.
                        if ("0".equals(response.getError_code())
                                && response.getData() != null) {
                            dataModel.model = response.getData().getEmsType();
                            dataModel.sn = response.getData().getEmsSn();
                            dataModel.pcCode = response.getData().getEmsPc();
                            dataModel.firmwareVer = response.getData().getEmsFw();
                            dataModel.hardwareVer = response.getData().getEmsHw();
                            dataModel.show4G = response.getData().is4G();
                            dataModel.showEth = response.getData().isEth();
                            dataModel.showWifi = response.getData().isWifi();
                            // the cloud response carries one set of network fields, shared by all modes
                            dataModel.mac4G = response.getData().getMacAddress();
                            dataModel.ip4G = response.getData().getIp();
                            dataModel.macEth = response.getData().getMacAddress();
                            dataModel.ipEth = response.getData().getIp();
                            dataModel.maskEth = response.getData().getNetMask();
                            dataModel.gatewayEth = response.getData().getGatewayAddress();
                            dataModel.dnsEth = response.getData().getDns();
                            // The Wi-Fi link row shows the response's general status field.
                            dataModel.connectWifi = response.getData().getStatus();
                            dataModel.macWifi = response.getData().getMacAddress();
                            dataModel.ipWifi = response.getData().getIp();
                            dataModel.maskWifi = response.getData().getNetMask();
                            dataModel.gatewayWifi = response.getData().getGatewayAddress();
                            dataModel.ssidWifi = response.getData().getSsid();
                            dataModel.rssiWifi = response.getData().getRssi();
                            // The same dataModel instance is emitted each time, so observers
                            // receive an object that later loads mutate in place.
                            _dataModel.setValue(dataModel);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        // Any stream error, including a network or parsing failure, shows one
                        // generic toast and leaves the model as it was.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            // Without this return, the Bluetooth request below would also run in cloud mode.
            return;
        }

        loadingDialogState.showLoadingDialog();
        // This path writes no model field itself. The success callback only closes the dialog, and
        // the screen's values come from the config LiveData mapped in getDataModelLiveData.
        EmsCmdManager.getParamConfig(context, emsConfigBean -> loadingDialogState.hideLoadingDialog(), () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    @Override
    public LiveData<BasicInfoModel> getDataModelLiveData() {
        if (isFromNet()) {
            // Cloud mode hands out the base stream that getData sets directly.
            return _dataModel;
        }

        // Each call builds a new mediator with its own source, so callers must observe the
        // instance returned here. A MediatorLiveData only forwards values while it has an active
        // observer.
        MediatorLiveData<BasicInfoModel> data = new MediatorLiveData<>();
        data.addSource(EmsDataManager.getInstance().getEmsConfigLiveData(), emsConfigBean -> {
            // Each section is checked separately, so a config missing a section keeps that
            // section's earlier values. For example, base and Wi-Fi present but no SIM leaves
            // mac4G and ip4G as they were, null on first load.
            if (emsConfigBean != null
                    && emsConfigBean.getParam() != null
                    && emsConfigBean.getParam().getBase() != null) {
                EmsParamBean.BaseBean base = emsConfigBean.getParam().getBase();
                dataModel.model = base.getModel();
                dataModel.sn = base.getSn();
                dataModel.pcCode = base.getPc();
                dataModel.firmwareVer = base.getFwVersion();
                dataModel.hardwareVer = base.getHwVersion();
                dataModel.show4G = base.is4G();
                dataModel.showEth = base.isEth();
                dataModel.showWifi = base.isWifi();
            }
            if (emsConfigBean != null
                    && emsConfigBean.getParam() != null
                    && emsConfigBean.getParam().getSIM() != null) {
                EmsParamBean.SIMBean sim = emsConfigBean.getParam().getSIM();
                dataModel.mac4G = sim.getMac();
                dataModel.ip4G = sim.getIp();
            }
            if (emsConfigBean != null
                    && emsConfigBean.getParam() != null
                    && emsConfigBean.getParam().getNetwork() != null) {
                EmsParamBean.NetworkBean network = emsConfigBean.getParam().getNetwork();
                // Ethernet rows are filled only from the lan1 fields.
                dataModel.macEth = network.getLan1Mac();
                dataModel.ipEth = network.getLan1Ip();
                dataModel.maskEth = network.getLan1Mask();
                dataModel.gatewayEth = network.getLan1Gw();
                dataModel.dnsEth = network.getLan1Dns();
            }
            if (emsConfigBean != null
                    && emsConfigBean.getParam() != null
                    && emsConfigBean.getParam().getWifi() != null) {
                EmsParamBean.WifiInfoBean wifi = emsConfigBean.getParam().getWifi();
                dataModel.connectWifi = wifi.getStatus();
                dataModel.macWifi = wifi.getMac();
                dataModel.ipWifi = wifi.getIp();
                dataModel.maskWifi = wifi.getNetmask();
                dataModel.gatewayWifi = wifi.getGateway();
                dataModel.ssidWifi = wifi.getSsid();
                dataModel.rssiWifi = wifi.getRssi();
            }
            // This emits even when the config or all of its sections are null, in which case
            // observers get dataModel unchanged.
            data.setValue(dataModel);
        });
        return data;
    }
}
