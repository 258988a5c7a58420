package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetNoticeListResponse;

/**
 * A screen that shows the platform's notice list page by page.
 */
public interface IMessageView {
    void getNoticeListStarted();

    void getNoticeListFailed();

    void getNoticeListSuccess(GetNoticeListResponse response);
}
