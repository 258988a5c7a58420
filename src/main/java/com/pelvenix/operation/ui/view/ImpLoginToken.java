/*
 * Declares callbacks for phone and third-party login: start, first login, phone validity, WeChat
 * token, phone update, social account bind and unbind, and third-party email login and phone
 * binding. Most outcomes pair with a Field method that takes the Throwable, but
 * checkPhoneValidFail receives a message String instead.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.LoginResponse;
import com.google.gson.JsonObject;

public interface ImpLoginToken {
    //获取手机登陆信息
    void getLoginTokenStart();

    void firstLoginCallback();

    void checkPhoneValid();

    void checkPhoneValidFail(String failMsg);

    void weichatToken(JsonObject gason);

    void updatePhone();

    void unbindSocialAccount(LoginResponse.BeanBean gason);

    void weichatTokenField(Throwable throwable);

    void weichatReqAgain();//微信三方登录再次获取token的结果回调

    void updatePhoneField(Throwable throwable);

    void bindSocialAccountField(Throwable throwable);

    void unbindSocialAccountField(Throwable throwable);

    void thirdLogin(JsonObject gason);//第三方邮箱登录回调

    void thirdLoginField(Throwable throwable);

    void thirdBindphone();//发送验证码回调

    void thirdBindphoneField(Throwable throwable);

}
