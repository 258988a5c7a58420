/*
 * Drives the expired-network-card screen by running two blocking NetworkCardServiceImpl calls
 * through Observable.fromCallable. The calls run on Schedulers.io(), and each result reaches the
 * INetworkCardListView on the main thread. Each operation is kept in its own Subscription field,
 * so a second call while one is still subscribed does nothing. onDestroy releases both fields
 * after the base teardown.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.GetExpiredCardResponse;
import com.pelvenix.operation.ui.view.INetworkCardListView;
import com.pelvenix.operation.ui.view.INetworkCardService;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNetworkCardListPresenter extends IPresenter<INetworkCardListView> {
    /**
     * Every method on this service blocks, so it is called only inside the fromCallable bodies
     * below.
     */
    private INetworkCardService networkCardService = new NetworkCardServiceImpl();
    /**
     * Despite its name, this guards getExpiredCardList.
     */
    private Subscription getOrderListSubscription;
    private Subscription checkIotRechargeCoopeExpireDateSubscription;

    public MyNetworkCardListPresenter(INetworkCardListView iView) {
        super(iView);
    }


    /**
     * A call made while an earlier page is still loading is dropped, so a quick change from page 1
     * to page 2 requests only page 1.
     */
    public void getExpiredCardList(final String userUid, final int pageNo) {
        if (getOrderListSubscription == null || getOrderListSubscription.isUnsubscribed()) {
            // Fires only when a request really starts; a dropped call gives no callback.
            iView.getExpiredCardListStarted();

            getOrderListSubscription = Observable.fromCallable(new Callable<GetExpiredCardResponse>() {
                @Override
                public GetExpiredCardResponse call() throws Exception {
                    // The time range is read from the view on the io thread when the chain is
                    // subscribed, not when getExpiredCardList is called.
                    return networkCardService.getExpiredCardList(userUid, pageNo, iView.getStartTime(), iView.getEndTime());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetExpiredCardResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            L.e(e);
                            // Reached when execute throws an IOException or when the callable
                            // fails in any other way.
                            iView.getExpiredCardListFailed();
                        }

                        @Override
                        public void onNext(GetExpiredCardResponse response) {
                            // The response is passed on with no error-code check. If Retrofit
                            // returns a null body for a non-2xx reply, the view receives null
                            // here.
                            iView.getExpiredCardListSuccess(response);
                        }
                    });
        }
    }

    /**
     * Shows the same in-flight guard and started/failed/success callback pattern as
     * getExpiredCardList.
     */
    public void checkIotRechargeCoopeExpireDate(final String iotNos, final String token, final String passKey) {
        if (checkIotRechargeCoopeExpireDateSubscription == null || checkIotRechargeCoopeExpireDateSubscription.isUnsubscribed()) {
            iView.checkIotRechargeCoopeExpireDateStarted();

            checkIotRechargeCoopeExpireDateSubscription = Observable.fromCallable(new Callable<BaseResponse<Object>>() {
                @Override
                public BaseResponse<Object> call() throws Exception {
                    return networkCardService.checkIotRechargeCoopeExpireDate(iotNos, token, passKey);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResponse<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            L.e(e);
                            // Exceptions give the view an empty message, so it can tell them from
                            // server failures, which carry error_msg below.
                            iView.checkIotRechargeCoopeExpireDateFailed("");
                        }

                        @Override
                        public void onNext(BaseResponse<Object> response) {
                            // An error_code of 0 is the only success case; any other code, such as
                            // 1, reports error_msg.
                            if (response.getError_code() == 0) {
                                iView.checkIotRechargeCoopeExpireDateSuccess();
                            } else {
                                iView.checkIotRechargeCoopeExpireDateFailed(response.getError_msg());
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. Then both field-held requests go to the inherited unSubscribe.
        super.onDestroy();
        unSubscribe(getOrderListSubscription);
        unSubscribe(checkIotRechargeCoopeExpireDateSubscription);
    }
}
