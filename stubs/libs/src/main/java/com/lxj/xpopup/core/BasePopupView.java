// Stand-in for XPopup (com.lxj.xpopup), which Maven does not serve: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup shown over the current screen in its own full-screen Dialog window: a dimmed backdrop
 * with the popup's content on top.
 *
 * Subclasses supply the content either as a layout (getImplLayoutId) or by adding views in
 * onCreate. The layout is inflated into this view at the first show(), right before onCreate(),
 * so findViewById finds its views from onCreate() on. The content is centred unless its root sets
 * its own android:layout_gravity.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int DISMISSED = 0;
    private static final int SHOWING = 1;
    private static final int SHOWN = 2;
    private static final int DISMISSING = 3;

    private static final int ANIMATION_DURATION = 300;
    private static final int SHADOW_COLOR = 0x7F000000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (state == DISMISSED) {
                // Already closed by other means: only the pending follow-up is left to run.
                runAfterDismiss();
            } else {
                dismiss();
            }
        }
    };

    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private Dialog dialog;
    private boolean created;
    private int state = DISMISSED;
    private boolean dismissWhenShown;
    private Runnable afterDismiss;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        // The backdrop gets only the touches that miss the content, which is made clickable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /**
     * The layout of the popup's content, or 0 when the subclass builds it in onCreate.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once, at the first show(), after the layout from getImplLayoutId is inflated.
     */
    protected void onCreate() {
    }

    /**
     * Sets whether the back key and a touch outside the content close the popup (both do by
     * default). A null leaves that setting as it is. Used by XPopup.Builder.
     */
    public void setDismissRules(Boolean onBackPressed, Boolean onTouchOutside) {
        if (onBackPressed != null) {
            dismissOnBackPressed = onBackPressed;
        }
        if (onTouchOutside != null) {
            dismissOnTouchOutside = onTouchOutside;
        }
    }

    /**
     * How long the show and dismiss animations take, in milliseconds.
     */
    public int getAnimationDuration() {
        return ANIMATION_DURATION;
    }

    /**
     * Shows the popup. Showing one that is already showing does nothing; a dismissed popup can be
     * shown again and keeps its content.
     */
    public BasePopupView show() {
        Context context = getContext();
        if (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            // A closing screen has no window left to show a dialog on.
            return this;
        }
        if (state == SHOWING || state == SHOWN) {
            return this;
        }
        handler.removeCallbacks(dismissTask);
        dismissWhenShown = false;
        ensureCreated();
        state = SHOWING;
        if (!dialog.isShowing()) {
            dialog.show();
        }
        animate().cancel();
        setAlpha(0f);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(0.9f);
            child.setScaleY(0.9f);
            child.animate().scaleX(1f).scaleY(1f).setDuration(getAnimationDuration()).start();
        }
        animate().alpha(1f).setDuration(getAnimationDuration()).withEndAction(new Runnable() {
            @Override
            public void run() {
                state = SHOWN;
                if (dismissWhenShown) {
                    dismissWhenShown = false;
                    dismiss();
                }
            }
        }).start();
        return this;
    }

    /**
     * Closes the popup with its fade-out animation.
     */
    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (state == DISMISSED || state == DISMISSING) {
            return;
        }
        state = DISMISSING;
        animate().cancel();
        animate().alpha(0f).setDuration(getAnimationDuration()).withEndAction(new Runnable() {
            @Override
            public void run() {
                finishDismiss();
            }
        }).start();
    }

    /**
     * Closes the popup, but if its show animation is still running, waits for it to end first.
     */
    public void smartDismiss() {
        if (state == SHOWING) {
            dismissWhenShown = true;
        } else {
            dismiss();
        }
    }

    /**
     * Closes the popup after the given delay in milliseconds.
     */
    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, Math.max(0, delay));
    }

    /**
     * Closes the popup after the given delay, then runs runnable once it is closed (also when it
     * was already closed by then).
     */
    public void delayDismissWith(long delay, Runnable runnable) {
        afterDismiss = runnable;
        delayDismiss(delay);
    }

    private void ensureCreated() {
        if (created) {
            return;
        }
        created = true;
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
        onCreate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Touches on the content must not reach the backdrop's outside-touch handler.
            child.setClickable(true);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof LayoutParams && ((LayoutParams) lp).gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                ((LayoutParams) lp).gravity = Gravity.CENTER;
                child.setLayoutParams(lp);
            }
        }

        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                    dismiss();
                }
                return true;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Also reached when the window goes away without dismiss(), e.g. with its screen.
                if (state != DISMISSED) {
                    animate().cancel();
                    state = DISMISSED;
                    runAfterDismiss();
                }
            }
        });
    }

    private void finishDismiss() {
        state = DISMISSED;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The screen's window is already gone.
            }
        }
        runAfterDismiss();
    }

    private void runAfterDismiss() {
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) {
            runnable.run();
        }
    }
}
