package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback: the granted permissions (all = every one asked), and the
 * denied ones (never = denied for good).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
