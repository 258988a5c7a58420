package com.pelvenix.operation.api.response;

/**
 * Whether a device serial number is known (checkSN).
 */
public class GetCheckSNResponse extends PayBaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
