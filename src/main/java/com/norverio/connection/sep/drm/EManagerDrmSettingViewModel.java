/*
 * Loads and saves the DRM check setting, over the cloud when a cloud EMS serial is stored and
 * through local parameter commands otherwise. Loading fills dataModel.drmEnable and
 * antiControlEnable, and saving sends drmEnable and fires setDrmSuccess on success.
 * needAntiControlCheck links the two flags: when both are on, the fragment asks for confirmation,
 * and the local save also switches anti control off in the same request.
 */
package com.norverio.connection.sep.drm;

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

public class EManagerDrmSettingViewModel extends BaseEmsViewModel<EManagerDrmSettingModel> {
    /**
     * A one-shot event that the fragment observes to react to a successful save.
     */
    public SingleLiveEvent<Void> setDrmSuccess = new SingleLiveEvent<>();

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context, boolean showLoading) {
        if (isFromNet()) {
            // showLoading is false for the quiet reload after a save; the dialog is still hidden
            // when the request finishes.
            if (showLoading) {
                loadingDialogState.showLoadingDialog();
            }
            EmsNetUtils.getDrmSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // The cloud path publishes the model through _dataModel, while the
                            // local path goes through setData and refreshData.
                            dataModel.drmEnable.setEnable(response.getData().isDrmEnable());
                            dataModel.antiControlEnable = response.getData().isAntiEnable();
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
            if (showLoading) {
                loadingDialogState.showLoadingDialog();
            }
            // The local read stores the parameter configuration in EmsDataManager, and setData
            // then reads it back from there.
            EmsCmdManager.getParamConfig(context, config -> {
                loadingDialogState.hideLoadingDialog();
                setData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    private void setData() {
        EmsConfigBean paramBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (paramBean != null && paramBean.getParam() != null) {
            // A missing anti control or DRM section leaves the previous value in the model
            // unchanged.
            if (paramBean.getParam().getAntiControl() != null) {
                dataModel.antiControlEnable = paramBean.getParam().getAntiControl().isEnable();
            }
            if (paramBean.getParam().getDRM() != null) {
                EmsParamBean.DrmBean drmBean = paramBean.getParam().getDRM();
                dataModel.drmEnable.setEnable(drmBean.isEnable());
            }
        }
        refreshData();
    }

    public boolean needAntiControlCheck() {
        // For example, anti control on with DRM on gives true; with DRM off it gives false, so
        // turning DRM off never needs confirmation.
        return dataModel.antiControlEnable && dataModel.drmEnable.isEnable();
    }


    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            // The cloud save sends only the DRM flag and does not touch anti control in this
            // request.
            EmsNetUtils.saveDrmSettings(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.drmEnable.isEnable())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // A save counts as successful on error code "0" alone, with no data
                        // needed.
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                            setDrmSuccess.call();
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
            // The request is a partial parameter bean carrying only the DRM section and, when
            // needed, the anti control section.
            EmsParamBean emsConfigBean = new EmsParamBean();
            EmsParamBean.DrmBean emsDrmBean = new EmsParamBean.DrmBean();
            emsConfigBean.setDRM(emsDrmBean);
            emsDrmBean.setEnable(dataModel.drmEnable.isEnable());

            if (needAntiControlCheck()) {
                // Enabling DRM while anti control is on turns anti control off
                EmsParamBean.AntiControlBean antiControlBean = new EmsParamBean.AntiControlBean();
                // With anti control on and DRM switched on, the request carries DRM enabled true
                // and anti control enabled false.
                emsConfigBean.setAntiControl(antiControlBean);
                antiControlBean.setEnable(false);
            }

            loadingDialogState.showLoadingDialog();
            // The parameter bean is wrapped in an EmsConfigBean for the command, and the success
            // callback fires setDrmSuccess without reloading here.
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsConfigBean), () -> {
                loadingDialogState.hideLoadingDialog();
                setDrmSuccess.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
