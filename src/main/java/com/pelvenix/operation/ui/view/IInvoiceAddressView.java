package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.InvoiceAddr;

import java.util.List;

/**
 * A screen listing the invoice mailing addresses.
 */
public interface IInvoiceAddressView extends IView {
    void getaddrListStarted();

    void getaddrListSuccess(List<InvoiceAddr> addrs);

    void getaddrListFailed();
}
