/*
 * Fetches the safety standard list and the grid parameters of the signed-in user's device, and
 * writes new grid parameters, through the JSON API. It reports each step to a NetGridConParamView.
 * Each of the three operations has its own subscription field used as an in-flight guard, calls
 * the view's start callback, runs on the IO scheduler and delivers on the Android main thread.
 * Failure callbacks get an empty message for transport errors or a null response, and the server
 * message for a non-zero code. onDestroy releases all three subscriptions.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridConParamView;
import com.pelvenix.operation.api_json.Response.GetGridParaResponse;
import com.pelvenix.operation.api_json.Response.GetSafetyListResponse;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridConParamPresenter extends IPresenter<NetGridConParamView> {
    /**
     * Each field holds the latest request of one kind and is checked before that kind starts
     * again, so the three operations can run at the same time but none twice.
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
    public void getSafetyList() {
        // A pending list request makes this call a no-op with no view callback.
        if (getSafetyListSubscribe != null && !getSafetyListSubscribe.isUnsubscribed()) return;
        iView.getSafetyListStart();
        getSafetyListSubscribe = JsonHttpClient.getInstance().getJsonApiService().getSafetyList(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSafetyListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getSafetyListFailed("");
                    }

                    @Override
                    public void onNext(GetSafetyListResponse response) {
                        if (response != null && response.getError_code().equals("0")) {
                            // The response's JSON object is passed on as is, not as a typed list.
                            iView.getSafetyListSuccess(response.getJsonObject());
                        } else {
                            // The null check covers the message lookup, so a missing response
                            // reports an empty message rather than reaching getError_msg.
                            iView.getSafetyListFailed(response == null ? "" : response.getError_msg());
                        }
                    }
                });
    }

    /**
     * 获取电网参数
     */
    public void getGridParam() {
        if (getGridParamSubscribe != null && !getGridParamSubscribe.isUnsubscribed()) return;
        iView.getGridParamStart();
        getGridParamSubscribe = JsonHttpClient.getInstance().getJsonApiService().getGridPara(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetGridParaResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getGridParamFailed("");
                        // Only this read logs the error; the safety list and setting requests
                        // report failure without logging.
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(GetGridParaResponse getGridParaResponse) {
                        if (getGridParaResponse != null && getGridParaResponse.getError_code().equals("0")) {
                            // Success hands over only the grid parameter object from the response.
                            iView.getGridParamSuccess(getGridParaResponse.getGridPara());
                        } else {
                            iView.getGridParamFailed(getGridParaResponse == null ? "" : getGridParaResponse.getError_msg());
                        }
                    }
                });
    }

    /**
     * 设置电网参数
     */
    public void gridParaSetting(String firstParam, String secondParam, String safety) {
        // Sends the two parameters and the safety value as strings, unchanged; nothing here checks
        // them against the lists fetched by the other two methods.
        if (gridParaSettingSubscribe != null && !gridParaSettingSubscribe.isUnsubscribed())
            return;
        iView.gridParaSettingStart();
        gridParaSettingSubscribe = JsonHttpClient.getInstance().getJsonApiService().gridParaSetting(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                firstParam, secondParam, safety
        ).subscribeOn(Schedulers.io())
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
                        if (baseResponse != null && baseResponse.getError_code().equals("0")) {
                            // Success carries no data, so a caller that wants the stored values
                            // has to call getGridParam again.
                            iView.gridParaSettingSuccess();
                        } else {
                            iView.gridParaSettingFailed(baseResponse == null ? "" : baseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // All three fields are passed on, including any that are still null because that request
        // was never made.
        super.onDestroy();
        unSubscribe(getSafetyListSubscribe);
        unSubscribe(getGridParamSubscribe);
        unSubscribe(gridParaSettingSubscribe);
    }
}
