/*
 * Declares dispatch lookups keyed by the sender's latitude and longitude. Unlike most presenters
 * here, it extends no base interface.
 */
package com.pelvenix.operation.api_json.presenter;

/**
 * 派单
 **/
public interface OpSendOrderPresenter  {

    void getDistance(String sendMediaType, String body, String token, String userId, String sendLatitude, String sendLongitude);

    /**
     * Takes getDistance's inputs plus paging and a distanceFromOrder filter.
     */
    void getOpMemberList(String sendMediaType, String body, String token, String currPage, String pageSize, String userId, String sendLatitude, String sendLongitude, String distanceFromOrder);

}
