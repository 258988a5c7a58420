/*
 * Start, success and failure callbacks for a cloud control request that returns a linked-device
 * record.
 */
package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.CloudLinkDeviceResponse;

public interface ICloudControlView extends IView {

    void getCloudControlStart();

    void getCloudControlSuccess(CloudLinkDeviceResponse.CloudLinkDevice  cloudLinkDevTypes);

    void getCloudControlField(String msg);
}
