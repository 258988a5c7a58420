/*
 * Sends the MD5 of a new wallet payment password together with the current user's token and uid,
 * and maps the reply to the view's callbacks. The subscription goes through addSubscription, so
 * the base presenter holds it. Repeated calls are not guarded and each one starts its own request.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IWalletModifyPasswordView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets the wallet's payment password (sent as its MD5).
 */
public class WalletModifyPasswordPresenter extends IPresenter<IWalletModifyPasswordView> {

    public WalletModifyPasswordPresenter(IWalletModifyPasswordView view) {
        super(view);
    }

    public void getWalletModifyPassword(String passwordMd5) {
        // Paired with showGetFinish, which both the result and the error handler call before
        // anything else.
        iView.showGetStarted();
        addSubscription(JsonHttpClient.getInstence().getJsonApiOperationService()
                .getWalletModifyPassword(AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getUserUid(), passwordMd5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    iView.showGetFinish();
                    // Only error_code 0 counts as success. A null response is reported as failure
                    // with an empty message.
                    if (response != null && response.getError_code() == 0) {
                        iView.getWalletModifyPasswordSuccess();
                    } else {
                        iView.getWalletModifyPasswordFail(response == null ? "" : response.getError_msg());
                    }
                }, e -> {
                    iView.showGetFinish();
                    iView.showGetError(e);
                }));
    }
}
