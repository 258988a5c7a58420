/*
 * Logs the user out on this device only: it marks the logout, resets the main screen's stored
 * position, clears the saved login type, opens the login screen, drops the stored user and
 * finishes the tracked screens.
 */
package com.pelvenix.operation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.manager.ActivityManager;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.LoginActivity;
import com.pelvenix.operation.ui.activity.MainActivity;

/**
 * Local logout: forgets the user and returns to the login screen, closing every other screen.
 */
public class LoginUtils {
    public static void logout(Activity activity) {
        AppContext.isLoginOut = true;
        // Reset to 0 so a later MainActivity does not start from the position held before logout.
        MainActivity.currPosition = 0;
        // Uses the same "Global" preferences file that Utils reads for the network region; only
        // the login type is blanked.
        Utils.setLoginType(AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE), "");
        activity.startActivity(new Intent(activity, LoginActivity.class));
        AuthManager.getInstance().logout();
        ActivityManager.getInstance().finishAllActivity();
    }
}
