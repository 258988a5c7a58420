/*
 * Presenter contract for fetching a device token, with inherited teardown.
 */
package com.pelvenix.operation.api_json;

public interface GetDeviceInfoPresenter extends BasePresenter{

    public void getDeviceToken(String userId, String derviceToken, String deviceType);

}
