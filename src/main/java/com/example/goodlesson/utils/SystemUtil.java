package com.example.goodlesson.utils;

import android.os.Build;

/**
 * Reports the device brand and the Android release name straight from the platform's Build
 * constants.
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** The Android version, e.g. "10". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
