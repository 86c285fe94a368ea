package com.example.goodlesson.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers that need one (SPUtils, T, UserGuideStorage).
 */
public class UtilsApp {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Context getContext() {
        return app;
    }
}
