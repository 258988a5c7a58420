package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.VisitorListBean;

/**
 * A plant's visitor list: the page loaded, and a visitor deleted.
 */
public interface IAuthorizationListView {
    void requestStart();

    void requestError(String message);

    void requestFinish();

    void getVisitorListSuccess(VisitorListBean visitorListBean);

    void delectVisitorSuccess();
}
