/*
 * Declares one Retrofit form POST that sends a user ID, device token and device type and parses a
 * RegainDeviceResponse.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api_json.Response.RegainDeviceResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetDeviceInfoApi {

    /**
     * The deviceType form field is filled from the parameter named editMode.
     */
    @POST("getDeviceToken")
    @FormUrlEncoded
    Observable<RegainDeviceResponse> getDeviceToken(@Field("userId") String userId,
                                                    @Field("deviceToken") String deviceToken,
                                                    @Field("deviceType") String editMode);
}
