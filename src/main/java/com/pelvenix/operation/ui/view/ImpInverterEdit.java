/*
 * Callbacks EditInveterPresenterImp uses to report a cloud-link device lookup: the response, or a
 * Throwable that is null for server-reported errors.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.CloudLinkDeviceResponse;

public interface ImpInverterEdit extends AbstractView {
    void getCloudLinkDevice(CloudLinkDeviceResponse response);

    void getCloudLinkDeviceField(Throwable e);
}
