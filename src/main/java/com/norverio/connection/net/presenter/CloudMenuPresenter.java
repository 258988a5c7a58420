/*
 * Fetches the cloud menu for the given user, token and type, and reports it to an ICloudMenuView.
 * getCloudMenu first tells the view the request has started. It then runs the blocking service
 * call on the io scheduler and delivers success or failure on the main thread. The single
 * subscription field holds the request so onDestroy can release it, and it also blocks a second
 * request while one is running.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.net.response.GetCloudMenuResponse;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.utils.AppLog;
import com.pelvenix.operation.ui.presenter.IPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the cloud menu for a device family. The request runs on the io scheduler and the view is called
 * back on the main thread.
 */
public class CloudMenuPresenter extends IPresenter<ICloudMenuView> {

    private IOperationService iOperationService = new IOperationServiceImpl();

    private Subscription getCloudMenuSubscription;

    public CloudMenuPresenter(ICloudMenuView baseView) {
        super(baseView);
    }

    public void getCloudMenu(String userUid, String token, String type) {

        // While an earlier request is still subscribed, the call returns without notifying the
        // view, so duplicate taps are dropped rather than queued. After the earlier request ends
        // and its subscription is unsubscribed, a new request can start.
        if (getCloudMenuSubscription != null && !getCloudMenuSubscription.isUnsubscribed()) {
            return;
        }
        iView.getCloudMenuStarted();
        // fromCallable sends an IOException thrown by the service to onError instead of onNext.
        getCloudMenuSubscription =
                Observable.fromCallable(() ->
                        iOperationService.getCloudMenu(userUid,token,type))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GetCloudMenuResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                AppLog.e(e.toString());
                                // A failed request has no server message, so the view gets an
                                // empty string.
                                iView.getCloudMenuFailed("");
                            }

                            @Override
                            public void onNext(GetCloudMenuResponse getCloudMenuResponse) {
                                // Success needs error code "0" and non-null data. A null code
                                // fails the equals check. Code "0" with null data goes to
                                // getCloudMenuFailed with the server's message.
                                if ("0".equals(getCloudMenuResponse.getErrorCode()) && getCloudMenuResponse.getData() != null){
                                    iView.getCloudMenuSuccess(getCloudMenuResponse.getData());
                                }
                                else {
                                    iView.getCloudMenuFailed(getCloudMenuResponse.getErrorMsg());
                                }
                            }
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getCloudMenuSubscription);
    }
}
