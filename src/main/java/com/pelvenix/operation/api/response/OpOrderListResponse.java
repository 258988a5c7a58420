package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.OperationOrder;

import java.util.List;

/**
 * Reply of opOrder/getOperationList: one page of the user's orders and the number of orders that
 * match the status filter.
 */
public class OpOrderListResponse {
    private String error_code;
    private String error_msg;
    private String count;
    private List<OperationOrder> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getCount() {
        return count;
    }

    public List<OperationOrder> getOpOrderData() {
        return data;
    }
}
