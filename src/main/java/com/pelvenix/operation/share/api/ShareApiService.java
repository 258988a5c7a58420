/*
 * Declares the Retrofit endpoints for plant sharing, visitor management, captcha codes and the
 * plant list. Every method is a form-encoded POST whose fields come only from the given map, with
 * each entry becoming one form field. Each returns an RxJava 1 Observable of the typed reply.
 */
package com.pelvenix.operation.share.api;

import com.pelvenix.operation.share.response.AddVisitorResponse;
import com.pelvenix.operation.share.response.CheckPermissionResponse;
import com.pelvenix.operation.share.response.DefaultResponse;
import com.pelvenix.operation.share.response.GetCaptchaCodeResponse;
import com.pelvenix.operation.share.response.GetPlantsListResponse;
import com.pelvenix.operation.share.response.GetSelectPlantResponse;
import com.pelvenix.operation.share.response.GetVisitorDetailResponse;
import com.pelvenix.operation.share.response.GetVisitorListResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 共享电站
 */
public interface ShareApiService {

    /**
     * Lists the plants that can be shared with a target user; the paging values travel inside the
     * map.
     */
    @FormUrlEncoded
    @POST("plantShare/enableSharePlantListV2")
    Observable<GetSelectPlantResponse> getSelectPlantList(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("plantShare/visitorListV2")
    Observable<GetVisitorListResponse> getVisitorList(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("plantShare/getVisitorDetailV2")
    Observable<GetVisitorDetailResponse> getVisitorDetail(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("plantShare/addVisitorV2")
    Observable<AddVisitorResponse> addVisitor(@FieldMap Map<String, Object> encodeMap);

    /**
     * Shares a plant and creates the account in one call; ShareNetUtil puts either an SMS code or
     * a captcha into the map.
     */
    @FormUrlEncoded
    @POST("plantShare/addVisitorAndCreateUserV2")
    Observable<DefaultResponse> addVisitorAndCreateUser(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("plantShare/modifyVisitorV2")
    Observable<DefaultResponse> modifyVisitor(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("plantShare/deletePlantVisitorV2")
    Observable<DefaultResponse> deletePlantVisitor(@FieldMap Map<String, Object> encodeMap);

    /**
     * Lives outside the plantShare path but shares this interface, as plant/plantListV5 below
     * does.
     */
    @FormUrlEncoded
    @POST("captcha/getCode")
    Observable<GetCaptchaCodeResponse> getCaptchaCode(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("plant/plantListV5")
    Observable<GetPlantsListResponse> getPlantsListV5(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("plantShare/plantPermissionListV2")
    Observable<CheckPermissionResponse> checkPermission(@FieldMap Map<String, Object> encodeMap);


    /**
     * Removes a plant's sharing by plantUid, unlike deletePlantVisitor, which is keyed by a share
     * id.
     */
    @FormUrlEncoded
    @POST("plantShare/deletePlantShareV2")
    Observable<DefaultResponse> deletePlantShare(@FieldMap Map<String, Object> encodeMap);
}
