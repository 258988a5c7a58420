/*
 * Loads the alarm list for one device from the JSON API, sending the logged-in user's uid and
 * token with the plant uid and device serial. The request runs on the io scheduler and results are
 * delivered on the main thread to the attached view. Only one request can run at a time, and
 * onDestroy cancels a pending one.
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

public class OpDeviceAlarmListPresenter extends IPresenter<IOpDeviceAlarmListView> {
    private Subscription getWdDeviceAlarmListSubscribe;

    public OpDeviceAlarmListPresenter(IOpDeviceAlarmListView iView) {
        super(iView);
    }

    /**
     * 获取设备报警信息列表
     *
     * @param plantUid 电站uid
     * @param wdDeviceSn 设备sn
     */
    public void getWdDeviceAlarmList(String plantUid, String wdDeviceSn) {
        // If the previous request is still active, this call is dropped before the start callback,
        // so the view sees no second progress state.
        if (getWdDeviceAlarmListSubscribe != null && !getWdDeviceAlarmListSubscribe.isUnsubscribed()) {
            return;
        }

        iView.getWdDeviceAlarmListStart();
        // Expects a logged-in user, because the uid and token are read straight from the current
        // user.
        getWdDeviceAlarmListSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getWdDeviceAlarmList(AuthManager.getInstance().getUser().getUserUid(),
                        AuthManager.getInstance().getUser().getToken(), plantUid, wdDeviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWdDeviceAlarmListResponse>() {
                    // Nothing to do here, because onNext already reported the outcome.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // An empty message lets the view fall back to its own default error text.
                        iView.getWdDeviceAlarmListFailed("");
                    }

                    @Override
                    public void onNext(GetWdDeviceAlarmListResponse getWdDeviceAlarmListResponse) {
                        // An error code of "0" hands the data to the view; any other code passes
                        // the server's message to the failure callback.
                        if (getWdDeviceAlarmListResponse.getErrorCode().equals("0")) {
                            iView.getWdDeviceAlarmListSuccess(getWdDeviceAlarmListResponse.getData());
                        } else {
                            iView.getWdDeviceAlarmListFailed(getWdDeviceAlarmListResponse.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending response from reaching a view that is being destroyed.
        unSubscribe(getWdDeviceAlarmListSubscribe);
    }
}
