package com.example.goodlesson.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Collection;

public class CheckUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The text, or "" for null. */
    public static String isEmptyString(String text) {
        return text == null ? "" : text;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /** Signed in: a token is stored. */
    public static boolean isLogin() {
        return !isEmpty((String) SPUtils.get("token", ""));
    }

    /** The signed-in teacher has set a password. */
    public static boolean isHasPassword() {
        return (boolean) SPUtils.get("hasPassword", false);
    }

    /** The intro pages have not been passed yet (WelcomeActivity marks them seen). */
    public static boolean isFirstGuideInstall() {
        return (boolean) SPUtils.get("isFirstGuideInstall", true);
    }

    /**
     * The app was installed fresh on this device rather than updated over an older version: only
     * then do the first-use guides show.
     */
    public static boolean isFirstInstall() {
        Context context = UtilsApp.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
