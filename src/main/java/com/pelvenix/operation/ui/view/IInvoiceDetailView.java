package com.pelvenix.operation.ui.view;

/**
 * The invoice title editor: saving a title.
 */
public interface IInvoiceDetailView extends IView {
    void saveInvoiceTitleStarted();

    void saveInvoiceTitleSuccess(String id);

    void saveInvoiceTitleFailed();
}
