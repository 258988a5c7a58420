/*
 * A process-wide singleton that tracks the screens between onCreate and onDestroy, plus the one
 * resumed last. BaseActivity adds a screen in onCreate, marks it current in onResume and removes
 * it in onDestroy.
 */
package com.norverio.connection.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the module's open screens and the one last resumed.
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        // The current screen is cleared only if it is the one being removed, so getCurrentActivity
        // does not hand out a destroyed screen.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
