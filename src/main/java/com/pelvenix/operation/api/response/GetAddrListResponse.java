/*
 * Wraps the address list in data. Everything else about the reply comes from PayBaseResponse.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.InvoiceAddr;

import java.util.List;

/**
 * The user's invoice mailing addresses (addrList).
 */
public class GetAddrListResponse extends PayBaseResponse {
    private List<InvoiceAddr> data;

    public List<InvoiceAddr> getData() {
        return data;
    }
}
