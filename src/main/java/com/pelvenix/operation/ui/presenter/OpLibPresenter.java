/*
 * Loads a page of the office list for a view, with page size, ordering, type and coordinates all
 * given by the caller. The service call runs on an IO thread and the outcome is reported on the
 * main thread. A single subscription field keeps one request in flight and is released in
 * onDestroy.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.ui.view.IOpLibListView;
import com.pelvenix.operation.ui.view.IOperationService;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpLibPresenter extends IPresenter<IOpLibListView> {
    private IOperationService iOperationService;
    /**
     * Guards the office list request: while it is still subscribed, further calls return at once.
     */
    private Subscription getMaintainPlantListSubscription;

    public OpLibPresenter(IOpLibListView view) {
        super(view);
        iOperationService = new IOperationServiceImpl();
    }

    /**
     * A call made while a request is running is silently dropped. Longitude is passed before
     * latitude to the service, the reverse of the parameter order here.
     */
    public void getOpOfficeList(int pageNo, int pageSize, int orderBy,
                                  int type, Double longitude, Double latitude) {
        if (null != getMaintainPlantListSubscription && !getMaintainPlantListSubscription.isUnsubscribed()) {
            return;
        }
        iView.getOpOfficeListStarted();
        getMaintainPlantListSubscription = Observable.fromCallable(new Callable<GetOpOfficeListResponse>() {
            @Override
            public GetOpOfficeListResponse call() throws Exception {
                return iOperationService.getOpOfficeList(pageNo, pageSize, orderBy, type, longitude, latitude);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOpOfficeListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // Failures from the call itself give the view an empty message.
                        iView.getOpOfficeListFailed("");
                    }

                    @Override
                    public void onNext(GetOpOfficeListResponse getOpOfficeListResponse) {
                        String errorCode = getOpOfficeListResponse.getErrorCode();
                        // The code "0" means success; other codes hand the server message to the
                        // view.
                        if (errorCode.equals("0")) {
                            iView.getOpOfficeListSuccess(getOpOfficeListResponse);
                        } else {
                            iView.getOpOfficeListFailed(getOpOfficeListResponse.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pending request so that no callback reaches a destroyed view.
        unSubscribe(getMaintainPlantListSubscription);
    }
}
