/*
 * Declares Retrofit endpoints for third-party sign-in, phone binding and social account linking,
 * each a form-encoded POST that returns an RxJava 1 Observable. Calls that answer with a login
 * result parse into LoginResponse. The phone checks and the token exchange return raw Gson
 * JsonObject trees that callers read by key.
 */
package com.pelvenix.operation.api_json;

import com.pelvenix.operation.api.response.LoginResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface JsonApiLoginService {

    /**
     * Sends only the four identity fields; thirdBindphone repeats them and adds phone, code and
     * countyCode.
     */
    @FormUrlEncoded
    @POST("opThird/thirdLogin")
    //第三方登录，获取token
    Observable<LoginResponse> thirdLogin(@Field("type") String type, @Field("identification") String identification, @Field("headImg") String headImg,
                                          @Field("name") String name);

    @FormUrlEncoded
    @POST("opThird/thirdBindphone")
    //第三方登录绑定手机号
    Observable<LoginResponse> thirdBindphone(@Field("type") String type, @Field("identification") String identification, @Field("headImg") String headImg,
                                              @Field("name") String name, @Field("phone") String phone, @Field("code") String code,
                                              @Field("countyCode") String countyCode);

    /**
     * Sends passKey with a capital K, unlike the passkey key in the storage service, because form
     * keys must match the server's spelling exactly.
     */
    @FormUrlEncoded
    @POST("oppersonal/updatePhone ")
    //修改手机号
    Observable<JsonObject> updatePhone(@Field("passKey") String passKey, @Field("token") String token,
                                       @Field("phone") String phone, @Field("countyCode") String countyCode);

    @FormUrlEncoded
    @POST("oppersonal/checkPhoneValid ")
    //检查手机号是否可用
    Observable<JsonObject> checkPhoneValid(@Field("passKey") String passKey, @Field("token") String token,
                                           @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("opThird/bindSocialAccount ")
    //用户绑定第三方账号
    Observable<LoginResponse> bindSocialAccount(@Field("passKey") String passKey, @Field("token") String token,
                                                 @Field("type") String type, @Field("identification") String identification, @Field("headImg") String headImg,
                                                 @Field("name") String name);

    @FormUrlEncoded
    @POST("opThird/unbindSocialAccount ")
    //用户解绑第三方账号
    Observable<LoginResponse> unbindSocialAccount(@Field("passKey") String passKey, @Field("token") String token,
                                                 @Field("type") String type);

    /**
     * The four fields follow the OAuth 2.0 authorization-code exchange. The path is relative, so
     * where this call goes depends on the base URL of the Retrofit instance the interface is
     * created from, and the reply comes back as an unparsed JsonObject.
     */
    @FormUrlEncoded
    @POST("access_token")
    Observable<JsonObject> weichatToken(@Field("appid") String appid, @Field("secret") String secret, @Field("code") String code, @Field("grant_type") String grantType);
}
