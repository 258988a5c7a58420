/*
 * Gson matches keys by field name, so the order comes from "data", and getOpOrder returns it, or
 * null when that key is absent.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.OperationOrder;

/**
 * Reply of opOrder/getOrderByNo: one order.
 */
public class OpOrderResponse {
    private String error_code;
    private String error_msg;
    private OperationOrder data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public OperationOrder getOpOrder() {
        return data;
    }
}
