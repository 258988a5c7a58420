package com.norverio.localconnection.utils.permission;

/**
 * Told the outcome of a permission check: all granted, or which were accepted and denied.
 */
public interface FanPermissionListener {
    void permissionRequestSuccess();

    void permissionRequestFail(String[] requestPermissions, String[] acceptedPermissions, String[] deniedPermissions);
}
