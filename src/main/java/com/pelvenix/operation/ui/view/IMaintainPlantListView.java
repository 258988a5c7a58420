/*
 * Start, failure and success callbacks for one list request; failure carries a message, and
 * success the whole response rather than only its data.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;

/**
 * Shows the orders open for service nearby.
 */
public interface IMaintainPlantListView extends IView {
    void getMaintainPlantListStarted();

    void getMaintainPlantListFailed(String msg);

    void getMaintainPlantListSuccess(GetMaintainPlantListResponse response);
}
