/*
 * Drives the data-plan recharge screen. It fetches price and year info and submits orders through
 * a NetworkCardServiceImpl off the main thread, and it loads recharge coupons through the JSON
 * API. Each request tells the view it has started, runs on Schedulers.io() and reports success or
 * failure back on the main thread. The price and order requests keep their subscriptions in
 * fields, so a second call while one is pending is ignored and onDestroy can cancel them. The
 * coupon request is handed to addSubscription instead.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.SubmitOrderResponse;
import com.pelvenix.operation.base.BaseObserver;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Coupons;
import com.pelvenix.operation.model.PriceInfo;
import com.pelvenix.operation.ui.view.IDataRechargeView;
import com.pelvenix.operation.ui.view.INetworkCardService;
import com.pelvenix.operation.utils.L;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: IOT流量套餐/充值详情Presenter
 */
public class DataRechargePresenter extends IPresenter<IDataRechargeView> {

    /**
     * Held so getPriceAndYear can tell whether a fetch is still in flight, and so onDestroy can
     * cancel it.
     */
    private Subscription getPriceAndYearSubscription;
    private Subscription submitOrderSubscription;

    /**
     * Blocking service that makes the actual calls; it is only invoked inside the fromCallable
     * callables, so its work stays off the main thread.
     */
    private INetworkCardService networkCardService = new NetworkCardServiceImpl();

    public DataRechargePresenter(IDataRechargeView view) {
        super(view);
    }


    public void getPriceAndYear() {
        // A subscription that is not yet unsubscribed means the previous request is still running,
        // so this call is dropped. RxJava unsubscribes a subscriber once it receives onError or
        // onCompleted, which lets the next call through.
        if (null != getPriceAndYearSubscription && !getPriceAndYearSubscription.isUnsubscribed()) {
            return;
        }

        iView.getPriceAndYearStarted();

        getPriceAndYearSubscription = Observable.fromCallable(new Callable<PriceInfo>() {
            @Override
            public PriceInfo call() throws Exception {
                return networkCardService.getPriceAndYear();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PriceInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getPriceAndYearFailed();
                    }

                    @Override
                    public void onNext(PriceInfo priceInfo) {

                        iView.getPriceAndYearSuccess(priceInfo);
                    }

                });
    }

    public void submitOrder(Map<String, String> map) {
        // Same guard as in getPriceAndYear, so a second submit while the first order request is
        // pending is ignored.
        if (null != submitOrderSubscription && !submitOrderSubscription.isUnsubscribed()) {
            return;
        }

        iView.submitOrderStarted();

        submitOrderSubscription = Observable.fromCallable(new Callable<SubmitOrderResponse>() {
            @Override
            public SubmitOrderResponse call() throws Exception {
                return networkCardService.submitOrder(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitOrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.submitOrderFailed("");
                    }

                    @Override
                    public void onNext(SubmitOrderResponse submitOrderResponse) {
                        // The order counts as placed only when the error code is the string "0";
                        // any other code sends the server's message to submitOrderFailed.
                        if ("0".equals(submitOrderResponse.getErrorCode())) {
                            iView.submitOrderSuccess(submitOrderResponse.getData());
                        } else {
                            iView.submitOrderFailed(submitOrderResponse.getErrorMsg());
                        }
                    }
                });
    }

    public void getCouponsList(int comboFlowAmount) {
        // The token and user uid come from the signed-in user held by AuthManager, and the uid is
        // passed for two of the parameters.
        Subscription s = JsonHttpClient.getInstence().getJsonApiService()
                .getRechargeCouponsList(AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getUserUid(),
                        Double.valueOf("10000"),
                        1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<Coupons>>>(iView) {
                    @Override
                    protected void next(BaseResponse<List<Coupons>> baseResponse) {
                        // Here the error code is compared as a number, unlike the string "0"
                        // checked in submitOrder.
                        if (baseResponse.getError_code() == 0) {
                            iView.getCouponsListSuccess(baseResponse.getData());
                        } else {
                            iView.getCouponsListFail(baseResponse.getError_msg());
                        }
                    }
                });
        iView.showGetStarted();
        addSubscription(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the two field-held subscriptions are cancelled here; the coupon request was passed
        // to addSubscription.
        unSubscribe(getPriceAndYearSubscription);
        unSubscribe(submitOrderSubscription);
    }
}
