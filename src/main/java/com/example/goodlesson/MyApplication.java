/*
 * Runs once per process start, before any screen opens, and initialises the global helpers in a
 * fixed order.
 */
package com.example.goodlesson;

import android.app.Application;

import com.example.goodlesson.http.RxHttpManager;
import com.example.goodlesson.utils.GreenDaoManager;
import com.example.goodlesson.utils.UtilsApp;
import com.mob.MobSDK;

/**
 * Sets up what the code reads globally: the context of the helpers (SPUtils, T, UserGuideStorage
 * read it from UtilsApp), the HTTP client with its token header, the local database and the
 * share service.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because the other helpers and later code read the context from UtilsApp.
        UtilsApp.init(this);
        RxHttpManager.init(this);
        GreenDaoManager.getInstance().init(this);
        MobSDK.init(this);
    }
}
