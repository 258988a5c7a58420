/*
 * Runs device maintenance commands and lookups against the JSON API and reports results to an
 * ImpDeviceOperationView; the caller passes in the device's credentials. Every method builds its
 * request, runs it on the IO scheduler, delivers on the Android main thread and registers the
 * subscription with addSubscription from the base class. There is no in-flight guard, so repeated
 * calls start parallel requests. Server refusals reach the view as a failure callback with a null
 * throwable plus a short toast of the server message, while transport errors pass the throwable
 * itself.
 */
package com.norverio.localconnection.net.presenter;

import com.google.gson.JsonObject;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.localconnection.common.presenter.view.ImpDeviceOperationView;
import com.norverio.localconnection.net.response.InverterConfigBean;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.wifi.udpApi.Imp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetDeviceMaintainPresenter extends BasePresenterImpl implements NetDeviceOpeartionPresenter {
    /**
     * The single view that receives every start, success and failure callback; it is set once in
     * the constructor.
     */
    private ImpDeviceOperationView impDeviceOperation;

    public NetDeviceMaintainPresenter(ImpDeviceOperationView impDeviceOperation) {
        this.impDeviceOperation = impDeviceOperation;
    }

    @Override
    public void deviceTimingShutdown(String userId, String token, String deviceSn, String deviceTime) {
        // The view is told first, so the start callback always comes before any result callback
        // for this request.
        impDeviceOperation.startOperation();
        // The subscription is not stored in a field; addSubscription at the end of the method is
        // the only place it is passed on.
        Subscription deviceTimingShutdown = JsonHttpClient.getInstance()
                .getJsonApiService()
                .deviceTimingShutdown(userId, token, deviceSn, deviceTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors hand the raw throwable to the view, and no
                        // toast is shown on this path.
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(JsonObject deviceOperation) {
                        // Both error_code and error_msg are read as strings before the branch, so
                        // every response is expected to carry both keys. Example:
                        // {"error_code":"0","error_msg":"ok"} routes to deviceTimingShutdown with
                        // the whole JSON object, while {"error_code":"1","error_msg":"busy"} calls
                        // DeviceOperaField(null) and toasts "busy".
                        String errCode = deviceOperation.get("error_code").getAsString();
                        String error_msg = deviceOperation.get("error_msg").getAsString();
                        if (deviceOperation != null && errCode.equals("0")) {
                            impDeviceOperation.deviceTimingShutdown(deviceOperation);
                        } else {
                            // Null instead of a throwable tells the view that the server answered
                            // but refused the command, as opposed to the onError path.
                            impDeviceOperation.DeviceOperaField(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                });
        // The subscription is registered only after subscribe returns, by which time the request
        // has already been started.
        addSubscription(deviceTimingShutdown);
    }

    /**
     * Follows the same flow as deviceTimingShutdown and passes operation through unchanged; per
     * the interface, Y turns the device on and N turns it off.
     */
    @Override
    public void deviceOnOff(String userId, String token, String deviceSn, String operation) {
        impDeviceOperation.startOperation();
        Subscription deviceOnOff = JsonHttpClient.getInstance()
                .getJsonApiService()
                .deviceOnOff(userId, token, deviceSn, operation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(JsonObject deviceOperation) {
                        String errCode = deviceOperation.get("error_code").getAsString();
                        String error_msg = deviceOperation.get("error_msg").getAsString();
                        if (deviceOperation != null && errCode.equals("0")) {
                            // On success the whole response object goes to the view, not just the
                            // code.
                            impDeviceOperation.deviceOnOff(deviceOperation);
                        } else {
                            impDeviceOperation.DeviceOperaField(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                });
        addSubscription(deviceOnOff);
    }

    /**
     * deviceReset, cleanPower, clearHistoryRecord and cleanData each send the fixed fourth
     * argument "N". On success each passes the error code string to the view, which at that point
     * is always "0".
     */
    @Override
    public void deviceReset(String userId, String token, String deviceSn) {
        impDeviceOperation.startOperation();
        Subscription deviceReset = JsonHttpClient.getInstance()
                .getJsonApiService()
                .deviceReset(userId, token, deviceSn, "N")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reset has its own failure callback instead of the shared
                        // DeviceOperaField used by the shutdown and on/off commands.
                        impDeviceOperation.deviceResetField(e);
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        // Here the success callback receives only the code string, so the view
                        // gets no response body for a reset.
                        String errCode = response.get("error_code").getAsString();
                        String error_msg = response.get("error_msg").getAsString();
                        if (response != null && errCode.equals("0")) {
                            impDeviceOperation.deviceReset(errCode);
                        } else {
                            impDeviceOperation.deviceResetField(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                });
        addSubscription(deviceReset);
    }

    @Override
    public void cleanPower(String userId, String token, String deviceSn) {
        impDeviceOperation.startOperation();
        Subscription cleanPower = JsonHttpClient.getInstance()
                .getJsonApiService()
                .cleanPower(userId, token, deviceSn, "N")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.cleanPowerField(e);
                    }

                    @Override
                    public void onNext(JsonObject deviceOperation) {
                        String errCode = deviceOperation.get("error_code").getAsString();
                        String error_msg = deviceOperation.get("error_msg").getAsString();
                        if (deviceOperation != null && errCode.equals("0")) {
                            impDeviceOperation.cleanPower(errCode);
                        } else {
                            impDeviceOperation.cleanPowerField(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                });
        addSubscription(cleanPower);
    }

    /**
     * Same flow as deviceReset. Both kinds of failure go to clearHistoryRecordField: the throwable
     * on transport errors and null on a server refusal.
     */
    @Override
    public void clearHistoryRecord(String userId, String token, String deviceSn) {
        impDeviceOperation.startOperation();
        Subscription clearHistoryRecord = JsonHttpClient.getInstance()
                .getJsonApiService()
                .clearHistoryRecord(userId, token, deviceSn, "N")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.clearHistoryRecordField(e);
                    }

                    @Override
                    public void onNext(JsonObject deviceOperation) {
                        String errCode = deviceOperation.get("error_code").getAsString();
                        String error_msg = deviceOperation.get("error_msg").getAsString();
                        if (deviceOperation != null && errCode.equals("0")) {
                            impDeviceOperation.clearHistoryRecord(errCode);
                        } else {
                            impDeviceOperation.clearHistoryRecordField(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                });
        addSubscription(clearHistoryRecord);
    }

    /**
     * Same flow as deviceReset, reporting through cleanData and cleanDataField.
     */
    @Override
    public void cleanData(String userId, String token, String deviceSn) {
        impDeviceOperation.startOperation();
        Subscription cleanData = JsonHttpClient.getInstance()
                .getJsonApiService()
                .cleanData(userId, token, deviceSn, "N")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.cleanDataField(e);
                    }

                    @Override
                    public void onNext(JsonObject deviceOperation) {
                        String errCode = deviceOperation.get("error_code").getAsString();
                        String error_msg = deviceOperation.get("error_msg").getAsString();
                        if (deviceOperation != null && errCode.equals("0")) {
                            impDeviceOperation.cleanData(errCode);
                        } else {
                            impDeviceOperation.cleanDataField(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                });
        addSubscription(cleanData);
    }

    /**
     * Starts with getDevicePoserStart rather than startOperation. It parses the reply into a typed
     * BaseResponse whose data is an InverterConfigBean, instead of a raw JsonObject.
     */
    @Override
    public void findAssertInfo(String userId, String token, String deviceSn) {
        impDeviceOperation.getDevicePoserStart();
        Subscription getDevicePoser = JsonHttpClient.getInstance()
                .getJsonApiService()
                .findAssertInfo(userId, token, deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InverterConfigBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is passed on here; a server refusal calls the same
                        // findAssertInfoFaild with null and also shows the server message as a
                        // toast.
                        impDeviceOperation.findAssertInfoFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<InverterConfigBean> response) {
                        // Code and message come from the typed response, and on code "0" only the
                        // data payload, not the wrapper, is passed to findAssertInfo.
                        String errCode = response.getError_code();
                        String error_msg = response.getError_msg();
                        if (errCode.equals("0")) {
                            impDeviceOperation.findAssertInfo(response.getData());
                        } else {
                            impDeviceOperation.findAssertInfoFaild(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                });
        addSubscription(getDevicePoser);
    }

    /**
     * Takes no credentials and sends no start callback to the view; only the result or failure
     * callback fires.
     */
    @Override
    public void getTimeInterval() {
        Subscription getTimeInterval = JsonHttpClient.getInstance()
                .getJsonApiService()
                .getTimeInterval()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures use getTimeIntervalFaild with the throwable here, or with null
                        // plus a toast when the server code is not "0".
                        impDeviceOperation.getTimeIntervalFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        String errCode = response.getError_code();
                        String error_msg = response.getError_msg();
                        if (errCode.equals("0")) {
                            // The data payload is a list of strings, handed to the view as
                            // received.
                            impDeviceOperation.getTimeInterval(response.getData());
                        } else {
                            impDeviceOperation.getTimeIntervalFaild(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                });
        addSubscription(getTimeInterval);
    }
}
