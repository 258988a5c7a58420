/*
 * Main-thread callbacks for a cloud control lookup: a start notice, then either the linked device
 * or an error message.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.net.response.CloudLinkDevice;
import com.pelvenix.operation.ui.view.IView;

public interface ICloudControlView extends IView {
    void getCloudControlStart();

    void getCloudControlSuccess( CloudLinkDevice linkDevice);

    void getCloudControlField(String errorMsg);
}
