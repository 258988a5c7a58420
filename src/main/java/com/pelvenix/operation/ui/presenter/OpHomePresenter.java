/*
 * Loads one page of the maintenance plant list for a view. The blocking service call runs on an IO
 * thread, and start, success and failure are reported to the view on the main thread. One
 * subscription field guards the request so that only one is in flight, and onDestroy releases it.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.ui.view.IMaintainPlantListView;
import com.pelvenix.operation.ui.view.IOperationService;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpHomePresenter extends IPresenter<IMaintainPlantListView> {
    private IOperationService iOperationService;
    /**
     * While this subscription is still subscribed, new requests are ignored.
     */
    private Subscription getMaintainPlantListSubscription;

    public OpHomePresenter(IMaintainPlantListView view) {
        super(view);
        iOperationService = new IOperationServiceImpl();
    }

    /**
     * A call made while a request is running is dropped, not queued, and the view gets no started
     * notice for it. Page size is fixed at 10.
     */
    public void getMaintainPlantList(String latitude, String longitude, int pageNo, int orderByIndex) {
        if (null != getMaintainPlantListSubscription && !getMaintainPlantListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getMaintainPlantListStarted();
        getMaintainPlantListSubscription = Observable.fromCallable(new Callable<GetMaintainPlantListResponse>() {
            @Override
            public GetMaintainPlantListResponse call() throws Exception {
                return iOperationService.getMaintainPlantList(latitude, longitude, pageNo, 10, orderByIndex);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetMaintainPlantListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors reach the view with an empty message, so the
                        // view must supply its own text.
                        L.e(e);
                        iView.getMaintainPlantListFailed("");
                    }

                    @Override
                    public void onNext(GetMaintainPlantListResponse getMaintainPlantListResponse) {
                        String errorCode = getMaintainPlantListResponse.getErrorCode();
                        // Only the code "0" counts as success; any other code passes the server
                        // message to the view.
                        if (errorCode.equals("0")) {
                            iView.getMaintainPlantListSuccess(getMaintainPlantListResponse);
                        } else {
                            iView.getMaintainPlantListFailed(getMaintainPlantListResponse.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops results from being delivered to a destroyed view.
        unSubscribe(getMaintainPlantListSubscription);
    }
}
