package com.pelvenix.operation.ui.view;

/**
 * The mailing address editor: saving an address.
 */
public interface IInvoiceSaveAddressView extends IView {
    void saveInvoiceAddressStarted();

    void saveInvoiceAddressSuccess(Boolean saved);

    void saveInvoiceAddressFailed();
}
