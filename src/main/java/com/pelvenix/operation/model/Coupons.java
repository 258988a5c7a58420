package com.pelvenix.operation.model;

/**
 * A coupon of the user: its amount off, the order sum it needs (fullSum), the business it is for
 * (1 card recharge), its validity and use state (0 unused, 1 used, 2 expired).
 */
public class Coupons {
    private String couponId;
    private String couponName;
    private double couponSum;
    private double fullSum;
    private int businessType;
    private int useStatus;
    private String startDate;
    private String endDate;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getCouponSum() {
        return couponSum;
    }

    public double getFullSum() {
        return fullSum;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
