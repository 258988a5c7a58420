/*
 * Callbacks for adding a device: a start notice, then success or failure with a message.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface IAddOpDeviceView extends IView {
    void addWisdomDeviceStart();

    void addWisdomDeviceSuccess();

    void addWisdomDeviceFailed(String errorMsg);
}
