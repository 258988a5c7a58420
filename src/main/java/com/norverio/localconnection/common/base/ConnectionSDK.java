package com.norverio.localconnection.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.common.base.LocalAppContext;

/**
 * The connection module as the Wi-Fi code reaches it: the application context it was started
 * with and a handler on the main thread for delayed follow-up instructions.
 */
public class ConnectionSDK {

    private static ConnectionSDK instance;
    private Handler handler;

    public static synchronized ConnectionSDK getInstance() {
        if (instance == null) {
            instance = new ConnectionSDK();
        }
        return instance;
    }

    public static Context getAppContext() {
        return LocalAppContext.getAppContext();
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
