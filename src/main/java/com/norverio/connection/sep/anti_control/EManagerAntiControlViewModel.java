/*
 * Loads and saves the export-limit setting through one of two paths. When a cloud EMS serial
 * number is present, the cloud path is used; otherwise the local device is read and written
 * through EmsCmdManager. Loading fills the shared model, publishes it and hides the loading dialog
 * on both success and failure. needCheckRcr and needCheckDrm tell the fragment when enabling the
 * export limit conflicts with RCR or DRM. A local save sends the conflicting setting as disabled
 * and signals success through setAntiControlSuccess, while a cloud save only shows a toast.
 */
package com.norverio.connection.sep.anti_control;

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

public class EManagerAntiControlViewModel extends BaseEmsViewModel<EManagerAntiControlModel> {

    public SingleLiveEvent<Void> setAntiControlSuccess = new SingleLiveEvent<>();

    /**
     * Any non-empty cloud serial number selects the cloud path for both loading and saving.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils
                    .getEmsAntiControl(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" together with a data body counts as success. Any
                        // other reply leaves the model unchanged and shows the server message, if
                        // there is one.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.exportLimitEnable.setEnable(response.getData().isEnable());
                            dataModel.salePowerLimit.setValue(response.getData().getAnti());
                            dataModel.drmEnable = response.getData().isDrmEnable();
                            dataModel.rcrEnable = response.getData().isRcrEnable();
                            // The maximum is taken from the cloud only when it is non-empty.
                            // Otherwise the earlier bound, 5000 by default, is kept.
                            if (!TextUtils.isEmpty(response.getData().getAntiMax())) {
                                dataModel.salePowerLimit.max = response.getData().getAntiMax();
                            }

                            // Publishing the model lets the fragment rebuild its item list.
                            _dataModel.setValue(dataModel);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // The success callback ignores its argument. setData reads the configuration that has
            // been cached in EmsDataManager instead.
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
     * Copies each config section that is present into the model and leaves absent sections
     * untouched. refreshData runs even when no config is cached, so the screen still redraws.
     */
    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getParam() != null) {
            if (emsConfigBean.getParam().getAntiControl() != null) {
                EmsParamBean.AntiControlBean antiControlBean = emsConfigBean.getParam().getAntiControl();
                dataModel.exportLimitEnable.setEnable(antiControlBean.isEnable());
                dataModel.salePowerLimit.setValue(String.valueOf(antiControlBean.getAnti()));
                // Unlike the cloud path, the local maximum is always overwritten with the device
                // value.
                dataModel.salePowerLimit.max = antiControlBean.getAntiMax();
            }

            if (emsConfigBean.getParam().getSafetyType() != null) {
                dataModel.safety = emsConfigBean.getParam().getSafetyType().getHexType();
            }

            if (emsConfigBean.getParam().getDRM() != null) {
                dataModel.drmEnable = emsConfigBean.getParam().getDRM().isEnable();
            }
            if (emsConfigBean.getParam().getRCR() != null) {
                dataModel.rcrEnable = emsConfigBean.getParam().getRCR().isEnable();
            }
        }

        refreshData();
    }

    public boolean needCheckRcr() {
        // The RCR check applies when the current safety type supports the RCR setting, or on the
        // cloud path. It is true only if RCR and the export limit are both enabled. For example,
        // with RCR on and export limit off, the result is false.
        if (EmsDataManager.getInstance().withRcrSetting(dataModel.safety) || isFromNet()) {
            return dataModel.rcrEnable && dataModel.exportLimitEnable.isEnable();
        }
        return false;
    }

    public boolean needCheckDrm() {
        // Same rule as needCheckRcr, using the DRM support check and the DRM flag.
        if (EmsDataManager.getInstance().withDrmSetting(dataModel.safety) || isFromNet()) {
            return dataModel.drmEnable && dataModel.exportLimitEnable.isEnable();
        }
        return false;
    }

    @Override
    public void saveInfo(Context context) {
        // The cloud save shows a toast but never fires setAntiControlSuccess, so a setup flow does
        // not move on after saving to the cloud.
        if (isFromNet()) {
            EmsNetUtils
                    .saveEmsAntiControl(
                            EmsDataManager.getInstance().getCloudEmsSn(),
                            dataModel.exportLimitEnable.isEnable(),
                            dataModel.salePowerLimit.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            EmsParamBean emsParamBean = new EmsParamBean();
            EmsParamBean.AntiControlBean antiControlBean = new EmsParamBean.AntiControlBean();
            emsParamBean.setAntiControl(antiControlBean);
            antiControlBean.setEnable(dataModel.exportLimitEnable.isEnable());
            // The limit is parsed only when the export limit is on, so a disabled setting is sent
            // without a value. Integer.parseInt throws on text that is not an integer.
            if (dataModel.exportLimitEnable.isEnable()) {
                antiControlBean.setAnti(Integer.parseInt(dataModel.salePowerLimit.getValue()));
            }

            // Saving after the warning means the export limit takes priority, so the conflicting
            // setting is sent as disabled. DRM is tested first, and when both conflicts apply only
            // DRM is included.
            if (needCheckDrm()) {
                EmsParamBean.DrmBean drmBean = new EmsParamBean.DrmBean();
                emsParamBean.setDRM(drmBean);
                drmBean.setEnable(false);
            } else if (needCheckRcr()) {
                EmsParamBean.RcrInfoBean rcrInfoBean = new EmsParamBean.RcrInfoBean();
                emsParamBean.setRCR(rcrInfoBean);
                rcrInfoBean.setEnable(false);
            }

            loadingDialogState.showLoadingDialog();
            // Only the sections built above are included in the request config.
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
                loadingDialogState.hideLoadingDialog();

                setAntiControlSuccess.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();

                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
