/*
 * Reads the device's battery power settings and saves edited ones for the current user's device
 * through the remote JSON API. Read and save each keep their own subscription, so they can run
 * side by side, while a repeat of either is dropped until it ends. The view gets a start callback,
 * the network work runs on an I/O thread, and success or failure is reported on the main thread.
 * onDestroy releases both subscriptions.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.ExpertBatteryResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetGridPowerParamView;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerParamPresenter extends IPresenter<NetGridPowerParamView> {
    /**
     * Non-null and not unsubscribed while a battery settings read is pending.
     */
    private Subscription findPowerBatteryTaskSubscribe;
    public NetGridPowerParamPresenter(NetGridPowerParamView iView) {
        super(iView);
    }

    public void findPowerBatteryTask(){
        // A second read while the first is pending returns here, and the view gets no second start
        // callback. Once the first ends, RxJava marks it unsubscribed and reads are allowed again.
        if (findPowerBatteryTaskSubscribe != null && !findPowerBatteryTaskSubscribe.isUnsubscribed()){
            return;
        }
        iView.findPowerBatteryTaskStart();
        findPowerBatteryTaskSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .findPowerBatteryTask(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertBatteryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is not used; the view receives a blank message.
                        iView.findPowerBatteryTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertBatteryResponse expertBatteryResponse) {
                        // Success needs a non-null reply with error code "0". The battery
                        // parameters are then passed on even if null.
                        if (expertBatteryResponse != null && expertBatteryResponse.getError_code().equals("0")){
                            iView.findPowerBatteryTaskSuccess(expertBatteryResponse.getPowerBattery());
                        } else {
                            iView.findPowerBatteryTaskFailed(expertBatteryResponse != null ? expertBatteryResponse.getError_msg() : "");
                        }
                    }
                });
    }

    private Subscription savePowerBatterySubscribe;
    /**
     * batteryMap is forwarded unchanged after the user's id, token and device serial. A save while
     * another save is pending is ignored, even if its map differs.
     */
    public void savePowerBattery(Map<String, String> batteryMap){
        if (savePowerBatterySubscribe != null && !savePowerBatterySubscribe.isUnsubscribed()){
            return;
        }
        iView.savePowerBatteryStart();
        savePowerBatterySubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .savePowerBattery(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn(), batteryMap)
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
                        // A non-"0" code, for example "2" with message "denied", goes to the
                        // failed callback with "denied".
                        if (baseResponse != null && baseResponse.getError_code().equals("0")){
                            iView.savePowerBatterySuccess();
                        } else {
                            iView.savePowerBatteryFailed(baseResponse != null ? baseResponse.getError_msg() : "");
                        }
                    }
                });
    }

    /**
     * super.onDestroy runs first. Then both subscriptions go to the inherited unSubscribe,
     * including one never started and still null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(findPowerBatteryTaskSubscribe);
        unSubscribe(savePowerBatterySubscribe);
    }
}
