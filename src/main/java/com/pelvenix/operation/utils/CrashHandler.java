/*
 * Process-wide singleton that, once init installs it, logs each uncaught exception with its thread
 * name and stack trace. It then hands the exception to the handler that was the default before
 * init.
 */
package com.pelvenix.operation.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Uncaught-exception handler: logs the crash, then hands it to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context, Application application) {
        this.context = context;
        // Read before the swap, so the earlier handler still runs after the log line.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "uncaught in " + t.getName(), e);
        // With no earlier handler, the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
