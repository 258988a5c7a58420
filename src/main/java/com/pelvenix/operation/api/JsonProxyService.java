/*
 * Declares Retrofit endpoints for an agent managing its end users, looking up region codes and
 * registering plants; each is a form-encoded POST returning an rx Observable. Through
 * JsonHttpClient's client these calls also pick up its added query parameters and body signing.
 */
package com.pelvenix.operation.api;

import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.GetProvincesListResponse;
import com.pelvenix.operation.api.response.ProxyUserListResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Most calls send the session as the "token" field next to passKey; in addProxyUser,
 * getproxyUserList and getSearchProxyUser that value comes from a parameter named agentUserId.
 * getproxyUserList and getSearchProxyUser post to the same proxyUser/userList path, the search
 * form simply leaving out pageNo and pageSize. proxyCreatePlant takes a FieldMap, so the caller
 * supplies every field name and value itself.
 */
public interface JsonProxyService {

    /**
     * 新增代理商最终用户
     */
    @FormUrlEncoded
    @POST("proxyUser/agentAddEndUser")
    Observable<BaseResponse> addProxyUser(
            @Field("token") String agentUserId,
            @Field("passKey") String passKey,
            @Field("loginName") String loginName,
            @Field("password") String password,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("smsCode") String smsCode
    );
    /**
     * 检验是否有新增设备的权限
     */
    @FormUrlEncoded
    @POST("proxyUser/checkAgentUserIfAddCheck")
    Observable<BaseResponse<Integer>> checkAgentUserIfAddCheck(
            @Field("token") String token,
            @Field("passKey") String passKey
    );
    /**
     * 代理商最终用户列表
     *
     */
    @FormUrlEncoded
    @POST("proxyUser/userList")
    Observable<ProxyUserListResponse> getproxyUserList(
            @Field("token") String agentUserId,
            @Field("passKey") String passKey,
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("keyWord") String keyWord
    );
    /**
     * 代理商搜索账号
     *
     */
    @FormUrlEncoded
    @POST("proxyUser/userList")
    Observable<ProxyUserListResponse> getSearchProxyUser(
            @Field("token") String agentUserId,
            @Field("passKey") String passKey,
            @Field("keyWord") String keyWord
    );
    /**
     * Unlike the proxyUser calls, this lookup sends no token or passKey, only the parent region
     * code.
     */
    @FormUrlEncoded
    @POST("loadProvinces")
    Observable<GetProvincesListResponse> proxyLoadProvinces(
            @Field("parentCode") String parentCode
    );
    /**
     * Same shape as proxyLoadProvinces but posted to loadAreas; both map to
     * GetProvincesListResponse.
     */
    @FormUrlEncoded
    @POST("loadAreas")
    Observable<GetProvincesListResponse> proxyLoadAreas(
            @Field("parentCode") String parentCode
    );

    /**
     * 代理商注册电站
     *
     */
    @FormUrlEncoded
    @POST("4.0/agentCreatePlant")
    Observable<BaseResponse> proxyCreatePlant(
            @FieldMap
                    Map<String, String> fieldMap);
    /**
     * 代理商通知最终用户,告知账号密码和相关信息**/
    @FormUrlEncoded
    @POST("proxyUser/sendNotice2EndUser")
    Observable<BaseResponse> proxySendNotice2EndUser(
            @Field("token") String token,
            @Field("passKey") String passKey,
            @Field("loginName") String loginName,
            @Field("countyCode") String countyCode,
            @Field("phone") String phone,
            @Field("email") String email
    );

    /**
     * 重置用户密码**/
    @FormUrlEncoded
    @POST("proxyUser/resetPwd")
    Observable<BaseResponse> proxyResetPwd(
            @Field("token") String token,
            @Field("passKey") String passKey,
            @Field("userId") String userId,
            @Field("resetPassType") String resetPassType,
            @Field("newPassword") String newPassword
    );


}
