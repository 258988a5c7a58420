/*
 * Sends add and edit requests for a yanaco device to the JSON API and reports the outcome to an
 * IAddOrEditYanacoView. Each method reports start, sends the current user's uid and token with the
 * form values, runs on the IO scheduler and delivers results on the main thread. Error code 0
 * gives success, any other code passes the server message to failure, and a thrown error passes an
 * empty string. onDestroy releases both requests.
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

/**
 * 添加或编辑焱姬采集器presenter
 */

public class AddOrEditYanacoPresenter extends IPresenter<IAddOrEditYanacoView> {
    public AddOrEditYanacoPresenter(IAddOrEditYanacoView iView) {
        super(iView);
    }

    /**
     * Add and edit track their requests separately, so one add and one edit can be pending
     * together while a repeat of the same kind is refused.
     */
    private Subscription addYanacoDeviceSubscribe;
    private Subscription editYanacoDeviceSubscribe;

    public void addYanacoDevice(String wisdomDeviceSn, String yanacoDeviceSn, String alarmThreshold, String monitorRange, String nearbyPlantArea, String postalAddress, String longitude, String latitude) {
        // Ignores the call while an earlier add is still pending; once the observer gets its
        // terminal event, RxJava marks the subscription unsubscribed and a new add is allowed.
        if (addYanacoDeviceSubscribe != null && !addYanacoDeviceSubscribe.isUnsubscribed()) {
            return;
        }
        // Start is reported only when the call is not refused, so a repeated tap triggers no
        // second start.
        iView.addOrEditYanacoStart();
        // getUser() is dereferenced directly, so a logged-in user must exist when this runs.
        addYanacoDeviceSubscribe = JsonHttpClient.getInstence().getJsonApiService().
                addYanacoDevice(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), wisdomDeviceSn, yanacoDeviceSn, alarmThreshold, monitorRange, nearbyPlantArea, postalAddress, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // An empty message marks a failure with no server reply text, such as a
                        // network or parsing error.
                        iView.addOrEditYanacoFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getError_code() == 0) {
                            iView.addOrEditYanacoSuccess();
                        } else {
                            iView.addOrEditYanacoFailed(baseResponse.getError_msg());
                        }
                    }
                });
    }

    public void editYanacoDevice(String wisdomDeviceSn, String yanacoDeviceSn, String alarmThreshold, String monitorRange, String nearbyPlantArea, String postalAddress, String longitude, String latitude) {
        // Same guard as for adds, but on its own subscription, so a pending edit does not block an
        // add.
        if (editYanacoDeviceSubscribe != null && !editYanacoDeviceSubscribe.isUnsubscribed()) {
            return;
        }
        iView.addOrEditYanacoStart();
        editYanacoDeviceSubscribe = JsonHttpClient.getInstence().getJsonApiService().
                editYanacoDevice(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), wisdomDeviceSn, yanacoDeviceSn, alarmThreshold, monitorRange, nearbyPlantArea, postalAddress, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.addOrEditYanacoFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getError_code() == 0) {
                            iView.addOrEditYanacoSuccess();
                        } else {
                            iView.addOrEditYanacoFailed(baseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // A request that was never started leaves its field null, and that null is still handed to
        // unSubscribe.
        super.onDestroy();
        unSubscribe(addYanacoDeviceSubscribe);
        unSubscribe(editYanacoDeviceSubscribe);
    }
}
