package com.pelvenix.operation.api.response;

/**
 * Reply of a card recharge order (order): the number of the order made.
 */
public class SubmitOrderResponse extends PayBaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
