package com.pelvenix.operation.api.response;

/**
 * Reply of saving an invoice title (saveTitle): the id it is kept under.
 */
public class SaveInvoiceTitleResponse extends PayBaseResponse {
    private String id;

    public String getId() {
        return id;
    }
}
