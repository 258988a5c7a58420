/*
 * Loads the two lists an IInvoiceView needs, the user's invoice addresses and invoice titles, each
 * through the card service on the io scheduler with results delivered on the main thread. Each
 * request has its own subscription field. The two can run at the same time, while a repeat call of
 * the same request is ignored until it ends; onDestroy releases both.
 */
package com.pelvenix.operation.ui.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api.response.GetAddrListResponse;
import com.pelvenix.operation.model.InvoiceTitle;
import com.pelvenix.operation.ui.view.IInvoiceView;
import com.pelvenix.operation.ui.view.INetworkCardService;
import com.pelvenix.operation.utils.L;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoicePresenter extends IPresenter<IInvoiceView> {
    private INetworkCardService networkCardService;
    private Subscription getaddrListSubscription;
    private Subscription getTitleListSubscription;

    public InvoicePresenter(IInvoiceView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    /**
     * Notifies the view before subscribing. A server code of "0" hands the address data to the
     * view, while any other code, null included, shows the server's message in a long toast and
     * reports failure.
     */
    public void getaddrList(final String userUid) {
        // The field stays non-null after the request ends but then reports unsubscribed, so only a
        // load still in flight blocks a new one.
        if (getaddrListSubscription != null && !getaddrListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getaddrListStarted();
        getaddrListSubscription = Observable.fromCallable(new Callable<GetAddrListResponse>() {
            @Override
            public GetAddrListResponse call() throws Exception {
                return networkCardService.getaddrList(userUid);
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<GetAddrListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        ToastUtils.showShort("获取地址数据失败,请重试");
                        iView.getaddrListFailed();
                    }

                    @Override
                    public void onNext(GetAddrListResponse response) {
                        // The analytics event is logged before the code check, so failed answers
                        // are counted as well.
                        MobclickAgent.onEvent(AppContext.getInstance(), "getaddrList");
                        if (!"0".equals(response.getErrorCode())) {
                            ToastUtils.showLong(response.getErrorMsg());
                            iView.getaddrListFailed();
                        } else {
                            iView.getaddrListSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Unlike the address list there is no error-code check: the service returns the title list
     * directly, and whatever it returns goes straight to getTitleListSuccess.
     */
    public void getTitleList(final String userUid) {
        if (getTitleListSubscription != null && !getTitleListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getTitleListStarted();
        getTitleListSubscription = Observable.fromCallable(new Callable<List<InvoiceTitle>>() {
            @Override
            public List<InvoiceTitle> call() throws Exception {
                return networkCardService.getTitleList(userUid);
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<List<InvoiceTitle>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No toast here, unlike the address failure; only the view's failure
                        // callback signals the problem.
                        L.e(e);
                        iView.getTitleListFailed();
                    }

                    @Override
                    public void onNext(List<InvoiceTitle> sRefundPages) {
                        iView.getTitleListSuccess(sRefundPages);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getaddrListSubscription);
        unSubscribe(getTitleListSubscription);
    }
}
