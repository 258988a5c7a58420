/*
 * Callbacks for the main screen: whether account info must be completed, network-node list
 * results, device-token binding as a JSON string or a Throwable, and a start signal for the URL
 * list.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.NetworkNodeResponse;

public interface IMainView  extends IView {
    void getIsForceCompleteAccountInfoSuccess(boolean isComplete);
    void getIsForceCompleteAccountInfoFail(String error);
    void getNetworkNodeListSuccess(NetworkNodeResponse networkNodeResponse);
    void getNetworkNodeListFailed();
    void bindingDeviceToken(String json);
    void bindingDeviceTokenField(Throwable e);
    void getUrlsListStart();
}
