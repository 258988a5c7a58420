/*
 * Drives a grid-connection parameter screen: it fetches a safety list and the grid parameters, and
 * it submits new grid settings through the shared JSON API service. Each of the three operations
 * keeps its own Subscription field. That field blocks a second identical request while one is
 * running, and onDestroy uses it to cancel the request. Every request reads the current local
 * user's uid, token, device serial and plant uid from LocalAuthManager at call time. It runs on
 * the IO scheduler and reports to the view on the Android main thread, first with a Start call and
 * then with a Success or Failed call.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.GetGridParaResponse;
import com.norverio.connection.net.response.GetSafetyListResponse;
import com.norverio.connection.net.view.NetGridConParamView;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridConParamPresenter extends IPresenter<NetGridConParamView> {
    /**
     * Null until getSafetyList first runs; afterwards holds the latest request, whether finished
     * or not.
     */
    private Subscription getSafetyListSubscribe;
    private Subscription getGridParamSubscribe;
    private Subscription gridParaSettingSubscribe;
    public NetGridConParamPresenter(NetGridConParamView iView) {
        super(iView);
    }

    /**
     * 获取安规列表
     */
    public void getSafetyList (){
        // A call made while an earlier safety-list request is still subscribed is dropped without
        // telling the view. RxJava 1 marks the subscriber unsubscribed once it terminates, so a
        // new call works after the previous one has finished.
        if (getSafetyListSubscribe != null && !getSafetyListSubscribe.isUnsubscribed()){
            return;
        }
        // Runs on the caller's thread before the request is even built, so the view can show
        // progress at once.
        iView.getSafetyListStart();
        // subscribeOn moves the HTTP call to the IO pool, and observeOn brings every callback back
        // to the main thread, where the view may touch UI.
        getSafetyListSubscribe = JsonHttpClient.getInstance().getJsonApiService().getSafetyList(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSafetyListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures reach the view as an empty message, so the
                        // view has to supply its own fallback text; nothing is logged on this
                        // path.
                        iView.getSafetyListFailed("");
                    }

                    @Override
                    public void onNext(GetSafetyListResponse getSafetyListResponse) {
                        // Success means the error code equals the string "0". A response with code
                        // "0" hands its JSON object to the view, a response with code "5" forwards
                        // its error_msg, and a null response gives an empty message.
                        if (getSafetyListResponse != null&&getSafetyListResponse.getError_code().equals("0")){
                            iView.getSafetyListSuccess(getSafetyListResponse.getJsonObject());
                        }else if (getSafetyListResponse != null){
                            iView.getSafetyListFailed(getSafetyListResponse.getError_msg());
                        }else{
                            iView.getSafetyListFailed("");
                        }
                    }
                });
    }

    /**
     * 获取发电参数
     */
    public void getGridParam (){
        // Same re-entry guard as the safety list, but with its own field, so both fetches can run
        // at once.
        if (getGridParamSubscribe != null && !getGridParamSubscribe.isUnsubscribed()){
            return;
        }
        iView.getGridParamStart();
        getGridParamSubscribe = JsonHttpClient.getInstance().getJsonApiService().getGridPara(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetGridParaResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getGridParamFailed("");
                        // The view is notified before logging, and only this fetch logs its error
                        // in this class.
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(GetGridParaResponse getGridParaResponse) {
                        if (getGridParaResponse != null&&getGridParaResponse.getError_code().equals("0")){
                            // Only the grid parameter object is passed on, not the whole response.
                            iView.getGridParamSuccess(getGridParaResponse.getGridPara());
                        }else if (getGridParaResponse != null){
                            iView.getGridParamFailed(getGridParaResponse.getError_msg());
                        }else{
                            iView.getGridParamFailed("");
                        }
                    }
                });
    }

    /**
     * 设置发电参数
     */
    public void gridParaSetting(String a,String v,String f){
        // While a save is still running, a second save with different a, v or f values is dropped
        // silently and is never queued.
        if (gridParaSettingSubscribe != null && !gridParaSettingSubscribe.isUnsubscribed()){
            return;
        }
        iView.gridParaSettingStart();
        // a, v and f go to the service exactly as given, between the device serial and the plant
        // uid, with no checks here.
        gridParaSettingSubscribe = JsonHttpClient.getInstance().getJsonApiService().gridParaSetting(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), a, v, f,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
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
                        if (baseResponse != null&&baseResponse.getError_code().equals("0")){
                            // A save carries no payload back, so the view only learns that the
                            // server accepted the values.
                            iView.gridParaSettingSuccess();
                        }else if (baseResponse != null){
                            iView.gridParaSettingFailed(baseResponse.getError_msg());
                        }else{
                            iView.gridParaSettingFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first; then each stored subscription, including any still null
        // because its request never started, is handed to unSubscribe.
        unSubscribe(getSafetyListSubscribe);
        unSubscribe(getGridParamSubscribe);
        unSubscribe(gridParaSettingSubscribe);
    }
}
