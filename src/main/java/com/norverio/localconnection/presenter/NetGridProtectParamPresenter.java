/*
 * Reads the device's protection settings and saves edited ones for the current user's device
 * through the remote JSON API. Each operation keeps its own subscription, so a read and a save can
 * overlap, while a repeat of either is dropped until the pending one ends. The view gets a start
 * callback, the HTTP call runs on an I/O thread, and success or failure is reported on the Android
 * main thread. onDestroy releases both subscriptions.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.ExpertProtectionResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetGridProtectParamView;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridProtectParamPresenter extends IPresenter<NetGridProtectParamView> {

    /**
     * Non-null and not unsubscribed while a protection settings read is pending.
     */
    private Subscription findProtectionTaskSubscribe;
    public NetGridProtectParamPresenter(NetGridProtectParamView iView) {
        super(iView);
    }

    public void findProtectionTask(){
        // A call during a pending read returns here without a start callback. After the read ends,
        // RxJava marks the subscription unsubscribed and the next call proceeds.
        if (findProtectionTaskSubscribe != null && !findProtectionTaskSubscribe.isUnsubscribed()){
            return;
        }
        iView.findProtectionTaskStart();
        findProtectionTaskSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .findProtectionTask(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertProtectionResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors are reported with a blank message, and the
                        // throwable is dropped.
                        iView.findProtectionTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertProtectionResponse expertProtectionResponse) {
                        // Success needs a non-null reply with error code "0". The protection
                        // parameters are then passed on even if null.
                        if (expertProtectionResponse != null && expertProtectionResponse.getError_code().equals("0")){
                            iView.findProtectionTaskSuccess(expertProtectionResponse.getProtectionParam());
                        } else {
                            iView.findProtectionTaskFailed(expertProtectionResponse != null ? expertProtectionResponse.getError_msg() : "");
                        }
                    }
                });
    }

    private Subscription saveProtectionSubscribe;
    /**
     * protectionMap is forwarded unchanged after the user's id, token and device serial. A save
     * during a pending save is ignored, even if its map differs.
     */
    public void saveProtection(Map<String, String> protectionMap){
        if (saveProtectionSubscribe != null && !saveProtectionSubscribe.isUnsubscribed()) {
            return;
        }
        iView.saveProtectionStart();
        saveProtectionSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .saveProtection(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn(), protectionMap)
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
                        // Only the error code decides the outcome. On "0" the view gets a success
                        // callback with no data, and the stored settings are only seen through
                        // findProtectionTask.
                        if (baseResponse != null && baseResponse.getError_code().equals("0")){
                            iView.saveProtectionSuccess();
                        } else {
                            iView.saveProtectionFailed(baseResponse != null ? baseResponse.getError_msg() : "");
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
        unSubscribe(findProtectionTaskSubscribe);
        unSubscribe(saveProtectionSubscribe);
    }
}
