/*
 * Fetches the grid protection parameters and saves edited ones for the current device.
 * findProtectionTask and saveProtection each start with a Start callback, call the JSON API with
 * the logged-in user's credentials, and finish on the main thread with Success or Failed. A
 * non-terminated Subscription for the same operation makes the method return at once, so each
 * operation has at most one request pending. onDestroy hands both subscriptions to unSubscribe.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertProtectionResponse;
import com.norverio.connection.net.view.NetGridProtectParamView;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridProtectParamPresenter extends IPresenter<NetGridProtectParamView> {
    /**
     * Only the save path writes this field; it stays null until saveProtection first runs.
     */
    private Subscription findProtectionTaskSubscribe;
    private Subscription saveProtectionSubscribe;

    public NetGridProtectParamPresenter(NetGridProtectParamView iView) {
        super(iView);
    }

    /**
     * 配置电网专家：进入保护参数
     */
    public void findProtectionTask() {
        // This guard covers only the fetch, so a save may run alongside it.
        if (findProtectionTaskSubscribe != null && !findProtectionTaskSubscribe.isUnsubscribed()) {
            return;
        }
        iView.findProtectionTaskStart();
        // The request runs on the IO scheduler, and the result is delivered on the Android main
        // thread, where the view callbacks expect to be called.
        findProtectionTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findProtectionTask(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertProtectionResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error thrown by the observable ends here with an empty message and
                        // is not logged.
                        iView.findProtectionTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertProtectionResponse expertProtectionResponse) {
                        // Code "0" hands the protection parameter object to the view. A response
                        // with code "2", for instance, sends its error_msg instead, and a null
                        // response sends "".
                        if (expertProtectionResponse != null && expertProtectionResponse.getError_code().equals("0")) {
                            iView.findProtectionTaskSuccess(expertProtectionResponse.getProtectionParam());
                        } else if (expertProtectionResponse != null) {
                            iView.findProtectionTaskFailed(expertProtectionResponse.getError_msg());
                        } else {
                            iView.findProtectionTaskFailed("");
                        }
                    }
                });
    }

    /**
     * 配置电网专家：保存保护参数
     */
    public void saveProtection(Map<String, String> params) {
        // While a save is pending, a new one is dropped silently together with its params map.
        if (saveProtectionSubscribe != null && !saveProtectionSubscribe.isUnsubscribed()) {
            return;
        }
        iView.saveProtectionStart();
        // The map goes straight to the service between the device serial and the plant uid;
        // nothing in it is checked here.
        saveProtectionSubscribe = JsonHttpClient.getInstance().getJsonApiService().saveProtection(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                params,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.saveProtectionFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The success callback carries no data; the view gets only confirmation.
                        if (baseResponse != null && baseResponse.getError_code().equals("0")) {
                            iView.saveProtectionSuccess();
                        } else if (baseResponse != null) {
                            iView.saveProtectionFailed(baseResponse.getError_msg());
                        } else {
                            iView.saveProtectionFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base cleanup; either field may still be null if its request never ran.
        unSubscribe(findProtectionTaskSubscribe);
        unSubscribe(saveProtectionSubscribe);
    }

}
