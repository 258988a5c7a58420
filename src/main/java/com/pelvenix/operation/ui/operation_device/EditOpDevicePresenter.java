/*
 * Updates a wisdom device's name, address and coordinates through the JSON API and reports to an
 * IEditOpDeviceView. The view receives start once the request is accepted. It then receives
 * success when the error code is 0, or failure with the server's message otherwise; thrown errors
 * yield a failure with an empty message. The request runs on the IO scheduler with results on the
 * main thread, and onDestroy releases it.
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

public class EditOpDevicePresenter extends IPresenter<IEditOpDeviceView> {
    public EditOpDevicePresenter(IEditOpDeviceView iView) {
        super(iView);
    }

    private Subscription editWisdomDeviceSubscribe;

    public void editWisdomDevice(String wisdomDeviceSn, String wisdomDeviceName, String wisdomDeviceAddress, String longitude, String latitude) {
        // Edits are not queued: a call made while one is still pending is dropped, and its new
        // values are lost.
        if (editWisdomDeviceSubscribe != null && !editWisdomDeviceSubscribe.isUnsubscribed()) {
            return;
        }
        iView.editWisdomDeviceStart();
        // Longitude and latitude are passed as strings exactly as given; nothing here parses them
        // or checks their range.
        editWisdomDeviceSubscribe = JsonHttpClient.getInstence().getJsonApiService().
                editWisdomDevice(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), wisdomDeviceSn, wisdomDeviceName, wisdomDeviceAddress, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.editWisdomDeviceFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getError_code() == 0) {
                            iView.editWisdomDeviceSuccess();
                        } else {
                            iView.editWisdomDeviceFailed(baseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(editWisdomDeviceSubscribe);
    }
}
