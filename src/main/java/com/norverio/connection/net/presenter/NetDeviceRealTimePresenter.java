/*
 * Asks the cloud for one device's data with the local user's uid and token and hands the result to
 * an INetRealTimeView. getOneDeviceInfo tells the view it started and sends the request on the io
 * scheduler. It reports success or failure on the main thread. The one subscription it keeps
 * blocks overlapping requests and is cancelled in onDestroy.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetOneDeviceInfoResponse;
import com.norverio.connection.net.view.INetRealTimeView;
import com.norverio.connection.utils.AppLog;
import com.pelvenix.operation.ui.presenter.IPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one device's live readings from the cloud for the real-time screen.
 */
public class NetDeviceRealTimePresenter extends IPresenter<INetRealTimeView> {

    /**
     * Kept so a second request can be refused while this one runs, and so it can be cancelled on
     * destroy.
     */
    private Subscription getOneDeviceInfoSubscription;

    public NetDeviceRealTimePresenter(INetRealTimeView iView) {
        super(iView);
    }

    /**
     * deviceSn empty or null asks for the local user's current device. A call made while one is
     * running is dropped.
     */
    public void getOneDeviceInfo(String deviceSn) {
        // RxJava unsubscribes a subscriber after onCompleted or onError, so once a request ends
        // this check lets the next one through.
        if (getOneDeviceInfoSubscription != null && !getOneDeviceInfoSubscription.isUnsubscribed()) {
            return;
        }
        // Called before the request, so the view hears it started even when the request then
        // fails.
        iView.getRealTimeStarted();
        Map<String, Object> map = new HashMap<>();
        map.put("userUid", LocalAuthManager.getInstance().getLocalUser().getUserUid());
        map.put("token", LocalAuthManager.getInstance().getLocalUser().getToken());
        map.put("deviceSn", deviceSn == null || deviceSn.isEmpty()
                ? LocalAuthManager.getInstance().getLocalUser().getDeviceSn() : deviceSn);
        getOneDeviceInfoSubscription = JsonHttpClient.getInstance().getRemoteApiService().getOneDeviceInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOneDeviceInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is only logged; the view gets a fixed localized message
                        // instead.
                        AppLog.e(e.toString());
                        iView.getRealTimeFailed(LocalAppContext.getAppContext().getString(R.string.local_data_error));
                    }

                    @Override
                    public void onNext(GetOneDeviceInfoResponse response) {
                        // Any other code passes the server's error_msg, which may be null,
                        // straight to the view.
                        if ("0".equals(response.getError_code())) {
                            iView.getRealTimeSuccess(response.getData());
                        } else {
                            iView.getRealTimeFailed(response.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running request so no callback reaches the view after destroy.
        unSubscribe(getOneDeviceInfoSubscription);
    }
}
