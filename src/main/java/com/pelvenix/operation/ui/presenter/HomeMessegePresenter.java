/*
 * Fetches one page of notices with a blocking execute() call run inside fromCallable on the io
 * scheduler. On the main thread it then reports start, success with the whole response, or failure
 * to the view. A single subscription field keeps pages from loading concurrently and is cancelled
 * in onDestroy.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetNoticeListResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.view.IMessageView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the platform's notices page by page (pages from 1) for the signed-in user.
 */
public class HomeMessegePresenter extends IPresenter<IMessageView> {
    private Subscription noticeListSubscription;

    public HomeMessegePresenter(IMessageView iView) {
        super(iView);
    }

    public void getNoticeList(int pageNo) {
        // While a page is still loading, a request for another page is dropped silently.
        if (noticeListSubscription != null && !noticeListSubscription.isUnsubscribed()) return;
        // The user is read once here, so the request carries the token and uid current at call
        // time.
        User user = AuthManager.getInstance().getUser();
        iView.getNoticeListStarted();
        noticeListSubscription = Observable.fromCallable(() -> JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getNoticeList(user.getToken(), user.getUserUid(), pageNo).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetNoticeListResponse response) -> {
                    // A null body counts as failure, just like a code other than "0".
                    if (response != null && "0".equals(response.getErrorCode())) {
                        iView.getNoticeListSuccess(response);
                    } else {
                        iView.getNoticeListFailed();
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    iView.getNoticeListFailed();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(noticeListSubscription);
    }
}
