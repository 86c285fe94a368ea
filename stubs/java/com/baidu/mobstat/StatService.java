/*
 * Stand-in for Baidu's StatService (com.baidu.mobstat), an analytics service that is not rebuilt (nothing is
 * collected or sent): it records the user's consent, kept in the app's preferences.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static final String PREFS = "mobstat";
    private static final String KEY_AUTHORIZED = "authorized";

    public static void setAuthorizedState(Context context, boolean authorized) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTHORIZED, authorized).apply();
    }

    /** The consent last recorded; false when none was. */
    public static boolean isAuthorized(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AUTHORIZED, false);
    }
}
