/*
 * Loads and saves a device's grid characteristic parameters for a NetGridCharacteParamView.
 * findCharacterTask fetches the current feature parameters, and saveCharacter posts a map of
 * values. Each request carries the user id, token and device serial of the current AuthManager
 * user. Both run on the io scheduler and report on the main thread. Each is guarded by its own
 * subscription field, so a repeat call is ignored while the same request is pending; onDestroy
 * releases both.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.ExpertFeatureResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetGridCharacteParamView;
import com.norverio.localconnection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridCharacteParamPresenter extends IPresenter<NetGridCharacteParamView> {
    public NetGridCharacteParamPresenter(NetGridCharacteParamView view) {
        super(view);
    }

    private Subscription findCharacterTaskSubscribe;

    public void findCharacterTask() {
        // The field stays set after the request ends, but RxJava 1 marks it unsubscribed after
        // onError or onCompleted, so only an in-flight load blocks a new one.
        if (findCharacterTaskSubscribe !=null && !findCharacterTaskSubscribe.isUnsubscribed()){
            return;
        }
        iView.findCharacterTaskStart();
        findCharacterTaskSubscribe = JsonHttpClient.getInstence().getJsonApiService().findCharacterTask(
                AuthManager.getInstance().getUser().getUserUid(),
                AuthManager.getInstance().getUser().getToken(),
                AuthManager.getInstance().getUser().getDeviceSn()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertFeatureResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure reaches the view with an empty message, leaving server
                        // text for the rejection branch below.
                        iView.findCharacterTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertFeatureResponse response) {
                        // Success requires code "0"; a null response falls to the else branch and
                        // becomes an empty message instead of throwing.
                        if(response != null &&response.getError_code().equals("0")){
                            iView.findCharacterTaskSuccess(response.getFeatureParam());
                        }else{
                          iView.findCharacterTaskFailed(response == null ? "" : response.getError_msg());
                        }
                    }

                });
    }
    private Subscription saveCharacterSubscribe;
    /**
     * 保存电网特性
     */
    public void saveCharacter(Map<String, String> map) {
        if (saveCharacterSubscribe !=null && !saveCharacterSubscribe.isUnsubscribed()){
            return;
        }
        iView.saveCharacterStart();
        saveCharacterSubscribe = JsonHttpClient.getInstence().getJsonApiService().saveCharacter(
                AuthManager.getInstance().getUser().getUserUid(),
                AuthManager.getInstance().getUser().getToken(),
                AuthManager.getInstance().getUser().getDeviceSn(),
                map
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.saveCharacterFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only code "0" counts as saved; the success callback carries no data, and
                        // any other code forwards the server's error_msg.
                        if(response != null &&response.getError_code().equals("0")){
                            iView.saveCharacterSuccess();
                        }else{
                            iView.saveCharacterFailed(response == null ? "" : response.getError_msg());
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        // Passes both subscriptions to the inherited unSubscribe after the base class's own
        // cleanup.
        super.onDestroy();
        unSubscribe(findCharacterTaskSubscribe);
        unSubscribe(saveCharacterSubscribe);
    }
}
