/*
 * Loads the two G100 values, the switch and the export limit, into the shared
 * EManagerG100SettingModel, and signals a finished save through setG100Success. getData and
 * saveInfo both choose their channel through isFromNet, so one screen works against the cloud API
 * or the module's parameter config. Each request shows the loading dialog before it starts, and
 * every success and failure branch hides it again. Cloud results are observed on the main thread
 * and update dataModel before the view is told.
 */
package com.norverio.connection.sep.g100;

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

/**
 * Reads and saves the G100 export limitation: over the cloud when a cloud EMS SN is set, in the
 * module's parameter config ("G100" section) over Bluetooth otherwise.
 */
public class EManagerG100SettingViewModel extends BaseEmsViewModel<EManagerG100SettingModel> {

    /**
     * Fires once per successful save in either mode; the fragment decides what happens next.
     */
    public SingleLiveEvent<Void> setG100Success = new SingleLiveEvent<>();

    /**
     * A cloud EMS SN that is null or empty means the Bluetooth path; any other value means the
     * cloud path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        loadingDialogState.showLoadingDialog();
        if (isFromNet()) {
            EmsNetUtils
                    .getG100Settings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" together with data changes the model; any other
                        // reply shows a toast, and only when the server sent a message.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.g100Enable.setEnable(response.getData().isEnable());
                            dataModel.exportLimit.setValue(response.getData().getAnti());
                            // An empty antiMax keeps the current max: 5000 from the model, unless
                            // an earlier read replaced it.
                            if (!TextUtils.isEmpty(response.getData().getAntiMax())) {
                                dataModel.exportLimit.max = response.getData().getAntiMax();
                            }
                            _dataModel.setValue(dataModel);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            // Over Bluetooth the callback ignores the bean it is given; setData reads the config
            // from EmsDataManager instead.
            EmsCmdManager.getParamConfig(context, bean -> {
                loadingDialogState.hideLoadingDialog();
                setData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * A config without the G100 section keeps the previous values; refreshData runs either way.
     */
    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getG100() != null) {
            EmsParamBean.G100Bean g100Bean = emsConfigBean.getParam().getG100();
            dataModel.g100Enable.setEnable(g100Bean.isEnable());
            // String.valueOf turns the stored number into the text the edit row holds, e.g. 3000
            // becomes "3000".
            dataModel.exportLimit.setValue(String.valueOf(g100Bean.getAnti()));
            if (!TextUtils.isEmpty(g100Bean.getAntiMax())) {
                dataModel.exportLimit.max = g100Bean.getAntiMax();
            }
        }
        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        // The cloud save sends both the switch and the limit text as typed, even when the switch
        // is off.
        if (isFromNet()) {
            EmsNetUtils
                    .saveG100Settings(
                            EmsDataManager.getInstance().getCloudEmsSn(),
                            dataModel.g100Enable.isEnable(),
                            dataModel.exportLimit.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" counts as saved; on any other code nothing is
                        // signalled, and the server's message is shown if there is one.
                        if ("0".equals(response.getError_code())) {
                            setG100Success.call();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // Only the G100 section is sent; the limit only while G100 is on.
            EmsParamBean emsParamBean = new EmsParamBean();
            EmsParamBean.G100Bean g100Bean = new EmsParamBean.G100Bean();
            emsParamBean.setG100(g100Bean);
            g100Bean.setEnable(dataModel.g100Enable.isEnable());
            if (dataModel.g100Enable.isEnable()) {
                // The limit text is turned back into the integer the config holds, e.g. "3000"
                // becomes 3000.
                g100Bean.setAnti(Integer.parseInt(dataModel.exportLimit.getValue()));
            }

            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
                loadingDialogState.hideLoadingDialog();
                // The same success event as the cloud path, so the fragment reacts the same way to
                // either channel.
                setG100Success.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
