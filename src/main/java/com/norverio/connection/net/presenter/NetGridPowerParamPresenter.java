/*
 * Reads and writes battery parameters for the logged-in user's device. findPowerBatteryTask loads
 * the current values, and savePowerBattery submits a map of new ones. Each call is tied to a
 * separate Subscription field that stops overlapping identical requests and lets onDestroy cancel
 * them. Network work runs on the IO scheduler, and view callbacks run on the main thread. The
 * response error code decides between the Success and Failed callbacks.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertBatteryResponse;
import com.norverio.connection.net.view.NetGridPowerParamView;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerParamPresenter extends IPresenter<NetGridPowerParamView> {
    /**
     * A fetch and a save can be pending at the same moment because each uses its own field.
     */
    private Subscription findPowerBatteryTaskSubscribe;
    private Subscription savePowerBatterySubscribe;
    public NetGridPowerParamPresenter(NetGridPowerParamView iView) {
        super(iView);
    }

    /**
     * 配置电网专家：进入电池参数设置界面
     */
    public void findPowerBatteryTask (){
        // Repeat calls are ignored while the earlier fetch has not terminated; once RxJava
        // finishes it, the subscription reads as unsubscribed and fetching is allowed again.
        if (findPowerBatteryTaskSubscribe != null && !findPowerBatteryTaskSubscribe.isUnsubscribed()){
            return;
        }
        iView.findPowerBatteryTaskStart();
        // The user's uid, token, device serial and plant uid are read from LocalAuthManager on
        // every call, so the request always uses the current login.
        findPowerBatteryTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findPowerBatteryTask(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertBatteryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No logging on this path; the view gets an empty message and cannot tell
                        // a timeout from a parse failure.
                        iView.findPowerBatteryTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertBatteryResponse expertBatteryResponse) {
                        // A response counts as success only with the string code "0", and then
                        // just its battery object is passed on. Any other code forwards the
                        // server's message, and a null response yields "".
                        if (expertBatteryResponse != null&&expertBatteryResponse.getError_code().equals("0")){
                            iView.findPowerBatteryTaskSuccess(expertBatteryResponse.getPowerBattery());
                        }else if (expertBatteryResponse != null){
                            iView.findPowerBatteryTaskFailed(expertBatteryResponse.getError_msg());
                        }else{
                            iView.findPowerBatteryTaskFailed("");
                        }
                    }
                });
    }

    /**
     * 配置电网专家：发送电池参数设置指令
     */
    public void savePowerBattery(Map<String,String> params) {
        // A second save with a new params map is dropped, not queued, while the first is pending.
        if (savePowerBatterySubscribe != null && !savePowerBatterySubscribe.isUnsubscribed()) {
            return;
        }
        iView.savePowerBatteryStart();
        // params sits between the device serial and the plant uid in the service call; the map is
        // passed through unchanged.
        savePowerBatterySubscribe = JsonHttpClient.getInstance().getJsonApiService().savePowerBattery(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                params, LocalAuthManager.getInstance().getLocalUser().getPlantUid())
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
                        // Same three-way split as the fetch: code "0" means success, a non-null
                        // response forwards its error_msg, and a null response gives an empty
                        // message.
                        if (baseResponse != null&&baseResponse.getError_code().equals("0")){
                            iView.savePowerBatterySuccess();
                        }else if (baseResponse != null){
                            iView.savePowerBatteryFailed(baseResponse.getError_msg());
                        }else{
                            iView.savePowerBatteryFailed("");
                        }
                    }
                });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and passes both fields, null or not, to unSubscribe.
        unSubscribe(findPowerBatteryTaskSubscribe);
        unSubscribe(savePowerBatterySubscribe);
    }


}
