/*
 * Saves an invoice delivery address for an IInvoiceSaveAddressView by calling the card service on
 * the io scheduler and reporting the outcome on the main thread. A single subscription field
 * blocks overlapping saves and is released in onDestroy.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.ui.view.IInvoiceSaveAddressView;
import com.pelvenix.operation.ui.view.INetworkCardService;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:订单保存地址
 */
public class InvoiceSaveAddressPresenter extends IPresenter<IInvoiceSaveAddressView> {
    private INetworkCardService networkCardService;
    private Subscription saveInvoiceAddressSubscription;

    public InvoiceSaveAddressPresenter(IInvoiceSaveAddressView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    /**
     * All five values are passed to the service in the same order. A second call while a save is
     * in flight returns with no callback.
     */
    public void saveInvoiceAddress(final String userUid, final String userName, final String userPhone, final String detailedAddr, final String id) {
        if (saveInvoiceAddressSubscription != null && !saveInvoiceAddressSubscription.isUnsubscribed()) {
            return;
        }
        iView.saveInvoiceAddressStarted();
        saveInvoiceAddressSubscription = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return networkCardService.saveInvoiceAddress(userUid, userName, userPhone, detailedAddr, id);
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a thrown exception or a stream error reaches this failure path.
                        L.e(e);
                        iView.saveInvoiceAddressFailed();
                    }

                    @Override
                    public void onNext(Boolean re) {
                        // The service's Boolean is forwarded as is, so success fires even when it
                        // is false. The view must check the flag to know whether the save took
                        // effect.
                        iView.saveInvoiceAddressSuccess(re);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(saveInvoiceAddressSubscription);
    }
}
