/*
 * Fetches a page of device event records for the signed-in user's device and plant, and reports
 * the outcome to an INetGridErrView. getDeviceEventInfo sends the remote call on the IO scheduler
 * and delivers every view callback on the Android main thread. The one stored subscription blocks
 * overlapping requests and is released in onDestroy.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.DeviceEventInfoResponse;
import com.norverio.connection.net.view.INetGridErrView;
import com.pelvenix.operation.ui.presenter.IPresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridErrPresenter extends IPresenter<INetGridErrView> {
    /**
     * Non-null and still subscribed only while a request is in flight; getDeviceEventInfo treats
     * that state as busy.
     */
    private Subscription getDeviceEventInfoSubscribe;


    public NetGridErrPresenter(INetGridErrView iView) {
        super(iView);
    }

    public void getDeviceEventInfo(int index){
        // A call made while a request is running returns here without telling the view, so its
        // index is dropped rather than queued.
        if(getDeviceEventInfoSubscribe !=null && !getDeviceEventInfoSubscribe.isUnsubscribed()){
            return;
        }
        iView.getDeviceEventInfoStart();
        // User uid, token, device serial and plant uid are read from the local user at call time,
        // so a changed login applies to the next request.
        getDeviceEventInfoSubscribe = JsonHttpClient.getInstance().getRemoteApiService().getDeviceEventInfo(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),index,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DeviceEventInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDeviceEventInfoFailed("");
                    }

                    @Override
                    public void onNext(DeviceEventInfoResponse deviceEventInfoResponse) {
                        // Success needs code "0" and a non-null list; otherwise the response's
                        // error message goes to the view.
                        if(deviceEventInfoResponse.getError_code().equals("0") && deviceEventInfoResponse.getList()!=null){
                            iView.getDeviceEventInfoSuccess(deviceEventInfoResponse.getList());
                        }else{
                            iView.getDeviceEventInfoFailed(deviceEventInfoResponse.getError_msg());
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getDeviceEventInfoSubscribe);
    }
}
