/*
 * Sends the current user's logout request on an IO thread and reports the result to the view on
 * the main thread. loginOut stores the subscription and uses it to refuse a second request while
 * one is running. onDestroy passes the same subscription to unSubscribe when the presenter is torn
 * down.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.LogoutResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.ILoginOutView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings screen: logs the user out on the server (personal/logout).
 */
public class SettingPresenter extends IPresenter<ILoginOutView> {
    /**
     * Kept so a second tap during a running logout is ignored, and so onDestroy can end the
     * request.
     */
    private Subscription loginOutSubscription;

    public SettingPresenter(ILoginOutView iView) {
        super(iView);
    }

    /**
     * Reports true when the server answers error code "0".
     */
    public void loginOut() {
        // A stored subscription that is not yet unsubscribed means a request is in flight. RxJava
        // marks it unsubscribed once the stream terminates, so a later call starts a fresh
        // request.
        if (loginOutSubscription != null && !loginOutSubscription.isUnsubscribed()) {
            return;
        }
        // Called before the request so the view can show progress before any answer arrives.
        iView.loginOutStarted();
        loginOutSubscription = JsonHttpClient.getInstence().getJsonApiOperationService()
                .logout(AuthManager.getInstance().getUser().getUserUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LogoutResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Network and parsing errors end here, and the view gets only the failure
                        // callback with no message.
                        iView.loginOutFailed();
                    }

                    @Override
                    public void onNext(LogoutResponse response) {
                        // A reply with any other error code still arrives as
                        // loginOutSuccess(false) rather than as loginOutFailed.
                        iView.loginOutSuccess("0".equals(response.getErrorCode()));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(loginOutSubscription);
    }
}
