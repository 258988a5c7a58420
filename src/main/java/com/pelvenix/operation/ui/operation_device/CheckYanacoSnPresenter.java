/*
 * Checks a yanaco device serial against a wisdom device serial and an ops value through the JSON
 * API, reporting start, success or failure to an ICheckYanacoDeviceSnView. The request runs on the
 * IO scheduler and reports on the main thread. Only one check can be pending at a time, and
 * onDestroy releases it.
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

public class CheckYanacoSnPresenter extends IPresenter<ICheckYanacoDeviceSnView> {
    public CheckYanacoSnPresenter(ICheckYanacoDeviceSnView iView) {
        super(iView);
    }

    private Subscription checkYanacoDeviceSnSubscribe;

    public void checkYanacoDeviceSn(String wisdomDeviceSn, String yanacoDeviceSn,String ops) {
        // Repeated calls while a check is pending are dropped without notifying the view.
        if (checkYanacoDeviceSnSubscribe != null && !checkYanacoDeviceSnSubscribe.isUnsubscribed()) {
            return;
        }
        iView.checkYanacoDeviceSnStart();
        checkYanacoDeviceSnSubscribe = JsonHttpClient.getInstence().getJsonApiService().
                checkYanacoDeviceSn(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), wisdomDeviceSn,yanacoDeviceSn,ops)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckYanacoDeviceSnResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Transport or parsing errors reach the view as a failure with an empty
                        // message.
                        iView.checkYanacoDeviceSnFailed("");
                    }

                    @Override
                    public void onNext(CheckYanacoDeviceSnResponse baseResponse) {
                        // Here the error code is a string, so only the exact text "0" counts as
                        // success; a code such as "00" is treated as failure. On success the
                        // response data is passed on as is.
                        if (baseResponse.getErrorCode().equals("0")) {
                            iView.checkYanacoDeviceSnSuccess(baseResponse.getData());
                        } else {
                            iView.checkYanacoDeviceSnFailed(baseResponse.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(checkYanacoDeviceSnSubscribe);
    }
}
