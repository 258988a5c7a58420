package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.model.WarrantyListData;
import com.pelvenix.operation.ui.view.IOperationService;
import com.pelvenix.operation.ui.view.IWarrantyView;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarrantyPresenter extends IPresenter<IWarrantyView> {

    /**
     * Holds the blocking call that fetches list pages. It is only used inside the callable, so it
     * runs on an io thread.
     */
    private IOperationService iOperationService = new IOperationServiceImpl();
    /**
     * Null before the first request. While it is still subscribed, a page load is treated as
     * running.
     */
    private Subscription getWarrantySubscription;

    public WarrantyPresenter(IWarrantyView iView) {
        super(iView);
    }

    public void getWarrantyList(String DeviceSN, int pageNo) {

        // A call made while a page is loading is dropped. For example, asking for page 2 while
        // page 1 is still loading returns here, and page 2 is not requested.
        if (getWarrantySubscription != null && !getWarrantySubscription.isUnsubscribed()) {
            return;
        }
        iView.getWarrantyStarted();
        getWarrantySubscription = Observable
                .fromCallable(new Callable<WarrantyListData>() {
                    @Override
                    public WarrantyListData call() throws Exception {
                        // The serial number and page number are captured when the callable is
                        // created, so this request uses the values from the call that started it.
                        return iOperationService.getWarrantyList(DeviceSN, pageNo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WarrantyListData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error and then reports failure. The view keeps whatever page it
                        // last showed.
                        L.e(e);
                        iView.getWarrantyFailed();
                    }

                    @Override
                    public void onNext(WarrantyListData WarrantyListData) {
                        iView.getWarrantySuccess(WarrantyListData);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getWarrantySubscription);
    }


}
