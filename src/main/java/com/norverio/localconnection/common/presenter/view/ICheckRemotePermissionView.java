/*
 * Main-thread callbacks for a remote permission check. Success carries the permission as an int
 * from the response data.
 */
package com.norverio.localconnection.common.presenter.view;

public interface ICheckRemotePermissionView extends IView {
    void checkRemotePermissionStarted();

    void checkRemotePermissionSuccess(int remotePermission);

    void checkRemotePermissionFailed(String errorMsg);
}
