/*
 * Declares the two send-order queries, members near a route and point-to-point distance, that
 * OpSendOrderImp implements.
 */
package com.pelvenix.operation.ui.presenter;

public interface OpSendOrderPresenter {

    void getOpMemberList(String token, String userUid, String pageNo, String pageSize, String OriLat, String OriLon, String destLat
            , String destLon, String opType);
    //获取两点的距离
    void getDistance(String token, String userUid,String OriLat, String OriLon, String destLat
            , String destLon);

}
