package com.pelvenix.operation.utils.permission;

import androidx.annotation.NonNull;

/**
 * Told whether the permissions asked for were granted.
 */
public interface PermissionListener {
    void permissionGranted(@NonNull String[] permissions);

    void permissionDenied(@NonNull String[] permissions);
}
