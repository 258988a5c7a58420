/*
 * Drives a screen that reads a list of safety options and the current grid parameters from the
 * remote JSON API for the logged-in user's device, and writes three grid parameters back. All
 * three requests follow the same path. A guard drops the call while that request's previous
 * subscription is still live, and the view is told the request has started. The HTTP call then
 * runs on an I/O thread, and the view gets a success or failed callback on the Android main
 * thread. The three subscriptions are independent, so a read and a write can be pending together,
 * and onDestroy releases all of them.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.GetGridParaResponse;
import com.norverio.localconnection.api.response.GetSafetyListResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetGridConParamView;
import com.norverio.localconnection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridConParamPresenter extends IPresenter<NetGridConParamView> {

    /**
     * Holds the pending safety-list request; non-null and not unsubscribed means a reply is still
     * awaited.
     */
    private Subscription getSafetyListSubscribe;

    public NetGridConParamPresenter(NetGridConParamView iView) {
        super(iView);
    }

    public void getSafetyList(){
        // Drops repeat calls: while the last request is pending, a second call returns here and
        // the view gets no second start callback. Once the stream ends with completion or an
        // error, RxJava marks the subscription unsubscribed, so the next call goes through.
        if (getSafetyListSubscribe != null && !getSafetyListSubscribe.isUnsubscribed()){
            return;
        }
        // Runs on the caller's thread before the call is built, so the view can show progress
        // before any reply can arrive.
        iView.getSafetyListStart();
        // User id, token and device serial are read from the current user when the call is built.
        // subscribeOn keeps the HTTP work off the main thread, and observeOn brings the callbacks
        // back to it so they can touch the view.
        getSafetyListSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getSafetyList(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSafetyListResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors reach the view with a blank message, the
                        // same as a null reply in onNext.
                        iView.getSafetyListFailed("");
                    }

                    @Override
                    public void onNext(GetSafetyListResponse getSafetyListResponse) {
                        // Success needs a non-null reply whose error code equals the string "0".
                        // For example, a reply with code "3" and message "busy" goes to the failed
                        // callback with "busy".
                        if (getSafetyListResponse != null && getSafetyListResponse.getError_code().equals("0")){
                            // Hands the raw JSON object to the view, which does any parsing
                            // itself.
                            iView.getSafetyListSuccess(getSafetyListResponse.getJsonObject());
                        } else {
                            iView.getSafetyListFailed(getSafetyListResponse != null ? getSafetyListResponse.getError_msg() : "");
                        }
                    }
                });
    }

    private Subscription getGridParamSubscribe;
    public void getGridParam(){
        // Same guard as the safety list, keyed on this request's own subscription, so it does not
        // block or get blocked by the other two requests.
        if (getGridParamSubscribe != null && !getGridParamSubscribe.isUnsubscribed()){
            return;
        }

        iView.getGridParamStart();
        getGridParamSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getGridPara(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetGridParaResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getGridParamFailed("");
                        // The throwable text is logged after the view has been told of the
                        // failure.
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(GetGridParaResponse getGridParaResponse) {
                        if (getGridParaResponse != null && getGridParaResponse.getError_code().equals("0")){
                            iView.getGridParamSuccess(getGridParaResponse.getGridPara());
                        } else {
                            iView.getGridParamFailed(getGridParaResponse != null ? getGridParaResponse.getError_msg() : "");
                        }
                    }
                });
    }
    private Subscription gridParaSettingSubscribe;
    /**
     * The three values are passed to the API unchanged, after the user's id, token and device
     * serial. The view learns only success or failure, not the stored values.
     */
    public void gridParaSetting(String OutRegular,String VRsMax,String VRsMin){
        if (gridParaSettingSubscribe != null && !gridParaSettingSubscribe.isUnsubscribed()){
            return;
        }

        iView.gridParaSettingStart();
        gridParaSettingSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .gridParaSetting(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn(),OutRegular,VRsMax,VRsMin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.gridParaSettingFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only the error code decides the outcome. A "0" reply triggers the
                        // no-argument success callback.
                        if (baseResponse != null && baseResponse.getError_code().equals("0")){
                            iView.gridParaSettingSuccess();
                        } else {
                            iView.gridParaSettingFailed(baseResponse != null ? baseResponse.getError_msg() : "");
                        }
                    }
                });
    }

    /**
     * super.onDestroy runs first. Then each of the three subscriptions goes to the inherited
     * unSubscribe, including any never started and still null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getSafetyListSubscribe);
        unSubscribe(getGridParamSubscribe);
        unSubscribe(gridParaSettingSubscribe);
    }

}
