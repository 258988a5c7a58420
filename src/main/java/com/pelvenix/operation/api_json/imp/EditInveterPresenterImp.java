/*
 * Loads and edits an inverter device's parameters through remote JSON services and reports every
 * outcome to the ImpInverterEdit view. Each public method gets an API from the JsonHttpClient
 * singleton, runs the request on the RxJava IO scheduler and delivers results on the Android main
 * thread. It then registers the Subscription with the base presenter through addSubscription.
 * Where a response carries an error code, only the string "0" counts as success; other codes and
 * transport errors go to the view's failure callbacks. The three setting methods notify the view
 * before sending and read the user id from AuthManager's current user, so a user must already be
 * logged in.
 */
package com.pelvenix.operation.api_json.imp;

import android.content.Context;
import android.util.Log;

import com.pelvenix.operation.api_json.EditInverterPresenter;
import com.pelvenix.operation.api_json.Impview.ImpInverterEdit;
import com.pelvenix.operation.api.JsonHttpClient;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.pelvenix.operation.api_json.Response.DeviceBatteryParamResponse;
import com.pelvenix.operation.api_json.Response.DevicePatternParamResponse;
import com.pelvenix.operation.api_json.Response.DeviceRemoteParamResponse;
import com.pelvenix.operation.api_json.Response.RegainDeviceResponse;
import com.pelvenix.operation.api.response.SimpleJsonObject;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.ComparePwdResult;
import com.pelvenix.operation.model.InverterDevice;
import com.pelvenix.operation.ui.presenter.BasePresenterImpl;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.JsonData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the view it reports to for its whole life; every callback below dereferences
 * impInverterEdit, so it must be non-null when a response arrives.
 */
public class EditInveterPresenterImp extends BasePresenterImpl implements EditInverterPresenter {

  private Context context;
  /**
   * Receives every result and failure; because of observeOn, its methods are always called on the
   * main thread.
   */
  private ImpInverterEdit impInverterEdit;

  public EditInveterPresenterImp(Context context, ImpInverterEdit impInverterEdit) {
    this.context = context;
    this.impInverterEdit = impInverterEdit;
  }


  @Override public void createTask() {

  }

  /**
   * Sends the password, user uid and device serial for a server-side comparison; on a "0" code the
   * data string goes to comparePwdCallback, otherwise getError is called.
   */
  @Override public void comparepassword(String newPassword, String userUid, String deviceSn) {
    // The password is replaced by asterisks in the log, while the uid and serial are written out.
    Log.d("", "==>>comparepassword :" + "***" + ";" + userUid + ";" + deviceSn);
    Subscription subscription =
        JsonHttpClient.getInstence().getEditInverterApi().comparepassword(newPassword, userUid, deviceSn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ComparePwdResult>() {
              @Override public void onCompleted() {
                Log.d("", "==>>comparepassword: onCompleted");
              }

              @Override public void onError(Throwable e) {
                impInverterEdit.getError();
                Log.d("", "==>>comparepassword   onError:" + e);
              }

              @Override public void onNext(ComparePwdResult result) {
                Log.d("", "==>>comparepassword   result:" + result.toString());
                // getError_code is compared with equals, so a success response must carry a
                // non-null code; any other code, such as "1", goes to getError.
                if (result != null && result.getError_code().equals("0")) {
                  String status = result.getData();
                  impInverterEdit.comparePwdCallback(status);
                  Log.d("", "==>>ComparePwdResult: result" + result + ";statue:" + result.toString());
                } else {
                  impInverterEdit.getError();
                }
              }
            });
    // Registered with the base presenter so this request is tracked with the others this presenter
    // starts.
    addSubscription(subscription);
  }

  /**
   * Fetches the device's parameter list and dispatches on the error code: "0" yields the enable
   * status and the list, "1" or "10002" means no data, and anything else is an error.
   */
  @Override public void findDeviceParam(String deviceSn) {
    Log.d("", "==>>findDeviceParam :" + deviceSn + ";");
    Subscription subscription =
        JsonHttpClient.getInstence().getEditInverterApi().findDeviceParam(deviceSn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<JsonData>() {
              @Override public void onCompleted() {
                Log.d("", "==>>jsonData: onCompleted");
              }

              @Override public void onError(Throwable e) {
                // A transport failure is reported as noData rather than getError, so the view
                // treats it like an empty result.
                impInverterEdit.noData();
                Log.d("", "==>>jsonData   onError:" + e);
              }

              @Override public void onNext(JsonData data) {
                // The error code is turned into a String before the comparisons, so a code
                // delivered as a non-string JSON value still matches "0", "1" or "10002" by its
                // text.
                String error_code = data.getError_code().toString();
                if (error_code.equals("0")) {
                  String status;
                  // The parameters sit under the "param" key of the data object; a missing key
                  // makes getAsJsonArray return null, and the size call in the log below then
                  // fails.
                  JsonArray json = data.getData().getAsJsonArray("param");
                  status = data.getStatus();
                  // The enable status reaches the view before the parameter list, so the view
                  // already knows the status when getInverterParam runs.
                  impInverterEdit.getEnableStatus(status);
                  Log.d("", "==>>jsonData:" + data.toString() + ";" + json.size() + "; status:" + status);
                  Gson gson = new Gson();
                  // The array is parsed again from its JSON text and each element is mapped to an
                  // InverterDevice with Gson; the list keeps the server's order, and an empty
                  // array gives an empty list that is still passed to the view.
                  JsonArray asJsonArray = new JsonParser().parse(json.toString()).getAsJsonArray();
                  List<InverterDevice> mList = new ArrayList<>();
                  for (JsonElement obj : asJsonArray) {
                    InverterDevice inverterDevice = gson.fromJson(obj, InverterDevice.class);
                    mList.add(inverterDevice);
                  }
                  impInverterEdit.getInverterParam(mList);
                } else if (error_code.equals("1")) {
                  impInverterEdit.noData();
                } else if (error_code.equals("10002")) {
                  impInverterEdit.noData();
                } else {
                  impInverterEdit.getError();
                }
              }
            });
    addSubscription(subscription);
  }

  /**
   * Requests device parameters again for the user and device up to endDate; the data string from a
   * "0" response goes to regainDeviceParam, and everything else goes to getError.
   */
  @Override public void regainDeviceParam(String userUid, String endDate, String deviceSn) {
    Subscription subscription =
        JsonHttpClient.getInstence().getEditInverterApi().regainDeviceParam(userUid, endDate, deviceSn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<RegainDeviceResponse>() {
              @Override public void onCompleted() {

                Log.d("", "==>>regainDeviceParam: onCompleted");
              }

              @Override public void onError(Throwable e) {
                impInverterEdit.getError();
                Log.d("", "==>>regainDeviceParam   onError:" + e);
              }

              @Override public void onNext(RegainDeviceResponse result) {
                if (result.getError_code().equals("0")) {
                  String data = result.getData();
                  impInverterEdit.regainDeviceParam(data);
                } else {
                  impInverterEdit.getError();
                }
              }
            });
    addSubscription(subscription);
  }

  /**
   * Uppercases the uid before sending, so "ab12cd" is sent as "AB12CD"; userUid must be non-null.
   * The reply reuses RegainDeviceResponse, and its data string is passed to the view as the level.
   */
  @Override public void getUserLevel(String userUid) {
    String uid = userUid.toUpperCase();
    Subscription subscription =
        JsonHttpClient.getInstence().getEditInverterApi().getUserLevel(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<RegainDeviceResponse>() {
              @Override public void onCompleted() {
                Log.d("", "==>>getUserLevel: onCompleted");
              }

              @Override public void onError(Throwable e) {
                impInverterEdit.getError();
                Log.d("", "==>>getUserLevel   onError:" + e);
              }

              @Override public void onNext(RegainDeviceResponse result) {
                Log.d("", "==>>getUserLevel: response:"+result.toString());
                if (result.getError_code().equals("0")) {
                  String data = result.getData();
                  impInverterEdit.getUserLevel(data);
                  Log.d("", "==>>getUserLevel: result" + data);
                } else {
                  impInverterEdit.getError();
                }
              }
            });
    addSubscription(subscription);
  }

  /**
   * Unlike the calls above, this reply's error code is not checked; whatever getDeviceBattery
   * returns is forwarded as is.
   */
  @Override public void getDeviceBatteryParam(String deviceSn) {
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonStorageApiService().getDeviceBatteryParam(deviceSn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DeviceBatteryParamResponse>() {
              @Override public void onCompleted() {
              }

              @Override public void onError(Throwable e) {
                impInverterEdit.getDeviceBatteryParamField(e);
              }

              @Override public void onNext(DeviceBatteryParamResponse deviceBatteryParamResponse) {
                // deviceBatteryParamResponse is dereferenced without a null check, unlike the
                // remote-parameter handler below.
                impInverterEdit.getDeviceBatteryParam(deviceBatteryParamResponse.getDeviceBattery());
              }
            });
    addSubscription(subscription);
  }

  /**
   * Like the battery fetch, this forwards getDevicePatternParam's pattern object without checking
   * an error code.
   */
  @Override public void getDevicePatternParam(String deviceSn) {
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonStorageApiService().getDevicePatternParam(deviceSn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DevicePatternParamResponse>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                impInverterEdit.getDeviceBatteryParamField(e);
              }

              @Override public void onNext(DevicePatternParamResponse devicePatternParamResponse) {
                impInverterEdit.getDevicePatternParam(devicePatternParamResponse.getDevicePattern());
              }
            });
    addSubscription(subscription);
  }

  @Override public void getDeviceRemoteParam(String deviceSn) {
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonStorageApiService().getDeviceRemoteParam(deviceSn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DeviceRemoteParamResponse>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                impInverterEdit.getDeviceRemoteParamField(e);
              }

              @Override public void onNext(DeviceRemoteParamResponse deviceRemoteParamResponse) {

                // A null response is dropped with no callback, so the view gets neither a result
                // nor a failure for it.
                if (null != deviceRemoteParamResponse) {
                  impInverterEdit.getDeviceRemoteParam(deviceRemoteParamResponse.getRemotePattern());
                }
              }
            });
    addSubscription(subscription);
  }

  /**
   * Calls settingParamStart before any network work, then sends the current user's uid, the device
   * serial and the map of field values.
   */
  @Override public void settingBattery(String deviceSn, Map<String, String> map) {
    impInverterEdit.settingParamStart();
    String userUid = AuthManager.getInstance().getUser().getUserUid();
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonStorageApiService().settingBattery(userUid, deviceSn, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SimpleJsonObject>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {

                impInverterEdit.settingBatteryField(e);
              }

              @Override public void onNext(SimpleJsonObject simpleJsonObject) {

                if (null != simpleJsonObject) {
                  // The raw response error code is passed to the view unchanged, so the view
                  // decides what each code means.
                  impInverterEdit.settingBattery(simpleJsonObject.getRespone_error_code());
                }
              }
            });
    addSubscription(subscription);
  }

  /**
   * Follows the same sequence as settingBattery: start notice, current user's uid, then the map
   * sent for the pattern settings.
   */
  @Override public void settingPattern(String deviceSn, Map<String, String> map) {
    impInverterEdit.settingParamStart();
    String userUid = AuthManager.getInstance().getUser().getUserUid();
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonStorageApiService().settingPattern(userUid, deviceSn, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SimpleJsonObject>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {

                impInverterEdit.settingPatternField(e);
              }

              @Override public void onNext(SimpleJsonObject simpleJsonObject) {

                if (null != simpleJsonObject) {

                  impInverterEdit.settingPattern(simpleJsonObject.getRespone_error_code());
                }
              }
            });
    addSubscription(subscription);
  }

  /**
   * Follows the same sequence as settingBattery for the remote parameters; a null response
   * produces no callback.
   */
  @Override public void settingRemoteParam(String deviceSn, Map<String, String> map) {
    impInverterEdit.settingParamStart();
    String userUid = AuthManager.getInstance().getUser().getUserUid();
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonStorageApiService().settingRemoteParam(userUid, deviceSn, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SimpleJsonObject>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {

                impInverterEdit.settingRemoteParamField(e);
              }

              @Override public void onNext(SimpleJsonObject simpleJsonObject) {
                if (null != simpleJsonObject) {

                  impInverterEdit.settingRemoteParam(simpleJsonObject.getRespone_error_code());
                }
              }
            });
    addSubscription(subscription);
  }

  /**
   * Shows a start indicator, then requests the cloud link state for the user and device with the
   * given token; both onError and onNext hide it again through showGetFinish.
   */
  @Override public void getCloudLinkDevice(String userUid, String deviceSn, String token) {
    impInverterEdit.showGetStarted();

    Subscription subscription =
    JsonHttpClient.getInstence().getJsonApiCloudControlService().getCloudLinkDevice(userUid, deviceSn, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CloudLinkDeviceResponse>() {
          @Override public void onCompleted() {
            Log.d("", "==>>getCloudLinkDevice: onCompleted");
          }

          @Override public void onError(Throwable e) {
            Log.d("", "==>>getCloudLinkDevice   onError:" + e);
            // The indicator is hidden before the failure is reported, so the view can change its
            // display while the indicator is already gone.
            impInverterEdit.showGetFinish();
            impInverterEdit.getCloudLinkDeviceField(e);

          }

          @Override public void onNext(CloudLinkDeviceResponse cloudLinkDeviceResponse) {
            impInverterEdit.showGetFinish();
            // Success requires a non-null response whose code is "0"; the whole response object,
            // not just its data, goes to getCloudLinkDevice.
            if (null!=cloudLinkDeviceResponse&&cloudLinkDeviceResponse.getError_code().equals("0")){

              impInverterEdit.getCloudLinkDevice(cloudLinkDeviceResponse);
            }else {
              // For a null response the message stays null; the failure callback gets null instead
              // of a Throwable, which tells server-reported failures apart from transport errors.
              String error_msg = null != cloudLinkDeviceResponse ? cloudLinkDeviceResponse.getError_msg() : null;
              impInverterEdit.getCloudLinkDeviceField(null);
              Utils.handleToast(error_msg);
            }
          }
        });
    addSubscription(subscription);
  }
}
