package com.brilario.zeersheng_t.net;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for API calls: every callback has a default, so a caller overrides only what it needs
 * (usually onNext, and onError to stop a spinner).
 */
public class OnResponse<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * Only logs. An override that still wants the log must call super.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("OnResponse", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
