/*
 * Builds the more-settings menu and runs its device actions in one of two modes: cloud when a
 * cloud EMS serial number is set, and Bluetooth otherwise. Each action shows the loading dialog
 * and calls either the cloud API or a local command. It hides the dialog on both outcomes and
 * fires a SingleLiveEvent on success for the fragment to react to. EMS restart commands written
 * locally finish through parseWriteData, which matches the reply by its key.
 */
package com.norverio.connection.ems.more;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreSettingViewModel extends BaseEmsViewModel<MoreSettingModel> {

    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> resetFactorySuccess = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> rebootEmsSystemSuccess = new SingleLiveEvent<>();

    /**
     * Cloud mode depends only on whether the cloud EMS serial number is non-empty.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void setMenuData() {
        // For example, Bluetooth with goto type 1 on an EMS gives restore, device restart, EMS
        // restart and 485 settings, while cloud mode on an EMS gives the same list without
        // restore.
        List<String> itemList = new ArrayList<>();
        if (!isFromNet()) {
            itemList.add("REMOTE_NLM_RESTORE_SETTINGS"); // 恢复出厂设置
        }
        itemList.add("REMOTE_NLM_DEVICE_RESTART"); //设备重启
        if (isFromNet()) {
            if (EmsDataManager.getInstance().isEms()) {
                itemList.add("REMOTE_NLM_EMS_RESTART"); // 重启EMS
                itemList.add("REMOTE_NLM_485_SETTINGS"); // 485设置
            }
        } else {
            if (BleDataManager.getInstance().getGotoType() == 1) {
                if (EmsDataManager.getInstance().isEms()) {
                    itemList.add("REMOTE_NLM_EMS_RESTART"); // 重启EMS
                    itemList.add("REMOTE_NLM_485_SETTINGS"); // 485设置
                }
            }
        }

        EmsDataManager.getInstance().filterMenu(itemList);

        // Clears and refills the model's list, then refreshData pushes it to the view, where
        // getItemList builds the rows.
        dataModel.menuKeuList.clear();
        dataModel.menuKeuList.addAll(itemList);
        refreshData();
    }

    public void reboot(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.emsRestart(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Error code 0 means success. Any other code shows the server message only
                        // when it is non-empty; otherwise nothing is shown.
                        if ("0".equals(response.getError_code())) {
                            rebootSuccess.call();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        // Network or parsing failures end in the generic set-failed toast.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // On the local path the first callback is success and the second is failure, and both
            // hide the dialog.
            EmsCmdManager.reboot(context, () -> {
                loadingDialogState.hideLoadingDialog();
                rebootSuccess.call();
            }, () -> {
                ToastUtils.showShort(R.string.local_set_failed);
                loadingDialogState.hideLoadingDialog();
            });
        }
    }

    /**
     * Factory reset runs only through the local command, matching setMenuData, which offers it
     * only outside cloud mode.
     */
    public void resetFactory(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.resetFactory(context, () -> {
            loadingDialogState.hideLoadingDialog();
            resetFactorySuccess.call();
        }, () -> {
            ToastUtils.showShort(R.string.local_set_failed);
            loadingDialogState.hideLoadingDialog();
        });
    }

    public List<SendDataBean> getRebootEmsSystemCmd() {
        List<SendDataBean> writeList = new ArrayList<>();
        // Sets the value on the model's shared restart item, then wraps it with the local EMS
        // serial number under the key reboot_ems_system, which parseWriteData matches.
        dataModel.emsRestart.setValue("1");
        writeList.add(SendDataBean.emsWriteDataId("reboot_ems_system"
                , DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(), dataModel.emsRestart)));
        return writeList;
    }

    public void rebootEmsSystemFromNet() {
        loadingDialogState.showLoadingDialog();
        EmsNetUtils.emsRebootSystem(EmsDataManager.getInstance().getCloudEmsSn())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Success fires rebootSuccess rather than rebootEmsSystemSuccess, so the
                    // fragment uses its 60-second countdown for this cloud path.
                    if ("0".equals(response.getError_code())) {
                        rebootSuccess.call();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receive) {
        // Returns true to mark the reply as handled; replies with other keys go to the base class.
        if ("reboot_ems_system".equals(receive.getFunKey())) {
            rebootEmsSystemSuccess.call();
            return true;
        }
        return super.parseWriteData(receive);
    }
}
