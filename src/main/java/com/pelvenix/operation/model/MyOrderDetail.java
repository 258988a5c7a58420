package com.pelvenix.operation.model;

/**
 * A card recharge order: the cards, years, sums (before and after the coupon), pay type and state
 * (payStatus 0 unpaid, 1 paid), the time and the invoice title when one was asked for.
 */
public class MyOrderDetail {
    private String orderNo;
    private String iotNos;
    private int years;
    private String orderSum;
    private String couponSum;
    private String paySum;
    private String currency;
    private String payType;
    private int payStatus;
    private String createTime;
    private String invoiceTitle;

    public String getOrderNo() {
        return orderNo;
    }

    public String getIotNos() {
        return iotNos;
    }

    public int getYears() {
        return years;
    }

    public String getOrderSum() {
        return orderSum;
    }

    public String getCouponSum() {
        return couponSum;
    }

    public String getPaySum() {
        return paySum;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPayType() {
        return payType;
    }

    public boolean isPaid() {
        return payStatus == 1;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }
}
