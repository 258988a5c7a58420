/*
 * Loads the URL data for a service page for the logged-in user and reports it to an
 * IGetMyServiceH5UrlView. The request runs on an io thread and delivers on the main thread. Only
 * one request may be in flight at a time, tracked by the stored subscription, and onDestroy
 * unsubscribes it so no late callback reaches a destroyed view.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetMyServiceH5Response;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IGetMyServiceH5UrlView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMyServiceH5UrlPresenter extends IPresenter<IGetMyServiceH5UrlView> {
    /**
     * Holds the current request; while it is set and still subscribed, new calls to
     * getMyServiceH5Url are ignored.
     */
    private Subscription getMyServiceH5UrlSubscribe;

    public GetMyServiceH5UrlPresenter(IGetMyServiceH5UrlView iView) {
        super(iView);
    }

    public void getMyServiceH5Url(String appKey) {
        // A second call while the first is pending returns without touching the view, so no second
        // start callback fires; once the first completes or errors, RxJava unsubscribes it and a
        // new call goes through.
        if (getMyServiceH5UrlSubscribe != null && !getMyServiceH5UrlSubscribe.isUnsubscribed()) {
            return;
        }

        iView.getMyServiceH5UrlStart();

        // The user id and token come from AuthManager's current user at call time; the fourth
        // argument is a fixed string sent as is.
        getMyServiceH5UrlSubscribe = JsonHttpClient.getInstence()
                .getJsonApiService()
                .getMyServiceH5Url(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(),
                        appKey,
                        "FA9780_FF5E62"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMyServiceH5Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Transport errors give the view an empty message, while server rejections
                        // pass the server's own error text.
                        iView.getMyServiceH5UrlFailed("");
                    }

                    @Override
                    public void onNext(GetMyServiceH5Response response) {
                        // Error code "0" means success and hands the response data to the view.
                        if (response.getErrorCode().equals("0")) {
                            iView.getMyServiceH5UrlSuccess(response.getData());
                        } else {
                            iView.getMyServiceH5UrlFailed(response.getErrorMsg());
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight so its callbacks do not reach the destroyed view.
        unSubscribe(getMyServiceH5UrlSubscribe);
    }
}
