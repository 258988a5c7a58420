package com.pelvenix.operation.api_json.presenter;

/**
 * LoginTokenPresenter
 */
public interface LoginTokenPresenter  {

    /**
     * 微信token
     *
     * @param appId
     * @param appSecret
     * @param code
     * @param grant_type
     * @param baseUrl
     */
    void weichatToken(String appId, String appSecret, String code, String grant_type, String baseUrl);


    /**
     * 第三方登录
     *
     * @param openId
     * @param loginWay
     * @param comeFrom
     * @param timezone
     * @param baseUrl
     */
    void thirdLogin(String openId, String loginWay, String comeFrom,String timezone, String baseUrl);


    /**
     * 绑定第三方
     *
     * @param token
     * @param baseUrl
     * @param openId
     * @param comeFrom
     * @param loginWay
     * @param baseName
     */
    void bindSocialAccount(String token, String baseUrl, String openId, String comeFrom, String loginWay,String baseName);


    /**
     * 解绑
     *
     * @param token
     * @param baseUrl
     * @param loginWay
     */
    void unbindSocialAccount(String token, String baseUrl, String loginWay);

    /***
     *  第三方注册发送验证码
     * @param baseUrl
     * @param countyName
     * @param phone
     * @param type
     * */
    void thirdBindphone(String baseUrl, String countyName, String phone, String type,String sms,String countryId ,String betaKey);

    /**
     * 验证手机号是否有效
     *
     * @param BaseUrl
     * @param countryCode
     * @param phone
     * @param token
     */
    void checkPhoneValid(String BaseUrl, String countryCode, String phone, String token);

    /**
     * 更新手机号
     *
     * @param BaseUrl
     * @param phone
     * @param countryCode
     * @param token
     */
    void updatePhone(String BaseUrl, String phone, String countryCode, String token);
}
