/*
 * Declares the Retrofit endpoints for orders, card and device checks, invoice addresses and
 * titles, and payment signing. Retrofit generates the implementation at runtime. Each method's
 * arguments become a form-encoded POST, or a plain GET for getPriceAndYear, on a path resolved
 * against the base URL of the Retrofit instance that creates the service. Every method returns a
 * Call, so nothing is sent until execute() or enqueue() runs. The detail, pay-type, delete and
 * both signing calls all key on the same orderNo string.
 */
package com.pelvenix.operation.api;

import com.pelvenix.operation.api.response.AlipaySignResponse;
import com.pelvenix.operation.api.response.GetAddrListResponse;
import com.pelvenix.operation.api.response.GetCheckCcidResponse;
import com.pelvenix.operation.api.response.GetCheckDeviceModuleResponse;
import com.pelvenix.operation.api.response.GetCheckSNResponse;
import com.pelvenix.operation.api.response.GetExpiredCardResponse;
import com.pelvenix.operation.api.response.GetOrderlistResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.GetPriceAndYearResponse;
import com.pelvenix.operation.api.response.GetSaveDeviceModuleResponse;
import com.pelvenix.operation.api.response.GetTitleListResponse;
import com.pelvenix.operation.api.response.GetUpdatePayTypeResponse;
import com.pelvenix.operation.api.response.OrderDetailResponse;
import com.pelvenix.operation.api.response.OrderNoResponse;
import com.pelvenix.operation.api.response.SaveInvoiceAddrResponse;
import com.pelvenix.operation.api.response.SaveInvoiceTitleResponse;
import com.pelvenix.operation.api.response.SubmitOrderResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface JsonApiPayService {


    /********************支付相关**************************************************************/
    @FormUrlEncoded
    @POST("orderlist")
    Call<GetOrderlistResponse> getOrderlist(
            @Field("userUid") String userUid,
            @Field("pageNo") Integer pageNo);





    @GET("getPriceAndYear")
    Call<GetPriceAndYearResponse> getPriceAndYear();

    @FormUrlEncoded
    @POST("checkSN")
    Call<GetCheckSNResponse> checkDeviceSnCard(@Field("deviceSn")String deviceSn);


    @FormUrlEncoded
    @POST("checkCcid")
    Call<GetCheckCcidResponse> checkCcidCard(@Field("ccid") String ccid);






    @FormUrlEncoded
    @POST("checkDeviceModule")
    Call<GetCheckDeviceModuleResponse> checkDeviceModuleCard(@Field("ccid") String ccid,@Field("deviceSn")String deviceSn,@Field("moduleSn") String moduleSn);


    @FormUrlEncoded
    @POST("saveDeviceModule")
    Call<GetSaveDeviceModuleResponse> saveDeviceModuleCard(@Field("ccid") String ccid,@Field("deviceSn")String deviceSn,@Field("moduleSn") String moduleSn);


    @FormUrlEncoded
    @POST("expireIot")
    Call<GetExpiredCardResponse> getExpiredCardList(@Field("userUid") String userUid,
                                                    @Field("pageNo") int pageNo,
                                                    @Field("beginDate")String beginDate,
                                                    @Field("endDate") String endDate);



    @FormUrlEncoded
    @POST("getOrder")
    Call<OrderDetailResponse> getOrderDetail(@Field("orderNo") String orderNo);


    /**
     * A null id leaves the id field out of the form entirely, instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("saveAddr")
    Call<SaveInvoiceAddrResponse> saveAddr(@Field("userUid") String userUid, @Field("userName") String userName,
                                           @Field("userPhone") String userPhone, @Field("detailedAddr") String detailedAddr,
                                           @Field("id") String id);



    /**
     * Each map entry goes out as one form field. Retrofit throws IllegalArgumentException when the
     * map, a key or a value is null, so callers must drop or fill empty entries first.
     */
    @FormUrlEncoded
    @POST("saveTitle")
    Call<SaveInvoiceTitleResponse> saveTitle(@FieldMap Map<String,String> parameters);


    @FormUrlEncoded
    @POST("updatePayType")
    Call<GetUpdatePayTypeResponse> updatePayType(@Field("orderNo") String orderNo, @Field("payType") String payType);


    /**
     * The same map rules as saveTitle apply. The keys sent are whatever the caller puts in the
     * map, since none are fixed here.
     */
    @FormUrlEncoded
    @POST("order")
    Call<SubmitOrderResponse> submitOrder(@FieldMap Map<String,String> parameters);




    @FormUrlEncoded
    @POST("deleteOrder")
    Call<OrderNoResponse> deleteOrder(@Field("orderNo") String orderNo);


    @FormUrlEncoded
    @POST("addrList")
    Call<GetAddrListResponse> getaddrList(@Field("userUid") String userUid);

    @FormUrlEncoded
    @POST("titleList")
    Call<GetTitleListResponse> getTitleList(@Field("userUid") String userUid);


    /**
     * The path has a directory segment and no leading slash, so Retrofit appends it to the base
     * URL's path. A leading slash would resolve it from the host root instead.
     */
    @FormUrlEncoded
    @POST("weixin/topay")
    Call<GetPrepareWechatPayResponse> prepareWechatPay(@Field("orderNo") String orderNo);


    @FormUrlEncoded
    @POST("alipay/sign")
    Call<AlipaySignResponse> alipaySign(@Field("orderNo") String orderNo);
}
