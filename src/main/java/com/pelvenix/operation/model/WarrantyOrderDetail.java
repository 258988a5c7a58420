package com.pelvenix.operation.model;

/**
 * A warranty extension order: the devices it extends, the years, the sum and its pay state
 * (payStatus 0 unpaid, 1 paid).
 */
public class WarrantyOrderDetail {
    private String orderNo;
    private String deviceSns;
    private int years;
    private String orderSum;
    private String currency;
    private int payStatus;
    private String payType;
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getDeviceSns() {
        return deviceSns;
    }

    public int getYears() {
        return years;
    }

    public String getOrderSum() {
        return orderSum;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isPaid() {
        return payStatus == 1;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
