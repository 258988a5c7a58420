package com.norverio.connection.net.api;

import com.google.gson.JsonObject;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.localconnection.net.response.InverterConfigBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The cloud's older device API: maintenance commands to one device (deviceSN) on behalf of the
 * user (passKey, token), their states and the timed-shutdown delays offered. Command replies are
 * read as plain JSON (error_code, error_msg).
 */
public interface JsonApiService {

    @FormUrlEncoded
    @POST("deviceMaintenance/clearHistoryRecord")
    Observable<JsonObject> clearHistoryRecord(@Field("passKey") String passKey, @Field("token") String token,
                                              @Field("deviceSN") String deviceSN, @Field("isWifiOrBluetooth") String value);

    @FormUrlEncoded
    @POST("deviceMaintenance/deviceReset")
    Observable<JsonObject> deviceReset(@Field("passKey") String passKey, @Field("token") String token,
                                       @Field("deviceSN") String deviceSN, @Field("isWifiOrBluetooth") String value);

    @FormUrlEncoded
    @POST("deviceMaintenance/cleanData")
    Observable<JsonObject> cleanData(@Field("passKey") String passKey, @Field("token") String token,
                                     @Field("deviceSN") String deviceSN, @Field("isWifiOrBluetooth") String value);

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

    @FormUrlEncoded
    @POST("deviceAssert/findAssertInfo")
    Observable<BaseResponse<InverterConfigBean>> findAssertInfo(@Field("passKey") String passKey, @Field("token") String token,
                                                                @Field("deviceSN") String deviceSN);
}
