/*
 * Runs three independent requests through an IOperationService and reports each to an IPartyView
 * with Started, Success and Failed callbacks. Each method follows the same path: it returns early
 * if its previous request is still running, tells the view it started, and runs the blocking
 * service call on the io scheduler via fromCallable. The result is delivered on the main thread,
 * where only an error code of "0" counts as success. Each request keeps its own Subscription
 * field, which both guards against duplicates and lets onDestroy release it.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.response.GetCheckUserIfRemindIotRenewResponse;
import com.pelvenix.operation.api.response.GetFloatingActivityResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.ui.view.IOperationService;
import com.pelvenix.operation.ui.view.IPartyView;
import com.pelvenix.operation.utils.L;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartyPresenter extends IPresenter<IPartyView> {

    private Subscription getWindowsActivitySubscription;
    private Subscription getFloatingActivitySubscription;
    private Subscription checkUserIfRemindIotRenewSubscription;
    private IOperationService operationService;

    public PartyPresenter(IPartyView iView) {
        super(iView);
        // The service methods return results directly, which is why each call below is wrapped in
        // fromCallable to move it off the main thread.
        operationService = new IOperationServiceImpl();
    }

    public void getWindowsActivity() {
        // The guard works because RxJava unsubscribes a Subscriber after onCompleted or onError,
        // so a finished request no longer blocks a new one. A call made while one is active
        // returns without any view callback.
        if (getWindowsActivitySubscription != null && !getWindowsActivitySubscription.isUnsubscribed()) {
            return;
        }
        iView.getWindowsActivityStarted();
        // fromCallable defers the service call until subscription and runs it on the io thread; an
        // exception it throws arrives in onError.
        getWindowsActivitySubscription = Observable.fromCallable(new Callable<GetWindowsActivityResponse>() {
            @Override
            public GetWindowsActivityResponse call() throws Exception {
                return operationService.getWindowsActivity();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetWindowsActivityResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e);
                iView.getWindowsActivityFailed();
            }

            @Override
            public void onNext(GetWindowsActivityResponse getWindowsActivityResponse) {
                // A null response or any error code other than "0" is treated as failure, the same
                // as an exception.
                if (getWindowsActivityResponse != null
                        && "0".equals(getWindowsActivityResponse.getErrorCode())) {
                    iView.getWindowsActivitySuccess(getWindowsActivityResponse);
                } else {
                    iView.getWindowsActivityFailed();
                }
            }
        });
    }

    public void getFloatingActivity() {
        if (getFloatingActivitySubscription != null && !getFloatingActivitySubscription.isUnsubscribed()) {
            return;
        }
        iView.getFloatingActivityStarted();
        getFloatingActivitySubscription = Observable.fromCallable(new Callable<GetFloatingActivityResponse>() {
            @Override
            public GetFloatingActivityResponse call() throws Exception {
                return operationService.getFloatingActivity();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetFloatingActivityResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e);
                iView.getFloatingActivityFailed();
            }

            @Override
            public void onNext(GetFloatingActivityResponse response) {
                // Same rule as getWindowsActivity: success only for a non-null response with error
                // code "0".
                if (response != null && response.getErrorCode().equals("0")) {
                    iView.getFloatingActivitySuccess(response);
                } else {
                    iView.getFloatingActivityFailed();
                }
            }
        });
    }

    public void checkUserIfRemindIotRenew() {
        // Independent of the other two guards, so all three requests may run at the same time.
        if (checkUserIfRemindIotRenewSubscription != null && !checkUserIfRemindIotRenewSubscription.isUnsubscribed()) {
            return;
        }
        iView.checkUserIfRemindIotRenewStarted();
        checkUserIfRemindIotRenewSubscription = Observable.fromCallable(new Callable<GetCheckUserIfRemindIotRenewResponse>() {
            @Override
            public GetCheckUserIfRemindIotRenewResponse call() throws Exception {
                return operationService.checkUserIfRemindIotRenew();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetCheckUserIfRemindIotRenewResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e);
                iView.checkUserIfRemindIotRenewFailed();
            }

            @Override
            public void onNext(GetCheckUserIfRemindIotRenewResponse response) {
                if (response != null && response.getErrorCode().equals("0")) {
                    iView.checkUserIfRemindIotRenewSuccess(response);
                } else {
                    iView.checkUserIfRemindIotRenewFailed();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getWindowsActivitySubscription);
        unSubscribe(getFloatingActivitySubscription);
        unSubscribe(checkUserIfRemindIotRenewSubscription);
    }
}
