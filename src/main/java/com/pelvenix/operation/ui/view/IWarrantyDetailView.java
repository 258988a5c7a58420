package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.WarrantyDetail;

/**
 * One device's warranty: loading it by serial.
 */
public interface IWarrantyDetailView extends AbstractView {
    void getDeviceWarrantyStarted();

    void getDeviceWarrantySuccess(WarrantyDetail detail);

    void getDeviceWarrantyFailed();
}
