/*
 * Expired-card list screen: the view supplies start and end time filters, and receives start,
 * result and failure signals for the list and for the IoT recharge expiry check.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetExpiredCardResponse;

public interface INetworkCardListView extends IView {
    String getStartTime();
    String getEndTime();
    void getExpiredCardListSuccess(GetExpiredCardResponse response);
    void getExpiredCardListStarted();
    void getExpiredCardListFailed();
    void checkIotRechargeCoopeExpireDateStarted();
    void checkIotRechargeCoopeExpireDateSuccess();
    void checkIotRechargeCoopeExpireDateFailed(String error);
}
