package com.pelvenix.operation.event;

/**
 * Posted when a card order has been paid: the screens of the order it was paid from close.
 */
public class PayResultEvent {
    private final String orderNo;

    public PayResultEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
