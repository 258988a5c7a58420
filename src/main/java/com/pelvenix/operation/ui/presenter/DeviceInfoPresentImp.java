/*
 * Loads and edits an inverter's device settings and looks up device or plant type info through the
 * JSON APIs. Each call moves from an IO thread to the main thread and ends in a view callback. The
 * two constructors serve two views: the (Context, ImpInverterInfo) form backs getDeviceInfo and
 * editPower, and the ImpGetDeviceInfo form backs getDeviceOrPlantTypeInfo. The view field a
 * constructor does not set stays null, so only the matching methods should be called on that
 * instance. Each subscription is passed to addSubscription.
 */
package com.pelvenix.operation.ui.presenter;

import android.content.Context;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetInvInfoResponse;
import com.pelvenix.operation.api.response.SimpleJsonObject;
import com.pelvenix.operation.ui.view.ImpGetDeviceInfo;
import com.pelvenix.operation.ui.view.ImpInverterInfo;
import com.pelvenix.operation.utils.AppLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceInfoPresentImp extends BasePresenterImpl implements DeviceInfoPresenter {

    /**
     * Set only by the two-argument constructor and called by getDeviceInfo and editPower.
     */
    private ImpInverterInfo impInverterInfo;
    /**
     * Set only by the single-argument constructor and used only by getDeviceOrPlantTypeInfo.
     */
    private ImpGetDeviceInfo impGetDeviceInfo;
    private Context context;


    public DeviceInfoPresentImp(Context context, ImpInverterInfo impInverterInfo) {
        this.context = context;
        this.impInverterInfo = impInverterInfo;
    }
    public DeviceInfoPresentImp(ImpGetDeviceInfo impGetDeviceInfo){
        this.impGetDeviceInfo=impGetDeviceInfo;
    }

    @Override
    public void getDeviceInfo(final String token, String plantUid, String sn) {
        AppLog.d("==>>getDeviceInfo:" + ";plantUid" + plantUid + ";sn" + sn);
        impInverterInfo.getDeviceInfoStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiService().getDeviceInfo(token, plantUid, sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        AppLog.d("==>>getDeviceInfo: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.d("==>>getDeviceInfo   onError:" + e);
                        // Network or conversion errors reach getDeviceInfoFailed with the
                        // throwable, while a null parse result below reaches it with null.
                        impInverterInfo.getDeviceInfoFailed(e);
                    }

                    @Override
                    public void onNext(JsonObject JsonObject) {
                        AppLog.d("==>>JsonObject111:" + JsonObject.toString());
                        if (JsonObject == null) {
                            return;
                        }
                        AppLog.d("==>>JsonObject222:" + JsonObject.toString());
                        Gson gson = new Gson();
                        // The inverter fields sit under the "Respone_data" key; that object is
                        // turned back into text and parsed by Gson into
                        // GetInvInfoResponse.InverterInfo.
                        GetInvInfoResponse.InverterInfo response = gson.fromJson(JsonObject.getAsJsonObject("Respone_data").toString(), GetInvInfoResponse.InverterInfo.class);
                        if (response != null) {
                            impInverterInfo.getDeviceInfoSucess(response);
                        } else {
                            impInverterInfo.getDeviceInfoFailed(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void editPower(String token, String plantUid, String sn, String fullCapacity, String emptyCapacity, String eleccostprice, String batstartcount, String timeout, String dataflowversion) {
        // editPower reports its start through the same getDeviceInfoStart callback as
        // getDeviceInfo.
        impInverterInfo.getDeviceInfoStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiService().editDeviceInfo(token, plantUid,sn, fullCapacity, emptyCapacity, eleccostprice, batstartcount,timeout,dataflowversion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleJsonObject>() {
                    @Override
                    public void onCompleted() {
                        AppLog.d("==>>editPower: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.d("==>>editPower   onError:" + e);
                        // On a transport or parse error only the exception message reaches the
                        // view.
                        impInverterInfo.EditPowerFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(SimpleJsonObject simpleresponse) {
                        if (simpleresponse!= null) {
                            // Success means Respone_error_code, read as text, equals "0"; so the
                            // flag passed to getEditPowerSucess is always true.
                            boolean isSucess=simpleresponse.getRespone_error_code().toString().equals("0");
                            if (isSucess){
                                impInverterInfo.getEditPowerSucess(isSucess);
                            }else {
                                impInverterInfo.EditPowerFailed(simpleresponse.getRespone_error_msg());
                            }

                        } else {
                            impInverterInfo.EditPowerFailed("");
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void getDeviceOrPlantTypeInfo(String sn, String plantUid) {
        impGetDeviceInfo.getDeviceStart();
        // Uses the cloud-control service rather than the plain JSON service used by the other two
        // methods.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiCloudControlService()
                .getDeviceOrPlantTypeInfo(sn, plantUid)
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
                    public void onNext(final JsonObject jsonObject) {

                        // Success requires a body whose "error_code" reads as the string "0"; the
                        // whole JsonObject is then handed to the view unparsed.
                        if (jsonObject != null && jsonObject.get("error_code").getAsString().equals("0")) {
                            impGetDeviceInfo.getDeviceOrPlantTypeInfo(jsonObject);
                        } else {
                            // When a body is present, the server's error_msg is shown as a toast,
                            // then the view is notified with a null throwable.
                            if (jsonObject != null) {
                                ToastUtils.showShort(jsonObject.get("error_msg").getAsString());
                            }
                            impGetDeviceInfo.getDeviceOrPlantTypeInfoField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }


}
