/*
 * Loads the warranty details of one device off the main thread and reports the result to the bound
 * view. getDeviceWarranty runs the blocking service call on the io scheduler and delivers the
 * result or error on the Android main thread. The one stored subscription acts as a busy flag, so
 * only one load runs at a time. onDestroy passes that subscription to the base class's unSubscribe
 * so a pending result is released with the presenter.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.model.WarrantyDetail;
import com.pelvenix.operation.ui.view.IOperationService;
import com.pelvenix.operation.ui.view.IWarrantyDetailView;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarrantyDetailPresenter extends IPresenter<IWarrantyDetailView> {

    /**
     * Holds the blocking call that fetches warranty data; it is only invoked inside the callable,
     * so it runs on an io thread.
     */
    private IOperationService iOperationService = new IOperationServiceImpl();
    /**
     * Null before the first load. While it is still subscribed, a load is treated as running.
     */
    private Subscription getDeviceWarrantySubscription;

    public WarrantyDetailPresenter(IWarrantyDetailView iView) {
        super(iView);
    }

    public void getDeviceWarranty(String DeviceSN) {

        // A second call made while a load is still running is dropped, not queued:
        // getDeviceWarrantyStarted is not called again and no second request is made.
        if (getDeviceWarrantySubscription != null && !getDeviceWarrantySubscription.isUnsubscribed()) {
            return;
        }
        iView.getDeviceWarrantyStarted();
        getDeviceWarrantySubscription = Observable
                .fromCallable(new Callable<WarrantyDetail>() {
                    @Override
                    public WarrantyDetail call() throws Exception {
                        // fromCallable defers this call until subscription. Anything it throws
                        // reaches onError rather than the caller.
                        return iOperationService.getDeviceWarranty(DeviceSN);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WarrantyDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error and then moves the view into its failed state. No retry
                        // is made.
                        L.e(e);
                        iView.getDeviceWarrantyFailed();
                    }

                    @Override
                    public void onNext(WarrantyDetail result) {
                        iView.getDeviceWarrantySuccess(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getDeviceWarrantySubscription);
    }
}
