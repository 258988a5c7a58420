package com.pelvenix.operation.api.response;

/**
 * Reply naming an order by its number (deleteOrder).
 */
public class OrderNoResponse extends PayBaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
