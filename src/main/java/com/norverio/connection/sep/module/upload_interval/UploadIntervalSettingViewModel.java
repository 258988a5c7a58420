/*
 * Reads and writes the upload interval (report cycle) held in UploadIntervalSettingModel's
 * interval field. It uses the cloud API when EmsDataManager has a cloud serial number and the
 * local command channel otherwise. getInfo fills the field and refreshes the view, and saveInfo
 * sends the field's current value back. Each request shows the loading dialog and hides it on its
 * success and error paths.
 */
package com.norverio.connection.sep.module.upload_interval;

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

public class UploadIntervalSettingViewModel extends BaseEmsViewModel<UploadIntervalSettingModel> {
    /**
     * Reads the same serial number as the model's isFromNet, so the path chosen here matches the
     * source the model used for its device type.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    @Override
    public void getInfo(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getReportCycle(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error_code "0" with non-null data updates the field. Other failures
                        // show error_msg when it is non-empty and otherwise stay silent.
                        if ("0".equals(resp.getError_code()) && resp.getData() != null) {
                            dataModel.interval.setValue(resp.getData().getReportCycle());
                            refreshData();
                        } else if (!TextUtils.isEmpty(resp.getError_msg())) {
                            ToastUtils.showShort(resp.getError_msg());
                        }
                    }, e -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // The callback's bean is unused; setData reads the report cycle from the configuration
            // stored in EmsDataManager.
            EmsCmdManager.getParamConfig(context, bean -> {
                loadingDialogState.hideLoadingDialog();
                setData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // If the config, its parameters or its MQTT block is missing, the interval keeps its
        // current value, yet refreshData still runs.
        if (emsConfigBean != null && emsConfigBean.getParam() != null
                && emsConfigBean.getParam().getMqtt() != null) {
            dataModel.interval.setValue(emsConfigBean.getParam().getMqtt().getReportCycle());
        }
        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            // Sends the interval's current value unchanged; only error_code "0" counts as success.
            EmsNetUtils.saveReportCycle(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.interval.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(resp.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(resp.getError_msg())) {
                            ToastUtils.showShort(resp.getError_msg());
                        }
                    }, e -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // The local save sends a parameter bean whose MQTT block carries only the report
            // cycle; no other value is set in it.
            EmsParamBean bean = new EmsParamBean();
            EmsParamBean.MqttBean mqttBean = new EmsParamBean.MqttBean();
            bean.setMqtt(mqttBean);

            mqttBean.setReportCycle(dataModel.interval.getValue());

            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(bean), () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
