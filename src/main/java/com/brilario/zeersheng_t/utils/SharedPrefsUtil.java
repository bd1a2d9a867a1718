/*
 * Reads and writes string values in the private config preferences file, always through the
 * application context from MyApplication, so callers need no Context of their own.
 */
package com.brilario.zeersheng_t.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilario.zeersheng_t.base.MyApplication;

/**
 * The app's saved settings (token, user name, teacher id, search history) in one preferences file.
 */
public class SharedPrefsUtil {

    private static final String FILE_NAME = "config";

    /**
     * Fetched on every call; Android caches SharedPreferences per file name, so repeated calls
     * return the same object.
     */
    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringParam(String key) {
        // A missing key yields an empty string instead of null.
        return getStringParam(key, "");
    }

    public static String getStringParam(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void saveParam(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void removeKey(String key) {
        prefs().edit().remove(key).apply();
    }

    /**
     * Removes every key in the config file, not just one entry.
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }
}
