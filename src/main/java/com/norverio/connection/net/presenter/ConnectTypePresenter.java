/*
 * Requests the cloud-linked device for one device serial number and plant, and reports it to an
 * ICloudControlView. It follows the same flow as the cloud menu: a start notice, then the blocking
 * service call on the io scheduler, then the result on the main thread.
 * getCloudControlSubscription holds the request so onDestroy can release it, and it also stops
 * overlapping requests.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.view.ICloudControlView;
import com.pelvenix.operation.ui.presenter.IPresenter;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectTypePresenter extends IPresenter<ICloudControlView> {

    private IOperationService iOperationService = new IOperationServiceImpl();

    private Subscription getCloudControlSubscription;

    public ConnectTypePresenter(ICloudControlView baseView) {
        super(baseView);
    }


    public void getCloudControl(String userUid,String token,String deviceSN,String plantuid){

        // A call made while the previous request is still subscribed returns at once and triggers
        // no view callbacks, not even the start notice.
        if (getCloudControlSubscription!=null && !getCloudControlSubscription.isUnsubscribed()){
            return;
        }

        iView.getCloudControlStart();
        getCloudControlSubscription =
                Observable.fromCallable(new Callable<CloudLinkDeviceResponse>() {
                    @Override
                    public CloudLinkDeviceResponse call() throws Exception {
                        return iOperationService.getCloudLinkDevice(userUid,token,deviceSN,plantuid);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CloudLinkDeviceResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike the cloud menu presenter, this handler does not log the
                                // error, and the view only receives an empty message.
                                iView.getCloudControlField("");
                            }

                            @Override
                            public void onNext(CloudLinkDeviceResponse cloudLinkDeviceResponse) {
                                // Success needs error_code "0" and a non-null linked device. Both
                                // code "5" and code "0" with no device go to getCloudControlField
                                // with error_msg.
                                if ("0".equals(cloudLinkDeviceResponse.getError_code())&& cloudLinkDeviceResponse.getLinkDevices()!= null){
                                    iView.getCloudControlSuccess(cloudLinkDeviceResponse.getLinkDevices());
                                }else{
                                    iView.getCloudControlField(cloudLinkDeviceResponse.getError_msg());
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
