package com.brilario.zeersheng_t.utils;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void e(String msg) {
        // String.valueOf makes a null message log as "null" instead of failing.
        Log.e(TAG, String.valueOf(msg));
    }
}
