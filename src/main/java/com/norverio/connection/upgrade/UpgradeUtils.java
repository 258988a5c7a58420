package com.norverio.connection.upgrade;

import android.app.Activity;

/**
 * Device firmware upgrade tasks of the signed-in user. The app opens the function after login
 * and asks for pending tasks, which UpgradeTaskDialog offers.
 */
public class UpgradeUtils {

    private static boolean upgradeFunOpen;

    public static void openUpgradeFun(boolean open) {
        upgradeFunOpen = open;
    }

    public static boolean isUpgradeFunOpen() {
        return upgradeFunOpen;
    }

    /**
     * Checks for pending upgrade tasks while the function is open. No source of upgrade tasks
     * (cloud endpoint or device upgrade module) is in the build yet, so no task is offered.
     */
    public static void checkUpgradeTask(Activity activity) {
        if (!upgradeFunOpen || activity == null || activity.isFinishing()) {
            return;
        }
    }
}
