/*
 * Loads the base information of the current user's device and passes it to the view. One
 * subscription field blocks a second request while the first is pending. The HTTP call runs on an
 * I/O thread and the callbacks run on the Android main thread. onDestroy releases the
 * subscription.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.DeviceBaseInfoResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetGridInfoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridInfoPresenter extends IPresenter<NetGridInfoView> {

    private Subscription subscribe;
    public NetGridInfoPresenter(NetGridInfoView iView) {
        super(iView);
    }

    public void getDeviceBaseInfo(){
        // A call made while the previous request is pending returns at once with no start
        // callback. After that request ends, the subscription reads as unsubscribed and a new call
        // proceeds.
        if (subscribe != null && !subscribe.isUnsubscribed()){
            return;
        }

        iView.getDeviceBaseInfoStart();
        subscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getDeviceBaseInfo(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeviceBaseInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors reach the view as a blank message.
                        iView.getDeviceBaseInfoFaild("");
                    }

                    @Override
                    public void onNext(DeviceBaseInfoResponse deviceBaseInfoResponse) {
                        // This reply type uses getErrorCode and getData. A "0" code with null data
                        // counts as a failure and shows the reply's message.
                        if (deviceBaseInfoResponse.getErrorCode().equals("0") && deviceBaseInfoResponse.getData() != null){
                            iView.getDeviceBaseInfoSuccess(deviceBaseInfoResponse.getData());
                        } else {
                            iView.getDeviceBaseInfoFaild(deviceBaseInfoResponse.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * super.onDestroy runs first, then the subscription goes to the inherited unSubscribe, null if
     * no request was made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(subscribe);
    }
}
