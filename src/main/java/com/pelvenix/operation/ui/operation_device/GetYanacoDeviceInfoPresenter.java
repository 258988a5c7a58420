/*
 * Loads device info for an IYanacoDeviceInfoView. getYanacoDeviceInfo sends plantUid,
 * wisdomDeviceSn and yanacoDeviceSn along with the current user's uid and token. It calls the
 * view's Start method first, then reports success with the response data as a YanacoInfoBean, or
 * failure with a message. The request runs on the IO scheduler and callbacks arrive on the main
 * thread. One Subscription field guards against overlapping requests and is released through
 * onDestroy.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetYanacoDeviceInfoPresenter extends IPresenter<IYanacoDeviceInfoView> {

    private Subscription getYanacoDeviceInfoSubscribe;

    public GetYanacoDeviceInfoPresenter(IYanacoDeviceInfoView iView) {
        super(iView);
    }

    public void getYanacoDeviceInfo(String plantUid, String wisdomDeviceSn,String yanacoDeviceSn) {

        // While the last request's subscription is still live, further calls are dropped with no
        // callback. After onCompleted or onError, RxJava 1 marks it unsubscribed, and a new call
        // goes through.
        if (getYanacoDeviceInfoSubscribe != null) {
            if (!getYanacoDeviceInfoSubscribe.isUnsubscribed()) {
                return;
            }
        }

        iView.getYanacoDeviceInfoStart();

        // The argument order is user uid, token, then the three identifiers as given to this
        // method.
        getYanacoDeviceInfoSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getYanacoDeviceInfo(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(),plantUid,wisdomDeviceSn,yanacoDeviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetYanacoDeviceInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // On any thrown error the view gets an empty message; the detail is logged
                        // only.
                        iView.getYanacoDeviceInfoFailed("");
                    }

                    @Override
                    public void onNext(GetYanacoDeviceInfoResponse getYanacoDeviceInfoResponse) {
                        // Only the exact text "0" is success. Otherwise error_msg goes to the
                        // view, and it is null if the server left that key out.
                        if (getYanacoDeviceInfoResponse.getErrorCode().equals("0")) {
                            iView.getYanacoDeviceInfoSuccess(getYanacoDeviceInfoResponse.getData());
                        } else {
                            iView.getYanacoDeviceInfoFailed(getYanacoDeviceInfoResponse.getErrorMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the subscription, still null if no request was made, to the inherited unSubscribe
        // after the base cleanup.
        unSubscribe(getYanacoDeviceInfoSubscribe);
    }
}
