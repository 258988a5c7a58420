package com.pelvenix.operation.model;

/**
 * One reason offered when an order is cancelled.
 */
public class OrderCancelReason {
    private String id;
    private String reason;

    public OrderCancelReason(String id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    /** The choice's name (its reason text). */
    public String getName() {
        return reason;
    }
}
