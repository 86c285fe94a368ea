/*
 * Every read and write goes to one private preferences file opened through UtilsApp's context, so
 * UtilsApp.init has to run first. put chooses the typed setter from the value's runtime class, and
 * get chooses the typed getter from the class of the default.
 */
package com.example.goodlesson.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (token, teacher, consent flags). The default value's type picks how a
 * key is read; put stores by the value's type.
 */
public class SPUtils {
    private static final String FILE_NAME = "goodlesson_sp";

    /**
     * Looked up on each call; the platform hands back the same SharedPreferences instance for the
     * same name, so writes are visible to later reads.
     */
    private static SharedPreferences sp() {
        return UtilsApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // A null value deletes the key, so a later get returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text: a Double 1.5 is stored as "1.5" and
            // can be read back only with a String default.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes the file in the background, so a get right after
        // put already sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // The default's type has to match what was stored: reading an int key with a Boolean
        // default makes getBoolean throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default reads the key as a string; with a null default a missing key yields
        // null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /** Forgets everything stored here (sign-out); the first-use guide flags live elsewhere. */
    public static void clear() {
        // The in-memory copy is emptied immediately, and the file is rewritten in the background.
        sp().edit().clear().apply();
    }
}
