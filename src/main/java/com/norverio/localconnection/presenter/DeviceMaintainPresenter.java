/*
 * Sends device maintenance commands and two configuration lookups to the server and reports each
 * outcome to an ImpDeviceOperationView. Each method follows one path. It tells the view a request
 * began (getTimeInterval excepted), runs the Retrofit call on the io scheduler and switches to the
 * main thread. It then treats error_code "0" as success, and anything else as a failure plus a
 * short toast of error_msg. Subscriptions go to the inherited addSubscription rather than to
 * fields, so repeated calls are not de-duplicated. Network errors reach the failure callbacks with
 * the Throwable, server rejections with null.
 */
package com.norverio.localconnection.presenter;

import com.google.gson.JsonObject;
import com.norverio.localconnection.api.net.JsonHttpClient;
import com.norverio.localconnection.api.response.BaseResponse;
import com.norverio.localconnection.api.response.InverterConfigBean;
import com.norverio.localconnection.presenter.view.ImpDeviceOperationView;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.wifi.udpApi.Imp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 设备维护P层
 */
public class DeviceMaintainPresenter extends BasePresenterImpl implements DeviceOpeartionPresenter {

    /**
     * The single view that receives every start, success and failure callback; set once in the
     * constructor.
     */
    private ImpDeviceOperationView impDeviceOperation;

    public DeviceMaintainPresenter(ImpDeviceOperationView impDeviceOperation) {
        super();
        this.impDeviceOperation = impDeviceOperation;
    }

    /**
     * 定时关机
     */
    @Override
    public void deviceTimingShutdown(String userUid, String token, String deviceSn, String shutdownTime){
        // Signals the start before the call is queued; every outcome then ends in either
        // deviceTimingShutdown or DeviceOperaField on the view.
        impDeviceOperation.startOperation();
        // No pending-request guard exists here, so each call sends its own request; the
        // subscription is only registered with the base class.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().deviceTimingShutdown(userUid,token,deviceSn,shutdownTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Throwable means the request itself failed; the rejection branch below
                        // passes null instead, which lets the view tell the two cases apart.
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Assumes error_code is present as a primitive: JsonObject.get returns
                        // null for a missing key, and the resulting exception is routed by RxJava
                        // 1 to onError.
                        String errorCode = jsonObject.get("error_code").getAsString();
                        // error_msg is optional: a missing key or an explicit JSON null both give
                        // null. Example: {"error_code":"0"} yields errorMsg null and still takes
                        // the success branch.
                        String errorMsg = jsonObject.has("error_msg") && !jsonObject.get("error_msg").isJsonNull()
                                ? jsonObject.get("error_msg").getAsString() : null;
                        // Success is the string "0"; any other code, such as "1", reports failure
                        // to the view and then shows the server message as a short toast.
                        if(jsonObject!=null && errorCode.equals("0")){
                            // Passes the whole response object to the view, whereas reset and the
                            // clear operations pass only the code string.
                            impDeviceOperation.deviceTimingShutdown(jsonObject);
                        }else{
                            impDeviceOperation.DeviceOperaField(null);
                            ToastUtils.showShort(errorMsg);
                        }

                    }
                })
        );

    }

    /**
     * 远程开关机
     * @param userUid
     * @param token
     * @param deviceSn
     * @param onOff
     */

    @Override
    public void deviceOnOff(String userUid, String token, String deviceSn, String onOff) {
        // Same request shape and outcome handling as deviceTimingShutdown; onOff is passed through
        // unchanged and success is reported through deviceOnOff.
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().deviceOnOff(userUid,token,deviceSn,onOff)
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
                    public void onNext(JsonObject jsonObject) {
                        String errorCode = jsonObject.get("error_code").getAsString();
                        String errorMsg = jsonObject.has("error_msg") && !jsonObject.get("error_msg").isJsonNull()
                                ? jsonObject.get("error_msg").getAsString() : null;
                        if(jsonObject!=null && errorCode.equals("0")){
                            impDeviceOperation.deviceOnOff(jsonObject);
                        }else{
                            impDeviceOperation.DeviceOperaField(null);
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                })
        );
    }

    /**
     * 初始化
     * @param userUid
     * @param token
     * @param deviceSn
     */

    @Override
    public void deviceReset(String userUid, String token, String deviceSn) {
        impDeviceOperation.startOperation();
        // The fourth argument is the fixed literal "N", which callers cannot change; both failure
        // kinds go to deviceResetField rather than DeviceOperaField.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().deviceReset(userUid,token,deviceSn,"N")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.deviceResetField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String errorCode = jsonObject.get("error_code").getAsString();
                        String errorMsg = jsonObject.has("error_msg") && !jsonObject.get("error_msg").isJsonNull()
                                ? jsonObject.get("error_msg").getAsString() : null;
                        if(jsonObject!=null && errorCode.equals("0")){
                            // errorCode can only be "0" on this branch, so the view always
                            // receives "0" here rather than the response body.
                            impDeviceOperation.deviceReset(errorCode);
                        }else{
                            impDeviceOperation.deviceResetField(null);
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                })
        );
    }

    /**
     * 清联
     * @param userUid
     * @param token
     * @param deviceSn
     */
    @Override
    public void cleanPower(String userUid, String token, String deviceSn) {
        impDeviceOperation.startOperation();
        // Follows the deviceReset pattern: a fixed "N" argument, startOperation first, and its own
        // pair of cleanPower and cleanPowerField callbacks.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().cleanPower(userUid,token,deviceSn,"N")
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
                    public void onNext(JsonObject jsonObject) {
                        String errorCode = jsonObject.get("error_code").getAsString();
                        String errorMsg = jsonObject.has("error_msg") && !jsonObject.get("error_msg").isJsonNull()
                                ? jsonObject.get("error_msg").getAsString() : null;
                        if(jsonObject!=null && errorCode.equals("0")){
                            impDeviceOperation.cleanPower(errorCode);
                        }else{
                            impDeviceOperation.cleanPowerField(null);
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                })
        );
    }

    /**
     * 清楚历史数据
     * @param userUid
     * @param token
     * @param deviceSn
     */
    @Override
    public void clearHistoryRecord(String userUid, String token, String deviceSn) {
        impDeviceOperation.startOperation();
        // Same pattern again with a fixed "N" argument; results arrive through clearHistoryRecord
        // or clearHistoryRecordField.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().clearHistoryRecord(userUid,token,deviceSn,"N")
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
                    public void onNext(JsonObject jsonObject) {
                        String errorCode = jsonObject.get("error_code").getAsString();
                        String errorMsg = jsonObject.has("error_msg") && !jsonObject.get("error_msg").isJsonNull()
                                ? jsonObject.get("error_msg").getAsString() : null;
                        if(jsonObject!=null && errorCode.equals("0")){
                            impDeviceOperation.clearHistoryRecord(errorCode);
                        }else{
                            impDeviceOperation.clearHistoryRecordField(null);
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                })
        );
    }

    /**
     * 清除数据
     * @param userUid
     * @param token
     * @param deviceSn
     */
    @Override
    public void cleanData(String userUid, String token, String deviceSn) {
        impDeviceOperation.startOperation();
        // Same pattern with a fixed "N" argument; results arrive through cleanData or
        // cleanDataField.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().cleanData(userUid,token,deviceSn,"N")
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
                    public void onNext(JsonObject jsonObject) {
                        String errorCode = jsonObject.get("error_code").getAsString();
                        String errorMsg = jsonObject.has("error_msg") && !jsonObject.get("error_msg").isJsonNull()
                                ? jsonObject.get("error_msg").getAsString() : null;
                        if(jsonObject!=null && errorCode.equals("0")){
                            impDeviceOperation.cleanData(errorCode);
                        }else{
                            impDeviceOperation.cleanDataField(null);
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                })
        );
    }

    /**
     * @describe 获取增值服务的错误码信息
     * @param userUid
     * @param token
     * @param deviceSn
     */
    @Override
    public void findAssertInfo(String userUid, String token, String deviceSn) {
        // Signals the start through getDevicePoserStart, not startOperation, so this lookup has
        // its own start callback on the view.
        impDeviceOperation.getDevicePoserStart();
        // The response is parsed into a BaseResponse with InverterConfigBean data, so the code and
        // message come from typed getters instead of raw JSON lookups.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().findAssertInfo(userUid, token, deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InverterConfigBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.findAssertInfoFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<InverterConfigBean> response) {
                        String error_code = response.getError_code();
                        String error_msg = response.getError_msg();
                        // Code "0" passes the parsed data straight to the view; any other code
                        // sends null to findAssertInfoFaild and toasts the server message.
                        if (error_code.equals("0")) {
                            impDeviceOperation.findAssertInfo(response.getData());
                        } else {
                            impDeviceOperation.findAssertInfoFaild(null);
                                ToastUtils.showShort(error_msg);
                        }
                    }
                })
        );


    }

    /**
     * @describe 轮询间隔
     */
    @Override
    public void getTimeInterval() {
        // Takes no arguments and sends no start callback; the view only hears the final outcome
        // through getTimeInterval or getTimeIntervalFaild.
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().getTimeInterval()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<String>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.getTimeIntervalFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> listBaseResponse) {
                        String error_code = listBaseResponse.getError_code();
                        String error_msg = listBaseResponse.getError_msg();
                        // Same convention as findAssertInfo: "0" hands the list of strings on,
                        // anything else sends null to the failure callback and toasts the server
                        // message.
                        if (error_code.equals("0")) {
                            impDeviceOperation.getTimeInterval(listBaseResponse.getData());
                        } else {
                            impDeviceOperation.getTimeIntervalFaild(null);
                            ToastUtils.showShort(error_msg);
                        }
                    }
                }));
    }
}
