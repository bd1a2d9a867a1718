// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog.v3), which Maven does not serve: only the members this app calls.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A small modal "please wait" dialog with a spinner and a message. Only one is shown at a time:
 * showing again while one is open just changes its message, and the static dismiss closes it.
 * It cannot be closed by the back key or by touching outside.
 */
public class WaitDialog {

    private static WaitDialog current;

    private final AppCompatActivity activity;
    private final Dialog dialog;
    private final TextView messageView;

    private WaitDialog(AppCompatActivity activity) {
        this.activity = activity;
        float dp = activity.getResources().getDisplayMetrics().density;

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (20 * dp);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth((int) (110 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * dp);
        panel.setBackground(bg);

        ProgressBar spinner = new ProgressBar(activity);
        panel.addView(spinner, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));

        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * dp);
        panel.addView(messageView, textParams);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
    }

    private void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }

    /**
     * Shows the wait dialog over the given activity with the message.
     */
    public static WaitDialog show(AppCompatActivity context, String message) {
        if (current != null && (current.activity != context || !current.dialog.isShowing())) {
            // A dialog left over from another screen, or closed meanwhile, is replaced.
            closeCurrent();
        }
        if (current == null) {
            current = new WaitDialog(context);
        }
        current.setMessage(message);
        if (!context.isFinishing() && !context.isDestroyed() && !current.dialog.isShowing()) {
            current.dialog.show();
        }
        return current;
    }

    /**
     * Closes the wait dialog if one is showing. Safe to call from any thread.
     */
    public static void dismiss() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            closeCurrent();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    closeCurrent();
                }
            });
        }
    }

    private static void closeCurrent() {
        WaitDialog wait = current;
        current = null;
        if (wait == null || !wait.dialog.isShowing()) {
            return;
        }
        try {
            wait.dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // The activity's window is already gone; there is nothing left to close.
        }
    }
}
