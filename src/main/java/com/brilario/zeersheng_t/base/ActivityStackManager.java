package com.brilario.zeersheng_t.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities the app has opened, so that all of them can be finished at once (after login).
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityStackManager getActivityStackManager() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * Finishes every pushed activity, newest first, and leaves the stack empty. Activities already
     * finishing are only dropped from the stack.
     */
    public void popAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
