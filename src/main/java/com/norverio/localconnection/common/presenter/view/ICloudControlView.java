package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.common.api.response.CloudLinkDeviceResponse;

public interface ICloudControlView extends IView {
    void getCloudControlStart();

    /**
     * Receives the single link device object from a successful response.
     */
    void getCloudControlSuccess( CloudLinkDeviceResponse.CloudLinkDevice linkDevice);

    /**
     * Gets an empty string on exceptions, otherwise the server's error message.
     */
    void getCloudControlField(String errorMsg);
}
