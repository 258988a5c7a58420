/*
 * Checks and requests runtime permissions and reports the outcome to a PermissionListener.
 * Already-granted permissions are reported at once. If the context cannot host fragments, the
 * request is reported as denied without asking. Otherwise a view-less RequestFragment is added. It
 * asks the system on creation, combines the results into one verdict, calls the listener and then
 * removes itself.
 */
package com.pelvenix.operation.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions with a callback: granted ones are reported at once, the others are asked for
 * through a fragment without a view added to the screen, which reports the user's answer and leaves.
 */
public class PermissionsUtil {
    private static final String TAG = "permission_request";
    /**
     * Lets the fragment ignore result callbacks that belong to other requests.
     */
    private static final int REQUEST_CODE = 0x7e11;

    /**
     * Every permission must be granted; an empty list returns true.
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(@NonNull Context context, @NonNull PermissionListener listener, @NonNull String... permissions) {
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        // Only a FragmentActivity can host the request fragment, so other contexts get a denial
        // without a dialog.
        if (!(context instanceof FragmentActivity)) {
            listener.permissionDenied(permissions);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The listener lives in a plain field, not in the arguments, so a fragment re-created by
        // the system has a null listener and reports nothing.
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Asks once when added, reports the answer, then removes itself. */
    public static class RequestFragment extends Fragment {
        private PermissionListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                // Guarded by the null state so a re-created fragment does not ask a second time.
                requestPermissions(requireArguments().getStringArray("permissions"), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            if (listener != null) {
                if (granted) listener.permissionGranted(permissions);
                else listener.permissionDenied(permissions);
            }
            // The fragment removes itself after one answer, so each request adds and drops its own
            // fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
