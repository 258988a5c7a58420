/*
 * Fetches power data for the signed-in user's device for a NetGridPowerView: a summary as a raw
 * Gson JsonObject, and a detail list selected by a type string. The two methods use separate
 * subscriptions, so they may run at the same time, while each ignores its own repeat calls until
 * its request ends. Requests run on the IO scheduler, results are delivered on the Android main
 * thread, and onDestroy releases both subscriptions.
 */
package com.norverio.localconnection.net.presenter;

import com.google.gson.JsonObject;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridPowerView;
import com.norverio.localconnection.net.response.DevicePVinfo;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerPresenter extends IPresenter<NetGridPowerView> {
    /**
     * Each is non-null and still subscribed only while its request is in flight.
     */
    private Subscription getDevicePowerInfoSubscribe,getDevicePowerDetailListSubscribe;

    public NetGridPowerPresenter(NetGridPowerView iView) {
        super(iView);

    }

    public void getDevicePowerInfo() {
        if(getDevicePowerInfoSubscribe !=null && !getDevicePowerInfoSubscribe.isUnsubscribed()){
            return;
        }
        iView.getDevicePowerInfoStart();
        // The summary is passed to the view as an untyped JsonObject; nothing here parses it.
        getDevicePowerInfoSubscribe = JsonHttpClient.getInstance().getJsonApiService().getDevicePowerInfo(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDevicePowerInfoFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse<JsonObject> jsonObjectBaseResponse) {
                        // The response needs both a code of "0" and non-null data; a "0" response
                        // without data is reported as failure.
                        if (jsonObjectBaseResponse.getError_code().equals("0")
                                && jsonObjectBaseResponse.getData() != null) {
                            iView.getDevicePowerInfoSuccess(jsonObjectBaseResponse.getData());
                        } else {
                            iView.getDevicePowerInfoFailed(jsonObjectBaseResponse.getError_msg());
                        }
                    }
                });
    }

    /**
     * The type string goes to the service as given. While a detail request is pending, calls with
     * any other type are dropped too, so only the first type's result is delivered.
     */
    public void getDevicePowerDetailList(String type){
        if(getDevicePowerDetailListSubscribe !=null && !getDevicePowerDetailListSubscribe.isUnsubscribed()){
            return;
        }
        iView.getDevicePowerDetailListStart();
        getDevicePowerDetailListSubscribe = JsonHttpClient.getInstance().getJsonApiService().getDevicePowerDetailList(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<DevicePVinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures with no server response report an empty message, while
                        // server-side failures below forward the response's error message.
                        iView.getDevicePowerDetailListFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse<DevicePVinfo> jsonObjectBaseResponse) {
                        if (jsonObjectBaseResponse.getError_code().equals("0")
                                && jsonObjectBaseResponse.getData() != null) {
                            iView.getDevicePowerDetailListSuccess(jsonObjectBaseResponse.getData());
                        } else {
                            iView.getDevicePowerDetailListFailed(jsonObjectBaseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before both subscriptions, either possibly still null, are passed
        // to unSubscribe.
        super.onDestroy();
        unSubscribe(getDevicePowerInfoSubscribe);
        unSubscribe(getDevicePowerDetailListSubscribe);
    }
}
