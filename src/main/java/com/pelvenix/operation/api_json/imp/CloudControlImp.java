/*
 * Presenter that sends cloud device requests through the JsonHttpClient service and hands each
 * reply to one of two view interfaces. Every public method follows one path: it calls the view's
 * start callback on the caller's thread, builds the request Observable, runs it on the RxJava io
 * scheduler, switches to the Android main thread, and hands the resulting Subscription to
 * addSubscription from BasePresenterImpl. On the main thread an error_code equal to the string "0"
 * sends the reply, or a part of it, to the view's success callback. Any other code calls the
 * matching failure callback with null and shows error_msg as a toast, while a thrown error reaches
 * that failure callback with the Throwable. Each instance holds only the view given to its
 * constructor, so callers must build it with the constructor that matches the group of methods
 * they will call.
 */
package com.pelvenix.operation.api_json.imp;

import android.text.TextUtils;
import android.util.Log;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.ImpCloudControl;
import com.pelvenix.operation.api_json.Impview.ImpDeviceOperation;
import com.pelvenix.operation.api.JsonHttpClient;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.pelvenix.operation.api_json.Response.DeviceBaseInfoResponse;
import com.pelvenix.operation.api_json.Response.DeviceEventInfoResponse;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.pelvenix.operation.api_json.Response.GetGridParaResponse;
import com.pelvenix.operation.api_json.Response.GetSafetyListResponse;
import com.pelvenix.operation.api_json.Response.IPAndPortResponse;
import com.pelvenix.operation.api_json.Response.RS485Response;
import com.pelvenix.operation.api_json.presenter.CloudControlPresenter;
import com.pelvenix.operation.api_json.presenter.DeviceOpeartionPresenter;
import com.pelvenix.operation.ui.presenter.BasePresenterImpl;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.JsonObject;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 云远程控制与设备操作的 Presenter
 */
public class CloudControlImp extends BasePresenterImpl implements CloudControlPresenter ,DeviceOpeartionPresenter   {
    /**
     * View for the cloud read and expert-parameter calls and for getIfDeviceValue. It is set only
     * by the ImpCloudControl constructor and stays null in an instance built with the other one,
     * where any method that begins with impCloudControl.cloudControlInfoStart throws
     * NullPointerException on its first line, before any request is made.
     */
    private ImpCloudControl impCloudControl;
    /**
     * View for the device operation calls from deviceReset through comConfSetting. It is set only
     * by the ImpDeviceOperation constructor and stays null otherwise, so those methods throw
     * NullPointerException at startOperation on an instance built for ImpCloudControl.
     */
    private ImpDeviceOperation impDeviceOperation;
    /**
     * Builds a presenter for the methods that report to ImpCloudControl, covering
     * getCloudLinkDevice through saveModel plus getIfDeviceValue; impDeviceOperation is left null.
     */
    public CloudControlImp(ImpCloudControl impCloudControl) {
        this.impCloudControl = impCloudControl;
    }

    /**
     * Builds a presenter for the methods that report to ImpDeviceOperation; impCloudControl is
     * left null, so none of the cloud read or save methods, nor getIfDeviceValue, may be called on
     * this instance.
     */
    public CloudControlImp(ImpDeviceOperation impDeviceOperation) {
        this.impDeviceOperation = impDeviceOperation;
    }

    /**
     * Fetches the cloud link record for device_sn and passes the whole response object to the view
     * on success. Unlike the other methods, a failure without a usable message still shows a
     * toast, falling back to the data_error string resource.
     */
    @Override
    public void getCloudLinkDevice(String user_id,String user_token,String device_sn) {
        // Runs synchronously before the request is even built, so the view's start callback always
        // comes before the result or failure callback for this call, which arrives later through
        // the main-thread scheduler.
        impCloudControl.cloudControlInfoStart();
        // subscribeOn moves the network call onto the io scheduler and observeOn posts onNext and
        // onError back to the Android main thread, so the view callbacks may touch UI widgets;
        // addSubscription receives the Subscription that subscribe returns. Each call makes its
        // own subscription, so two calls in flight each report separately, in whatever order they
        // finish.
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getCloudLinkDevice(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloudLinkDeviceResponse>() {
                    // onCompleted only logs; the view hears only from onNext or onError, so a
                    // stream that completed without emitting a reply would leave the view in the
                    // state set by cloudControlInfoStart.
                    @Override
                    public void onCompleted() {
                        Log.d("","==>>getCloudLinkDevice: onCompleted");
                    }

                    // Transport and parsing failures arrive here with their Throwable. Passing it
                    // on lets the view tell them apart from a server-reported failure, where the
                    // same callback receives null.
                    @Override
                    public void onError(Throwable e) {
                        Log.d("","==>>getCloudLinkDevice   onError:"+e);
                        impCloudControl.getCloudLinkDeviceField(e);
                    }

                    @Override
                    public void onNext(CloudLinkDeviceResponse response) {
                        // The null test runs first, so a null response takes the failure branch
                        // without its fields being read. Success needs the exact string "0": a
                        // code of "00", " 0" or "-1" is treated as failure.
                        if (response==null|| !response.getError_code().equals("0")) {
                            // The view is told of the failure before the toast is chosen, and it
                            // gets null rather than an exception, marking this as a server-side
                            // rejection.
                            impCloudControl.getCloudLinkDeviceField(null);
                            // message stays null when the response itself is null; the next test
                            // then falls through to the data_error toast instead of passing null
                            // on.
                            String message = response != null ? response.getError_msg() : null;
                            // TextUtils.isEmpty also returns true for null, so a null message and
                            // an empty one both lead to the resource string; only a non-empty
                            // message is shown as given.
                            if (message != null && !TextUtils.isEmpty(message)) {
                                Utils.handleToast(message);
                            }else {
                                ToastUtils.showShort(R.string.data_error);
                            }
                        }else {
                            impCloudControl.getCloudLinkDevice(response);
                        }
                    }
                }));
    }

    /**
     * Loads the base information for device_sn. On success only response.getDeviceBaseInfo() is
     * passed on, so the view never sees error_code or error_msg.
     */
    @Override
    public void getDeviceBaseInfo(String user_id,String user_token,String device_sn) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getDeviceBaseInfo(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceBaseInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("","==>>getDeviceBaseInfo: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("","==>>getDeviceBaseInfo   onError:"+e);
                        // Same split as in getCloudLinkDevice: a Throwable here, null from onNext
                        // for a reply the server marked as failed.
                        impCloudControl.getDeviceBaseInfoField(e);
                    }

                    @Override
                    public void onNext(DeviceBaseInfoResponse response) {
                        if (response==null|| !response.getError_code().equals("0")) {
                            // message is null for a null response and goes to Utils.handleToast
                            // unchanged; this method has no resource-string fallback like
                            // getCloudLinkDevice.
                            String message = response != null ? response.getError_msg() : null;
                            impCloudControl.getDeviceBaseInfoField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.getDeviceBaseInfo(response.getDeviceBaseInfo());
                        }
                    }
                }));
    }

    /**
     * Loads running data for device_sn with the same flow as getDeviceBaseInfo and passes
     * response.getDeviceRunInfo() to the view on success.
     */
    @Override
    public void getDeviceRunInfo(String user_id,String user_token,String device_sn) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getDeviceRunInfo(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceRunInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("","==>>getDeviceRunInfo: onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("","==>>getDeviceRunInfo   onError:"+e);
                        impCloudControl.getDeviceRunInfoField(e);
                    }

                    @Override
                    public void onNext(DeviceRunInfoResponse response) {
                        if (response==null|| !response.getError_code().equals("0")) {
                            String message = response != null ? response.getError_msg() : null;
                            impCloudControl.getDeviceRunInfoField(null);
                            Utils.handleToast(message);
                        }else {
                            // Only the nested run information is delivered; a view that needs the
                            // response's own fields cannot get them through this callback.
                            impCloudControl.getDeviceRunInfo(response.getDeviceRunInfo());
                        }
                    }
                }));
    }

    /**
     * Loads one page of device events. page_index is sent exactly as the caller gives it, for
     * example "1", and only response.getList() reaches the view, so the page number and any paging
     * state stay with the caller.
     */
    @Override
    public void getDeviceEventInfo(String user_id,String user_token,String device_sn,String page_index) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getDeviceEventInfo(user_id,user_token,device_sn,page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceEventInfoResponse>() {
                    // No logging here, unlike the three methods above; completion needs no action
                    // because onNext has already delivered the single reply.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.getDeviceEventInfoField(e);
                    }

                    @Override
                    public void onNext(DeviceEventInfoResponse response) {
                        if (response==null|| !response.getError_code().equals("0")) {
                            String message = response != null ? response.getError_msg() : null;
                            impCloudControl.getDeviceEventInfoField(null);
                            Utils.handleToast(message);
                        }else {
                            // The list goes to the view as returned by getList; this method
                            // neither checks it for null or emptiness nor merges it with earlier
                            // pages.
                            impCloudControl.getDeviceEventInfo(response.getList());
                        }
                    }
                }));
    }

    /**
     * Reads the battery-related expert parameters and passes response.getPowerBattery() to the
     * view; failures go to findPowerBatteryTaskField, with the Throwable or with null.
     */
    @Override
    public void findPowerBatteryTask(String user_id, String user_token, String device_sn) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().findPowerBatteryTask(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertBatteryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.findPowerBatteryTaskField(e);
                    }

                    @Override
                    public void onNext(ExpertBatteryResponse response) {
                        if (response==null|| !response.getError_code().equals("0")) {
                            String message = response != null ? response.getError_msg() : null;
                            impCloudControl.findPowerBatteryTaskField(null);
                            Utils.handleToast(message);
                        }else {
                            // Only the nested battery part is handed over, so the view gets no
                            // error fields on the success path.
                            impCloudControl.findPowerBatteryTask(response.getPowerBattery());
                        }
                    }
                }));
    }

    /**
     * Reads protection parameters; on success response.getProtectionParam() goes to
     * findProtectionTask, otherwise findProtectionTaskField gets the Throwable or null after the
     * toast.
     */
    @Override
    public void findProtectionTask(String user_id, String user_token, String device_sn) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().findProtectionTask(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertProtectionResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.findProtectionTaskField(e);
                    }

                    @Override
                    public void onNext(ExpertProtectionResponse response) {
                        if (response==null|| !response.getError_code().equals("0")) {
                            String message = response != null ? response.getError_msg() : null;
                            impCloudControl.findProtectionTaskField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.findProtectionTask(response.getProtectionParam());
                        }
                    }
                }));
    }

    /**
     * Reads feature parameters through findCharacterTask on the service; the view receives
     * response.getFeatureParam() on success and findCharacterTaskField on failure.
     */
    @Override
    public void findCharacterTask(String user_id, String user_token, String device_sn) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().findCharacterTask(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertFeatureResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.findCharacterTaskField(e);
                    }

                    @Override
                    public void onNext(ExpertFeatureResponse response) {
                        if (response==null|| !response.getError_code().equals("0")) {
                            String message = response != null ? response.getError_msg() : null;
                            impCloudControl.findCharacterTaskField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.findCharacterTask(response.getFeatureParam());
                        }
                    }
                }));
    }

    /**
     * Reads power regulation parameters; the view receives response.getRegulationParam() on
     * success and findPowerRegulationTaskField otherwise.
     */
    @Override
    public void findPowerRegulationTask(String user_id, String user_token, String device_sn) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().findPowerRegulationTask(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertRegulationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.findPowerRegulationTaskField(e);
                    }

                    @Override
                    public void onNext(ExpertRegulationResponse response) {
                        if (response==null|| !response.getError_code().equals("0")) {
                            String message = response != null ? response.getError_msg() : null;
                            impCloudControl.findPowerRegulationTaskField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.findPowerRegulationTask(response.getRegulationParam());
                        }
                    }
                }));
    }

    /**
     * Reads mode parameters; the view receives response.getModeParam(). This and the four find
     * methods above differ only in endpoint, response type, extracted member and callbacks.
     */
    @Override
    public void findModelTask(String user_id, String user_token, String device_sn) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().findModelTask(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertModeParamResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.findModelTaskField(e);
                    }

                    @Override
                    public void onNext(ExpertModeParamResponse response) {
                        if (response==null|| !response.getError_code().equals("0")) {
                            String message = response != null ? response.getError_msg() : null;
                            impCloudControl.findModelTaskField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.findModelTask(response.getModeParam());
                        }
                    }
                }));
    }

    /**
     * Sends the battery parameter map for device_sn. The reply is read as a raw JsonObject rather
     * than a typed response, and the success callback receives error_code itself, which in that
     * branch can only be "0".
     */
    @Override
    public void savePowerBattery(String user_id, String user_token, String device_sn, Map<String, String> paramMap) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().savePowerBattery(user_id,user_token,device_sn,paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown inside onNext below also ends up here, so this
                        // callback can get a Throwable even when the server answered.
                        impCloudControl.savePowerBatteryField(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // Both members are read before the branch, so even a successful reply must
                        // carry error_msg. get returns null for an absent member and calling
                        // getAsString on that throws; RxJava 1 passes the exception to onError,
                        // which reaches savePowerBatteryField with it.
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        // A numeric JSON 0 also counts as success, since Gson's getAsString turns
                        // the number 0 into "0"; a value written as 0.0 becomes "0.0" and takes
                        // the failure branch.
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            // null, rather than an exception, marks a reply that arrived but
                            // reported failure; the toast then shows the server's error_msg text.
                            impCloudControl.savePowerBatteryField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.savePowerBattery(error_code);
                        }
                    }
                }));
    }

    /**
     * Saves protection parameters with the same JsonObject handling as savePowerBattery; paramMap
     * goes to the service call unchanged, with no keys checked or added here.
     */
    @Override
    public void saveProtection(String user_id, String user_token, String device_sn, Map<String, String> paramMap) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().saveProtection(user_id,user_token,device_sn,paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.saveProtectionField(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impCloudControl.saveProtectionField(null);
                            Utils.handleToast(message);
                        }else {
                            // As in every save method, the view gets the string "0", not the reply
                            // object, so nothing else from the reply reaches it.
                            impCloudControl.saveProtection(error_code);
                        }
                    }
                }));
    }

    /**
     * Saves feature parameters; success reports "0" through saveCharacter, and failure reports
     * null through saveCharacterField alongside the toast.
     */
    @Override
    public void saveCharacter(String user_id, String user_token, String device_sn, Map<String, String> paramMap) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().saveCharacter(user_id,user_token,device_sn,paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.saveCharacterField(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impCloudControl.saveCharacterField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.saveCharacter(error_code);
                        }
                    }
                }));
    }

    /**
     * Saves power regulation parameters with the same reply checks as the other save methods,
     * reporting to savePowerRegulation or savePowerRegulationField.
     */
    @Override
    public void savePowerRegulation(String user_id, String user_token, String device_sn, Map<String, String> paramMap) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().savePowerRegulation(user_id,user_token,device_sn,paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.savePowerRegulationField(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impCloudControl.savePowerRegulationField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.savePowerRegulation(error_code);
                        }
                    }
                }));
    }

    /**
     * Saves mode parameters. Like every save method it starts with cloudControlInfoStart, so it
     * needs an instance built with the ImpCloudControl constructor.
     */
    @Override
    public void saveModel(String user_id, String user_token, String device_sn, Map<String, String> paramMap) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().saveModel(user_id,user_token,device_sn,paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCloudControl.saveModelField(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impCloudControl.saveModelField(null);
                            Utils.handleToast(message);
                        }else {
                            impCloudControl.saveModel(error_code);
                        }
                    }
                }));
    }

    /**
     * Asks the cloud to reset the device. The fourth service argument is the fixed string "N" on
     * every call, so the caller cannot change it.
     */
    @Override
    public void deviceReset(String user_id, String user_token, String device_sn) {
        // Device operations announce their start through startOperation on the other view instead
        // of cloudControlInfoStart, so a screen shows its waiting state through that interface.
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().deviceReset(user_id,user_token,device_sn,"N")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reset has its own failure callback, so the view knows which action
                        // failed even when other operations are pending.
                        impDeviceOperation.deviceResetField(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.deviceResetField(null);
                            Utils.handleToast(message);
                        }else {
                            // The success callback receives the string "0", as the save methods
                            // do, not the reply object.
                            impDeviceOperation.deviceReset(error_code);
                        }
                    }
                }));
    }

    /**
     * Requests that the device's history records be cleared, again with the fixed fourth argument
     * "N"; success passes "0" to clearHistoryRecord.
     */
    @Override
    public void clearHistoryRecord(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().clearHistoryRecord(user_id,user_token,device_sn,"N")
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.clearHistoryRecordField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.clearHistoryRecord(error_code);
                        }
                    }
                }));
    }

    /**
     * Requests cleanData for the device with the fixed argument "N"; failures go to the dedicated
     * cleanDataField callback.
     */
    @Override
    public void cleanData(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().cleanData(user_id,user_token,device_sn,"N")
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.cleanDataField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.cleanData(error_code);
                        }
                    }
                }));
    }

    /**
     * Requests cleanPower with the fixed argument "N". This and the three methods above are the
     * only device operations with a failure callback of their own.
     */
    @Override
    public void cleanPower(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().cleanPower(user_id,user_token,device_sn,"N")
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.cleanPowerField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.cleanPower(error_code);
                        }
                    }
                }));
    }

    /**
     * Reads the device status and passes the whole JsonObject to the view, which must pick out the
     * members it needs itself.
     */
    @Override
    public void getDeviceStatus(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getDeviceStatus(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure goes to the shared DeviceOperaField, which every device
                        // operation method from here on also uses, so the callback alone does not
                        // tell which request failed when several are in flight.
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.getDeviceStatus(object);
                        }
                    }
                }));
    }

    /**
     * Switches the device using the caller's value string, sent unchanged; the full reply object
     * goes to deviceOnOff on success.
     */
    @Override
    public void deviceOnOff(String user_id, String user_token, String device_sn,String value) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().deviceOnOff(user_id,user_token,device_sn,value)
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            // The whole reply, including error_code and error_msg, is given to the
                            // view rather than a single member.
                            impDeviceOperation.deviceOnOff(object);
                        }
                    }
                }));
    }

    /**
     * Reads the timed shutdown setting; success hands the raw JsonObject to getTimeShutDown.
     */
    @Override
    public void getTimeShutDown(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getTimeShutDown(user_id,user_token,device_sn)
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.getTimeShutDown(object);
                        }
                    }
                }));
    }

    /**
     * Writes the timed shutdown setting using the caller's value, unchanged; the reply object is
     * passed to deviceTimingShutdown.
     */
    @Override
    public void deviceTimingShutdown(String user_id, String user_token, String device_sn,String value) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().deviceTimingShutdown(user_id,user_token,device_sn,
                value)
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.deviceTimingShutdown(object);
                        }
                    }
                }));
    }

    /**
     * Fetches the safety list as a typed GetSafetyListResponse and passes the whole response,
     * including its error fields, to the view.
     */
    @Override
    public void getSafetyList(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getSafetyList(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSafetyListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(GetSafetyListResponse response) {
                        String error_code = response.getError_code();
                        String error_message = response.getError_msg();
                        if (response==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            // The view gets the same response object that passed the "0" check,
                            // not a nested list.
                            impDeviceOperation.getSafetyList(response);
                        }
                    }
                }));
    }

    /**
     * Fetches grid parameters as a GetGridParaResponse and hands the whole object to getGridPara
     * on success.
     */
    @Override
    public void getGridPara(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getGridPara(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetGridParaResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(GetGridParaResponse response) {
                        String error_code = response.getError_code();
                        String error_message = response.getError_msg();
                        if (response==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.getGridPara(response);
                        }
                    }
                }));
    }

    /**
     * Writes one grid parameter: mindata, value and maxdata go to the service in that order
     * exactly as given. No range check is done here, so value is not compared with mindata or
     * maxdata before sending.
     */
    @Override
    public void gridParaSetting(String user_id, String user_token, String device_sn,String mindata,String value,String maxdata) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().gridParaSetting(user_id,user_token,device_sn,mindata,value,maxdata)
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            // The raw reply goes to gridParaSetting, leaving the view to read any
                            // returned fields.
                            impDeviceOperation.gridParaSetting(object);
                        }
                    }
                }));
    }

    /**
     * Reads the RS485 settings as an RS485Response and passes the whole response to
     * getRs485Setting.
     */
    @Override
    public void getRs485Setting(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getRs485Setting(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RS485Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(RS485Response response) {
                        String error_code = response.getError_code();
                        String error_message =response.getError_msg() ;
                        if (response==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.getRs485Setting(response);
                        }
                    }
                }));
    }

    /**
     * Writes the RS485 settings from mindata and value, passed unchanged and in that order; the
     * reply object goes to rs485Setting.
     */
    @Override
    public void rs485Setting(String user_id, String user_token, String device_sn,String mindata,String value) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().rs485Setting(user_id,user_token,device_sn,mindata,value)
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.rs485Setting(object);
                        }
                    }
                }));
    }

    /**
     * Reads the communication configuration as an IPAndPortResponse and passes it whole to
     * getComConfSetting.
     */
    @Override
    public void getComConfSetting(String user_id, String user_token, String device_sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getComConfSetting(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IPAndPortResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(IPAndPortResponse response) {
                        String error_code = response.getError_code();
                        String error_message = response.getError_msg();
                        if (response==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.getComConfSetting(response);
                        }
                    }
                }));
    }

    /**
     * Writes the communication configuration from value1 and value2, passed in that order without
     * checks; the reply object goes to comConfSetting.
     */
    @Override
    public void comConfSetting(String user_id, String user_token, String device_sn,String value1,String value2) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().comConfSetting(user_id,user_token,device_sn,value1,value2)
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
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_message = object.get("error_msg").getAsString();
                        if (object==null|| !error_code.equals("0")) {
                            String message =error_message ;
                            impDeviceOperation.DeviceOperaField(null);
                            Utils.handleToast(message);
                        }else {
                            impDeviceOperation.comConfSetting(object);
                        }
                    }
                }));
    }

    /**
     * Reads a single value for the device and delivers the data member as a String. Although it
     * sits among the device operations, it reports to ImpCloudControl, so it needs an instance
     * built with that constructor.
     */
    @Override
    public void getIfDeviceValue(String user_id, String user_token, String device_sn) {
        impCloudControl.cloudControlInfoStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiCloudControlService().getIfDeviceValue(user_id,user_token,device_sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives both transport errors and any exception thrown in onNext below,
                        // such as a failed read of data.
                        impCloudControl.getIfDeviceValueFaild(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_msg = object.get("error_msg").getAsString();
                        // data is read only after error_code has been tested, so a reply that
                        // reports failure needs no data member. On success a missing data member
                        // or a nested object there makes get or getAsString throw.
                        // RxJava 1 catches an exception thrown from onNext and delivers it to
                        // onError of this same observer, so getIfDeviceValueFaild then receives
                        // that exception instead of null.
                        if (object==null|| !error_code.equals("0")) {
                            // A server-reported failure gives null here, the same marker the other
                            // failure callbacks use.
                            impCloudControl.getIfDeviceValueFaild(null);
                            Utils.handleToast(error_msg);
                        }else {
                            String data = object.get("data").getAsString();
                            impCloudControl.getIfDeviceValue(data);
                        }
                    }
                }));
    }
}
