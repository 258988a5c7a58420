package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

import okhttp3.RequestBody;

/**
 * Two calling styles are mixed here. Some methods take a prebuilt okhttp RequestBody, so the
 * caller fixes the media type and JSON. Others take the media type and JSON as separate strings
 * plus ids. Methods with a baseUrl parameter take the server address on each call.
 */
public interface OpOrderPresenter extends BasePresenter {

    /**
     * 我的派单列表
     *
     * @param token         token
     * @param sendMediaType json/MediaType类型
     * @param jsonString    请求json
     */
    void getMyOpOrderList(String token, String sendMediaType, String jsonString, String currPage, String pageSize, String userId, String baseUrl);

    /**
     * 待接单列表
     *
     * @param token
     * @param sendMediaType
     * @param jsonString
     * @param currPage
     * @param pageSize
     * @param userId
     * @param baseUrl
     */
    void getWaitForConfirmedList(String token, String sendMediaType, String jsonString, String currPage, String pageSize, String userId, String baseUrl);


    /**
     * 创建订单
     *
     * @param body
     */
    void createOrder(RequestBody body);

    /**
     * 注册
     *
     * @param sendMediaType
     * @param jsonString
     * @param uName
     * @param uValue
     * @param baseUrl
     * @param languageType
     */
    void register4c(String sendMediaType, String jsonString, String uName, String uValue, String baseUrl, String languageType);

    /**
     * AliPay
     * <p>
     * sn,cid,amount,email订单号，渠道ID，原始金额,可空
     *
     * @param sendMediaType
     * @param userId
     * @param jsonString
     * @param uValue
     * @param baseUrl
     */
    void getAliSign(String sendMediaType, String userId, String jsonString, String uValue, String baseUrl);

    /**
     * WxSign
     * <p>
     * sn,cid,amount,email订单号，渠道ID，原始金额,可空
     *
     * @param sendMediaType
     * @param sn
     * @param jsonString
     * @param userId
     * @param cId
     * @param baseUrl
     */
    void getWxSign(String sendMediaType, String sn, String jsonString, String userId, String cId, String baseUrl);

    /**
     * 获取用户信息
     *
     * @param sendMediaType
     * @param body
     */
    void getOrderUserInfo(String sendMediaType, String body, String token, String uValue, String baseUrl);

    /**
     * 根据工单号号获取工单信息
     *
     * @param sendMediaType
     * @param body
     */
    void getOrderByNo(String sendMediaType, String body, String userId, String baseUrl);

    /**
     * 服务商接单
     *
     * @param sendMediaType
     * @param body
     * @param token
     * @param userId
     * @param baseUrl
     */
    void receiveOrder(String sendMediaType, String body, String token, String orderNo, String userId, String baseUrl);

    /**
     * 取消工单
     *
     * @param okhttpRequestBodyForJSON
     */
    void cancelOrder(RequestBody okhttpRequestBodyForJSON);

    /**
     * createRemarks
     *
     * @param requestBody
     */
    void createRemarks(RequestBody requestBody);

    /**
     * 确认上门
     *
     * @param requestBody
     */
    void createOperationResult(RequestBody requestBody);

    /**
     * 检查报告
     *
     * @param requestBody
     */
    void createCheckOpinion(RequestBody requestBody);

    /**
     * Same parameter list as getOrderDetailLaunch; the two differ only by name, so calling the
     * wrong one still compiles.
     */
    void getOrderDetailReceive(String sendMediaType, String orderNo, String type, String userId, String baseUrl, String parse);

    /**
     * Launch-side counterpart of getOrderDetailReceive, with an identical signature.
     */
    void getOrderDetailLaunch(String sendMediaType, String orderNo, String type, String userId, String baseUrl, String parse);

    /**
     * Like cancelOrder and the create methods, this takes a ready RequestBody, so the caller
     * builds the media type and content.
     */
    void applicationDrawback(RequestBody requestBody);

    /**
     * Needs no token or user id, only the media type and base URL.
     */
    void getDeviceBrandList(String sendMediaType, String baseUrl);

    /**
     * 取消接单
     *
     * @param requestBody
     */
    void cancelOrderReceive(RequestBody requestBody);

    /**
     * 跳转到评价页面
     *
     * @param sendMediaType
     * @param s
     * @param token
     * @param baseUrl
     * @param userId
     * @param languageType
     * @param comment
     * @param evaluate
     */

    void launchUserEvaluate(String sendMediaType, String s, String token, String baseUrl, String userId, String languageType, String comment, String evaluate);


    /**
     * 跳转到接单人评价标签
     *
     * @param sendMediaType
     * @param quotationCustomId
     * @param token
     * @param userId
     * @param baseUrl
     * */
    void receiveUserEvaluate(String sendMediaType, String quotationCustomId, String token,  String userId, String baseUrl,String languageType, String commentCustom, String evaluateCustom);


    /**
     * 获取手续费
     *
     * @param baseUrl
     */
    void serviceChargeRate(String baseUrl);

    /**
     *
     * @param baseUrl
     */
    void serviceDataTip(String baseUrl);
}
