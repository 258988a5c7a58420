/*
 * Loads the communication-system config for a device into the shared page model, decides whether
 * the page may be edited, and sends the chosen upload node back on save. getData and saveData
 * follow the same pattern: a request built from a map runs on an IO thread with the loading dialog
 * shown on subscribe, then is handled on the main thread, where the dialog is hidden on both the
 * success and error paths. getData writes into dataModel and canEdit, which the fragment renders
 * and observes. saveData reads uploadPoint from the same dataModel, so a save sends whatever node
 * was picked after the last load.
 */
package com.norverio.connection.net.activity.communication_sys;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunicationSettingViewModel extends BaseEmsViewModel<CommunicationSysSettingModel> {

    /**
     * Set only after a successful load, and also set to false when the time difference cannot be
     * computed, so the button stays hidden unless the check passes.
     */
    public SingleLiveEvent<Boolean> canEdit = new SingleLiveEvent<>();

    public CommunicationSettingViewModel() {

    }

    public void getData(Context context, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        JsonHttpClient.getInstance().getJsonApiService().getCommunicationSysConfig(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Both a "0" code and non-null data are needed; a "0" code with null data
                    // falls to the else branch and shows only a non-empty error message.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        dataModel.moduleSn.setValue(response.getData().getModuleSn());
                        // The selection is cleared on every load, so a save right after loading
                        // sends an empty value until the user picks a node.
                        dataModel.uploadPoint.setValue("");
                        dataModel.createTime = response.getData().getCreateTime();
                        // Redraws the rows after the model fields are set and before the edit
                        // check below runs.
                        refreshData();
                        String currentTime = Utils.getCurrentTime();
                        long[] distanceTime = Utils.getDistanceTime(dataModel.createTime, currentTime);
                        if(distanceTime != null){
                            // Editing is locked while the first two elements of the difference are
                            // not positive and the third is under 10. For example, {0, 0, 9}
                            // locks, while {0, 0, 10} or {0, 1, 0} unlocks.
                            if(distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10){
                                canEdit.setValue(false);
                                ToastUtils.showShort(R.string.local_expert_param_setting);
                            } else {
                                canEdit.setValue(true);
                            }
                        } else {
                            canEdit.setValue(false);
                        }
                    } else {
                        // A failure without a message shows nothing and leaves the page with its
                        // previous values.
                        if(!TextUtils.isEmpty(response.getError_msg())){
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    // A failed request sets no new value on canEdit, so the button's visibility is
                    // not changed by it.
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    /**
     * The page's save button, after its rows are checked: saves for the device the page was read for.
     */
    @Override
    public void saveInfo(Context context) {
        // The device serial comes from the local user, the same source the fragment uses when it
        // loads, so save and load address one device.
        saveData(context, LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
    }

    public void saveData(Context context, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // Sends the value held by the upload-node picker, which getData resets to the empty string
        // on every load.
        map.put("value", dataModel.uploadPoint.getValue());
        JsonHttpClient.getInstance().getJsonApiService().saveCommunicationSysConfig(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only the code is checked here; no data is read from a successful reply and
                    // the page is not reloaded.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if(!TextUtils.isEmpty(response.getError_msg())){
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // A failed save hides the dialog and shows a failure toast.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_set_failed);
                });
    }
}
