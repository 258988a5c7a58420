/*
 * Process-wide registry, reached through a lazily created singleton, of the activities added to
 * it, the one marked current, and an integer app state. Callers add and remove activities
 * themselves. finishAllActivity closes every listed activity that is not already finishing, then
 * empties the list.
 */
package com.pelvenix.operation.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities and the app state. The launcher sets the state to STATE_NORMAL;
 * a process restored without it (state 0) sends BaseActivity back to the launcher.
 */
public class ActivityManager {
    public static final int STATE_NORMAL = 2;
    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private int appState;

    /**
     * Synchronized so that two threads calling it first at the same time cannot build two
     * instances; the other methods are not synchronized.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public int getAppState() {
        return appState;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        // The current pointer is cleared only when the removed activity is the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void finishAllActivity() {
        // Loops over a copy, so the iteration is unaffected if the list changes while activities
        // are finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
