/*
 * Fetches the live running information of the signed-in user's device and passes it to a
 * NetGridRealTimeView. getDeviceRunInfo sends the request on the IO scheduler and delivers
 * callbacks on the Android main thread. It stores the subscription, which blocks a second call
 * until the first ends, and onDestroy releases it.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.common.base.LocalAuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.NetGridRealTimeView;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridRealTimePresenter extends IPresenter<NetGridRealTimeView> {
    private Subscription netGridRealTimeSubscribe;

    public NetGridRealTimePresenter(NetGridRealTimeView iView) {
        super(iView);
    }

    public void getDeviceRunInfo() {
        // A call made while a request is pending returns without any callback to the view.
        if(netGridRealTimeSubscribe !=null && !netGridRealTimeSubscribe.isUnsubscribed()){
            return;
        }
        iView.getDeviceRunInfoStart();
        netGridRealTimeSubscribe = JsonHttpClient.getInstance().getJsonApiService().getDeviceRunInfo(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DeviceRunInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures report an empty message.
                        iView.getDeviceRunInfoFaild("");
                    }

                    @Override
                    public void onNext(DeviceRunInfoResponse deviceRunInfoResponse) {
                        // Success needs code "0" and non-null run info; a "0" response without it
                        // is reported as failure with the response's message.
                        if (deviceRunInfoResponse.getError_code().equals("0") && deviceRunInfoResponse.getDeviceRunInfo() != null) {
                            iView.getDeviceRunInfoSuccess(deviceRunInfoResponse.getDeviceRunInfo());
                        } else {
                            iView.getDeviceRunInfoFaild(deviceRunInfoResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the subscription may still be null if no request was made.
        super.onDestroy();
        unSubscribe(netGridRealTimeSubscribe);
    }
}
