/*
 * Loads and saves the wiring settings held in dataModel over one of two paths. When a cloud EMS
 * serial is stored, it uses the cloud API; otherwise it uses local device commands. getData fills
 * the wiring mode, CT channel and CT ratio from the cloud response or from the cached device
 * config, then calls refreshData; saveInfo sends the same values back. loadingDialogState is shown
 * before each request and hidden in each success and failure callback. Only a successful local
 * save raises setMeterSuccess and updates the cached meter settings.
 */
package com.norverio.connection.sep.wiring;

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
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerWiringViewModel extends BaseEmsViewModel<EManagerWiringInfoModel> {


    /**
     * Observed by the fragment, which either completes its step or shows a toast; it is raised
     * only by the local save path.
     */
    public SingleLiveEvent<Void> setMeterSuccess = new SingleLiveEvent<>();

    /**
     * Re-checked on every call, so the path can change if the stored cloud serial changes.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {

        if (isFromNet()) {
            EmsNetUtils.getSepWiringMode(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error code "0" and non-null data. Any other result shows
                        // the server message if it has one and otherwise does nothing.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.wiringMode.setValue(response.getData().getWire());
                            dataModel.ctChannel.setValue(response.getData().getCt());
                            dataModel.ctRatio.setValue(response.getData().getCtRatio());
                            // Called only after all three values are set, so the screen never
                            // shows a partly updated model.
                            refreshData();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Reads the values from EmsDataManager's cached config rather than from
                        // the callback argument.
                        setData();
                    }
                    , () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        }
    }

    @Override
    public void saveInfo(Context mContext) {
        if (isFromNet()) {
            // The ratio and the outer-CT flag are always sent together here, even for an inner CT.
            EmsNetUtils.saveSepWiringMode(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.ctChannel.getValue(), dataModel.isOuterCt(), dataModel.ctRatio.getValue(), dataModel.wiringMode.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // A cloud save only shows a toast and never raises setMeterSuccess, so the
                        // fragment's complete() is not reached on this path.
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            EmsParamBean emsParamBean = new EmsParamBean();
            EmsParamBean.MeterBean meter = new EmsParamBean.MeterBean();
            meter.setWire(dataModel.wiringMode.getValue());
            meter.setCt(dataModel.ctChannel.getValue());
            // An inner CT leaves I_ratio unset in the meter bean sent to the device.
            if (dataModel.isOuterCt()) {
                meter.setI_ratio(dataModel.ctRatio.getValue());
            }
            emsParamBean.setMeter(meter);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setMeterType(mContext, new EmsConfigBean(emsParamBean), () -> {
                loadingDialogState.hideLoadingDialog();
                // The cached meter settings are replaced only after the device confirms the
                // command.
                EmsDataManager.getInstance().setMeterType(meter);
                setMeterSuccess.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }


    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // When any part of the cached config is missing, the old values stay in place, but
        // refreshData still runs.
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getMeter() != null) {
            dataModel.wiringMode.setValue(emsConfigBean.getParam().getMeter().getWire());
            dataModel.ctChannel.setValue(emsConfigBean.getParam().getMeter().getCt());
            dataModel.ctRatio.setValue(emsConfigBean.getParam().getMeter().getI_ratio());
        }
        refreshData();
    }
}
