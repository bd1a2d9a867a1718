// Stand-in for StatusBarUtil (com.jaeger.library), which Maven does not serve: only the members this app calls.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status bar helpers that work on the activity's window.
 */
public class StatusBarUtil {

    /** Views whose top margin was already raised, so repeated calls do not add it twice. */
    private static final Map<View, Boolean> OFFSET_VIEWS = new WeakHashMap<>();
    /** Tag on the tinted view drawn behind the status bar. */
    private static final String TAG_TINT = "StatusBarUtil.tint";

    private StatusBarUtil() {
    }

    /**
     * Lets the content draw behind a transparent status bar, for screens whose top image should
     * reach the screen edge. The status bar is then tinted black at statusBarAlpha (0 to 255, 0
     * leaves it fully transparent). needOffsetView, when not null, is moved down by the status bar
     * height so it is not covered.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        // Every Android version takes this path here; StatusBarUtil does it only from 5.0, sets a
        // translucent status flag on 4.4 and does nothing below that.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        int alpha = Math.max(0, Math.min(255, statusBarAlpha));
        ViewGroup decorGroup = (ViewGroup) decor;
        View tint = decorGroup.findViewWithTag(TAG_TINT);
        if (tint == null && alpha > 0) {
            tint = new View(activity);
            tint.setTag(TAG_TINT);
            decorGroup.addView(tint, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
        if (tint != null) {
            tint.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            tint.setVisibility(alpha > 0 ? View.VISIBLE : View.GONE);
        }

        if (needOffsetView != null && !OFFSET_VIEWS.containsKey(needOffsetView)
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
            OFFSET_VIEWS.put(needOffsetView, Boolean.TRUE);
        }
    }

    /**
     * Switches the status bar icons and text to dark, for light backgrounds. Before Android 6.0
     * icons cannot be darkened, so nothing changes there.
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
