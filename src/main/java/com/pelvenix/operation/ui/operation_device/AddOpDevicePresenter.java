/*
 * Sends an add-device request for the logged-in user to the JSON API on an IO thread and reports
 * start, success or failure to the view on the main thread. The last subscription is kept in a
 * field, so only one request runs at a time, and onDestroy hands it to the base class for
 * cancelling.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.pelvenix.operation.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddOpDevicePresenter extends IPresenter<IAddOpDeviceView> {

    /**
     * Null before the first request; otherwise the subscription of the latest request.
     */
    private Subscription addWisdomDeviceSubscribe;

    public AddOpDevicePresenter(IAddOpDeviceView iView) {
        super(iView);
    }

    /**
     * 添加智能运维设备
     */
    public void addWisdomDevice(String plantUid, String deviceSn, String deviceName, String userLabel, String address) {
        // A call made while a request is still running is ignored, with no view callback. RxJava 1
        // marks a subscription unsubscribed once its stream ends, so a later call starts a new
        // request.
        if (addWisdomDeviceSubscribe == null || addWisdomDeviceSubscribe.isUnsubscribed()) {
            iView.addWisdomDeviceStart();
            // User uid and token are read from AuthManager at the moment of the call, not cached.
            addWisdomDeviceSubscribe = JsonHttpClient.getInstence()
                    .getJsonApiService()
                    .addWisdomDevice(AuthManager.getInstance().getUser().getUserUid(),
                            AuthManager.getInstance().getUser().getToken(),
                            plantUid,
                            deviceSn,
                            deviceName,
                            userLabel,
                            address)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.e(e.toString());
                            // Network and parsing errors give an empty message, so the view
                            // chooses the text it shows.
                            iView.addWisdomDeviceFailed("");
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            // An error_code of 0 means success; any other code passes the server's
                            // error_msg to the view.
                            if (response.getError_code() == 0) {
                                iView.addWisdomDeviceSuccess();
                            } else {
                                iView.addWisdomDeviceFailed(response.getError_msg());
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the request to the base helper so its callbacks can be stopped once the view is
        // gone.
        unSubscribe(addWisdomDeviceSubscribe);
    }
}
