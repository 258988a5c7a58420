/*
 * Each method hands the view one reply. The activity-window and renewal callbacks receive the
 * whole response object, while the float window callback receives only its data part.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetCheckUserIfRemindIotRenewResponse;
import com.pelvenix.operation.api.response.GetFloatWindowResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;

/**
 * Receives the float window, the activity window and the IoT-renewal reminder.
 */
public interface IFloatWindowInfoView extends IView {
    void getFloatWindowInfoSuccess(GetFloatWindowResponse.DataBean data);

    void getWindowsActivitySuccess(GetWindowsActivityResponse response);

    void checkUserIfRemindIotRenewSuccess(GetCheckUserIfRemindIotRenewResponse response);
}
