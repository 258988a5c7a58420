/*
 * Declares the Retrofit endpoints for remotely reading and changing a device: base, run and event
 * info, maintenance commands, grid, communication and RS485 settings, and save and query pairs for
 * expert parameters. All but two methods form-post passKey, token and deviceSN. Retrofit omits any
 * @Field whose argument is null, so a null credential is simply not sent. Each call returns an
 * RxJava Observable that makes a fresh HTTP request per subscription. Gson parses each reply into
 * a typed class, into a BaseResponse wrapper, or into a raw JsonObject that callers read by key.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api.response.BaseResponse;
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
import com.pelvenix.operation.api_json.Response.InverterBaseInfoResponse;
import com.pelvenix.operation.api_json.Response.RS485Response;
import com.norverio.localconnection.net.response.DevicePVinfo;
import com.pelvenix.operation.api_json.bean.InverterConfigBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface JsonApiCloudControlService {
    String ASHX = "";

    /**
     * Unlike the rest, this sends only key and type, with no credentials, and returns an untyped
     * JsonObject, so the caller decides how to read it.
     */
    @POST("device/getDeviceOrPlantTypeInfo")
    @FormUrlEncoded
    Observable<JsonObject> getDeviceOrPlantTypeInfo(@Field("key") String key, @Field("type") String type);

    /**
     * Posts to the same path as getDeviceBaseInfo but parses into InverterBaseInfoResponse; Gson
     * fills only the fields each class declares, so the two methods can expose different views of
     * one reply.
     */
    @POST("device/getDeviceBaseInfo")
    @FormUrlEncoded
    Observable<InverterBaseInfoResponse> getInverterBaseInfo(@Field("passKey") String passKey,
                                                             @Field("token") String token,
                                                             @Field("deviceSN") String deviceSN);

    /**
     * Run info parses into DeviceRunInfoResponse; as with the other typed reads, a non-2xx reply
     * reaches subscribers as an HttpException through onError.
     */
    @POST("device/getDeviceRunInfo")
    @FormUrlEncoded
    Observable<DeviceRunInfoResponse> getDeviceRunInfo(@Field("passKey") String passKey,
                                                       @Field("token") String token,
                                                       @Field("deviceSN") String deviceSN);

    /**
     * pageNo travels as a form string, so the caller converts the page number itself; for example,
     * page 2 is sent as pageNo=2.
     */
    @POST("device/getDeviceEventInfo")
    @FormUrlEncoded
    Observable<DeviceEventInfoResponse> getDeviceEventInfo(@Field("passKey") String passKey,
                                                           @Field("token") String token,
                                                           @Field("deviceSN") String deviceSN,
                                                           @Field("pageNo") String pageNo);

    /**
     * Same endpoint as getInverterBaseInfo; use the method whose response class holds the fields
     * the caller reads.
     */
    @POST("device/getDeviceBaseInfo")
    @FormUrlEncoded
    Observable<DeviceBaseInfoResponse> getDeviceBaseInfo(@Field("passKey") String passKey,
                                                         @Field("token") String token,
                                                         @Field("deviceSN") String deviceSN);

    /**
     * Takes the same passKey, token and deviceSN triple as
     * EditInverterPresenter.getCloudLinkDevice.
     */
    @POST("device/cloudLinkDevice")
    @FormUrlEncoded
    Observable<CloudLinkDeviceResponse> getCloudLinkDevice(@Field("passKey") String passKey,
                                                           @Field("token") String token,
                                                           @Field("deviceSN") String deviceSN);

    /**
     * Wraps InverterConfigBean in the generic BaseResponse; Retrofit hands the full parameterized
     * type to the converter, so Gson builds the inner bean rather than a map.
     */
    @POST("deviceAssert/findAssertInfo")
    @FormUrlEncoded
    Observable<BaseResponse<InverterConfigBean>> findAssertInfo(@Field("passKey") String passKey,
                                                                @Field("token") String token,
                                                                @Field("deviceSN") String deviceSN);

    /**
     * The maintenance calls from here through clearHistoryRecord all answer with a raw JsonObject.
     * cleanData, cleanPower, deviceReset and clearHistoryRecord also send isWifiOrBluetooth as a
     * plain string, passed through unchecked.
     */
    @POST("deviceMaintenance/cleanData")
    @FormUrlEncoded
    Observable<JsonObject> cleanData(@Field("passKey") String passKey,
                                     @Field("token") String token,
                                     @Field("deviceSN") String deviceSN,
                                     @Field("isWifiOrBluetooth") String isWifiOrBluetooth);

    @POST("deviceMaintenance/cleanPower")
    @FormUrlEncoded
    Observable<JsonObject> cleanPower(@Field("passKey") String passKey,
                                      @Field("token") String token,
                                      @Field("deviceSN") String deviceSN,
                                      @Field("isWifiOrBluetooth") String isWifiOrBluetooth);


    /**
     * The read counterpart, by path name, of deviceTimingShutdown; its reply stays a raw
     * JsonObject.
     */
    @POST("deviceMaintenance/getTimeShutDown")
    @FormUrlEncoded
    Observable<JsonObject> getTimeShutDown(@Field("passKey") String passKey,
                                           @Field("token") String token,
                                           @Field("deviceSN") String deviceSN);

    /**
     * minute is a String, so a delay of 90 is sent as the form field minute=90, with no range
     * check at this layer.
     */
    @POST("deviceMaintenance/deviceTimingShutdown")
    @FormUrlEncoded
    Observable<JsonObject> deviceTimingShutdown(@Field("passKey") String passKey,
                                                @Field("token") String token,
                                                @Field("deviceSN") String deviceSN,
                                                @Field("minute") String minute);

    /**
     * onOff is forwarded as given; whatever string the caller passes becomes the onOff field.
     */
    @POST("deviceMaintenance/deviceOnOff")
    @FormUrlEncoded
    Observable<JsonObject> deviceOnOff(@Field("passKey") String passKey,
                                       @Field("token") String token,
                                       @Field("deviceSN") String deviceSN,
                                       @Field("onOff") String onOff);

    /**
     * Sends the same four fields as cleanData but to deviceReset, so swapping the two methods
     * would still compile.
     */
    @POST("deviceMaintenance/deviceReset")
    @FormUrlEncoded
    Observable<JsonObject> deviceReset(@Field("passKey") String passKey,
                                       @Field("token") String token,
                                       @Field("deviceSN") String deviceSN,
                                       @Field("isWifiOrBluetooth") String isWifiOrBluetooth);

    @POST("deviceMaintenance/clearHistoryRecord")
    @FormUrlEncoded
    Observable<JsonObject> clearHistoryRecord(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("deviceSN") String deviceSN,
                                              @Field("isWifiOrBluetooth") String isWifiOrBluetooth);


    /**
     * Returns typed grid parameters; gridParaSetting below sends its own country, safety and time
     * fields.
     */
    @POST("deviceMaintenance/getGridPara")
    @FormUrlEncoded
    Observable<GetGridParaResponse> getGridPara(@Field("passKey") String passKey,
                                                @Field("token") String token,
                                                @Field("deviceSN") String deviceSN);


    /**
     * The annotation strings, not the Java parameter names, set the form keys. Renaming a
     * parameter is harmless, but editing countyCode in the annotation changes what is sent.
     */
    @POST("deviceMaintenance/gridParaSetting")
    @FormUrlEncoded
    Observable<JsonObject> gridParaSetting(@Field("passKey") String passKey,
                                           @Field("token") String token,
                                           @Field("deviceSN") String deviceSN,
                                           @Field("countyCode") String countyCode,
                                           @Field("safetyCode") String safetyCode,
                                           @Field("timeStr") String timeStr);

    /**
     * Device status comes back untyped, unlike getGridPara, so callers parse the JsonObject
     * themselves.
     */
    @POST("deviceMaintenance/getDeviceStatus")
    @FormUrlEncoded
    Observable<JsonObject> getDeviceStatus(@Field("passKey") String passKey,
                                           @Field("token") String token,
                                           @Field("deviceSN") String deviceSN);

    /**
     * The write half of the IP and port pair read by getComConfSetting into IPAndPortResponse;
     * both values go as strings, so port 8080 is sent as port=8080.
     */
    @POST("deviceMaintenance/comConfSetting")
    @FormUrlEncoded
    Observable<JsonObject> comConfSetting(@Field("passKey") String passKey,
                                          @Field("token") String token,
                                          @Field("deviceSN") String deviceSN,
                                          @Field("ip") String ip,
                                          @Field("port") String port);

    @POST("deviceMaintenance/getComConfSetting")
    @FormUrlEncoded
    Observable<IPAndPortResponse> getComConfSetting(@Field("passKey") String passKey,
                                                    @Field("token") String token,
                                                    @Field("deviceSN") String deviceSN);

    /**
     * baudRate and commAdd are strings; getRs485Setting below reads the RS485 values back into
     * RS485Response.
     */
    @POST("deviceMaintenance/rs485Setting")
    @FormUrlEncoded
    Observable<JsonObject> rs485Setting(@Field("passKey") String passKey,
                                        @Field("token") String token,
                                        @Field("deviceSN") String deviceSN,
                                        @Field("baudRate") String baudRate,
                                        @Field("commAdd") String commAdd);

    @POST("deviceMaintenance/getRs485Setting")
    @FormUrlEncoded
    Observable<RS485Response> getRs485Setting(@Field("passKey") String passKey,
                                              @Field("token") String token,
                                              @Field("deviceSN") String deviceSN);

    @POST("deviceSetting/getSafetyList")
    @FormUrlEncoded
    Observable<GetSafetyListResponse> getSafetyList(@Field("passKey") String passKey,
                                                    @Field("token") String token,
                                                    @Field("deviceSN") String deviceSN);

    @POST("deviceSetting/getIfDeviceValue")
    @FormUrlEncoded
    Observable<JsonObject> getIfDeviceValue(@Field("passKey") String passKey,
                                            @Field("token") String token,
                                            @Field("deviceSN") String deviceSN);

    @POST("deviceSetting/savePowerRegulation")
    @FormUrlEncoded
    Observable<JsonObject> savePowerRegulation(@Field("passKey") String passKey,
                                               @Field("token") String token,
                                               @Field("deviceSN") String deviceSN,
                                               @FieldMap Map<String , String> args);

    /**
     * Reads the power-regulation values back into ExpertRegulationResponse; the save and find
     * pairs that follow, for protection, model, battery and character, have the same shape.
     */
    @POST("deviceSetting/findPowerRegulationTask")
    @FormUrlEncoded
    Observable<ExpertRegulationResponse> findPowerRegulationTask(@Field("passKey") String passKey,
                                                                 @Field("token") String token,
                                                                 @Field("deviceSN") String deviceSN);

    /**
     * The same FieldMap rules as in savePowerRegulation apply to args.
     */
    @POST("deviceSetting/saveProtection")
    @FormUrlEncoded
    Observable<JsonObject> saveProtection(@Field("passKey") String passKey,
                                          @Field("token") String token,
                                          @Field("deviceSN") String deviceSN,
                                          @FieldMap Map<String , String> args);

    @POST("deviceSetting/findProtectionTask")
    @FormUrlEncoded
    Observable<ExpertProtectionResponse> findProtectionTask(@Field("passKey") String passKey,
                                                            @Field("token") String token,
                                                            @Field("deviceSN") String deviceSN);

    /**
     * Values saved here are read back through findModelTask into ExpertModeParamResponse.
     */
    @POST("deviceSetting/saveModel")
    @FormUrlEncoded
    Observable<JsonObject> saveModel(@Field("passKey") String passKey,
                                     @Field("token") String token,
                                     @Field("deviceSN") String deviceSN,
                                     @FieldMap Map<String , String> args);

    @POST("deviceSetting/findModelTask")
    @FormUrlEncoded
    Observable<ExpertModeParamResponse> findModelTask (@Field("passKey") String passKey,
                                                                        @Field("token") String token,
                                                                        @Field("deviceSN") String deviceSN);

    /**
     * Battery settings: each args key becomes a form key exactly as given, with no validation in
     * this layer.
     */
    @POST("deviceSetting/savePowerBattery")
    @FormUrlEncoded
    Observable<JsonObject> savePowerBattery(@Field("passKey") String passKey,
                                            @Field("token") String token,
                                            @Field("deviceSN") String deviceSN,
                                            @FieldMap Map<String , String> args);

    @POST("deviceSetting/findPowerBatteryTask")
    @FormUrlEncoded
    Observable<ExpertBatteryResponse> findPowerBatteryTask (@Field("passKey") String passKey,
                                                            @Field("token") String token,
                                                            @Field("deviceSN") String deviceSN);

    @POST("deviceSetting/saveCharacter")
    @FormUrlEncoded
    Observable<JsonObject> saveCharacter(@Field("passKey") String passKey,
                                            @Field("token") String token,
                                            @Field("deviceSN") String deviceSN,
                                            @FieldMap Map<String , String> args);
    /**
     * Query pair of saveCharacter, parsed into ExpertFeatureResponse.
     */
    @POST("deviceSetting/findCharacterTask")
    @FormUrlEncoded
    Observable<ExpertFeatureResponse> findCharacterTask (@Field("passKey") String passKey,
                                                            @Field("token") String token,
                                                            @Field("deviceSN") String deviceSN);

    @POST("deviceAssert/getTimeInterval")
    Observable<BaseResponse<List<String>>> getTimeInterval();


    /**
     * type is sent as a string form field; the payload parses into DevicePVinfo inside
     * BaseResponse.
     */
    @POST("device/getDevicePowerDetailList")
    @FormUrlEncoded
    Observable<BaseResponse<DevicePVinfo>> getDevicePowerDetailList(@Field("passKey") String passKey,
                                                       @Field("token") String token,
                                                       @Field("deviceSN") String deviceSN,
                                                                 @Field("type") String type);

    /**
     * Keeps the payload as a JsonObject inside BaseResponse, so the envelope is typed while the
     * data is read by key.
     */
    @POST("device/getDevicePowerInfo")
    @FormUrlEncoded
    Observable<BaseResponse<JsonObject>> getDevicePowerInfo(@Field("passKey") String passKey,
                                                                   @Field("token") String token,
                                                                   @Field("deviceSN") String deviceSN);
}
