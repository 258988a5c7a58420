/*
 * Reads and saves the battery-related power parameters of the signed-in user's device for a
 * NetGridPowerParamView. findPowerBatteryTask and savePowerBattery each guard their own
 * subscription, so the two can overlap but neither runs twice at once. Requests run on the IO
 * scheduler and all view callbacks arrive on the Android main thread; onDestroy releases both
 * subscriptions.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridPowerParamView;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerParamPresenter extends IPresenter<NetGridPowerParamView> {
    public NetGridPowerParamPresenter(NetGridPowerParamView iView) {
        super(iView);
    }

    private Subscription findPowerBatteryTaskSubscribe;
    private Subscription savePowerBatterySubscribe;

    public void findPowerBatteryTask() {
        // A repeat call during a pending load returns silently, with no Start callback.
        if (findPowerBatteryTaskSubscribe != null && !findPowerBatteryTaskSubscribe.isUnsubscribed()) {
            return;
        }
        iView.findPowerBatteryTaskStart();
        findPowerBatteryTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findPowerBatteryTask(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertBatteryResponse>() {
                    // Completion does nothing. The outcome is reported only from onNext or
                    // onError, so a stream that completes with no item leaves the view without a
                    // result.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures reach the view with an empty message and are
                        // not logged.
                        iView.findPowerBatteryTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertBatteryResponse response) {
                        // Only the code is checked, so the success callback may receive a null
                        // battery payload if the response lacks one.
                        if (response != null && response.getError_code().equals("0")) {
                            iView.findPowerBatteryTaskSuccess(response.getPowerBattery());
                        } else {
                            iView.findPowerBatteryTaskFailed(response != null ? response.getError_msg() : "");
                        }
                    }
                });
    }

    /**
     * The map is sent unchanged as the parameters to store. A save made while another is pending
     * is dropped, map included.
     */
    public void savePowerBattery(Map<String,String> jsonObject) {
        if (savePowerBatterySubscribe != null && !savePowerBatterySubscribe.isUnsubscribed()) {
            return;
        }
        iView.savePowerBatteryStart();
        savePowerBatterySubscribe = JsonHttpClient.getInstance().getJsonApiService().savePowerBattery(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.savePowerBatteryFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A null response counts as failure with an empty message; any non-"0"
                        // code passes the response's message through.
                        if (baseResponse != null && baseResponse.getError_code().equals("0")) {
                            iView.savePowerBatterySuccess();
                        } else {
                            iView.savePowerBatteryFailed(baseResponse != null ? baseResponse.getError_msg() : "");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(findPowerBatteryTaskSubscribe);
        unSubscribe(savePowerBatterySubscribe);
    }

}
