/*
 * Declares Retrofit endpoints for device parameters, password comparison, user level and task
 * creation. Each method posts its arguments as URL-encoded form fields to a path relative to the
 * Retrofit base URL. Each returns a cold RxJava Observable that sends the request only when
 * subscribed.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api_json.Response.RegainDeviceResponse;
import com.pelvenix.operation.model.ComparePwdResult;
import com.pelvenix.operation.model.InverterDevice;
import com.pelvenix.operation.widget.JsonData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EditInverterApi {

    /**
     * Returns the project's JsonData wrapper rather than a typed response class.
     */
    @POST("findDeviceParam")
    @FormUrlEncoded
    Observable<JsonData> findDeviceParam(@Field("deviceSN") String deviceSN);

    /**
     * Parsed into the same RegainDeviceResponse type that getUserLevel uses; Gson fills only the
     * fields that class declares.
     */
    @POST("regainDeviceParam")
    @FormUrlEncoded
    Observable<RegainDeviceResponse> regainDeviceParam(@Field("passKey") String passKey,
                                                       @Field("deviceSN") String deviceSN,
                                                       @Field("userId") String userId);

    @POST("comparepassword")
    @FormUrlEncoded
    Observable<ComparePwdResult> comparepassword(@Field("passKey") String passKey,
                                                 @Field("password") String password,
                                                 @Field("userId") String userId);

    @POST("userLevel")
    @FormUrlEncoded
    Observable<RegainDeviceResponse> getUserLevel(@Field("userId") String userId);

    @POST("createTask")
    @FormUrlEncoded
    Observable<InverterDevice> createTask(@Field("passKey") String passKey,
                                          @Field("deviceSN") String deviceSN);
}
