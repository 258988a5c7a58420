package com.norverio.connection.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The module's handler on the main thread, for work posted to run later on it.
 */
public class HandlerUtil {

    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
