package com.example.goodlesson.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * App version checks and the hand-over of a downloaded package to the system installer.
 */
public class AppUpdateUtils {

    /**
     * The installed version name, e.g. "1.0.0"; "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when serverVersion is newer than localVersion. Both are compared part by part between
     * the dots as numbers ("1.10.0" is newer than "1.9.3"); a missing or non-numeric part counts
     * as 0, so "1.2" equals "1.2.0".
     */
    public static boolean isShouldUpdate(String localVersion, String serverVersion) {
        if (CheckUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] local = (localVersion == null ? "" : localVersion.trim()).split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(local.length, server.length); i++) {
            long l = part(local, i);
            long s = part(server, i);
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static long part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].trim().replaceAll("^(\\d*).*$", "$1");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Starts the system installer for the downloaded package (through the app's FileProvider
     * from Android 7 on).
     */
    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
