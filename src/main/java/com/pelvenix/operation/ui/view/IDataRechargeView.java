package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.Coupons;
import com.pelvenix.operation.model.PriceInfo;

import java.util.List;

/**
 * The card recharge screen: the price and years, the recharge coupons, the order made.
 */
public interface IDataRechargeView extends AbstractView {
    void getPriceAndYearStarted();

    void getPriceAndYearSuccess(PriceInfo priceInfo);

    void getPriceAndYearFailed();

    void submitOrderStarted();

    void submitOrderSuccess(String orderNo);

    void submitOrderFailed(String error);

    void getCouponsListSuccess(List<Coupons> coupons);

    void getCouponsListFail(String error);
}
