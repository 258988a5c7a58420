/*
 * Declares the order and settings calls as a Retrofit interface. Retrofit builds the
 * implementation and returns an RxJava Observable for each call, so nothing is sent until the
 * Observable is subscribed, and each subscription sends the request again. Methods marked
 * FormUrlEncoded write their @Field arguments as form pairs under the annotation names and leave
 * out any that are null. The other methods send a RequestBody that the caller has built, with its
 * own content type. Replies are decoded by the Retrofit converter into the typed response classes,
 * or left as a Gson JsonObject that the caller reads by key.
 */
package com.pelvenix.operation.api;

import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.GetOrderUserInfoResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.OpOrderListResponse;
import com.pelvenix.operation.api.response.OpOrderResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * O&M order and settings endpoints.
 */
public interface JsonApiOPOrderService {

    // 用户提交订单之前是否要提示完善个人信息
    @FormUrlEncoded
    @POST("opSettings/getData")
    Observable<BaseResponse<Integer>> getIsForceCompleteAccountInfo(@Field("key") String key);

    /**
     * Credentials go in the token and passKey form fields, and the brand list needs no other
     * argument.
     */
    @FormUrlEncoded
    @POST("opOrder/getDeviceBrandList")
        //获取所有设备型号列表
    Observable<GetDeviceBrandResponse> getDeviceBrandList(@Field("token") String token,@Field("passKey") String passKey);

    @FormUrlEncoded
    @POST("opOrder/getOrderDetailLaunch")
        //获取已发起订单详情
    Observable<GetOrderDetailReceiveResponse> getOrderDetailLaunch(@Field("token") String token,@Field("passKey") String passKey,
                                                                   @Field("launchUserId") String launchUserId,@Field("orderNo") String orderNo,
                                                                   @Field("latitude") String latitude,@Field("longitude") String longitude);

    /**
     * Shares its reply type with getOrderDetailLaunch. The Java parameter launchUserId is sent
     * under the key receiveUserId.
     */
    @FormUrlEncoded
    @POST("opOrder/getOrderDetailReceive")
        //获取已接订单详情
    Observable<GetOrderDetailReceiveResponse> getOrderDetailReceive(@Field("token") String token,@Field("passKey") String passKey,
                                                                   @Field("receiveUserId") String launchUserId,@Field("orderNo") String orderNo,
                                                                   @Field("latitude") String latitude,@Field("longitude") String longitude);

    /**
     * Sends passKey but no token field. pageNo and pageSize are strings, so the caller formats the
     * numbers.
     */
    @FormUrlEncoded
    @POST("opReceive/getWaitForConfirmedList")
        //获取发起订单已接人列表
    Observable<WaitForConfirmedResponse> getWaitForConfirmedList(@Field("passKey") String passKey,
                                                                 @Field("launchUserId") String launchUserId, @Field("orderNo") String orderNo,
                                                                 @Field("latitude") String latitude,@Field("longitude") String longitude,
                                                                 @Field("pageNo") String pageNo,@Field("pageSize") String pageSize);

    /**
     * userId names whose payment code is fetched, and the coordinates travel with it as text.
     */
    @FormUrlEncoded
    @POST("opUserWallet/getOrderUserInfo")
        //获取订单收款码
    Observable<GetOrderUserInfoResponse> getOrderUserInfo(@Field("token") String token,@Field("passKey") String passKey,
                                                          @Field("userId") String userId,@Field("latitude") String latitude,
                                                          @Field("longitude") String longitude);

    /**
     * plantName is an ordinary form field, so passing null leaves it out of the body instead of
     * sending an empty value.
     */
    @FormUrlEncoded
    @POST("opOrder/getOperationList")
        //查询订单列表
    Observable<OpOrderListResponse> getMyOpOrderList(@Field("token") String token, @Field("passKey") String passKey,
                                                     @Field("userUid") String userUid, @Field("status") String status,
                                                     @Field("pageNo") String pageNo, @Field("pageSize") String pageSize,
                                                     @Field("plantName") String plantName);

    /**
     * The Java names and the wire keys differ here. userUid is sent as receiveUserId and status as
     * orderNo. pageNo, pageSize and plantName carry cAttitudeLevel, cReasonableLevel and
     * cDescribeLevel. The reply stays a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("opOrder/receiveUserEvaluate")
        //用户对股东进行评价订单
    Observable<JsonObject> receiveUserEvaluate(@Field("token") String token, @Field("passKey") String passKey,
                                                     @Field("receiveUserId") String userUid, @Field("orderNo") String status,
                                                     @Field("cAttitudeLevel") String pageNo, @Field("cReasonableLevel") String pageSize,
                                                     @Field("cDescribeLevel") String plantName,@Field("cQualityLevel") String qualityLevel);
    /**
     * Has the same shape as receiveUserEvaluate but uses the b-prefixed ratings: pageNo is
     * bSpeedLevel, pageSize is bQualityLevel and plantName is bAttitudeLevel.
     */
    @FormUrlEncoded
    @POST("opOrder/launchUserEvaluate")
        //股东对用户进行评价订单
    Observable<JsonObject> launchUserEvaluate(@Field("token") String token, @Field("passKey") String passKey,
                                               @Field("launchUserId") String userUid, @Field("orderNo") String status,
                                               @Field("bSpeedLevel") String pageNo, @Field("bQualityLevel") String pageSize,
                                               @Field("bAttitudeLevel") String plantName,@Field("bSatisfiedLevel") String bSatisfiedLevel);
    /**
     * Posts to the same opSettings/getData path as getIsForceCompleteAccountInfo. The key argument
     * alone picks the setting, and the reply is left as a JsonObject.
     */
    @FormUrlEncoded
    @POST("opSettings/getData")
        //服务费系数
    Observable<JsonObject> serviceChargeRate(@Field("key") String pageSize);

    /**
     * Another reader of opSettings/getData. The caller supplies the key value.
     */
    @FormUrlEncoded
    @POST("opSettings/getData")
        //待服务的项目文本提示信息
    Observable<JsonObject> serviceDataTip(@Field("key") String status);


    /**
     * Not form encoded: the RequestBody is sent as given, so the caller chooses both its media
     * type and its content.
     */
    @POST("opOrder/createOrder")
        //用户发起订单
    Observable<JsonObject> createOrder(@Body RequestBody body);

    /**
     * Like createOrder, the whole payload is a RequestBody built by the caller.
     */
    @POST("opOrder/createRemarks")
        //订单人员补充其他备注信息
    Observable<JsonObject> createRemarks(@Body RequestBody body);

    /**
     * Takes a caller-built RequestBody and returns the raw JsonObject reply.
     */
    @POST("opOrder/createOperationResult")
        //运维人员提交已接订单
    Observable<JsonObject> createOperationResult(@Body RequestBody body);

    /**
     * Takes a caller-built RequestBody, and the JsonObject reply must be read by key.
     */
    @POST("opOrder/createCheckOpinion")
        //查看人员给出自己的意见
    Observable<JsonObject> createCheckOpinion(@Body RequestBody body);

    /**
     * The order to cancel has to be described inside the RequestBody, since this method takes no
     * other arguments.
     */
    @POST("opOrder/cancelOrder")
        //取消发起订单
    Observable<JsonObject> cancelOrder(@Body RequestBody body);

    /**
     * As with cancelOrder, every detail travels in the caller-built RequestBody.
     */
    @POST("opOrder/cancelOrderReceive")
        //取消已接订单
    Observable<JsonObject> cancelOrderReceive(@Body RequestBody body);

    /**
     * Takes a caller-built RequestBody and returns a JsonObject.
     */
    @POST("opOrder/applicationDrawback")
        //发起退款
    Observable<JsonObject> applicationDrawback(@Body RequestBody body);

    /**
     * Origin and destination are four coordinates sent as text, and the reply JsonObject holds
     * whatever values the server returns.
     */
    @FormUrlEncoded
    @POST("opOrder/getDistance")
        //获取两点之间距离和估计时间
    Observable<JsonObject> getDistance(@Field("token") String token, @Field("passKey") String passKey,
                                       @Field("originLatitude") String originLatitude, @Field("originLongitude") String originLongitude,
                                       @Field("destinationLatitude") String destinationLatitude, @Field("destinationLongitude") String destinationLongitude);

    /**
     * The same path is declared in JsonApiOperationService as a Call. This one is an Observable
     * for use in Rx chains.
     */
    @FormUrlEncoded
    @POST("opOrder/getOrderByNo")
        //根据订单编号查询订单信息
    Observable<OpOrderResponse> getOrderByNo(@Field("token") String token, @Field("passKey") String passKey,
                                       @Field("userUid") String userUid, @Field("orderNo") String orderNo);

    /**
     * price and estimateTime are strings, so number formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("opReceive/receiveOrder")
        //接单
    Observable<JsonObject> receiveOrder(@Field("token") String token, @Field("passKey") String passKey,
                                             @Field("receiveUserId") String receiveUserId, @Field("orderNo") String orderNo,
                                             @Field("price") String price,@Field("estimateTime") String estimateTime);


    /**
     * The reply is decoded into GetPrepareWechatPayResponse, and type is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("opOrder/getWxSign")
        //获取微信支付签名
    Observable<GetPrepareWechatPayResponse> getWxSign(@Field("token") String token,@Field("passKey") String passKey,
                                          @Field("orderNo") String orderNo,@Field("receiveId") String receiveId,
                                          @Field("payPrice") String payPrice,@Field("type") String type);

    /**
     * Sends the same order fields as getWxSign but without type. The signature comes back inside a
     * raw JsonObject.
     */
    @FormUrlEncoded
    @POST("opOrder/getAliSign")
        //获取支付宝签名字符串
    Observable<JsonObject> getAliSign(@Field("token") String token, @Field("passKey") String passKey,
                                      @Field("orderNo") String orderNo, @Field("receiveId") String receiveId,
                                      @Field("payPrice") String payPrice);
}
