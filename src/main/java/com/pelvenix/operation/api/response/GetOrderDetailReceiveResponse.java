package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.OrderDetailReceive;

import java.io.Serializable;

/**
 * Reply of opOrder/getOrderDetailLaunch and getOrderDetailReceive: an order with what its
 * receiver has done on it.
 */
public class GetOrderDetailReceiveResponse implements Serializable {
    private String error_code;
    private String error_msg;
    private OrderDetailReceive data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public OrderDetailReceive getOrderDetailReceive() {
        return data;
    }
}
