/*
 * Callbacks for deleting a Yanaco device: a start notice, then success or failure carrying a
 * message.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface IDeleteYanacoDeviceView extends IView {
    void deleteYanacoDeviceStart();

    void deleteYanacoDeviceSuccess();

    void deleteYanacoDeviceFailed(String errorMsg);
}
