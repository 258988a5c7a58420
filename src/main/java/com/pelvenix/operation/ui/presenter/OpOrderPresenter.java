/*
 * Declares the order operations a presenter must offer: listing own and pending orders, loading
 * order details, creating, cancelling, receiving and annotating orders, evaluations, service rate
 * and data queries, payment sign requests, refund applications, single order lookup and device
 * brand lists. Every method returns void, so results must come back through callbacks in the
 * implementing class. Calls that change an order take a prebuilt okhttp3 RequestBody, while
 * queries take their fields as strings, mostly including token and userUid.
 */
package com.pelvenix.operation.ui.presenter;

import okhttp3.RequestBody;

public interface OpOrderPresenter extends BasePresenter {

    void getMyOpOrderList(String token, String userUid, String pageNo, String pageSize, String orderType,
                          String orderStatus, String key);

    void getWaitForConfirmedList(String token, String userUid, String pageNo, String pageSize,
                                  String orderType, String orderStatus, String key);
    void getOrderDetailLaunch(String token, String userUid, String refaId, String orderNo, String passKey, String lang);
    void getOrderDetailReceive(String token, String userUid, String refaId, String orderNo, String passKey, String lang);


    /**
     * The body is built by the caller, so field names and content type are the caller's
     * responsibility.
     */
    void createOrder(RequestBody map);

    void cancelOrder(RequestBody map);
    void cancelOrderReceive(RequestBody map);


    void createOperationResult(RequestBody map);

    void receiveOrder(String token, String userUid, String refaId, String orderNo, String passKey, String lang);

    void createRemarks(RequestBody map);

    void createCheckOpinion(RequestBody map);

    void launchUserEvaluate(String token, String userUid, String refaId, String remarks, String docKeyValues,
                             String orderNo, String score, String serviceDeviceUid);

    void receiveUserEvaluate(String token, String userUid, String refaId, String remarks, String docKeyValues,
                             String orderNo, String score, String receiveUserUid);

    void serviceChargeRate(String passkey);

    void serviceDataTip(String passkey);

    void getAliSign(String token, String userUid, String facId, String realMoney, String mByLiu);
    void getWxSign(String token, String userUid, String plantUid, String totalFee, String mOpNewOrderByLiu, String remarks);

    void applicationDrawback(RequestBody body);
    void getOrderByNo(String token, String userUid, String orderNo, String passKey);
    void getDeviceBrandList(String token, String userUid);
}
