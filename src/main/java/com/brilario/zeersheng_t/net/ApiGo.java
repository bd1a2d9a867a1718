package com.brilario.zeersheng_t.net;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a call on the io scheduler and delivers its result on the main thread, where the callbacks
 * touch views.
 */
public class ApiGo {

    /**
     * Results reach onResponse on the main thread. Errors go to its onError, which by default only
     * logs them.
     */
    public static <T> void api(Observable<T> observable, OnResponse<T> onResponse) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResponse);
    }
}
