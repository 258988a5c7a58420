package com.norverio.connection.common.base;

import android.app.Application;
import android.content.Context;

/**
 * The connection module's hold on the host application: the host calls init once from its
 * Application.onCreate, and module code reads strings and services through getAppContext.
 */
public class LocalAppContext {

    private static final LocalAppContext instance = new LocalAppContext();
    private static Application application;
    // Given by the host at init; kept for the module.
    private boolean fromHostApp;

    public static LocalAppContext getInstance() {
        return instance;
    }

    public void init(Application app, boolean fromHostApp) {
        application = app;
        this.fromHostApp = fromHostApp;
    }

    public static Context getAppContext() {
        return application;
    }
}
