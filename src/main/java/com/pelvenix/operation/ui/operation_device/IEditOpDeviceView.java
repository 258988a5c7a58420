/*
 * Callbacks for editing a device: a start notice, then success or failure with a message.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface IEditOpDeviceView extends IView {

    void editWisdomDeviceStart();

    void editWisdomDeviceSuccess();

    void editWisdomDeviceFailed(String errorMsg);
}
