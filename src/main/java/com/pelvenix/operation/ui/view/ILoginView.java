/*
 * Callbacks for the login screen. Login reports a start, a success or an error string. The
 * network-node lookup reports a start, the node response or a failure. Window activity has only a
 * success method.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api.response.NetworkNodeResponse;

public interface ILoginView extends IView {
    void loginStarted();

    void loginSuccess();

    void loginFailed(String error);

    void getNetworkNodeStarted();

    void getNetworkNodeListSuccess(NetworkNodeResponse networkNodeResponse);

    void getNetworkNodeListFailed();

    void getWindowsActivitySuccess(GetWindowsActivityResponse response);
}
