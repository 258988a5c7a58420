/*
 * Two requests, one for titles and one for addresses, each with its own started, success and
 * failed callbacks. The failed callbacks carry no message, so the view supplies its own text.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.InvoiceAddr;
import com.pelvenix.operation.model.InvoiceTitle;

import java.util.List;

/**
 * The invoice screen: the user's titles and mailing addresses.
 */
public interface IInvoiceView extends IView {
    void getTitleListStarted();

    void getTitleListSuccess(List<InvoiceTitle> titles);

    void getTitleListFailed();

    void getaddrListStarted();

    void getaddrListSuccess(List<InvoiceAddr> addrs);

    void getaddrListFailed();
}
