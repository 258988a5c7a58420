package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.WarrantyListData;

/**
 * A list of warranties by device serial: loading a page of it.
 */
public interface IWarrantyView extends AbstractView {
    void getWarrantyStarted();

    void getWarrantySuccess(WarrantyListData data);

    void getWarrantyFailed();
}
