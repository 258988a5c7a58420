package com.pelvenix.operation.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main() for the start command: runs StartLauncher through JUnit (Robolectric builds its sandbox);
 *  the argument is the steps file, none or "-" reads standard input. */
public final class StartMain {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.setProperty("steps", args.length > 0 ? args[0] : "-");
        Result r = JUnitCore.runClasses(StartLauncher.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
