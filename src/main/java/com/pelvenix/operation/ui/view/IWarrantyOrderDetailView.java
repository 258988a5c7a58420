package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.WarrantyOrderDetail;

/**
 * A warranty order's detail screen: loading the order and deleting it.
 */
public interface IWarrantyOrderDetailView extends AbstractView {
    void getOrderDetailStarted();

    void getOrderDetailSuccess(WarrantyOrderDetail detail);

    void getOrderDetailFailed();

    void deleteOrderStarted();

    void deleteOrderSuccess();

    void deleteOrderFailed();
}
