package com.pelvenix.operation.api;

import com.pelvenix.operation.api_json.Response.DeviceEventInfoResponse;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.pelvenix.operation.api_json.Response.InverterBaseInfoResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface JsonApiCloudControlService {

    /**
     * What kind a device or plant is ("data": "0" grid, "1" storage, "2" AC-coupled), by its key
     * and the kind of key.
     */
    @POST("device/getDeviceOrPlantTypeInfo")
    @FormUrlEncoded
    Observable<JsonObject> getDeviceOrPlantTypeInfo(@Field("key") String key, @Field("type") String type);

    @POST("device/getDeviceBaseInfo")
    @FormUrlEncoded
    Observable<InverterBaseInfoResponse> getInverterBaseInfo(@Field("passKey") String passKey,
                                                             @Field("token") String token,
                                                             @Field("deviceSN") String deviceSN);

    @POST("device/getDeviceRunInfo")
    @FormUrlEncoded
    Observable<DeviceRunInfoResponse> getDeviceRunInfo(@Field("passKey") String passKey,
                                                       @Field("token") String token,
                                                       @Field("deviceSN") String deviceSN);

    /**
     * pageNo is a String, so callers turn the page number into text before the call.
     */
    @POST("device/getDeviceEventInfo")
    @FormUrlEncoded
    Observable<DeviceEventInfoResponse> getDeviceEventInfo(@Field("passKey") String passKey,
                                                           @Field("token") String token,
                                                           @Field("deviceSN") String deviceSN,
                                                           @Field("pageNo") String pageNo);
}
