/*
 * Runs the order service's getOrderList for a caller-given uid and page inside fromCallable on the
 * io scheduler. On the main thread it reports start, success with the whole response, or failure.
 * The subscription field keeps page loads from overlapping and is cancelled in onDestroy.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.response.GetOrderlistResponse;
import com.pelvenix.operation.service.IOrderService;
import com.pelvenix.operation.service.impl.OrderServiceImpl;
import com.pelvenix.operation.ui.view.IOrderView;
import com.pelvenix.operation.utils.L;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one page of the user's card orders. Only one page request runs at a time; a reply that is
 * not a success counts as a failure.
 */
public class OrderListPresenter extends IPresenter<IOrderView> {
    /**
     * Created per presenter and used only on the io thread inside fromCallable.
     */
    private final IOrderService orderService = new OrderServiceImpl();
    private Subscription getOrderListSubscription;

    public OrderListPresenter(IOrderView iView) {
        super(iView);
    }

    public void getOrderList(String userUid, int pageNo) {
        // A call made while a page is loading is ignored with no view callback.
        if (getOrderListSubscription != null && !getOrderListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getOrderStarted();
        getOrderListSubscription = Observable.fromCallable(() -> orderService.getOrderList(userUid, pageNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOrderlistResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // An exception thrown by the service ends up here and is reported the same
                        // way as a bad reply.
                        iView.getOrderFailed();
                    }

                    @Override
                    public void onNext(GetOrderlistResponse response) {
                        // A null result and any code other than "0" both count as failure.
                        if (response != null && "0".equals(response.getErrorCode())) {
                            iView.getOrderSuccess(response);
                        } else {
                            iView.getOrderFailed();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getOrderListSubscription);
    }
}
