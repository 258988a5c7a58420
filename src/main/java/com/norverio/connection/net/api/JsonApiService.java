/*
 * Declares the Retrofit calls for the cloud's older device API. Each method is a POST to a path
 * relative to the client's base URL, and a call is sent only when its Observable is subscribed.
 * Methods with parameters send them as form fields under the names given in @Field, which is why
 * they carry @FormUrlEncoded. The maintenance commands return the raw JsonObject reply, and the
 * reads return typed responses. The save methods and the communication config pair take a map
 * whose entries each become a form field.
 */
package com.norverio.connection.net.api;

import com.google.gson.JsonObject;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.upgrade.response.GetCommunicationSysConfigResponse;
import com.norverio.localconnection.net.response.DeviceBaseInfoResponse;
import com.norverio.localconnection.net.response.DevicePVinfo;
import com.norverio.localconnection.net.response.InverterConfigBean;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.norverio.localconnection.net.response.RS485Response;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.pelvenix.operation.api_json.Response.GetGridParaResponse;
import com.pelvenix.operation.api_json.Response.GetSafetyListResponse;
import com.norverio.localconnection.net.response.IPAndPortResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The cloud's older device API: maintenance commands to one device (deviceSN) on behalf of the
 * user (passKey, token), their states and the timed-shutdown delays offered. Command replies are
 * read as plain JSON (error_code, error_msg).
 */
public interface JsonApiService {

    /**
     * The value parameter goes out under the field name isWifiOrBluetooth. This method and the
     * next three send the same four fields and differ only in their path.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/clearHistoryRecord")
    Observable<JsonObject> clearHistoryRecord(@Field("passKey") String passKey, @Field("token") String token,
                                              @Field("deviceSN") String deviceSN, @Field("isWifiOrBluetooth") String value);

    /**
     * Same four fields as clearHistoryRecord, posted to deviceReset.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/deviceReset")
    Observable<JsonObject> deviceReset(@Field("passKey") String passKey, @Field("token") String token,
                                       @Field("deviceSN") String deviceSN, @Field("isWifiOrBluetooth") String value);

    /**
     * Same form again, for cleanData; the reply comes back as an untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/cleanData")
    Observable<JsonObject> cleanData(@Field("passKey") String passKey, @Field("token") String token,
                                     @Field("deviceSN") String deviceSN, @Field("isWifiOrBluetooth") String value);

    /**
     * Same form again, for cleanPower.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/cleanPower")
    Observable<JsonObject> cleanPower(@Field("passKey") String passKey, @Field("token") String token,
                                      @Field("deviceSN") String deviceSN, @Field("isWifiOrBluetooth") String value);

    /** minute: one of the delays getTimeInterval offers. */
    @FormUrlEncoded
    @POST("deviceMaintenance/deviceTimingShutdown")
    Observable<JsonObject> deviceTimingShutdown(@Field("passKey") String passKey, @Field("token") String token,
                                                @Field("deviceSN") String deviceSN, @Field("minute") String minute);

    /** onOff: "1" on, "0" off. */
    @FormUrlEncoded
    @POST("deviceMaintenance/deviceOnOff")
    Observable<JsonObject> deviceOnOff(@Field("passKey") String passKey, @Field("token") String token,
                                       @Field("deviceSN") String deviceSN, @Field("onOff") String onOff);

    @POST("deviceAssert/getTimeInterval")
    Observable<BaseResponse<List<String>>> getTimeInterval();

    /**
     * The config bean comes wrapped in BaseResponse, so callers unwrap its data after checking the
     * reply.
     */
    @FormUrlEncoded
    @POST("deviceAssert/findAssertInfo")
    Observable<BaseResponse<InverterConfigBean>> findAssertInfo(@Field("passKey") String passKey, @Field("token") String token,
                                                                @Field("deviceSN") String deviceSN);

    /**
     * Unlike the BaseResponse-wrapped reads, this one parses straight into DeviceBaseInfoResponse.
     */
    @FormUrlEncoded
    @POST("device/getDeviceBaseInfo")
    Observable<DeviceBaseInfoResponse> getDeviceBaseInfo(@Field("passKey") String passKey, @Field("token") String token,
                                                         @Field("deviceSN") String deviceSN);

    /**
     * Same three fields as the other reads; the reply is parsed as DeviceRunInfoResponse.
     */
    @FormUrlEncoded
    @POST("device/getDeviceRunInfo")
    Observable<DeviceRunInfoResponse> getDeviceRunInfo(@Field("passKey") String passKey, @Field("token") String token,
                                                       @Field("deviceSN") String deviceSN);

    /** The device's power now and its generation today, this month, this year and in total. */
    @FormUrlEncoded
    @POST("device/getDevicePowerInfo")
    Observable<BaseResponse<JsonObject>> getDevicePowerInfo(@Field("passKey") String passKey, @Field("token") String token,
                                                            @Field("deviceSN") String deviceSN);

    /** type: "1" the days of this month, "2" the months of this year, "3" the years. */
    @FormUrlEncoded
    @POST("device/getDevicePowerDetailList")
    Observable<BaseResponse<DevicePVinfo>> getDevicePowerDetailList(@Field("passKey") String passKey, @Field("token") String token,
                                                                    @Field("deviceSN") String deviceSN, @Field("type") String type);

    /**
     * Returns the safety list offered for this device as GetSafetyListResponse.
     */
    @FormUrlEncoded
    @POST("deviceSetting/getSafetyList")
    Observable<GetSafetyListResponse> getSafetyList(@Field("passKey") String passKey, @Field("token") String token,
                                                    @Field("deviceSN") String deviceSN);

    /**
     * Reads the device's current grid parameters as GetGridParaResponse.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/getGridPara")
    Observable<GetGridParaResponse> getGridPara(@Field("passKey") String passKey, @Field("token") String token,
                                                @Field("deviceSN") String deviceSN);

    /**
     * countyCode, safetyCode and timeStr go out as three separate form fields beside the
     * credentials. BaseResponse is used here without a type argument, so no typed data is read
     * from the reply.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/gridParaSetting")
    Observable<BaseResponse> gridParaSetting(@Field("passKey") String passKey, @Field("token") String token,
                                             @Field("deviceSN") String deviceSN, @Field("countyCode") String countyCode,
                                             @Field("safetyCode") String safetyCode, @Field("timeStr") String timeStr);

    /**
     * This and the next four find*Task reads each take only the user and device and return their
     * own response type. Each one has a save method below: saveProtection, savePowerRegulation,
     * saveModel, savePowerBattery and saveCharacter.
     */
    @FormUrlEncoded
    @POST("deviceSetting/findProtectionTask")
    Observable<ExpertProtectionResponse> findProtectionTask(@Field("passKey") String passKey, @Field("token") String token,
                                                            @Field("deviceSN") String deviceSN);

    /**
     * Read counterpart of savePowerRegulation.
     */
    @FormUrlEncoded
    @POST("deviceSetting/findPowerRegulationTask")
    Observable<ExpertRegulationResponse> findPowerRegulationTask(@Field("passKey") String passKey, @Field("token") String token,
                                                                 @Field("deviceSN") String deviceSN);

    /**
     * Read counterpart of saveModel.
     */
    @FormUrlEncoded
    @POST("deviceSetting/findModelTask")
    Observable<ExpertModeParamResponse> findModelTask(@Field("passKey") String passKey, @Field("token") String token,
                                                      @Field("deviceSN") String deviceSN);

    /**
     * Read counterpart of savePowerBattery.
     */
    @FormUrlEncoded
    @POST("deviceSetting/findPowerBatteryTask")
    Observable<ExpertBatteryResponse> findPowerBatteryTask(@Field("passKey") String passKey, @Field("token") String token,
                                                           @Field("deviceSN") String deviceSN);

    /**
     * Read counterpart of saveCharacter.
     */
    @FormUrlEncoded
    @POST("deviceSetting/findCharacterTask")
    Observable<ExpertFeatureResponse> findCharacterTask(@Field("passKey") String passKey, @Field("token") String token,
                                                        @Field("deviceSN") String deviceSN);

    /** paramMap: the page's parameter names and the values typed, saved as one task. */
    @FormUrlEncoded
    @POST("deviceSetting/saveModel")
    Observable<BaseResponse> saveModel(@Field("passKey") String passKey, @Field("token") String token,
                                       @Field("deviceSN") String deviceSN, @FieldMap Map<String, String> paramMap);

    @FormUrlEncoded
    @POST("deviceSetting/saveCharacter")
    Observable<BaseResponse> saveCharacter(@Field("passKey") String passKey, @Field("token") String token,
                                           @Field("deviceSN") String deviceSN, @FieldMap Map<String, String> paramMap);

    /**
     * Same form as saveCharacter, for the power regulation task.
     */
    @FormUrlEncoded
    @POST("deviceSetting/savePowerRegulation")
    Observable<BaseResponse> savePowerRegulation(@Field("passKey") String passKey, @Field("token") String token,
                                                 @Field("deviceSN") String deviceSN, @FieldMap Map<String, String> paramMap);

    /**
     * Same form as saveCharacter, for the battery task.
     */
    @FormUrlEncoded
    @POST("deviceSetting/savePowerBattery")
    Observable<BaseResponse> savePowerBattery(@Field("passKey") String passKey, @Field("token") String token,
                                              @Field("deviceSN") String deviceSN, @FieldMap Map<String, String> paramMap);

    /**
     * Same form as saveCharacter, for the protection task.
     */
    @FormUrlEncoded
    @POST("deviceSetting/saveProtection")
    Observable<BaseResponse> saveProtection(@Field("passKey") String passKey, @Field("token") String token,
                                            @Field("deviceSN") String deviceSN, @FieldMap Map<String, String> paramMap);

    /**
     * baudRate and commAdd travel as text fields. plantUid is sent as well, as it is in
     * getRs485Setting.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/rs485Setting")
    Observable<BaseResponse> rs485Setting(@Field("passKey") String passKey, @Field("token") String token,
                                          @Field("deviceSN") String deviceSN, @Field("baudRate") String baudRate,
                                          @Field("commAdd") String commAdd, @Field("plantUid") String plantUid);

    /** The RS485 baud rate and communication address of a cloud-linked device. */
    @FormUrlEncoded
    @POST("deviceMaintenance/getRs485Setting")
    Observable<RS485Response> getRs485Setting(@Field("passKey") String passKey, @Field("token") String token,
                                              @Field("deviceSN") String deviceSN, @Field("plantUid") String plantUid);

    /**
     * ip and port are sent as text fields. Their read counterpart, getComConfSetting, returns an
     * IPAndPortResponse.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/comConfSetting")
    Observable<BaseResponse> comConfSetting(@Field("passKey") String passKey, @Field("token") String token,
                                            @Field("deviceSN") String deviceSN, @Field("ip") String ip,
                                            @Field("port") String port);

    /**
     * Takes only the user and device; the reply is parsed as IPAndPortResponse.
     */
    @FormUrlEncoded
    @POST("deviceMaintenance/getComConfSetting")
    Observable<IPAndPortResponse> getComConfSetting(@Field("passKey") String passKey, @Field("token") String token,
                                                    @Field("deviceSN") String deviceSN);

    /** deviceSn: the module's SN and when its last setting was sent (createTime). */
    @FormUrlEncoded
    @POST("deviceSetting/getCommunicationSysConfig")
    Observable<BaseResponse<GetCommunicationSysConfigResponse>> getCommunicationSysConfig(@FieldMap Map<String, Object> map);

    /** deviceSn and value: the upload network node, "1" European, "2" international. */
    @FormUrlEncoded
    @POST("deviceSetting/saveCommunicationSysConfig")
    Observable<BaseResponse<Object>> saveCommunicationSysConfig(@FieldMap Map<String, Object> map);
}
