package com.pelvenix.operation.start;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Android ends the app's process without calling Application.onTerminate (only emulated processes get it);
 * Robolectric calls it when a run ends, and the app's onTerminate exits the JVM. Keeps Android's behaviour.
 */
@Implements(className = "com.pelvenix.operation.AppContext")
public class NoTerminate extends ShadowApplication {
    @Implementation
    protected void onTerminate() {
    }
}
