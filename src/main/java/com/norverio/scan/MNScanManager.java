package com.norverio.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

/**
 * Entry to the QR-code scanner. The scan screen is reached by ACTION_SCAN; it answers result 0
 * with the texts in INTENT_KEY_RESULT_SUCCESS, or 1 with INTENT_KEY_RESULT_ERROR. Where no scan
 * screen is installed, the callback gets result 1 at once.
 */
public class MNScanManager {
    public static final String ACTION_SCAN = "com.norverio.scan.action.SCAN";
    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;

    public static void startMyCustomScan(Activity activity, ActResultCallback callback) {
        Intent intent = new Intent(ACTION_SCAN);
        intent.setPackage(activity.getPackageName());
        if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            Intent error = new Intent();
            error.putExtra(INTENT_KEY_RESULT_ERROR, "No scanner available");
            callback.onActivityResult(RESULT_FAIL, error);
            return;
        }
        new ActResultRequest(activity).startForResult(intent, callback);
    }
}
