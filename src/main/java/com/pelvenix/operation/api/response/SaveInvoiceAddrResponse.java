package com.pelvenix.operation.api.response;

/**
 * Reply of saving an invoice mailing address (saveAddr).
 */
public class SaveInvoiceAddrResponse extends PayBaseResponse {
}
