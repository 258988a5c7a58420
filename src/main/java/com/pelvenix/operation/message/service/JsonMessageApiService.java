/*
 * Retrofit declaration of the message-centre calls. Each call posts its parameters as a
 * form-encoded body and returns an RxJava Observable of the parsed reply. The three list calls
 * share one reply type.
 */
package com.pelvenix.operation.message.service;

import com.pelvenix.operation.message.data.GetAppMsgInfoResponse;
import com.pelvenix.operation.message.data.GetMsgListResponse;
import com.pelvenix.operation.message.data.SetMsgReadResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 消息中心
 */
public interface JsonMessageApiService {

    /**
     * Every map entry becomes one form field, so the caller picks the field names and values for
     * each call.
     */
    @FormUrlEncoded
    @POST("message/getAppMsgInfo")
    Observable<GetAppMsgInfoResponse> getAppMsgInfo(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("message/getSystemMsg")
    Observable<GetMsgListResponse> getSystemMsg(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("message/getUserSysMsg")
    Observable<GetMsgListResponse> getUserSysMsg(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("message/getUserCompanyMsg")
    Observable<GetMsgListResponse> getUserCompanyMsg(@FieldMap Map<String, Object> encodeMap);

    @FormUrlEncoded
    @POST("message/setMsgRead")
    Observable<SetMsgReadResponse> setMsgRead(@FieldMap Map<String, Object> encodeMap);
}
