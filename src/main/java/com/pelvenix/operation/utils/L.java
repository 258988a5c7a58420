package com.pelvenix.operation.utils;

/**
 * Error log shortcut for presenters.
 */
public class L {
    public static void e(Throwable e) {
        AppLog.e(String.valueOf(e));
    }
}
