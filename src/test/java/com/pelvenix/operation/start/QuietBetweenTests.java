package com.pelvenix.operation.start;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Android ends the app's process, its threads with it, after a run. One JVM runs all tests: a request
 * the last test left in flight still posts its answer to the main looper, and one posted while
 * Robolectric sets up the next test (no application yet) runs there and fails it. Before each test
 * sets up, this drops what the last test's threads posted until they have posted nothing for 200 ms
 * (3 s at most).
 */
public class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Looper main = Looper.getMainLooper();
        if (main == null) return;
        ShadowPausedMessageQueue queue = Shadow.extract(main.getQueue());
        long end = System.currentTimeMillis() + 3000;
        do {
            queue.reset();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (queue.internalGetSize() > 0 && System.currentTimeMillis() < end);
        if (queue.internalGetSize() > 0) System.out.println("[host] the last test's threads still post after 3 s");
        queue.reset();
    }
}
