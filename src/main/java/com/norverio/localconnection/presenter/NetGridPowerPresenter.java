/*
 * Loads the device's current power information and a power detail list for a chosen period, and
 * reports each to the view. The two requests have separate subscription fields, so both can be
 * pending at once, while each blocks its own repeats until it ends. Calls run on an I/O thread and
 * replies reach the view on the Android main thread. A reply counts as success only with error
 * code "0" and non-null data. onDestroy releases both subscriptions.
 */
package com.norverio.localconnection.presenter;

import com.google.gson.JsonObject;
import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.DevicePVinfo;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetGridPowerView;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerPresenter extends IPresenter<NetGridPowerView> {

    /**
     * Non-null and not unsubscribed while a power info request is pending.
     */
    private Subscription getDevicePowerInfoSubscribe;
    public NetGridPowerPresenter(NetGridPowerView iView) {
        super(iView);
    }

    public void getDevicePowerInfo(){
        if (getDevicePowerInfoSubscribe != null && !getDevicePowerInfoSubscribe.isUnsubscribed()){
            return;
        }
        // Runs on the caller's thread before the request is built.
        iView.getDevicePowerInfoStart();

        getDevicePowerInfoSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getDevicePowerInfo(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error reaches the view as a blank message.
                        iView.getDevicePowerInfoFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse<JsonObject> jsonObjectBaseResponse) {
                        // A "0" code with null data still goes to the failed callback, with the
                        // reply's message.
                        if (jsonObjectBaseResponse.getError_code().equals("0") && jsonObjectBaseResponse.getData() != null){
                            iView.getDevicePowerInfoSuccess(jsonObjectBaseResponse.getData());
                        } else {
                            iView.getDevicePowerInfoFailed(jsonObjectBaseResponse.getError_msg());
                        }
                    }
                });
    }
    private Subscription getDevicePowerDetailListSubscribe;
    /**
     * period is forwarded unchanged. While a detail request for one period is pending, a call for
     * another period is ignored rather than queued, so the view keeps the first period's result.
     */
    public void getDevicePowerDetailList(String period){
        if (getDevicePowerDetailListSubscribe != null && !getDevicePowerDetailListSubscribe.isUnsubscribed()){
            return;
        }
        iView.getDevicePowerDetailListStart();

        getDevicePowerDetailListSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getDevicePowerDetailList(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn(),period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DevicePVinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDevicePowerDetailListFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse<DevicePVinfo> devicePVinfoBaseResponse) {
                        // Same success rule as the power info request: error code "0" and non-null
                        // data. Otherwise the reply's message goes to the failed callback.
                        if (devicePVinfoBaseResponse.getError_code().equals("0") && devicePVinfoBaseResponse.getData() != null){
                            iView.getDevicePowerDetailListSuccess(devicePVinfoBaseResponse.getData());
                        } else {
                            iView.getDevicePowerDetailListFailed(devicePVinfoBaseResponse.getError_msg());
                        }
                    }
                });
    }

    /**
     * super.onDestroy runs first. Then both subscriptions go to the inherited unSubscribe, whether
     * started or still null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getDevicePowerInfoSubscribe);
        unSubscribe(getDevicePowerDetailListSubscribe);
    }
}
