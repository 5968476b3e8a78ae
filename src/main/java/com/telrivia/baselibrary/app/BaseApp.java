package com.telrivia.baselibrary.app;

import android.app.Application;

/**
 * Keeps the application for the base library's helpers.
 */
public class BaseApp extends Application {
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Application getApplication() {
        return application;
    }
}
