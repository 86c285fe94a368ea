package com.example.goodlesson.utils;

import android.util.Log;

/**
 * Writes error and info lines to the Android log under one app-wide tag, so they can be filtered
 * together.
 */
public class LogUtil {
    private static final String TAG = "goodlesson";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
