/*
 * Fetches operation members near a route and the distance between two points through the OP order
 * service, delivering results to an ImpOpSendOrder view on the main thread. Each request is
 * registered with addSubscription from BasePresenterImpl rather than a guard field, so repeated
 * calls start parallel requests.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.OpMemberResponse;
import com.pelvenix.operation.ui.view.ImpOpSendOrder;
import com.google.gson.JsonObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpSendOrderImp extends BasePresenterImpl implements OpSendOrderPresenter {

    ImpOpSendOrder impOpSendOrder;

    public OpSendOrderImp(ImpOpSendOrder impOpSendOrder) {
        this.impOpSendOrder = impOpSendOrder;
    }

    /**
     * Tells the view a request has started, then queries members by origin, destination and type.
     * Code "0" hands over the member list; other codes call the failure callback with a null
     * throwable, while network errors pass the real exception.
     */
    @Override
    public void getOpMemberList(String token, String userUid, String pageNo, String pageSize, String OriLat, String OriLon,
                                String destLat, String destLon, String opType) {
        impOpSendOrder.getOpMemberListStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiOPOrderService().getOpMemberList(token, userUid, pageNo, pageSize, OriLat, OriLon, destLat
                , destLon, opType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OpMemberResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        impOpSendOrder.getOpMemberListFaild(e);
                    }

                    @Override
                    public void onNext(OpMemberResponse opMemberResponse) {
                        String error_code = opMemberResponse.getError_code();
                        String error_msg = opMemberResponse.getError_msg();
                        if (opMemberResponse != null && error_code.equals("0")) {
                            impOpSendOrder.getOpMemberList(opMemberResponse.getOpMemberList());
                        } else {
                            impOpSendOrder.getOpMemberListFaild(null);
                        }
                    }
                }));
    }

    @Override
    public void getDistance(String token, String userUid, String OriLat, String OriLon, String destLat, String destLon) {
        // Reuses getOpMemberListStart as its start notice.
        impOpSendOrder.getOpMemberListStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiOPOrderService().getDistance(token, userUid, OriLat, OriLon, destLat
                , destLon).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impOpSendOrder.getDistanceFaild(e);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        String error_code = object.get("error_code").getAsString();
                        String error_msg = object.get("error_msg").getAsString();
                        // On code "0" the distance field is passed on as a string; other codes
                        // report failure with a null throwable.
                        if (error_code.equals("0")) {
                            impOpSendOrder.getDistance(object.get("distance").getAsString());
                        } else {
                            impOpSendOrder.getDistanceFaild(null);
                        }
                    }
                }));
    }
}
