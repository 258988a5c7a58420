/*
 * Loads and saves the baud rates of four RS-485 ports and restarts the device, each over one of
 * two routes chosen per call by isFromNet(). When a cloud EMS serial number is stored, the remote
 * API service is called on an IO thread and the result is handled on the main thread. Otherwise
 * EmsCmdManager is used with success and failure callbacks. Loaded values land in dataModel's four
 * baudRate fields, and saves read them back from there. Success of a save or a reboot is reported
 * to the screen through the two SingleLiveEvent fields, and failures through toasts.
 */
package com.norverio.connection.ems.port_485;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Port485SettingViewModel extends BaseEmsViewModel<Port485SettingModel> {
    /**
     * Fired after a successful save on either route and carries no payload.
     */
    public SingleLiveEvent<Void> saveBaudSuccessEvent = new SingleLiveEvent<>();
    /**
     * Fired after a successful restart request on either route.
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing serial selects the local
     * route in every method here.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    @Override
    public void getInfo(Context content) {
        // The cloud branch returns at its end, so the local command path never runs as well.
        if (isFromNet()) {
            Map<String, Object> map = new HashMap<>();
            map.put("emsSn", EmsDataManager.getInstance().getCloudEmsSn());
            JsonHttpClient.getInstance().getRemoteApiService().getEmsRs485Settings(map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        loadingDialogState.hideLoadingDialog();
                        // The error code is compared as a string by calling equals on the
                        // constant, so a null code counts as a failure rather than throwing; a "0"
                        // code with null data is also handled as a failure.
                        if ("0".equals(result.getError_code()) && result.getData() != null) {
                            dataModel.baudRate1.setValue(result.getData().getBaudRate1());
                            dataModel.baudRate2.setValue(result.getData().getBaudRate2());
                            dataModel.baudRate3.setValue(result.getData().getBaudRate3());
                            dataModel.baudRate4.setValue(result.getData().getBaudRate4());
                            refreshData();
                        } else {
                            // A failure with no message shows nothing; the dialog has already been
                            // hidden.
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                ToastUtils.showShort(result.getError_msg());
                            }
                        }
                    }, throwable -> {
                        // Network or conversion errors land here; the dialog must be hidden on
                        // this path too or it would stay up.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }
        loadingDialogState.showLoadingDialog();
        // The callback's dataBean is not read; setData() takes the values from the config held by
        // EmsDataManager.
        EmsCmdManager.getParamConfig(content, dataBean -> {
            loadingDialogState.hideLoadingDialog();
            setData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Each port's rate is copied only when that port object exists, so a missing port keeps its
     * earlier value; refreshData() still runs when the whole config is null.
     */
    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getParam() != null
                && emsConfigBean.getParam().getPort() != null) {
            if (emsConfigBean.getParam().getPort().getRs4851() != null) {
                dataModel.baudRate1.setValue(emsConfigBean.getParam().getPort().getRs4851().getBaudRate());
            }
            if (emsConfigBean.getParam().getPort().getRs4852() != null) {
                dataModel.baudRate2.setValue(emsConfigBean.getParam().getPort().getRs4852().getBaudRate());
            }
            if (emsConfigBean.getParam().getPort().getRs4853() != null) {
                dataModel.baudRate3.setValue(emsConfigBean.getParam().getPort().getRs4853().getBaudRate());
            }
            if (emsConfigBean.getParam().getPort().getRs4854() != null) {
                dataModel.baudRate4.setValue(emsConfigBean.getParam().getPort().getRs4854().getBaudRate());
            }
        }
        refreshData();
    }

    @Override
    public void saveInfo(Context content) {
        // All four current values are sent, including any that were never loaded and are still
        // unset.
        if (isFromNet()) {
            Map<String, Object> map = new HashMap<>();
            map.put("emsSn", EmsDataManager.getInstance().getCloudEmsSn());
            map.put("baudRate1", dataModel.baudRate1.getValue());
            map.put("baudRate2", dataModel.baudRate2.getValue());
            map.put("baudRate3", dataModel.baudRate3.getValue());
            map.put("baudRate4", dataModel.baudRate4.getValue());
            JsonHttpClient.getInstance().getRemoteApiService().saveEmsRs485Settings(map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        loadingDialogState.hideLoadingDialog();
                        // A cloud save shows a toast and then fires saveBaudSuccessEvent, as a
                        // local save does.
                        if ("0".equals(result.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                            saveBaudSuccessEvent.call();
                        } else {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                ToastUtils.showShort(result.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }
        // A fresh parameter bean holding only the port section is built from the four model
        // values, wrapped in an EmsConfigBean and sent with setSafetyType.
        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.PortBean port = new EmsParamBean.PortBean();
        emsParamBean.setPort(port);
        EmsParamBean.PortBean.Rs485Bean portBean485 = new EmsParamBean.PortBean.Rs485Bean();
        portBean485.setBaudRate(dataModel.baudRate1.getValue());
        port.setRs4851(portBean485);
        // A new bean is made for every port; reusing one object would make all four ports share it
        // and end up carrying baudRate4.
        portBean485 = new EmsParamBean.PortBean.Rs485Bean();
        portBean485.setBaudRate(dataModel.baudRate2.getValue());
        port.setRs4852(portBean485);
        portBean485 = new EmsParamBean.PortBean.Rs485Bean();
        portBean485.setBaudRate(dataModel.baudRate3.getValue());
        port.setRs4853(portBean485);
        portBean485 = new EmsParamBean.PortBean.Rs485Bean();
        portBean485.setBaudRate(dataModel.baudRate4.getValue());
        port.setRs4854(portBean485);
        loadingDialogState.showLoadingDialog();
        // The local success path fires the event without a toast, while failure shows
        // local_set_failed.
        EmsCmdManager.setSafetyType(content, new EmsConfigBean(emsParamBean), () -> {
            loadingDialogState.hideLoadingDialog();
            saveBaudSuccessEvent.call();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    public void reboot(Context content) {
        if (isFromNet()) {
            // The dialog is shown here and again on subscribe, but hidden once on each result
            // path.
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.emsRestart(EmsDataManager.getInstance().getCloudEmsSn()).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(result.getError_code())) {
                            rebootSuccess.call();
                        } else {
                            if (!TextUtils.isEmpty(result.getError_msg())) {
                                ToastUtils.showShort(result.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }
        loadingDialogState.showLoadingDialog();
        // Local restart; the failure callback shows its toast before hiding the dialog.
        EmsCmdManager.reboot(content, () -> {
            loadingDialogState.hideLoadingDialog();
            rebootSuccess.call();
        }, () -> {
            ToastUtils.showShort(R.string.local_set_failed);
            loadingDialogState.hideLoadingDialog();
        });
    }
}
