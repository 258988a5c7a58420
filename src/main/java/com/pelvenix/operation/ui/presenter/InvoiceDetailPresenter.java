/*
 * Saves an invoice title for an IInvoiceDetailView. saveInvoiceTitle sends a field map through the
 * card service on the io scheduler and reports start, failure or the saved id back to the view on
 * the main thread. One subscription field prevents overlapping saves and is released in onDestroy.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.response.SaveInvoiceTitleResponse;
import com.pelvenix.operation.ui.view.IInvoiceDetailView;
import com.pelvenix.operation.ui.view.INetworkCardService;
import com.pelvenix.operation.utils.L;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 发票抬头 详情
 */
public class InvoiceDetailPresenter extends IPresenter<IInvoiceDetailView> {
    private INetworkCardService networkCardService;
    private Subscription saveInvoiceTitleSubscription;

    public InvoiceDetailPresenter(IInvoiceDetailView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    /**
     * The map is passed to the service unchanged. A second call while a save is still in flight
     * returns without any view callback.
     */
    public void saveInvoiceTitle(final Map<String, String> map) {
        if (saveInvoiceTitleSubscription != null && !saveInvoiceTitleSubscription.isUnsubscribed()) {
            return;
        }
        iView.saveInvoiceTitleStarted();
        saveInvoiceTitleSubscription = Observable.fromCallable(new Callable<SaveInvoiceTitleResponse>() {
            @Override
            public SaveInvoiceTitleResponse call() throws Exception {
                return networkCardService.saveInvoiceTitle(map);
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<SaveInvoiceTitleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown exceptions and stream errors end here, and the view's failure
                        // callback carries no detail about the cause.
                        L.e(e);
                        iView.saveInvoiceTitleFailed();
                    }

                    @Override
                    public void onNext(SaveInvoiceTitleResponse response) {
                        // Only error code "0" counts as saved, and then the response id goes to
                        // the view. Any other code reports the same failure as an exception does.
                        if (response.getErrorCode().equals("0")) {
                            iView.saveInvoiceTitleSuccess(response.getId());
                        } else {
                            iView.saveInvoiceTitleFailed();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(saveInvoiceTitleSubscription);
    }
}
