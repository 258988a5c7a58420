/*
 * Fetches the current user's device run information and reports the result to a
 * NetGridRealTimeView. getDeviceRunInfo first calls the view's start callback, then sends the
 * request on the io scheduler with the uid, token and device serial read from AuthManager. The
 * result comes back on the Android main thread as either the run-info object or a failure message.
 * The stored Subscription drops overlapping calls, and onDestroy hands it to the base class's
 * unSubscribe.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.DeviceRunInfoResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.presenter.view.NetGridRealTimeView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridRealTimePresenter extends IPresenter<NetGridRealTimeView>{


    /**
     * Holds the latest request; while it is non-null and still subscribed, getDeviceRunInfo
     * returns at once.
     */
    private Subscription netGridRealTimeSubscribe;

    public NetGridRealTimePresenter(NetGridRealTimeView iRecyclerView) {
        super(iRecyclerView);
    }

    public void getDeviceRunInfo() {
        if (netGridRealTimeSubscribe != null && !netGridRealTimeSubscribe.isUnsubscribed())
            return;
        // Called only after the in-flight check passes, so a dropped repeat call produces no start
        // callback.
        iView.getDeviceRunInfoStart();
        netGridRealTimeSubscribe = JsonHttpClient.getInstence()
                .getJsonApiService()
                .getDeviceRunInfo(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DeviceRunInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors reach the view with an empty message, unlike
                        // server-side failures, which carry error_msg.
                        iView.getDeviceRunInfoFaild("");
                    }

                    @Override
                    public void onNext(DeviceRunInfoResponse deviceRunInfoResponse) {
                        // Both conditions must hold: a response with error_code "0" but no run
                        // info is still reported as a failure, using the server's error_msg.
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
        super.onDestroy();
        unSubscribe(netGridRealTimeSubscribe);
    }
}
