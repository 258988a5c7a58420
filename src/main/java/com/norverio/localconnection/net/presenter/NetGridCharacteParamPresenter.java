/*
 * Loads and saves the device's feature parameters through the JSON API for the signed-in user, and
 * reports each step to a NetGridCharacteParamView. Each of the two operations has its own
 * subscription field, so a second call during a pending request is ignored. Requests run on the IO
 * scheduler and deliver their outcome on the Android main thread. Credentials come from the local
 * user at call time, and onDestroy releases both subscriptions after the base teardown.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridCharacteParamView;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.connection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridCharacteParamPresenter extends IPresenter<NetGridCharacteParamView> {
    /**
     * Non-null and still subscribed means a lookup is in flight; the guard in findCharacterTask
     * reads it.
     */
    private Subscription findCharacterTaskSubscribe;
    private Subscription saveCharacterSubscribe;

    public NetGridCharacteParamPresenter(NetGridCharacteParamView iView) {
        super(iView);
    }

   public void findCharacterTask(){
       // Returns with no view callback while a lookup is pending; RxJava unsubscribes after
       // onError or onCompleted, which reopens the guard.
       if (findCharacterTaskSubscribe != null && !findCharacterTaskSubscribe.isUnsubscribed())
           return;
       iView.findCharacterTaskStart();
       findCharacterTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findCharacterTask(
               LocalAuthManager.getInstance().getLocalUser().getUserUid(),
               LocalAuthManager.getInstance().getLocalUser().getToken(),
               LocalAuthManager.getInstance().getLocalUser().getDeviceSn()
       ).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<ExpertFeatureResponse>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                       // Network errors reach the view with an empty message and are not logged,
                       // unlike the save path.
                       iView.findCharacterTaskFailed("");
                   }

                   @Override
                   public void onNext(ExpertFeatureResponse response) {
                       // Success requires the string error code "0"; the feature parameter object
                       // is then handed to the view as returned.
                       if (response != null && response.getError_code().equals("0")) {
                           iView.findCharacterTaskSuccess(response.getFeatureParam());
                       } else {
                           iView.findCharacterTaskFailed(response.getError_msg());
                       }
                   }
               });
   }

    /**
     * Sends the map of parameter names to values unchanged, alongside the current user's
     * credentials; building the map is left to the caller.
     */
    public void saveCharacter(Map<String, String> params){
        if (saveCharacterSubscribe != null && !saveCharacterSubscribe.isUnsubscribed())
            return;
        iView.saveCharacterStart();
        saveCharacterSubscribe = JsonHttpClient.getInstance().getJsonApiService().saveCharacter(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                params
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
                        // Any code other than "0" passes the server's message to
                        // saveCharacterFailed.
                        if (response != null && response.getError_code().equals("0")) {
                            iView.saveCharacterSuccess();
                        } else {
                            iView.saveCharacterFailed(response.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(findCharacterTaskSubscribe);
        unSubscribe(saveCharacterSubscribe);
    }
}
