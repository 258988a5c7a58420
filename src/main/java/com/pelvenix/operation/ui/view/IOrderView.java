package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetOrderlistResponse;

/**
 * The card order list: one page of orders.
 */
public interface IOrderView extends IView {
    void getOrderStarted();

    void getOrderSuccess(GetOrderlistResponse getOrderlistResponse);

    void getOrderFailed();
}
