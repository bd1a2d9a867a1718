package com.brilario.zeersheng_t.utils;

import android.util.Log;

/**
 * Error logging with the caller's tag.
 */
public class LogUtil {

    public static void logE(String tag, String msg) {
        // A null message is logged as "null" rather than passed to Log.e.
        Log.e(tag, String.valueOf(msg));
    }
}
