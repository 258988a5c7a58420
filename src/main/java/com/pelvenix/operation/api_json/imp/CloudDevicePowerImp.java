/*
 * Loads device power data from the cloud-control API for a view: an asset's inverter
 * configuration, the list from getTimeInterval, a power summary and a per-date detail list. Each
 * request runs on an IO thread, is registered through the base class's addSubscription, and
 * reports back on the main thread. A reply counts as success only when it is non-null and its
 * error_code is 0. Otherwise the view's failure callback gets a null throwable and the server's
 * error_msg is toasted. Transport errors reach the same failure callback carrying the exception.
 */
package com.pelvenix.operation.api_json.imp;

import com.pelvenix.operation.api_json.Impview.ImpDevicePower;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.norverio.localconnection.net.response.DevicePVinfo;
import com.pelvenix.operation.api_json.bean.InverterConfigBean;
import com.pelvenix.operation.api_json.presenter.DevicePowerPresenter;
import com.pelvenix.operation.ui.presenter.BasePresenterImpl;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description :设备额定功率
 */

public class CloudDevicePowerImp extends BasePresenterImpl implements DevicePowerPresenter {

     /**
      * The single view every callback goes to. getDevicePoserStart is called by three of the
      * requests, but getTimeInterval does not call it.
      */
     ImpDevicePower impDevicePower;

    public CloudDevicePowerImp(ImpDevicePower impDevicePowers) {
        impDevicePower = impDevicePowers;
    }

    /**
     * Required by DevicePowerPresenter; here it sends no request and invokes no callback.
     */
    @Override
    public void getCloudMenu(String login_name, String password) {

    }

    @Override
    public void findAssertInfo(String aid, String sn, String uid) {
        impDevicePower.getDevicePoserStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().findAssertInfo(aid, sn, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InverterConfigBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDevicePower.findAssertInfoFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<InverterConfigBean> response) {
                        // A null response gets code -1 and msg null, so it falls into the failure
                        // branch. A reply with error_code 3 lands there too, and its error_msg is
                        // toasted.
                        int code = response != null ? response.getError_code() : -1;
                        String msg = response != null ? response.getError_msg() : null;
                        if (response != null && code == 0) {
                            impDevicePower.findAssertInfo(response.getData());
                        } else {
                            // Passing null instead of a throwable separates a rejected reply from
                            // the transport errors handed over in onError.
                            impDevicePower.findAssertInfoFaild(null);
                            Utils.handleToast(msg);
                        }
                    }
                }));
    }

    /**
     * Unlike the other requests, this one gives the view no start signal, so any progress display
     * is up to the caller.
     */
    @Override
    public void getTimeInterval() {
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getTimeInterval()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDevicePower.getTimeIntervalFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        int code = response != null ? response.getError_code() : -1;
                        String msg = response != null ? response.getError_msg() : null;
                        if (response != null && code == 0) {
                            impDevicePower.getTimeInterval(response.getData());
                        } else {
                            impDevicePower.getTimeIntervalFaild(null);
                            Utils.handleToast(msg);
                        }
                    }
                }));
    }

    /**
     * sessionId, sn and timeInterval pass through unchanged. The data arrives as a raw JsonObject,
     * leaving its structure for the view to read.
     */
    @Override
    public void getDevicePowerInfo(String sessionId, String sn, String timeInterval) {
        impDevicePower.getDevicePoserStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService()
                .getDevicePowerInfo(sessionId, sn, timeInterval)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDevicePower.getDevicePowerInfoFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<JsonObject> response) {
                        int code = response != null ? response.getError_code() : -1;
                        String msg = response != null ? response.getError_msg() : null;
                        if (response != null && code == 0) {
                            impDevicePower.getDevicePowerInfo(response.getData());
                        } else {
                            impDevicePower.getDevicePowerInfoFaild(null);
                            Utils.handleToast(msg);
                        }
                    }
                }));
    }

    /**
     * Success goes to getDevicePowerDetailList, but both failure paths reuse
     * getDevicePowerInfoFaild. From that callback alone, the view cannot tell which of the two
     * power requests failed.
     */
    @Override
    public void getDevicePowerDetailList(String sessionId, String sn, String timeInteral,String  date ) {
        impDevicePower.getDevicePoserStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService()
                .getDevicePowerDetailList(sessionId, sn, timeInteral,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DevicePVinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDevicePower.getDevicePowerInfoFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<DevicePVinfo> response) {
                        int code = response != null ? response.getError_code() : -1;
                        String msg = response != null ? response.getError_msg() : null;
                        if (response != null && code == 0) {
                            impDevicePower.getDevicePowerDetailList(response.getData());
                        } else {
                            impDevicePower.getDevicePowerInfoFaild(null);
                            Utils.handleToast(msg);
                        }
                    }
                }));
    }
}
