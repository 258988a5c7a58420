/*
 * Loads and saves the grid power-regulation parameters for the current device.
 * findPowerRegulationTask reads the current values for the view, and savePowerRegulation sends a
 * caller-built map of values back. Both build the request from the logged-in user's uid, token,
 * device serial and plant uid. Each keeps its own Subscription so that a duplicate call is ignored
 * while one is pending, and onDestroy releases both. Results come back on the main thread as
 * Start, Success or Failed calls on NetGridPowerControlView.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertRegulationResponse;
import com.norverio.connection.net.view.NetGridPowerControlView;
import com.norverio.connection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerControlPresenter extends IPresenter<NetGridPowerControlView> {
    /**
     * Kept so that repeat calls can be detected and so that onDestroy can cancel the request; null
     * until the first fetch.
     */
    private Subscription findPowerRegulationTaskSubscribe;
    private Subscription savePowerRegulationSubscribe;

    public NetGridPowerControlPresenter(NetGridPowerControlView iView) {
        super(iView);
    }

    /**
     * 配置电网专家：进入电网控制参数界面
     */
    public void findPowerRegulationTask() {
        // When a fetch is still subscribed, the method returns before calling
        // findPowerRegulationTaskStart, so the view gets no second progress signal.
        if (findPowerRegulationTaskSubscribe != null && !findPowerRegulationTaskSubscribe.isUnsubscribed()) {
            return;
        }
        iView.findPowerRegulationTaskStart();
        // The request is created on the caller's thread but runs on the IO scheduler. Observation
        // switches to the main thread before any view method is called.
        findPowerRegulationTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findPowerRegulationTask(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertRegulationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged first, then the view gets an empty message,
                        // because the throwable itself is never shown to it.
                        AppLog.e(e.toString());
                        iView.findPowerRegulationTaskfailed("");
                    }

                    @Override
                    public void onNext(ExpertRegulationResponse expertRegulationResponse) {
                        // Only the error code "0" counts as success, and the view then receives
                        // only the regulation parameters from the response. A response with
                        // another code, for example "3", passes its error_msg; a null response
                        // passes an empty string.
                        if (expertRegulationResponse != null && expertRegulationResponse.getError_code().equals("0")) {
                            iView.findPowerRegulationTaskSuccess(expertRegulationResponse.getRegulationParam());
                        } else if (expertRegulationResponse != null) {
                            iView.findPowerRegulationTaskfailed(expertRegulationResponse.getError_msg());
                        } else {
                            iView.findPowerRegulationTaskfailed("");
                        }
                    }
                });
    }

    /**
     * 配置电网专家：电网控制参数的设置
     */
    public void savePowerRegulation(Map<String, String> params) {
        // A save made while one is still in flight is discarded, including its params map, so the
        // caller must retry once the first save finishes.
        if (savePowerRegulationSubscribe != null && !savePowerRegulationSubscribe.isUnsubscribed()) {
            return;
        }
        iView.savePowerRegulationStart();
        // The params map is handed to the service as is; its keys and values are neither copied
        // nor checked here.
        savePowerRegulationSubscribe = JsonHttpClient.getInstance().getJsonApiService().savePowerRegulation(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), params,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.savePowerRegulationFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The success callback takes no argument, so any fresh values must be
                        // fetched again through findPowerRegulationTask.
                        if (baseResponse != null && baseResponse.getError_code().equals("0")) {
                            iView.savePowerRegulationSuccess();
                        } else if (baseResponse != null) {
                            iView.savePowerRegulationFailed(baseResponse.getError_msg());
                        } else {
                            iView.savePowerRegulationFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions go to unSubscribe even if one was never created and is still null.
        unSubscribe(findPowerRegulationTaskSubscribe);
        unSubscribe(savePowerRegulationSubscribe);
    }


}
