/*
 * Static logging gate for the module: isPrint is public, mutable and off by default, so every call
 * is silent until it is set. String.valueOf turns a null message into "null" instead of failing.
 */
package com.norverio.connection.utils;

import android.util.Log;

/**
 * Connection module log: writes to logcat only while isPrint is on (debug builds).
 */
public class AppLog {
    private static final String TAG = "connection";
    public static boolean isPrint = false;

    public static void d(String msg) {
        if (isPrint) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (isPrint) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isPrint) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isPrint) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
