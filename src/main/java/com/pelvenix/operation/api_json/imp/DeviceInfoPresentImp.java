/*
 * Handles inverter details and device-type data: it reads an inverter's info, saves edited power
 * limits, and fetches device or plant type information. Each is an Rx request run on an IO thread
 * and reported on the main thread. Replies arrive as raw Gson JsonObjects and are checked by hand,
 * with a different error key and comparison in each call. Which view receives callbacks depends on
 * the constructor used, so an instance supports only the calls tied to the view it was given.
 */
package com.pelvenix.operation.api_json.imp;

import android.content.Context;
import android.util.Log;

import com.pelvenix.operation.api_json.Impview.ImpGetDeviceInfo;
import com.pelvenix.operation.api_json.Impview.ImpInverterInfo;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.GetInvInfoResponse;
import com.pelvenix.operation.api_json.presenter.DeviceInfoPresenter;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.pelvenix.operation.ui.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceInfoPresentImp extends BasePresenterImpl implements DeviceInfoPresenter {

    private Context context;
    private ImpInverterInfo impInverterInfo;
    /**
     * Only one of impInverterInfo and impGetDeviceInfo is set, depending on the constructor; the
     * other stays null.
     */
    private ImpGetDeviceInfo impGetDeviceInfo;
    /**
     * For getDeviceInfo and editPower, which call impInverterInfo. Calling
     * getDeviceOrPlantTypeInfo on such an instance dereferences the null impGetDeviceInfo and
     * throws a NullPointerException.
     */
    public DeviceInfoPresentImp(Context context, ImpInverterInfo impInverterInfo) {
        this.context=context;
        this.impInverterInfo = impInverterInfo;
    }

    /**
     * For getDeviceOrPlantTypeInfo only; the other two methods would throw on the null
     * impInverterInfo.
     */
    public DeviceInfoPresentImp(ImpGetDeviceInfo impGetDeviceInfo) {
        this.impGetDeviceInfo=impGetDeviceInfo;
    }

    @Override
    public void getDeviceInfo(String uid, String plantUid, String sn) {
        Log.d("", "==>>getDeviceInfo:" + uid + ";plantUid" + plantUid + ";sn" + sn);
        // Runs on the calling thread before the request is subscribed.
        impInverterInfo.getDeviceInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().getDeviceInfo(uid, plantUid, sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>getDeviceInfo: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>getDeviceInfo   onError:" + e);
                        impInverterInfo.getDeviceInfoFailed(e);
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        Log.d("", "==>>JsonObject111:" + response);
                        // A null reply returns without calling the view, so neither a success nor
                        // a failure callback follows the earlier start signal.
                        if (response == null) {
                            return;
                        } else {
                            Log.d("", "==>>JsonObject222:" + response.toString());
                            Gson gson = new Gson();
                            // The payload sits under the key Respone_data, spelled as the server
                            // sends it. That object is turned back into text and parsed into
                            // InverterInfo by a fresh Gson instance.
                            GetInvInfoResponse.InverterInfo data = gson.fromJson(response.getAsJsonObject("Respone_data").toString(), GetInvInfoResponse.InverterInfo.class);
                            if (data != null) {
                                impInverterInfo.getDeviceInfoSucess(data);
                            } else {
                                impInverterInfo.getDeviceInfoFailed(null);
                            }
                        }
                    }
                }));
    }
    @Override
    public void editPower(String uid, String plantUid, String sn, String vpv1,
                          String vpv2, String ipv1, String ipv2, String pmax, String maxDcInputPower) {
        // editPower reuses the device-info start callback rather than having its own.
        impInverterInfo.getDeviceInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiService().editDeviceInfo(uid, plantUid, sn, vpv1, vpv2, ipv1, ipv2, pmax,maxDcInputPower)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        Log.d("", "==>>editPower: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("", "==>>editPower   onError:" + e);
                        impInverterInfo.EditPowerFailed(e);
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        if (response == null) {
                            impInverterInfo.EditPowerFailed(null);
                        } else {
                            // toString keeps the JSON form of the value. A numeric 0 prints as 0
                            // and counts as success, whereas a string "0" prints with its quotes
                            // and does not match.
                            String error_code = response.get("Respone_error_code").toString();
                            boolean code_distribution = error_code.equals("0");
                            if (code_distribution) {//成功
                                // The flag passed here is always true, since this branch runs only
                                // when it is.
                                impInverterInfo.getEditPowerSucess(code_distribution);
                            }else{
                                impInverterInfo.EditPowerFailed(null);
                            }
                        }
                    }
                }));
    }

    /**
     * 获取设备类型信息
     * @param login_name
     * @param passWord
     */
    @Override
    public void getDeviceOrPlantTypeInfo(String login_name, String passWord){
        impGetDeviceInfo.getDeviceStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getDeviceOrPlantTypeInfo(login_name,passWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        impGetDeviceInfo.getDeviceOrPlantTypeInfoField(e);
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        // getAsString accepts the code as a number or a string, so both 0 and "0"
                        // pass, unlike the check in editPower. The key here is error_code rather
                        // than Respone_error_code. On failure the server's error_msg is toasted
                        // before the view is told.
                        if (response == null || !response.get("error_code").getAsString().equals("0")) {
                            if (response != null) {
                                Utils.handleToast(response.get("error_msg").getAsString());
                            }
                            impGetDeviceInfo.getDeviceOrPlantTypeInfoField(null);
                        } else {
                            // The whole reply, error_code included, is handed to the view
                            // unparsed.
                            impGetDeviceInfo.getDeviceOrPlantTypeInfo(response);
                        }
                    }
                }));

    }
}
