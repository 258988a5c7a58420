/*
 * Fetches the linked-device list for a device serial and reports it to an ICloudControlView.
 * getCloudControl calls the start callback and runs the blocking lookup from IOperationServiceImpl
 * on the io scheduler. It then delivers success or failure on the main thread. The held
 * subscription rejects a second call while one is pending and is passed to unSubscribe when the
 * presenter is destroyed.
 */
package com.norverio.localconnection.presenter;

import com.norverio.localconnection.api.response.CloudLinkDeviceResponse;
import com.norverio.localconnection.presenter.view.ICloudControlView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectTypePresenter extends IPresenter<ICloudControlView> {

    private IOperationService iOperationService;

    public ConnectTypePresenter(ICloudControlView view) {
        super(view);
        iOperationService = new IOperationServiceImpl();
    }

    private Subscription getCloudControlSubscription;

    public void getCloudControl(String deviceSN) {
        // Because RxJava 1 marks the subscriber unsubscribed after onError or onCompleted, only an
        // in-flight request blocks a new one; afterwards the field no longer stops calls.
        if (getCloudControlSubscription != null && !getCloudControlSubscription.isUnsubscribed()) {
            return;
        }
        iView.getCloudControlStart();
        getCloudControlSubscription = Observable.fromCallable(new Callable<CloudLinkDeviceResponse>() {
            @Override
            public CloudLinkDeviceResponse call() throws Exception {
                // fromCallable sends any exception thrown here, including the IOException from the
                // blocking call, to onError instead of the caller.
                return iOperationService.getCloudLinkDevice(deviceSN);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CloudLinkDeviceResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getCloudControlField("");
                    }

                    @Override
                    public void onNext(CloudLinkDeviceResponse cloudControlResponse) {
                        // Only code "0" with a non-null device list is a success; a server error
                        // or a missing list both reach getCloudControlField with the server's
                        // error message.
                        if ("0".equals(cloudControlResponse.getError_code()) && cloudControlResponse.getLinkDevices() != null) {
                            iView.getCloudControlSuccess(cloudControlResponse.getLinkDevices() );
                        } else {
                            iView.getCloudControlField(cloudControlResponse.getError_msg());
                        }
                    }

                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getCloudControlSubscription);
    }
}
