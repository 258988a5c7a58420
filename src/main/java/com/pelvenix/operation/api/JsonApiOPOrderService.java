package com.pelvenix.operation.api;

import com.pelvenix.operation.api.response.BaseResponse;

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
}
