/*
 * Deletes a wisdom device through the JSON API, identified by a device serial and a wisdom device
 * serial, and reports to an IDeleteOpDeviceView. The view is told start, then success for error
 * code 0 or failure with the server message otherwise. A thrown error gives a failure with an
 * empty message. Work runs on the IO scheduler, results arrive on the main thread, and onDestroy
 * releases the pending request.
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

public class DeleteOpDevicePresenter extends IPresenter<IDeleteOpDeviceView> {
    public DeleteOpDevicePresenter(IDeleteOpDeviceView iView) {
        super(iView);
    }

    private Subscription deleteWisdomDeviceSubscribe;

    public void deleteWisdomDevice(String deviceSn, String wisdomDeviceSn) {
        // A second delete made while one is pending is ignored, so the view gets no start or
        // result for it.
        if (deleteWisdomDeviceSubscribe != null && !deleteWisdomDeviceSubscribe.isUnsubscribed()) {
            return;
        }
        iView.deleteWisdomDeviceStart();
        // The user uid and token come from the current session on every call, so a logged-in user
        // is required.
        deleteWisdomDeviceSubscribe = JsonHttpClient.getInstence().getJsonApiService().
                deleteWisdomDevice(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), deviceSn, wisdomDeviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.deleteWisdomDeviceFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getError_code() == 0) {
                            iView.deleteWisdomDeviceSuccess();
                        } else {
                            iView.deleteWisdomDeviceFailed(baseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(deleteWisdomDeviceSubscribe);
    }
}
