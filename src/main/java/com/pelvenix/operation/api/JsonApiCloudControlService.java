package com.pelvenix.operation.api;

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
}
