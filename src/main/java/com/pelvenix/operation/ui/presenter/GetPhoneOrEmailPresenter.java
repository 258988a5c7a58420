/*
 * Fetches one service setting by key, together with the device's language, and reports start,
 * success or failure to the view. A request still active in the field blocks new calls until it
 * ends or onDestroy unsubscribes it. The call goes through the operation service and sends no user
 * credentials.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetPhoneOrEmailResponse;
import com.pelvenix.operation.ui.view.IPhoneOrEmailView;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.Utils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads a service setting (opSettings/getData): customerServicePhone or companyEmail.
 */
public class GetPhoneOrEmailPresenter extends IPresenter<IPhoneOrEmailView> {
    /**
     * Holds the latest request; while it is subscribed, getPhoneOrEmail does nothing.
     */
    private Subscription getPhoneOrEmailSubscription;

    public GetPhoneOrEmailPresenter(IPhoneOrEmailView iView) {
        super(iView);
    }

    /**
     * key picks the setting to read. A call with a different key is still dropped while an earlier
     * request is active.
     */
    public void getPhoneOrEmail(String key) {
        if (getPhoneOrEmailSubscription != null && !getPhoneOrEmailSubscription.isUnsubscribed()) {
            return;
        }
        iView.GetPhoneOrEmailStarted();
        // Utils.getLanguageEnv() is evaluated on each call, so the result follows the current
        // language.
        getPhoneOrEmailSubscription = JsonHttpClient.getInstence().getJsonApiOperationService()
                .getPhoneOrEmail(key, Utils.getLanguageEnv())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPhoneOrEmailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Unlike the module-list presenter, the view gets the exception text
                        // itself.
                        iView.GetPhoneOrEmailFailed(e.toString());
                    }

                    @Override
                    public void onNext(GetPhoneOrEmailResponse response) {
                        // Only the exact string "0" counts as success, and the whole response is
                        // passed to the view.
                        if ("0".equals(response.getErrorCode())) {
                            iView.GetPhoneOrEmailSuccess(response);
                        } else {
                            iView.GetPhoneOrEmailFailed(response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending request so that its result never reaches a destroyed view.
        unSubscribe(getPhoneOrEmailSubscription);
    }
}
