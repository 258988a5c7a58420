/*
 * Fetches the after-sales page for one device serial and alarm reason, sending the signed-in
 * user's uid and token. getRepairUrl keeps requests from overlapping through its own subscription
 * field and tells the view when a request starts. On the main thread it reports either the
 * returned data or a failure message, and onDestroy cancels a request still in flight.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetRepairUrlResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IGetRepairUrlView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks for the after-sales (repair service) page of a device and alarm.
 */
public class GetRepairUrlPresenter extends IPresenter<IGetRepairUrlView> {
    /**
     * Not added to the base composite, so only the check in getRepairUrl and the unSubscribe in
     * onDestroy govern it.
     */
    private Subscription getRepairUrlSubscription;

    public GetRepairUrlPresenter(IGetRepairUrlView iView) {
        super(iView);
    }

    public void getRepairUrl(String deviceSn, String alarmReason) {
        // A call made while a request is still running is dropped with no view callback. RxJava
        // unsubscribes after the terminal event, so the next call after a reply goes through.
        if (getRepairUrlSubscription != null && !getRepairUrlSubscription.isUnsubscribed()) {
            return;
        }
        iView.getRepairUrlStart();
        getRepairUrlSubscription = JsonHttpClient.getInstence().getJsonApiService()
                .getRepairUrl(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(), deviceSn, alarmReason, "FA9780_FF5E62")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetRepairUrlResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Transport or parsing errors reach the view with an empty message, unlike
                        // the server's own errors below.
                        iView.getRepairUrlFailed("");
                    }

                    @Override
                    public void onNext(GetRepairUrlResponse response) {
                        // Error code "0" marks success; any other code, null included, passes the
                        // server's message on.
                        if ("0".equals(response.getErrorCode())) {
                            iView.getRepairUrlSuccess(response.getData());
                        } else {
                            iView.getRepairUrlFailed(response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getRepairUrlSubscription);
    }
}
