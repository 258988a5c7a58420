package com.norverio.connection.widget.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts of the connection module and the app. init is called once with the Application; the
 * Short and Long variants pick the toast's duration. Calls from other threads are posted to the
 * main thread.
 */
public final class ToastUtils {

    private static Application application;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void init(Application app) {
        application = app;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void show(int resId) {
        showShort(resId);
    }

    public static void show(CharSequence text) {
        showShort(text);
    }

    public static void showShort(int resId) {
        if (application != null) {
            show(application.getText(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        if (application != null) {
            show(application.getText(resId), Toast.LENGTH_LONG);
        }
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (application == null || text == null) {
            return;
        }
        Runnable r = () -> {
            Toast toast = Toast.makeText(application, text, duration);
            if (gravity != -1) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
