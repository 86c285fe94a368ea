package com.example.goodlesson.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread later; stopThread drops what has not run yet (a closing screen
 * calls it so nothing touches its views afterwards).
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void stopThread() {
        MAIN.removeCallbacksAndMessages(null);
    }
}
