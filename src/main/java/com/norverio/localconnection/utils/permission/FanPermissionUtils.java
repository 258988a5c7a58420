/*
 * Collects permissions and options on one builder. startCheckPermission then either reports at
 * once or hands the missing permissions to a RequestFragment, which holds a direct reference back
 * to the builder and calls its report method with the system's answer. The listener and the Config
 * options are read only when the result is reported, so they must be set before the check starts.
 */
package com.norverio.localconnection.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission check in steps: with(activity), the permissions and the listener, then a
 * config (whether all must be granted, the tip shown on a denial) and startCheckPermission().
 * Granted permissions are reported at once; the others are asked for through a fragment without
 * a view, which reports the answer and leaves.
 */
public class FanPermissionUtils {
    /**
     * Tag the request fragment is added under in the activity's fragment manager.
     */
    private static final String TAG = "fan_permission_request";
    /**
     * Lets the fragment ignore permission results meant for other requests.
     */
    private static final int REQUEST_CODE = 0x7e12;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private FanPermissionListener listener;
    private boolean forceAllPermissionsGranted;
    private String forceDeniedPermissionTips;

    private FanPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static FanPermissionUtils with(Activity activity) {
        return new FanPermissionUtils(activity);
    }

    /**
     * Adding a permission twice keeps one entry, in first-added order.
     */
    public FanPermissionUtils addPermissions(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public FanPermissionUtils setPermissionsCheckListener(FanPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public Config createConfig() {
        return new Config();
    }

    /** How denials are handled; buildConfig() returns to the check. */
    public class Config {
        public Config setForceAllPermissionsGranted(boolean force) {
            forceAllPermissionsGranted = force;
            return this;
        }

        public Config setForceDeniedPermissionTips(String tips) {
            forceDeniedPermissionTips = tips;
            return this;
        }

        public FanPermissionUtils buildConfig() {
            return FanPermissionUtils.this;
        }
    }

    /**
     * The listener must be set before this call, since every path calls it without a check.
     */
    public void startCheckPermission() {
        String[] asked = permissions.toArray(new String[0]);
        if (denied(asked).length == 0) {
            listener.permissionRequestSuccess();
            return;
        }
        // Without a FragmentActivity nothing is asked, and the current grant state is reported
        // straight away as a fail with no system dialog.
        if (!(activity instanceof FragmentActivity)) {
            report(asked);
            return;
        }
        // The builder travels in a field and the permissions in the arguments.
        // commitAllowingStateLoss lets the add go through even after the activity's state was
        // saved.
        RequestFragment fragment = new RequestFragment();
        fragment.check = this;
        Bundle args = new Bundle();
        args.putStringArray("permissions", asked);
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    private String[] denied(String[] asked) {
        List<String> out = new ArrayList<>();
        for (String p : asked) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        return out.toArray(new String[0]);
    }

    /** After the answer: success when all are granted, else the tip (when all are required) and the lists. */
    private void report(String[] asked) {
        // Grant state is read again here rather than taken from the system's result codes.
        String[] denied = denied(asked);
        if (denied.length == 0) {
            listener.permissionRequestSuccess();
            return;
        }
        // Accepted keeps the asked order minus the denied ones: asking CAMERA and RECORD_AUDIO
        // with RECORD_AUDIO refused gives accepted [CAMERA] and denied [RECORD_AUDIO].
        List<String> accepted = new ArrayList<>();
        for (String p : asked) {
            boolean isDenied = false;
            for (String d : denied) isDenied |= d.equals(p);
            if (!isDenied) accepted.add(p);
        }
        // The tip is only a toast; the fail is reported whether or not all permissions were
        // required.
        if (forceAllPermissionsGranted && !TextUtils.isEmpty(forceDeniedPermissionTips)) {
            Toast.makeText(activity, forceDeniedPermissionTips, Toast.LENGTH_LONG).show();
        }
        listener.permissionRequestFail(asked, accepted.toArray(new String[0]), denied);
    }

    /** Asks once when added, reports the answer, then removes itself. */
    public static class RequestFragment extends Fragment {
        private FanPermissionUtils check;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asks only on first creation, so a fragment restored from saved state does not raise
            // the dialog again.
            if (savedInstanceState == null) {
                requestPermissions(requireArguments().getStringArray("permissions"), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            if (check != null) {
                check.report(permissions);
            }
            // Removes itself after the answer to its request, so each check leaves no fragment
            // behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
