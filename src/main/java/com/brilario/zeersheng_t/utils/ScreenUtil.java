package com.brilario.zeersheng_t.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and dp to pixel conversion with the display's density.
 */
public class ScreenUtil {

    public static int dp2px(int dp) {
        // Adding 0.5f rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5, which is 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
