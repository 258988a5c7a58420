/*
 * Loads and saves the upload interval settings into the shared EmsUploadSettingModel over one of
 * two channels. If a cloud serial number is stored, it uses network calls through EmsNetUtils.
 * Otherwise it uses device commands through EmsCmdManager. Both paths show the loading dialog
 * before the request and hide it on success and on failure. After a successful load they copy the
 * same four fields into the model and call refreshData so the screen redraws.
 */
package com.norverio.connection.ems.upload;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsUploadSettingViewModel extends BaseEmsViewModel<EmsUploadSettingModel> {

    /**
     * A non-empty cloud serial number selects the network path. An empty or null one selects the
     * local command path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    @Override
    public void getInfo(Context context) {
        if (isFromNet()) {
            // The request runs on the io scheduler and its results come back on the main thread.
            // The loading dialog is shown when the subscription starts.
            EmsNetUtils.getReportCycle(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                loadingDialogState.hideLoadingDialog();
                                // Comparing with the literal "0" first means a null error code
                                // counts as failure and does not throw. A missing data body also
                                // counts as failure.
                                if ("0".equals(response.getError_code()) && response.getData() != null) {
                                    dataModel.normalUploadInverter.setValue(response.getData().getReportCycle());
                                    dataModel.uploadAccelerateSetting.setEnable(response.getData().issReportEnable());
                                    dataModel.uploadAccelerateInterval.setValue(response.getData().getsReportCycle());
                                    dataModel.duration.setValue(response.getData().getsReportTime());
                                    refreshData();
                                } else if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                }
                            }, throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                    );
        } else {
            loadingDialogState.showLoadingDialog();
            // The callback's result argument is not used. setData reads the config that
            // EmsDataManager holds instead.
            EmsCmdManager.getParamConfig(context,
                    emsParamResultBean -> {
                        loadingDialogState.hideLoadingDialog();
                        setData();
                    }, () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        }
    }

    /**
     * Copies the MQTT report settings from the stored config into the model. It guards each level
     * so a missing config, param or mqtt part leaves the model unchanged.
     */
    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getMqtt() != null) {
            dataModel.normalUploadInverter.setValue(emsConfigBean.getParam().getMqtt().getReportCycle());
            dataModel.uploadAccelerateSetting.setEnable(emsConfigBean.getParam().getMqtt().issReportEnable());
            dataModel.uploadAccelerateInterval.setValue(emsConfigBean.getParam().getMqtt().getsReportCycle());
            dataModel.duration.setValue(emsConfigBean.getParam().getMqtt().getsReportTime());
        }
        // Runs even when the config is missing, so the screen still redraws with whatever values
        // the model already has.
        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            // The cloud save sends all four values, including the accelerate interval and duration
            // when acceleration is off.
            EmsNetUtils.saveEmsReportCycle(
                            EmsDataManager.getInstance().getCloudEmsSn(),
                            dataModel.normalUploadInverter.getValue(),
                            dataModel.uploadAccelerateSetting.isEnable(),
                            dataModel.uploadAccelerateInterval.getValue(),
                            dataModel.duration.getValue()
                    )
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                loadingDialogState.hideLoadingDialog();
                                // Only error code "0" counts as success. Any other code shows the
                                // server's message if there is one.
                                if ("0".equals(response.getError_code())) {
                                    ToastUtils.showShort(R.string.local_set_success);
                                } else if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                }
                            }, throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            }
                    );
        } else {
            // The request holds only the MQTT part of the parameters, wrapped in a new
            // EmsConfigBean.
            EmsParamBean emsParamBean = new EmsParamBean();
            EmsParamBean.MqttBean mqttBean = new EmsParamBean.MqttBean();
            emsParamBean.setMqtt(mqttBean);
            mqttBean.setReportCycle(dataModel.normalUploadInverter.getValue());
            mqttBean.setsReportEnable(dataModel.uploadAccelerateSetting.isEnable());
            // Unlike the cloud path, the local save leaves the accelerate interval and duration
            // unset when acceleration is off.
            if (dataModel.uploadAccelerateSetting.isEnable()) {
                mqttBean.setsReportCycle(dataModel.uploadAccelerateInterval.getValue());
                mqttBean.setsReportTime(dataModel.duration.getValue());
            }

            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean),
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_success);
                    }, () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        }
    }
}
