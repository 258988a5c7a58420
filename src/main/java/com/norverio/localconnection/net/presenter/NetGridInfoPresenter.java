/*
 * Loads the base information of the signed-in user's device and hands it to a NetGridInfoView.
 * getDeviceBaseInfo sends the request on the IO scheduler and observes on the Android main thread.
 * It keeps the subscription so that a second call is ignored while one is pending, and onDestroy
 * releases it.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridInfoView;
import com.norverio.localconnection.net.response.DeviceBaseInfoResponse;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridInfoPresenter extends IPresenter<NetGridInfoView>{

    private Subscription subscribe;

    public NetGridInfoPresenter(NetGridInfoView iView) {
        super(iView);
    }

    public void getDeviceBaseInfo() {
        // Skipped calls get no Start callback. In RxJava 1 a terminated stream leaves its
        // subscription unsubscribed, so a new request can start once the earlier one has ended.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            return;
        }
        iView.getDeviceBaseInfoStart();
        subscribe = JsonHttpClient.getInstance().getJsonApiService().getDeviceBaseInfo(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DeviceBaseInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures carry no message to the view, unlike the
                        // server-side failures below.
                        iView.getDeviceBaseInfoFaild("");
                    }

                    @Override
                    public void onNext(DeviceBaseInfoResponse deviceBaseInfoResponse) {
                        // A code of "0" with null data still counts as failure, and the view gets
                        // whatever error message the response holds.
                        if (deviceBaseInfoResponse.getErrorCode().equals("0")
                                && deviceBaseInfoResponse.getData() != null) {
                            iView.getDeviceBaseInfoSuccess(deviceBaseInfoResponse.getData());
                        } else {
                            iView.getDeviceBaseInfoFaild(deviceBaseInfoResponse.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(subscribe);
    }
}
