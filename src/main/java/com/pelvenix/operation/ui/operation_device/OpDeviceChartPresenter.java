/*
 * Requests chart data for one device and reports the outcome to an IOpDeviceChartDataView. The
 * call sends the logged-in user's uid and token from AuthManager, along with the plant, serial
 * number, date, key and date-type values. It runs on RxJava's io scheduler and delivers results on
 * the Android main thread. A reply whose errorCode is "0" goes to the success callback with its
 * data; any other code, or a thrown error, goes to the failure callback.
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

public class OpDeviceChartPresenter extends IPresenter<IOpDeviceChartDataView>{
    
    public OpDeviceChartPresenter(IOpDeviceChartDataView iView) {
        super(iView);
    }

    private Subscription getOpDeviceChartDataSubscribe;
    public void getOpDeviceChartData(String plantUid, String sn, String currentDate, String key_id, String dateType){
        // While an earlier request is still subscribed, a new call returns without touching the
        // view at all. Its arguments are dropped, not queued.
        if (getOpDeviceChartDataSubscribe != null && !getOpDeviceChartDataSubscribe.isUnsubscribed()){
            return;
        }
        iView.getOpDeviceChartDataStart();
        getOpDeviceChartDataSubscribe = JsonHttpClient.getInstence().getJsonApiService()
                .getOpDeviceChartData(AuthManager.getInstance().getUser().getUserUid(),AuthManager.getInstance().getUser().getToken(),plantUid,sn,currentDate,key_id,dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOpDeviceChartDataResponse>() {
                    @Override
                    public void onCompleted() {
                        
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // Transport errors reach the view with an empty message instead of the
                        // exception text, which only goes to the log.
                        iView.getOpDeviceChartDataFailed("");
                    }

                    @Override
                    public void onNext(GetOpDeviceChartDataResponse getOpDeviceChartDataResponse) {
                        // Only the exact string "0" counts as success. A code such as "1" sends
                        // the server's errorMsg to the failure callback.
                        if (getOpDeviceChartDataResponse.getErrorCode().equals("0")){
                            iView.getOpDeviceChartDataSuccess(getOpDeviceChartDataResponse.getData());
                        }else {
                            iView.getOpDeviceChartDataFailed(getOpDeviceChartDataResponse.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending request is handed to the inherited unSubscribe after the base teardown.
        unSubscribe(getOpDeviceChartDataSubscribe);
    }
}
