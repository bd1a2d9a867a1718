package com.brilario.zeersheng_t.base;

import android.app.Application;

/**
 * The application: keeps the process-wide instance that the static helpers use as their context.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Null until onCreate has run, so static helpers must not call it before then.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
