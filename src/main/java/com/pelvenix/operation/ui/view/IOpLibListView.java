/*
 * Start, failure and success callbacks; failure passes a message, and success the full
 * company-list response object.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetOpOfficeListResponse;

/**
 * Shows the O&M service companies.
 */
public interface IOpLibListView extends IView {
    void getOpOfficeListStarted();

    void getOpOfficeListFailed(String message);

    void getOpOfficeListSuccess(GetOpOfficeListResponse response);
}
