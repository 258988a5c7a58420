/*
 * Declares callbacks for operation orders: create, receive, cancel, drawback, check opinion,
 * evaluation and remarks, as well as order lists, details, user info, device brands, and Ali and
 * WeChat Pay signatures. Action results mostly arrive as a Gson JsonObject, while lookups deliver
 * typed response beans.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.GetOrderUserInfoResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.model.OperationOrder;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Every result has a failure method, which takes a Throwable.
 */
public interface ImpOpOrder {

    void getMyOpOrderStart();

    void getOrderByNo(OperationOrder data);

    /**
     * The status String comes with the list, so an implementer that handles several lists can tell
     * which one a call belongs to.
     */
    void getMyOpOrderList(List<OperationOrder> operationOrders, String status);

    void createOrder(JsonObject response);

    void receiveOrder(JsonObject response);

    void cancelOrder(JsonObject response);

    void cancelOrderReceive(JsonObject response);

    /**
     * Launch and receive details share the GetOrderDetailReceiveResponse type; only the callback
     * name tells which side the detail is for.
     */
    void getOrderDetailLaunch(GetOrderDetailReceiveResponse object);

    void getOrderDetailReceive(GetOrderDetailReceiveResponse object);

    void applicationDrawbackField(Throwable e);

    void applicationDrawback(JsonObject response);

    void createCheckOpinionField(Throwable e);

    void createCheckOpinion(JsonObject response);

    void launchUserEvaluate(JsonObject response);

    void receiveUserEvaluate(JsonObject response);

    /**
     * Failure counterpart of createOperationResult; unlike the other pairs, the success name does
     * not share this method's stem.
     */
    void createOperationField(Throwable e);

    void createOperationResult(JsonObject response);

    void serviceDataTip(JsonObject object);

    void serviceChargeRate(JsonObject object);

    /**
     * The product name String is passed next to the confirmed beans rather than inside them.
     */
    void getWaitForConfirmedList(List<WaitForConfirmedResponse.ComfirmedBean> response, String productName);

    void getMyOpOrderListField(Throwable e);

    void receiveOrderField(Throwable e);

    void cancelOrderField(Throwable e);

    void cancelOrderReceiveField(Throwable e);

    /**
     * Ali signing returns a raw JsonObject, while WeChat signing returns the typed
     * GetPrepareWechatPayResponse, so the two payment results are read differently.
     */
    void getAliSign(JsonObject object);

    void getAliSignField(Throwable e);

    void getWxSign(GetPrepareWechatPayResponse object);

    void getWxSignField(Throwable e);

    void getOrderDetailLaunchField(Throwable e);

    void getOrderDetailReceiveField(Throwable e);

    void getWaitForConfirmedListField(Throwable e);

    void getOrderByNoField(Throwable e);

    void createOrderField(Throwable e);

    void launchUserEvaluateField(Throwable e);

    void receiveUserEvaluateField(Throwable e);

    void serviceDataTipField(Throwable e);

    void serviceChargeRateField(Throwable e);

    void getOrderUserInfo(GetOrderUserInfoResponse.OrderUser object);

    void getOrderUserInfoField(Throwable e);

    void createRemarks(JsonObject response);

    void createRemarksField(Throwable e);

    void getDeviceBrandList(List<GetDeviceBrandResponse.BrandBean> object);

    void getDeviceBrandListField(Throwable e);
}
