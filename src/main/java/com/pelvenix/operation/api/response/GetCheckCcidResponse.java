package com.pelvenix.operation.api.response;

/**
 * Whether an ICCID is a known card (checkCcid).
 */
public class GetCheckCcidResponse extends PayBaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
