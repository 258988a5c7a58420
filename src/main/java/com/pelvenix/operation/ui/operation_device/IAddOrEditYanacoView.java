/*
 * Callbacks for an add-or-edit request: a start notice, then success or failure carrying a
 * message.
 */
package com.pelvenix.operation.ui.operation_device;

import com.pelvenix.operation.ui.view.IView;

public interface IAddOrEditYanacoView extends IView {
    void addOrEditYanacoStart();

    void addOrEditYanacoSuccess();

    void addOrEditYanacoFailed(String errorMsg);
}
