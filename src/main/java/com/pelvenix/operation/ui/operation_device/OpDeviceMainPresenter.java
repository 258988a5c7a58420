/*
 * Fetches device home data for IOpDeviceMainView over RxJava. getHomeData notifies the view
 * synchronously, then builds the API call from the signed-in user's UID and token in AuthManager
 * plus the plant and device ids. The call runs on the io scheduler and its result comes back on
 * the Android main thread. Only one request runs at a time, and onDestroy cancels it.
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

public class OpDeviceMainPresenter extends IPresenter<IOpDeviceMainView> {

    /**
     * Non-null and not yet unsubscribed means a request is in flight; RxJava ends the subscription
     * after onCompleted or onError.
     */
    private Subscription getHomeDataSubscribe;


    public OpDeviceMainPresenter(IOpDeviceMainView view) {
        super(view);
    }

    public void getHomeData(String plantUid, String opDeviceSn) {
        // A call made while a request is running is dropped silently, with no callbacks to the
        // view.
        if (getHomeDataSubscribe != null && !getHomeDataSubscribe.isUnsubscribed()) {
            return;
        }
        iView.getHomeDataStart();
        getHomeDataSubscribe = JsonHttpClient.getInstence().getJsonApiService().getHomeData(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(),plantUid,opDeviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetHomeDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Sends an empty string, which the fragment treats as "show no toast"; the
                        // exception text only goes to the log.
                        iView.getHomeDataFailed("");
                    }

                    @Override
                    public void onNext(GetHomeDataResponse getHomeDataResponse) {
                        // Only the string "0" counts as success; any other code forwards the
                        // server's message to the view.
                        if (getHomeDataResponse.getErrorCode().equals("0")) {
                            iView.getHomeDataSuccess(getHomeDataResponse.getData());
                        } else {
                            iView.getHomeDataFailed(getHomeDataResponse.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so no callback reaches a view that has been destroyed.
        unSubscribe(getHomeDataSubscribe);
    }

}
