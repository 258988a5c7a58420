/*
 * Fetches the device event records of one alarm type for the current user's device and hands the
 * list to the view. A single subscription field stops a new request while one is pending. The HTTP
 * call runs on an I/O thread and the callbacks run on the Android main thread. onDestroy releases
 * the subscription.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.DeviceEventInfoResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.INetGridErrView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridErrPresenter extends IPresenter<INetGridErrView> {

    private Subscription getDeviceEventInfoSubscribe;
    public NetGridErrPresenter(INetGridErrView iView) {
        super(iView);
    }

    /**
     * alarmType is sent to the API as given. While an earlier request is pending the call returns
     * here, even if the new alarm type differs from the pending one, so that request is not
     * queued.
     */
    public void getDeviceEventInfo(int alarmType){
        if (getDeviceEventInfoSubscribe != null && !getDeviceEventInfoSubscribe.isUnsubscribed()) {
            return;
        }
        // Runs only when a new request is actually issued.
        iView.getDeviceEventInfoStart();
        getDeviceEventInfoSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getDeviceEventInfo(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn(),alarmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeviceEventInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error gives the view a blank message.
                        iView.getDeviceEventInfoFailed("");
                    }

                    @Override
                    public void onNext(DeviceEventInfoResponse deviceEventInfoResponse) {
                        // Success needs both an error code of "0" and a non-null list. A "0" reply
                        // without a list therefore goes to the failed callback with the reply's
                        // own message.
                        if (deviceEventInfoResponse.getError_code().equals("0") && deviceEventInfoResponse.getList() != null){
                            iView.getDeviceEventInfoSuccess(deviceEventInfoResponse.getList());
                        } else {
                            iView.getDeviceEventInfoFailed(deviceEventInfoResponse.getError_msg());
                        }
                    }
                });

    }

    /**
     * super.onDestroy runs first, then the request subscription is passed to the inherited
     * unSubscribe, whether or not a request was ever made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getDeviceEventInfoSubscribe);
    }
}
