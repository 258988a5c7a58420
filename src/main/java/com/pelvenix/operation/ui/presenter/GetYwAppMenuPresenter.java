/*
 * Requests the menu list the signed-in user may see and hands it to the view on the main thread.
 * Only one request runs at a time through the subscription field, and onDestroy cancels it. There
 * is no start callback, and both kinds of failure are only logged, so the view hears only of
 * success.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetYwAppMenuResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IGetYwAppMenuView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks which service menus (oppersonal/getYwAppMenu) the user may see.
 */
public class GetYwAppMenuPresenter extends IPresenter<IGetYwAppMenuView> {
    private Subscription getYwAppMenuSubscription;

    public GetYwAppMenuPresenter(IGetYwAppMenuView iView) {
        super(iView);
    }

    public void getYwAppMenu() {
        // A repeated call while one is in flight is ignored. After the reply the field reads as
        // unsubscribed, so a new call proceeds.
        if (getYwAppMenuSubscription != null && !getYwAppMenuSubscription.isUnsubscribed()) {
            return;
        }
        getYwAppMenuSubscription = JsonHttpClient.getInstence().getJsonApiService()
                .getYwAppMenu(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetYwAppMenuResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors are logged only; the view gets no failure
                        // callback.
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(GetYwAppMenuResponse response) {
                        if ("0".equals(response.getErrorCode())) {
                            iView.getYwAppMenuSuccess(response.getData());
                        } else {
                            // A code other than "0" is likewise just logged.
                            AppLog.e(response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getYwAppMenuSubscription);
    }
}
