/*
 * Sends an apply request carrying a price and a type for a margin view. The blocking call runs on
 * an IO thread, and the result reaches the view on the main thread. A single subscription field
 * stops a second request while one is running, and onDestroy releases it.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.response.ApplyResponse;
import com.pelvenix.operation.ui.view.IOpMarginView;
import com.pelvenix.operation.ui.view.IOperationService;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpMarginPresenter extends IPresenter<IOpMarginView> {
    private IOperationService iOperationService;
    /**
     * The apply request in flight; while it is subscribed, apply does nothing.
     */
    private Subscription getMaintainPlantListSubscription;

    public OpMarginPresenter(IOpMarginView view) {
        super(view);
        iOperationService = new IOperationServiceImpl();
    }

    /**
     * A second tap during a pending request is dropped without any view callback.
     */
    public void apply(Double price,int type) {
        if (null != getMaintainPlantListSubscription && !getMaintainPlantListSubscription.isUnsubscribed()) {
            return;
        }
        iView.applyStarted();
        getMaintainPlantListSubscription = Observable.fromCallable(new Callable<ApplyResponse>() {
            @Override
            public ApplyResponse call() throws Exception {
                return iOperationService.apply(price,type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // Exceptions from the call give applyFailed an empty message.
                        iView.applyFailed("");
                    }

                    @Override
                    public void onNext(ApplyResponse applyResponse) {
                        String errorCode = applyResponse.getErrorCode();
                        // Success only when the error code is "0"; otherwise the server message is
                        // passed on.
                        if (errorCode.equals("0")) {
                            iView.applySuccess(applyResponse);
                        } else {
                            iView.applyFailed(applyResponse.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery to a destroyed view.
        unSubscribe(getMaintainPlantListSubscription);
    }
}
