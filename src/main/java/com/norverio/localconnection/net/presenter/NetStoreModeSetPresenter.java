/*
 * Loads and saves a device's storage-mode parameters for its view, using one pattern for both. It
 * skips the call if the same request is still active, signals the start to the view, then sends
 * the local user's uid, token and device serial on the io scheduler and handles the answer on the
 * Android main thread. findModelTask hands the decoded mode parameters to the view, while
 * saveModel only reports success or the server's error message. Each request keeps its own
 * subscription field, so a load and a save may run at the same time, and onDestroy cancels both.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetStoreModeSetView;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.connection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetStoreModeSetPresenter extends IPresenter<NetStoreModeSetView> {

    private Subscription findModelTaskSubscribe;
    private Subscription saveModelSubscribe;

    public NetStoreModeSetPresenter(NetStoreModeSetView iView) {
        super(iView);
    }

    public void findModelTask(){

        // Only an active subscription blocks here. A null field, or one that RxJava already
        // unsubscribed after it finished, lets a new request start.
        if (findModelTaskSubscribe != null && !findModelTaskSubscribe.isUnsubscribed()){
            return;
        }

        iView.findModelTaskStart();

        findModelTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService()
                .findModelTask(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertModeParamResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or decoding errors give the view an empty message, so the view
                        // cannot tell them apart from a null response.
                        iView.findModelTaskFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(ExpertModeParamResponse expertModeParamResponse) {
                        // Success needs both a response and an error code equal to "0"; only then
                        // is getModeParam passed on. Otherwise the server's error_msg, or "" for a
                        // null response, goes to findModelTaskFailed.
                        if (expertModeParamResponse != null && expertModeParamResponse.getError_code().equals("0")){
                            iView.findModelTaskSuccess(expertModeParamResponse.getModeParam());
                        }else {
                            iView.findModelTaskFailed(expertModeParamResponse == null ? "" : expertModeParamResponse.getError_msg());
                        }

                    }
                });
    }



    /**
     * The map is sent as-is after the credentials, so its keys and values must already be in the
     * form the save endpoint expects; nothing here checks them.
     */
    public void saveModel(Map<String,String> map){

        if (saveModelSubscribe != null  && !saveModelSubscribe.isUnsubscribed()){
            return;
        }

        iView.saveModelStart();

        saveModelSubscribe = JsonHttpClient.getInstance().getJsonApiService()
                .saveModel(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.saveModelFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Uses the same "0" rule as the load. The save returns only a
                        // BaseResponse, so success carries no data back to the view.
                        if (baseResponse != null && baseResponse.getError_code().equals("0")){
                            iView.saveModelSuccess();
                        }else {
                            iView.saveModelFailed(baseResponse == null ? "" : baseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then cancels both requests, so a late reply does not call
        // into the destroyed view.
        super.onDestroy();

        unSubscribe(findModelTaskSubscribe);
        unSubscribe(saveModelSubscribe);
    }

}
