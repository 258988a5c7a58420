/*
 * Runs one module-list request at a time and reports start, success or failure to the view. The
 * subscription is kept in a field so that a call arriving while it is still active is dropped, and
 * so that onDestroy can end it. Responses are handled on the main thread, where the view is
 * updated.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetModuleListResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IGetModuleListView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the load-monitoring modules of a plant.
 */
public class GetModuleListPresenter extends IPresenter<IGetModuleListView> {
    /**
     * Non-null and still subscribed while a request is in flight or its result has not yet been
     * delivered.
     */
    private Subscription getModuleListSubscription;

    public GetModuleListPresenter(IGetModuleListView iView) {
        super(iView);
    }

    public void getModuleList(String plantUid) {
        // A repeated call during an active request is ignored, with no second getModuleListStart.
        if (getModuleListSubscription != null && !getModuleListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getModuleListStart();
        // The user's uid and token are read at call time, together with the plant uid.
        getModuleListSubscription = JsonHttpClient.getInstence().getJsonApiService()
                .getModuleList(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(), plantUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetModuleListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // A network failure sends an empty message, and the exception is only
                        // logged.
                        iView.getModuleListFailed("");
                    }

                    @Override
                    public void onNext(GetModuleListResponse response) {
                        // The error code is a string here, so success is an exact match with "0";
                        // a null code counts as failure.
                        if ("0".equals(response.getErrorCode())) {
                            iView.getModuleListSuccess(response.getData());
                        } else {
                            iView.getModuleListFailed(response.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends a pending request so that no callback reaches the view after it is destroyed.
        unSubscribe(getModuleListSubscription);
    }
}
