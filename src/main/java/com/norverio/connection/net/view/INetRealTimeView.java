package com.norverio.connection.net.view;

import com.norverio.connection.net.response.OneDeviceInfoBean;
import com.pelvenix.operation.ui.view.IView;

public interface INetRealTimeView extends IView {

    void getRealTimeStarted();

    void getRealTimeSuccess(OneDeviceInfoBean infoBean);

    /**
     * Gets the server's message, or the generic data-error text on a failed request.
     */
    void getRealTimeFailed(String message);
}
