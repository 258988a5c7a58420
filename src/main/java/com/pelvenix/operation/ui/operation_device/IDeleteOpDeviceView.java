/*
 * Callbacks for deleting a device: a start notice, then success without data or failure with a
 * message.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface IDeleteOpDeviceView extends IView {

    void deleteWisdomDeviceStart();

    void deleteWisdomDeviceSuccess();

    void deleteWisdomDeviceFailed(String errorMsg);
}
