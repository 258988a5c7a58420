/*
 * Loads one device's info for an IWisdomDeviceInfoView. getWisdomDeviceInfo first tells the view
 * the load has started, then sends the request with the current user's uid and token on an IO
 * thread. It reports success or failure back on the Android main thread. The single Subscription
 * field blocks overlapping requests and is handed to the inherited unSubscribe in onDestroy.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOpDeviceInfoPresenter extends IPresenter<IWisdomDeviceInfoView> {

    private Subscription getWisdomDeviceInfoSubscribe;

    public GetOpDeviceInfoPresenter(IWisdomDeviceInfoView iView) {
        super(iView);
    }

    public void getWisdomDeviceInfo(String plantUid,String wisdomDeviceSn) {

        // While a request is pending its subscription is live, so the call returns with no new
        // request and no Start callback. RxJava 1 unsubscribes the subscriber after onCompleted or
        // onError, so a finished request no longer blocks the next one.
        if (getWisdomDeviceInfoSubscribe != null) {
            if (!getWisdomDeviceInfoSubscribe.isUnsubscribed()) {
                return;
            }
        }

        iView.getWisdomDeviceInfoStart();

        // The user uid and token are read from AuthManager at call time. The request runs on the
        // IO scheduler and results are delivered on the main thread, so view callbacks can touch
        // the UI.
        getWisdomDeviceInfoSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getWisdomDeviceInfo(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(),plantUid,wisdomDeviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWisdomDeviceInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // On a thrown error the view gets an empty message; the exception text
                        // goes only to the log.
                        iView.getWisdomDeviceInfoFailed("");
                    }

                    @Override
                    public void onNext(GetWisdomDeviceInfoResponse getWisdomDeviceInfoResponse) {
                        // Only the exact text "0" counts as success and passes data to the view.
                        // Any other code passes the server's error_msg instead.
                        if (getWisdomDeviceInfoResponse.getErrorCode().equals("0")) {
                            iView.getWisdomDeviceInfoSuccess(getWisdomDeviceInfoResponse.getData());
                        } else {
                            iView.getWisdomDeviceInfoFailed(getWisdomDeviceInfoResponse.getErrorMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and passes the request subscription, which is null if no
        // request was ever made, to the inherited unSubscribe.
        unSubscribe(getWisdomDeviceInfoSubscribe);
    }
}
