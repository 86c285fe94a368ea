/*
 * Toasts use UtilsApp's application context, so they do not depend on any screen staying open.
 */
package com.example.goodlesson.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whichever thread asks.
 */
public class T {

    public static void show(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread the call reposts itself to the main looper and returns; the
            // reposted call passes the check and shows the toast.
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast.makeText(UtilsApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(UtilsApp.getContext().getString(resId));
    }
}
