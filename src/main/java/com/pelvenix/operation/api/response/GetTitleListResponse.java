/*
 * Extends the payment base reply with the user's invoice titles, a list Gson fills from data; null
 * when that key is absent.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.InvoiceTitle;

import java.util.List;

/**
 * The user's invoice titles (titleList).
 */
public class GetTitleListResponse extends PayBaseResponse {
    private List<InvoiceTitle> data;

    public List<InvoiceTitle> getData() {
        return data;
    }
}
