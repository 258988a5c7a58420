package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

/**
 * 获取验证码
 **/
public interface CheckMessagePresenter extends BasePresenter {
    /***
     * 根据手机号、code获取短信验证码
     * */
    void checkSMSCode(String countryName, String phone);

    /***
     * 根据邮箱、code获取邮箱验证码
     * */
    void checkEmailCode(String countryName, String email);
}
