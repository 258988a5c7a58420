/*
 * Declares two Retrofit form POSTs under the coupling path that fetch plant earnings and device
 * power flow for a plant and device.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api_json.Response.GetAcDevicePowerFlowResponse;
import com.pelvenix.operation.api_json.Response.GetAcPlantEarningsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface JsonApiAcPlantService {
    @FormUrlEncoded
    @POST("coupling/getPlantEarnings")
    Observable<GetAcPlantEarningsResponse> getPlantEarnings(
            @Field("plantUid") String plantUid,
            @Field("DeviceSN") String DeviceSN);

    /**
     * Takes DeviceSN before plantUid, the reverse of getPlantEarnings, so positional call sites
     * must follow this order.
     */
    @FormUrlEncoded
    @POST("coupling/getDevicePowerFlow")
    Observable<GetAcDevicePowerFlowResponse> getAcDevicePowerFlow(
            @Field("DeviceSN") String DeviceSN,
            @Field("plantUid") String plantUid);

}
