/*
 * Callbacks for a serial number check: a start notice, then success or failure, each carrying a
 * message string.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface ICheckYanacoDeviceSnView extends IView {

        void checkYanacoDeviceSnStart();

        void checkYanacoDeviceSnSuccess(String msg);

        void checkYanacoDeviceSnFailed(String errorMsg);

}
