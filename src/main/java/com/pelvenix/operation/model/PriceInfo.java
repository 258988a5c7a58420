package com.pelvenix.operation.model;

import java.util.List;

/**
 * The standard recharge price of one card for one year, its currency and the years a recharge
 * may buy.
 */
public class PriceInfo {
    private double price;
    private String currency;
    private List<Integer> years;

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public List<Integer> getYears() {
        return years;
    }
}
