package com.norverio.localconnection.net.presenter;

import com.norverio.localconnection.common.api.JsonHttpClient;
import com.norverio.localconnection.common.base.AuthManager;
import com.norverio.localconnection.common.presenter.IPresenter;
import com.norverio.localconnection.common.presenter.view.INetGridErrView;
import com.norverio.localconnection.net.response.DeviceEventInfoResponse;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads device event records for the given index. At most one request runs at a time.
 */
public class NetGridErrPresenter extends IPresenter<INetGridErrView> {
    private Subscription getDeviceEventInfoSubscribe;


    public NetGridErrPresenter(INetGridErrView iView) {
        super(iView);
    }

    public void getDeviceEventInfo(int index){
        // A call made while a request is still running is dropped, index included, and the view
        // gets no start callback for it. Once the request ends, RxJava has unsubscribed it, so the
        // next call goes through.
        if(getDeviceEventInfoSubscribe !=null && !getDeviceEventInfoSubscribe.isUnsubscribed()){
            return;
        }
        iView.getDeviceEventInfoStart();
        getDeviceEventInfoSubscribe = JsonHttpClient.getInstence().getJsonApiService().getDeviceEventInfo(AuthManager.getInstance().getUser().getUserUid(),
                AuthManager.getInstance().getUser().getToken(),AuthManager.getInstance().getUser().getDeviceSn(),index)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DeviceEventInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors reach the view with an empty message.
                        iView.getDeviceEventInfoFailed("");
                    }

                    @Override
                    public void onNext(DeviceEventInfoResponse deviceEventInfoResponse) {
                        // A zero error code with a null list still counts as a failure.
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
