/*
 * Requests a paged member list and a start-to-end distance from the order service and reports each
 * outcome to an ImpOpSendOrder view. Both calls run on the io scheduler and deliver results on the
 * main thread. Both also begin with getOpMemberListStart, so that one start callback precedes
 * either request.
 */
package com.pelvenix.operation.api_json.imp;

import com.pelvenix.operation.api_json.Impview.ImpOpSendOrder;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.OpMemberResponse;
import com.pelvenix.operation.api_json.presenter.OpSendOrderPresenter;
import com.google.gson.JsonObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpSendOrderImp extends BasePresenterImpl implements OpSendOrderPresenter {

    /**
     * The view receiving results from both requests; it is set only in the constructor.
     */
    ImpOpSendOrder impOpSendOrder;

    public OpSendOrderImp(ImpOpSendOrder impOpSendOrder) {
        this.impOpSendOrder = impOpSendOrder;
    }

    /**
     * All paging, locale, signing and auth arguments pass straight to the service in the same
     * order. An error_code of "0" hands over the member list; any other code reports failure with
     * null, which separates it from transport errors that carry a throwable.
     */
    @Override
    public void getOpMemberList(String start, String pageSize,String userId,String lang,String sign,String timestamp,String token,String contry,String type) {
        impOpSendOrder.getOpMemberListStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiOPOrderService().getOpMemberList(start,pageSize,userId,lang,sign,timestamp,token,contry,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpMemberResponse>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        impOpSendOrder.getOpMemberListFaild(e);
                    }

                    @Override
                    public void onNext(OpMemberResponse response) {
                        String errorCode=response.getError_code();
                        String msg= response.getError_msg();
                        if (response != null && errorCode.equals("0")){
                            impOpSendOrder.getOpMemberList(response.getOpMemberList());
                        }else {
                            impOpSendOrder.getOpMemberListFaild(null);
                        }

                    }

                }));
    }

    /**
     * Reads raw JSON: error_code and error_msg, plus distance on success, must be present and
     * non-null. get returns null for a missing key and getAsString throws on JSON null, and either
     * exception reaches onError and so getDistanceFaild with that throwable.
     */
    @Override
    public void getDistance(String startLat,String startLng,String endLat,String endLng,String timestamp,String token) {
        impOpSendOrder.getOpMemberListStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiOPOrderService().getDistance(startLat,startLng,endLat,endLng,timestamp,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        impOpSendOrder.getDistanceFaild(e);
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        String errorCode=response.get("error_code").getAsString();
                        String msg= response.get("error_msg").getAsString();
                        if (errorCode.equals("0")){
                            // getAsString returns the text of a numeric primitive too, so the
                            // distance reaches the view as a string whatever its JSON type.
                            impOpSendOrder.getDistance(response.get("distance").getAsString());
                        }else {
                            impOpSendOrder.getDistanceFaild(null);
                        }

                    }

                }));
    }
}
