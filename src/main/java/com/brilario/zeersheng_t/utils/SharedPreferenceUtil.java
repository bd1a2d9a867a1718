package com.brilario.zeersheng_t.utils;

import android.content.Context;

/**
 * A second preferences file for data kept beside the settings; cleared on logout.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "share_data";

    public static void clear(Context context) {
        // apply writes to disk in the background. Reads see the cleared file at once.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
