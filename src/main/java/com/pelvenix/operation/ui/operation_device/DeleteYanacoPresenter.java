/*
 * Deletes a yanaco device through the JSON API and reports start, success or failure to an
 * IDeleteYanacoDeviceView. The device is identified by three serials: device, wisdom device and
 * yanaco device. Results are observed on the main thread. Error code 0 means success, another code
 * forwards the server message, and a thrown error forwards an empty message.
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

public class DeleteYanacoPresenter extends IPresenter<IDeleteYanacoDeviceView> {
    public DeleteYanacoPresenter(IDeleteYanacoDeviceView iView) {
        super(iView);
    }

    private Subscription deleteYanacoDeviceSubscribe;

    public void deleteYanacoDevice(String deviceSn, String wisdomDeviceSn, String yanacoDeviceSn) {
        // Only one delete may be pending; a call made before the previous observer finishes
        // returns silently.
        if (deleteYanacoDeviceSubscribe != null && !deleteYanacoDeviceSubscribe.isUnsubscribed()) {
            return;
        }
        iView.deleteYanacoDeviceStart();
        deleteYanacoDeviceSubscribe = JsonHttpClient.getInstence().getJsonApiService().
                deleteYanacoDevice(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), deviceSn, wisdomDeviceSn, yanacoDeviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.deleteYanacoDeviceFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The code is compared as a number here, unlike the string comparison used
                        // in the serial check.
                        if (baseResponse.getError_code() == 0) {
                            iView.deleteYanacoDeviceSuccess();
                        } else {
                            iView.deleteYanacoDeviceFailed(baseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and passes the pending request to the unSubscribe helper, or
        // null if no request was ever started.
        unSubscribe(deleteYanacoDeviceSubscribe);
    }
}
