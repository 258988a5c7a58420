/*
 * Loads and saves the diesel generator settings shown by the fragment, choosing per call between
 * the cloud, keyed by the cloud EMS serial, and the module's local command channel. Both read
 * paths end in setData, which copies the bean into the model's switch and text values and redraws.
 * A save builds a bean from the model's text and, on success, reads the settings back so the page
 * shows what the device now holds. The loading dialog state is shared with the fragment, which
 * binds it before the first read.
 */
package com.norverio.connection.ems.diesel_generator;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsDieselGeneratorSettingViewModel extends BaseEmsViewModel<EmsDieselGeneratorSettingModel> {

    /**
     * A cloud EMS serial selects the cloud for reading and saving; else the module is asked over
     * Bluetooth.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * On the cloud path the request runs on the io scheduler and its result is handled on the main
     * thread, where the model and the toasts are updated.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getEmsDieselSetting(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only an error code of "0" with a payload counts as success. Any other
                        // reply only shows the server's message, and a reply with no message
                        // leaves the page unchanged and silent.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            setData(response.getData());
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }
        // On the local path the dialog is shown before the command is sent, and both callbacks
        // hide it.
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getDieselConfig(context, bean -> {
            loadingDialogState.hideLoadingDialog();
            setData(bean);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Numbers become text for the edit rows; for example, a start SOC of 20 shows "20".
     * refreshData then asks for the list to be drawn again from the model.
     */
    private void setData(DieselGeneratorBean bean) {
        dataModel.enable.setEnable(bean.isEnable());
        dataModel.startSoc.setValue(String.valueOf(bean.getStartSoc()));
        dataModel.stopSoc.setValue(String.valueOf(bean.getStopSoc()));
        dataModel.ratedPower.setValue(String.valueOf(bean.getRatedPower()));
        refreshData();
    }

    /**
     * The generator must stop above the state of charge it starts at, or it would start again at
     * once.
     */
    @Override
    public boolean exCheckData() {
        // The check runs only while the generator is on, and equal values fail too: start 30 and
        // stop 30 is rejected. Both values are parsed as doubles, so text such as "30.5" compares
        // as entered.
        if (dataModel.enable.isEnable()
                && Double.parseDouble(dataModel.stopSoc.getValue()) <= Double.parseDouble(dataModel.startSoc.getValue())) {
            ToastUtils.showShort(R.string.local_diesel_soc_tip);
            return false;
        }
        return super.exCheckData();
    }

    @Override
    public void saveInfo(Context context) {
        DieselGeneratorBean bean = new DieselGeneratorBean();
        bean.setEnable(dataModel.enable.isEnable());
        // The text is parsed as a double and then cast to int, which cuts off the fraction: "30.9"
        // is sent as 30.
        bean.setStartSoc((int) Double.parseDouble(dataModel.startSoc.getValue()));
        bean.setStopSoc((int) Double.parseDouble(dataModel.stopSoc.getValue()));
        bean.setRatedPower((int) Double.parseDouble(dataModel.ratedPower.getValue()));
        if (isFromNet()) {
            EmsNetUtils.saveEmsDieselSetting(EmsDataManager.getInstance().getCloudEmsSn(), bean)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.show(R.string.local_set_success);
                            // After a cloud save the settings are read back with getData, which
                            // shows and hides its own dialog.
                            getData(context);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }
        loadingDialogState.showLoadingDialog();
        // On local success getData reads the settings back from the module; its read shows and
        // hides the dialog again.
        EmsCmdManager.setDieselConfig(context, bean, () -> {
            ToastUtils.show(R.string.local_set_success);
            getData(context);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }
}
