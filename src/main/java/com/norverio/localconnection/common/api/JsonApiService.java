/*
 * Declares the app's remote HTTP API as a Retrofit interface, and Retrofit generates the
 * implementation at runtime. Each method posts to a path relative to the Retrofit base URL. Apart
 * from getTimeInterval, each one sends a form-urlencoded body whose keys come from the @Field
 * names and @FieldMap entries. Most device calls send the same passKey, token and deviceSN triple,
 * so a caller needs those values first. Methods returning Call run through execute or enqueue,
 * while those returning an RxJava 1 Observable do nothing until subscribed and need an RxJava call
 * adapter registered on the Retrofit builder.
 */
package com.norverio.localconnection.common.api;

import com.google.gson.JsonObject;
import com.norverio.localconnection.common.api.response.BaseResponse;
import com.norverio.localconnection.common.api.response.CloudLinkDeviceResponse;
import com.norverio.localconnection.common.api.response.GetCheckRemotePermissionResponse;
import com.norverio.localconnection.common.api.response.GetFirmwareInfoResponse;
import com.norverio.localconnection.common.api.response.GetNewAppVersionInfoResponse;
import com.norverio.localconnection.net.response.DeviceBaseInfoResponse;
import com.norverio.localconnection.net.response.DeviceEventInfoResponse;
import com.norverio.localconnection.net.response.DevicePVinfo;
import com.norverio.localconnection.net.response.DeviceRunInfoResponse;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.norverio.localconnection.net.response.GetCloudMenuResponse;
import com.norverio.localconnection.net.response.GetGridParaResponse;
import com.norverio.localconnection.net.response.GetProvincesListResponse;
import com.norverio.localconnection.net.response.GetSafetyListResponse;
import com.norverio.localconnection.net.response.IPAndPortResponse;
import com.norverio.localconnection.net.response.InverterConfigBean;
import com.norverio.localconnection.net.response.RS485Response;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface JsonApiService {

    /**
     * Returns a Call rather than an Observable; the area id is sent under the form key parentCode.
     */
    @FormUrlEncoded
    @POST("loadAreas")
    Call<GetProvincesListResponse> loadAreas(@Field("parentCode") String areaId);

    /**
     * Sends only the credential triple, and the converter maps the response body to
     * DeviceRunInfoResponse.
     */
    @FormUrlEncoded
    @POST("device/getDeviceRunInfo")
    Observable<DeviceRunInfoResponse> getDeviceRunInfo(@Field("passKey") String passKey,
                                                       @Field("token") String token,
                                                       @Field("deviceSN") String deviceSN);


    /**
     * type is passed through as a string unchanged; the generic BaseResponse<DevicePVinfo> tells
     * the converter to parse the payload as DevicePVinfo.
     */
    @FormUrlEncoded
    @POST("device/getDevicePowerDetailList")
    Observable<BaseResponse<DevicePVinfo>> getDevicePowerDetailList(@Field("passKey") String passKey,
                                                                    @Field("token") String token,
                                                                    @Field("deviceSN") String deviceSN,
                                                                    @Field("type") String type);

    /**
     * Same credential triple; the result is parsed into GetSafetyListResponse.
     */
    @FormUrlEncoded
    @POST("deviceSetting/getSafetyList")
    Observable<GetSafetyListResponse> getSafetyList(@Field("passKey") String passKey,
                                                    @Field("token") String token,
                                                    @Field("deviceSN") String deviceSN);


    //expert
    @POST("deviceSetting/findProtectionTask")
    @FormUrlEncoded
    Observable<ExpertProtectionResponse> findProtectionTask(@Field("passKey") String pass_key,
                                                            @Field("token") String token,
                                                            @Field("deviceSN") String sn);

    @POST("deviceSetting/findPowerRegulationTask")
    @FormUrlEncoded
    Observable<ExpertRegulationResponse> findPowerRegulationTask(@Field("passKey") String pass_key,
                                                                 @Field("token") String token,
                                                                 @Field("deviceSN") String sn);

    //mode setting
    @POST("deviceSetting/findModelTask")
    @FormUrlEncoded
    Observable<ExpertModeParamResponse> findModelTask(@Field("passKey") String pass_key,
                                                      @Field("token") String token,
                                                      @Field("deviceSN") String sn);

    //power battery setting
    @FormUrlEncoded
    @POST("deviceSetting/findPowerBatteryTask")
    Observable<ExpertBatteryResponse> findPowerBatteryTask(@Field("passKey") String pass_key,
                                                           @Field("token") String token,
                                                           @Field("deviceSN") String sn);

    //settype
    @FormUrlEncoded
    @POST("deviceSetting/saveModel")
    Observable<BaseResponse> saveModel(@Field("passKey") String pass_key, @Field("token") String token,
                                       @Field("deviceSN") String sn, @FieldMap Map<String, String> paramMap);

    //save character setting
    @FormUrlEncoded
    @POST("deviceSetting/saveCharacter")
    Observable<BaseResponse> saveCharacter(@Field("passKey") String pass_key, @Field("token") String token,
                                           @Field("deviceSN") String sn, @FieldMap Map<String, String> paramMap);

    //save power setting
    @FormUrlEncoded
    @POST("deviceSetting/savePowerRegulation")
    Observable<BaseResponse> savePowerRegulation(@Field("passKey") String pass_key, @Field("token") String token,
                                                 @Field("deviceSN") String sn, @FieldMap Map<String, String> paramMap);

    //save power battery
    @FormUrlEncoded
    @POST("deviceSetting/savePowerBattery")
    Observable<BaseResponse> savePowerBattery(@Field("passKey") String pass_key, @Field("token") String token,
                                              @Field("deviceSN") String sn, @FieldMap Map<String, String> paramMap);

    //saveProtection
    @FormUrlEncoded
    @POST("deviceSetting/saveProtection")
    Observable<BaseResponse> saveProtection(@Field("passKey") String pass_key, @Field("token") String token,
                                            @Field("deviceSN") String sn, @FieldMap Map<String, String> paramMap);

    /**
     * Takes only the credential triple, and the body is parsed into ExpertFeatureResponse.
     */
    @FormUrlEncoded
    @POST("deviceSetting/findCharacterTask")
    Observable<ExpertFeatureResponse> findCharacterTask(@Field("passKey") String pass_key,
                                                        @Field("token") String token,
                                                        @Field("deviceSN") String sn);

    /**
     * Same three fields as the other device queries; the result is typed as
     * DeviceBaseInfoResponse.
     */
    @FormUrlEncoded
    @POST("device/getDeviceBaseInfo")
    Observable<DeviceBaseInfoResponse> getDeviceBaseInfo(@Field("passKey") String passKey,
                                                         @Field("token") String token,
                                                         @Field("deviceSN") String deviceSN);

    /**
     * pageNo is an int that Retrofit sends as its decimal string, so page 2 goes out as pageNo=2
     * and the caller drives paging by changing it.
     */
    @FormUrlEncoded
    @POST("device/getDeviceEventInfo")
    Observable<DeviceEventInfoResponse> getDeviceEventInfo(@Field("passKey") String passKey,
                                                           @Field("token") String token,
                                                           @Field("deviceSN") String deviceSN,
                                                           @Field("pageNo") int pageNo);

    /**
     * The payload stays a generic JsonObject inside BaseResponse, so callers read power fields by
     * name rather than through a typed bean.
     */
    @FormUrlEncoded
    @POST("device/getDevicePowerInfo")
    Observable<BaseResponse<JsonObject>> getDevicePowerInfo(@Field("passKey") String passKey,
                                                            @Field("token") String token,
                                                            @Field("deviceSN") String deviceSN);

    /**
     * Returns a bare JsonObject with no BaseResponse wrapper; the value is sent unchanged under
     * the key isWifiOrBluetooth.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/clearHistoryRecord")
    Observable<JsonObject> clearHistoryRecord(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("deviceSN") String deviceSN,
                                              @Field("isWifiOrBluetooth") String value);

    /**
     * Sends only the credential triple, and the bare JsonObject leaves all parsing of the result
     * to the caller.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/getTimeShutDown")
    Observable<JsonObject> getTimeShutDown(@Field("passKey") String passKey,
                                           @Field("token") String token,
                                           @Field("deviceSN") String deviceSN);

    /**
     * baudRate and commAdd are strings, so the caller must format any numbers; Retrofit leaves a
     * field with a null value out of the form.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/rs485Setting")
    Observable<BaseResponse> rs485Setting(@Field("passKey") String passKey,
                                          @Field("token") String token,
                                          @Field("deviceSN") String deviceSN,
                                          @Field("baudRate") String baudRate,
                                          @Field("commAdd") String commAdd);

    /**
     * Sends the credential triple and parses the result into RS485Response.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/getRs485Setting")
    Observable<RS485Response> getRs485Setting(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("deviceSN") String deviceSN);

    /**
     * Same four-field shape as clearHistoryRecord, cleanData and cleanPower, with the fourth value
     * sent under isWifiOrBluetooth.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/deviceReset")
    Observable<JsonObject> deviceReset(@Field("passKey") String passKey,
                                       @Field("token") String token,
                                       @Field("deviceSN") String deviceSN,
                                       @Field("isWifiOrBluetooth") String Value);

    /**
     * Same form as deviceReset, posted to a different path.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/cleanData")
    Observable<JsonObject> cleanData(@Field("passKey") String passKey,
                                     @Field("token") String token,
                                     @Field("deviceSN") String deviceSN,
                                     @Field("isWifiOrBluetooth") String value);


    /**
     * Same form as cleanData, with a bare JsonObject as the result.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/cleanPower")
    Observable<JsonObject> cleanPower(@Field("passKey") String passKey,
                                      @Field("token") String token,
                                      @Field("deviceSN") String deviceSN,
                                      @Field("isWifiOrBluetooth") String value);

    /**
     * minute is a string sent verbatim, so a 30-minute value goes out as minute=30 only when the
     * caller passes "30".
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/deviceTimingShutdown")
    Observable<JsonObject> deviceTimingShutdown(@Field("passKey") String passKey,
                                                @Field("token") String token,
                                                @Field("deviceSN") String deviceSN,
                                                @Field("minute") String minute);

    /**
     * onOff is sent verbatim, and the interface itself places no limit on its values.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/deviceOnOff")
    Observable<JsonObject> deviceOnOff(@Field("passKey") String passKey,
                                       @Field("token") String token,
                                       @Field("deviceSN") String deviceSN,
                                       @Field("onOff") String onOff);


    /**
     * Six fields in one form body; countyCode, safetyCode and timeStr are strings passed through
     * unchanged.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/gridParaSetting")
    Observable<BaseResponse> gridParaSetting(@Field("passKey") String passKey,
                                             @Field("token") String token,
                                             @Field("deviceSN") String deviceSN,
                                             @Field("countyCode") String countyCode,
                                             @Field("safetyCode") String safetyCode,
                                             @Field("timeStr") String timeStr);

    /**
     * Sends the credential triple and parses the result into GetGridParaResponse.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/getGridPara")
    Observable<GetGridParaResponse> getGridPara(@Field("passKey") String passKey,
                                                @Field("token") String token,
                                                @Field("deviceSN") String deviceSN);

    @POST("deviceAssert/getTimeInterval")
    Observable<BaseResponse<List<String>>> getTimeInterval();

    /**
     * Sends the same three fields as the other device queries, with the payload typed as
     * InverterConfigBean.
     */
    @FormUrlEncoded
    @POST("deviceAssert/findAssertInfo")
    Observable<BaseResponse<InverterConfigBean>> findAssertInfo(
            @Field("passKey") String passKey,
            @Field("token") String token,
            @Field("deviceSN") String deviceSN);

    /**
     * ip and port are both strings sent under lowercase keys.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/comConfSetting")
    Observable<BaseResponse> comConfSetting(@Field("passKey") String passKey,
                                            @Field("token") String token,
                                            @Field("deviceSN") String deviceSN,
                                            @Field("ip") String Ip,
                                            @Field("port") String Port);

    /**
     * Sends the credential triple and parses the result into IPAndPortResponse.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/getComConfSetting")
    Observable<IPAndPortResponse> getComConfSetting(@Field("passKey") String passKey,
                                                    @Field("token") String token,
                                                    @Field("deviceSN") String deviceSN);

    /**
     * Sends no credentials, only currVersion and project.
     */
    @POST("GetNewVersionInfo")
    @FormUrlEncoded
    Observable<GetNewAppVersionInfoResponse> getNewVersionInfo(@Field("currVersion") String currVersion,
                                                               @Field("project") String project);


    /**
     * The serial goes under deviceSn, which differs in case from the deviceSN key used elsewhere,
     * and form keys are matched exactly. signature, signParams and timeStamp are sent as given,
     * and nothing here computes them.
     */
    @FormUrlEncoded
    @POST("plantShare/checkRemotePermission")
    Call<GetCheckRemotePermissionResponse> checkRemotePermission(
            @Field("passKey") String passKey,
            @Field("token") String token,
            @Field("plantUid") String plantUid,
            @Field("deviceSn") String deviceSn,
            @Field("signature") String signature,
            @Field("signParams") String signParams,
            @Field("timeStamp") String timeStamp);

    /**
     * The plant id goes under the lowercase key plantuid, and the method returns a Call that the
     * caller executes itself.
     */
    @FormUrlEncoded
    @POST("device/cloudLinkDevice")
    Call<CloudLinkDeviceResponse> getCloudLinkDevice(
            @Field("passKey") String passKey,
            @Field("token") String token,
            @Field("deviceSN") String deviceSN,
            @Field("plantuid") String plantuid);

    @FormUrlEncoded
    @POST("firmware/paraFirmware/firmwave")
    Observable<GetFirmwareInfoResponse> requestFirmwareInfo(@FieldMap Map<String, Object> map);


    /**
     * The sysToken argument is sent under the key token and sysType under type.
     */
    @POST("oppersonal/getCloudMenu")
    @FormUrlEncoded
    Call<GetCloudMenuResponse> getCloudMenu(@Field("passKey") String passKey, @Field("token") String sysToken, @Field("type") String sysType);

}
