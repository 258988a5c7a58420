/*
 * Two requests share one flow: requestStart, then the call on an IO thread, then handling on the
 * main thread. Success calls requestFinish and the matching success method. A server error or a
 * network failure calls only requestError. The user's uid and token are read from AuthManager at
 * call time.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IAuthorizationListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a plant's visitors page by page and deletes a visitor.
 */
public class AuthorizationListPresenter extends IPresenter<IAuthorizationListView> {

    public AuthorizationListPresenter(IAuthorizationListView iView) {
        super(iView);
    }

    /**
     * pageNo and pageSize are passed on unchanged as strings. Unlike GetModuleListPresenter,
     * nothing stops a second request while one is running.
     */
    public void visitorList(String plantUid, String pageNo, String pageSize) {
        iView.requestStart();
        // Registered through addSubscription so that it can be ended along with the presenter.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService()
                .visitorList(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(),
                        plantUid, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Here the code is an int, and 0 means success; for any other code the
                    // server's message is shown.
                    if (bean.getError_code() != 0) {
                        iView.requestError(bean.getError_msg());
                        return;
                    }
                    // requestFinish comes before the data is delivered, so the view ends its
                    // loading state first.
                    iView.requestFinish();
                    iView.getVisitorListSuccess(bean);
                }, e -> iView.requestError(AppContext.getInstance().getString(R.string.network_error))));
    }

    /**
     * Deletes one visitor share; the view learns of success only through delectVisitorSuccess.
     */
    public void deletePlantVisitor(String shareId) {
        iView.requestStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiService()
                .deletePlantVisitor(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), shareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getError_code() != 0) {
                        iView.requestError(bean.getError_msg());
                        return;
                    }
                    // On a network failure the fixed network_error string is sent instead of the
                    // exception.
                    iView.requestFinish();
                    iView.delectVisitorSuccess();
                }, e -> iView.requestError(AppContext.getInstance().getString(R.string.network_error))));
    }
}
