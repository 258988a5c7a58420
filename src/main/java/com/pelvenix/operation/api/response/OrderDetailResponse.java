/*
 * The error fields come from the parent's errorCode and errorMsg keys; the order is read from
 * "data" into date.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;
import com.pelvenix.operation.model.MyOrderDetail;

/**
 * One card order (getOrder).
 */
public class OrderDetailResponse extends PayBaseResponse {
    @SerializedName("data")
    private MyOrderDetail date;

    public MyOrderDetail getDate() {
        return date;
    }
}
