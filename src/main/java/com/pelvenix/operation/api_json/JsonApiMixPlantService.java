/*
 * Declares two form-encoded POST endpoints under jing/ that read a mixed plant's earnings and
 * power flow. Both are keyed by DeviceSN and plantUid and return RxJava 1 Observables of typed
 * responses.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api_json.Response.DevicePowerFlowResponse;
import com.pelvenix.operation.api_json.Response.StorePlantInfo2Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface JsonApiMixPlantService {

    String ASHX = "";

    @FormUrlEncoded
    @POST(ASHX + "jing/getPlantEarnings")
    Observable<StorePlantInfo2Response> getPlantEarnings(@Field("DeviceSN") String deviceSN, @Field("plantUid") String plantuid);

    @FormUrlEncoded
    @POST(ASHX + "jing/getDevicePowerFlow")
    Observable<DevicePowerFlowResponse> getDevicePowerFlow(@Field("DeviceSN") String deviceSN, @Field("plantUid") String plantuid);


}
