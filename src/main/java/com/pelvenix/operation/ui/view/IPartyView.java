package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetCheckUserIfRemindIotRenewResponse;
import com.pelvenix.operation.api.response.GetFloatingActivityResponse;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;

/**
 * Receives the activity window, the floating activity and the IoT-renewal reminder: each request's
 * start, its answer when the cloud says "0", or its failure.
 */
public interface IPartyView extends IView {
    void getWindowsActivityStarted();

    void getWindowsActivitySuccess(GetWindowsActivityResponse response);

    void getWindowsActivityFailed();

    void getFloatingActivityStarted();

    void getFloatingActivitySuccess(GetFloatingActivityResponse response);

    void getFloatingActivityFailed();

    void checkUserIfRemindIotRenewStarted();

    void checkUserIfRemindIotRenewSuccess(GetCheckUserIfRemindIotRenewResponse response);

    void checkUserIfRemindIotRenewFailed();
}
