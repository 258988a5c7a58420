/*
 * Fetches the cloud menu for one device serial off the main thread and reports the result to an
 * ICloudMenuView. getCloudMenu first calls the view's start callback. It then runs the blocking
 * IOperationService lookup on the io scheduler and switches to the main thread. The response goes
 * either to the success callback with its data or to the failure callback. The stored subscription
 * blocks overlapping requests and is handed to unSubscribe in onDestroy.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.response.GetCloudMenuResponse;
import com.norverio.localconnection.presenter.view.ICloudMenuView;
import com.norverio.localconnection.utils.AppLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudMenuPresenter extends IPresenter<ICloudMenuView> {

    /**
     * Created in the constructor; its getCloudMenu call blocks and is only invoked inside
     * fromCallable below.
     */
    private IOperationService iOperationService;

    public CloudMenuPresenter(ICloudMenuView view) {
        super(view);
        iOperationService = new IOperationServiceImpl();
    }

    private Subscription getCloudMenuSubscription;

    public void getCloudMenu(String deviceSN) {
        // RxJava 1 unsubscribes a subscriber once it gets onError or onCompleted, so this return
        // only skips the call while an earlier request is still pending.
        if (getCloudMenuSubscription != null && !getCloudMenuSubscription.isUnsubscribed()) {
            return;
        }
        iView.getCloudMenuStarted();
        getCloudMenuSubscription = Observable.fromCallable(() -> iOperationService.getCloudMenu(deviceSN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCloudMenuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getCloudMenuFailed("");
                    }

                    @Override
                    public void onNext(GetCloudMenuResponse getCloudMenuResponse) {
                        // Success needs both error code "0" and non-null data; any other code, or
                        // "0" with no data, goes to getCloudMenuFailed with the server message.
                        if("0".equals(getCloudMenuResponse.getErrorCode())&&getCloudMenuResponse.getData()!=null){
                            iView.getCloudMenuSuccess(getCloudMenuResponse.getData());
                        }else{
                            iView.getCloudMenuFailed(getCloudMenuResponse.getErrorMsg());
                        }
                    }

                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getCloudMenuSubscription);
    }
}
